// Stand-in for the PT host's IPC library: a listener for the STPProcess family's events.
package com.cisco.pt.ipc.events;

public interface STPProcessEventListener extends IPCEventListener<STPProcessEvent> {
}
