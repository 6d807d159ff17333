// Stand-in for the PT host's IPC library: the registry of the AppWindow family's listeners.
package com.cisco.pt.ipc.events;

public class AppWindowEventRegistry extends IPCEventRegistry<AppWindowEvent, AppWindowEventListener> {
	public AppWindowEventRegistry(String family) {
		super(family, (eventFamily, name, text) -> name.equals("AppExit")
			? new AppWindowEvent.AppExit(eventFamily, name, text)
			: new AppWindowEvent(eventFamily, name, text));
	}
}
