// Stand-in for the PT host's IPC library: the registry of the PLSwitch family's listeners.
package com.cisco.pt.ipc.events;

public class PLSwitchEventRegistry extends IPCEventRegistry<PLSwitchEvent, PLSwitchEventListener> {
	public PLSwitchEventRegistry(String family) {
		super(family, PLSwitchEvent::new);
	}
}
