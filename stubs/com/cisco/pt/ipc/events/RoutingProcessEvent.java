// Stand-in for the PT host's IPC library: an event of the RoutingProcess family.
package com.cisco.pt.ipc.events;

public class RoutingProcessEvent extends IPCEvent {
	public RoutingProcessEvent(String family, String name, String text) {
		super(family, name, text);
	}
}
