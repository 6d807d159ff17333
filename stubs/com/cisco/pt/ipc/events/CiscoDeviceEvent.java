// Stand-in for the PT host's IPC library: an event of the CiscoDevice family.
package com.cisco.pt.ipc.events;

public class CiscoDeviceEvent extends IPCEvent {
	public CiscoDeviceEvent(String family, String name, String text) {
		super(family, name, text);
	}
}
