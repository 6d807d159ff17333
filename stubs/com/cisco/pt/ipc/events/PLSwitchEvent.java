// Stand-in for the PT host's IPC library: an event of the PLSwitch family.
package com.cisco.pt.ipc.events;

public class PLSwitchEvent extends IPCEvent {
	public PLSwitchEvent(String family, String name, String text) {
		super(family, name, text);
	}
}
