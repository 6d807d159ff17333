// Stand-in for the PT host's IPC library: the registry of the Port family's listeners.
package com.cisco.pt.ipc.events;

public class PortEventRegistry extends IPCEventRegistry<PortEvent, PortEventListener> {
	public PortEventRegistry(String family) {
		super(family, PortEvent::new);
	}
}
