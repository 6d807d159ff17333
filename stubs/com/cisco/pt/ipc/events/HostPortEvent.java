// Stand-in for the PT host's IPC library: an event of the HostPort family.
package com.cisco.pt.ipc.events;

public class HostPortEvent extends IPCEvent {
	public HostPortEvent(String family, String name, String text) {
		super(family, name, text);
	}
}
