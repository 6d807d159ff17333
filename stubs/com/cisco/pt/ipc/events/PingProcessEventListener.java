// Stand-in for the PT host's IPC library: a listener for the PingProcess family's events.
package com.cisco.pt.ipc.events;

public interface PingProcessEventListener extends IPCEventListener<PingProcessEvent> {
}
