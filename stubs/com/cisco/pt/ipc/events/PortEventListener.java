// Stand-in for the PT host's IPC library: a listener for the Port family's events.
package com.cisco.pt.ipc.events;

public interface PortEventListener extends IPCEventListener<PortEvent> {
}
