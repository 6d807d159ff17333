// Stand-in for the PT host's IPC library: the registry of the ActivityFile family's listeners.
package com.cisco.pt.ipc.events;

public class ActivityFileEventRegistry extends IPCEventRegistry<ActivityFileEvent, ActivityFileEventListener> {
	public ActivityFileEventRegistry(String family) {
		super(family, ActivityFileEvent::new);
	}
}
