// Stand-in for the PT host's IPC library: an event of the RemoteNetwork family.
package com.cisco.pt.ipc.events;

public class RemoteNetworkEvent extends IPCEvent {
	public RemoteNetworkEvent(String family, String name, String text) {
		super(family, name, text);
	}
}
