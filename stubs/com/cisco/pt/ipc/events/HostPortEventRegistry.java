// Stand-in for the PT host's IPC library: the registry of the HostPort family's listeners.
package com.cisco.pt.ipc.events;

public class HostPortEventRegistry extends IPCEventRegistry<HostPortEvent, HostPortEventListener> {
	public HostPortEventRegistry(String family) {
		super(family, HostPortEvent::new);
	}
}
