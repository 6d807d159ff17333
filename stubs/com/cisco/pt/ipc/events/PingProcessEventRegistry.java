// Stand-in for the PT host's IPC library: the registry of the PingProcess family's listeners.
package com.cisco.pt.ipc.events;

public class PingProcessEventRegistry extends IPCEventRegistry<PingProcessEvent, PingProcessEventListener> {
	public PingProcessEventRegistry(String family) {
		super(family, PingProcessEvent::new);
	}
}
