// Stand-in for the PT host's IPC library: the registry of the VLAN family's listeners.
package com.cisco.pt.ipc.events;

public class VLANEventRegistry extends IPCEventRegistry<VLANEvent, VLANEventListener> {
	public VLANEventRegistry(String family) {
		super(family, VLANEvent::new);
	}
}
