// Stand-in for the PT host's IPC library: an event of the PingProcess family.
package com.cisco.pt.ipc.events;

public class PingProcessEvent extends IPCEvent {
	public PingProcessEvent(String family, String name, String text) {
		super(family, name, text);
	}
}
