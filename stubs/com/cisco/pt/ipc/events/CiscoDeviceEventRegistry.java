// Stand-in for the PT host's IPC library: the registry of the CiscoDevice family's listeners.
package com.cisco.pt.ipc.events;

public class CiscoDeviceEventRegistry extends IPCEventRegistry<CiscoDeviceEvent, CiscoDeviceEventListener> {
	public CiscoDeviceEventRegistry(String family) {
		super(family, CiscoDeviceEvent::new);
	}
}
