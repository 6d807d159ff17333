// Stand-in for the PT host's IPC library: an event of the Device family.
package com.cisco.pt.ipc.events;

public class DeviceEvent extends IPCEvent {
	public DeviceEvent(String family, String name, String text) {
		super(family, name, text);
	}
}
