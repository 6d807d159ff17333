// Stand-in for the PT host's IPC library: an event of the DHCPClientProcess family.
package com.cisco.pt.ipc.events;

public class DHCPClientProcessEvent extends IPCEvent {
	public DHCPClientProcessEvent(String family, String name, String text) {
		super(family, name, text);
	}
}
