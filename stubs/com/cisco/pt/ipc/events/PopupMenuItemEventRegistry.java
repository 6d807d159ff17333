// Stand-in for the PT host's IPC library: the registry of the PopupMenuItem family's listeners.
package com.cisco.pt.ipc.events;

public class PopupMenuItemEventRegistry extends IPCEventRegistry<PopupMenuItemEvent, PopupMenuItemEventListener> {
	public PopupMenuItemEventRegistry(String family) {
		super(family, PopupMenuItemEvent::new);
	}
}
