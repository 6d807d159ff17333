// Stand-in for the PT host's IPC library: the registry of the RemoteNetwork family's listeners.
package com.cisco.pt.ipc.events;

public class RemoteNetworkEventRegistry extends IPCEventRegistry<RemoteNetworkEvent, RemoteNetworkEventListener> {
	public RemoteNetworkEventRegistry(String family) {
		super(family, RemoteNetworkEvent::new);
	}
}
