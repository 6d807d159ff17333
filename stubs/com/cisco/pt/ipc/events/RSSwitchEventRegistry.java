// Stand-in for the PT host's IPC library: the registry of the RSSwitch family's listeners.
package com.cisco.pt.ipc.events;

public class RSSwitchEventRegistry extends IPCEventRegistry<RSSwitchEvent, RSSwitchEventListener> {
	public RSSwitchEventRegistry(String family) {
		super(family, RSSwitchEvent::new);
	}
}
