// Stand-in for the PT host's IPC library: a listener for the HostPort family's events.
package com.cisco.pt.ipc.events;

public interface HostPortEventListener extends IPCEventListener<HostPortEvent> {
}
