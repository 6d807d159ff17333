// Stand-in for the PT host's IPC library: a listener for the RSSwitch family's events.
package com.cisco.pt.ipc.events;

public interface RSSwitchEventListener extends IPCEventListener<RSSwitchEvent> {
}
