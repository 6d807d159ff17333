// Stand-in for the PT host's IPC library: an event of the TerminalLine family.
package com.cisco.pt.ipc.events;

public class TerminalLineEvent extends IPCEvent {
	public TerminalLineEvent(String family, String name, String text) {
		super(family, name, text);
	}
}
