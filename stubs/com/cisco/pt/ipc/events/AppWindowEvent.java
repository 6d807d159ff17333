// Stand-in for the PT host's IPC library: an event of the AppWindow family.
package com.cisco.pt.ipc.events;

public class AppWindowEvent extends IPCEvent {
	public AppWindowEvent(String family, String name, String text) {
		super(family, name, text);
	}

	/**
	 * The event the host sends, named AppExit, when it is exiting.
	 */
	public static class AppExit extends AppWindowEvent {
		public AppExit(String family, String name, String text) {
			super(family, name, text);
		}
	}
}
