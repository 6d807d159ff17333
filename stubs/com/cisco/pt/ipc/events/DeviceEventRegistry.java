// Stand-in for the PT host's IPC library: the registry of the Device family's listeners.
package com.cisco.pt.ipc.events;

public class DeviceEventRegistry extends IPCEventRegistry<DeviceEvent, DeviceEventListener> {
	public DeviceEventRegistry(String family) {
		super(family, DeviceEvent::new);
	}
}
