// Stand-in for the PT host's IPC library: an event of the VLAN family.
package com.cisco.pt.ipc.events;

public class VLANEvent extends IPCEvent {
	public VLANEvent(String family, String name, String text) {
		super(family, name, text);
	}
}
