// Stand-in for the PT host's IPC library: an event of the STPProcess family.
package com.cisco.pt.ipc.events;

public class STPProcessEvent extends IPCEvent {
	public STPProcessEvent(String family, String name, String text) {
		super(family, name, text);
	}
}
