// Stand-in for the PT host's IPC library: the base of every family's listener.
package com.cisco.pt.ipc.events;

public interface IPCEventListener<E extends IPCEvent> {
	void handleEvent(E evt);
}
