// Stand-in for the PT host's IPC library: an event of the Port family.
package com.cisco.pt.ipc.events;

public class PortEvent extends IPCEvent {
	public PortEvent(String family, String name, String text) {
		super(family, name, text);
	}
}
