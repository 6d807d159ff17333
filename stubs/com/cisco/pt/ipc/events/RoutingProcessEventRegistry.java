// Stand-in for the PT host's IPC library: the registry of the RoutingProcess family's listeners.
package com.cisco.pt.ipc.events;

public class RoutingProcessEventRegistry extends IPCEventRegistry<RoutingProcessEvent, RoutingProcessEventListener> {
	public RoutingProcessEventRegistry(String family) {
		super(family, RoutingProcessEvent::new);
	}
}
