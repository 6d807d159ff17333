// Stand-in for the PT host's IPC library: the registry of the ARPProcess family's listeners.
package com.cisco.pt.ipc.events;

public class ARPProcessEventRegistry extends IPCEventRegistry<ARPProcessEvent, ARPProcessEventListener> {
	public ARPProcessEventRegistry(String family) {
		super(family, ARPProcessEvent::new);
	}
}
