// Stand-in for the PT host's IPC library: an event of the RSSwitch family.
package com.cisco.pt.ipc.events;

public class RSSwitchEvent extends IPCEvent {
	public RSSwitchEvent(String family, String name, String text) {
		super(family, name, text);
	}
}
