// Stand-in for the PT host's IPC library: the registry of the STPProcess family's listeners.
package com.cisco.pt.ipc.events;

public class STPProcessEventRegistry extends IPCEventRegistry<STPProcessEvent, STPProcessEventListener> {
	public STPProcessEventRegistry(String family) {
		super(family, STPProcessEvent::new);
	}
}
