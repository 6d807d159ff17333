// Stand-in for the PT host's IPC library: an event of the ActivityFile family.
package com.cisco.pt.ipc.events;

public class ActivityFileEvent extends IPCEvent {
	public ActivityFileEvent(String family, String name, String text) {
		super(family, name, text);
	}
}
