// Stand-in for the PT host's IPC library: an event of the PopupMenuItem family.
package com.cisco.pt.ipc.events;

public class PopupMenuItemEvent extends IPCEvent {
	public PopupMenuItemEvent(String family, String name, String text) {
		super(family, name, text);
	}
}
