// Stand-in for the PT host's IPC library: a listener for the IPCManager family's events.
package com.cisco.pt.ipc.events;

public interface IPCManagerEventListener extends IPCEventListener<IPCManagerEvent> {
}
