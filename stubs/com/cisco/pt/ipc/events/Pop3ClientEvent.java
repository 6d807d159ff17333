// Stand-in for the PT host's IPC library: an event of the Pop3Client family.
package com.cisco.pt.ipc.events;

public class Pop3ClientEvent extends IPCEvent {
	public Pop3ClientEvent(String family, String name, String text) {
		super(family, name, text);
	}
}
