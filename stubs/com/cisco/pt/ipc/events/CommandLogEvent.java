// Stand-in for the PT host's IPC library: an event of the CommandLog family.
package com.cisco.pt.ipc.events;

public class CommandLogEvent extends IPCEvent {
	public CommandLogEvent(String family, String name, String text) {
		super(family, name, text);
	}
}
