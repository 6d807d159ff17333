// Stand-in for the PT host's IPC library: the registry of the DHCPClientProcess family's listeners.
package com.cisco.pt.ipc.events;

public class DHCPClientProcessEventRegistry extends IPCEventRegistry<DHCPClientProcessEvent, DHCPClientProcessEventListener> {
	public DHCPClientProcessEventRegistry(String family) {
		super(family, DHCPClientProcessEvent::new);
	}
}
