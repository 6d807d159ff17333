// Stand-in for the PT host's IPC library: a listener for the PopupMenuItem family's events.
package com.cisco.pt.ipc.events;

public interface PopupMenuItemEventListener extends IPCEventListener<PopupMenuItemEvent> {
}
