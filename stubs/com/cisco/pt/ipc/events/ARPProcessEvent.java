// Stand-in for the PT host's IPC library: an event of the ARPProcess family.
package com.cisco.pt.ipc.events;

public class ARPProcessEvent extends IPCEvent {
	public ARPProcessEvent(String family, String name, String text) {
		super(family, name, text);
	}
}
