// Stand-in for the PT host's IPC library: an event of the IPCManager family.
package com.cisco.pt.ipc.events;

public class IPCManagerEvent extends IPCEvent {
	public IPCManagerEvent(String family, String name, String text) {
		super(family, name, text);
	}
}
