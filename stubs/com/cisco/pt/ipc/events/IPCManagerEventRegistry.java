// Stand-in for the PT host's IPC library: the registry of the IPCManager family's listeners.
package com.cisco.pt.ipc.events;

public class IPCManagerEventRegistry extends IPCEventRegistry<IPCManagerEvent, IPCManagerEventListener> {
	public IPCManagerEventRegistry(String family) {
		super(family, IPCManagerEvent::new);
	}
}
