// Stand-in for the PT host's IPC library: the registry of the CepInstance family's listeners.
package com.cisco.pt.ipc.events;

public class CepInstanceEventRegistry extends IPCEventRegistry<CepInstanceEvent, CepInstanceEventListener> {
	public CepInstanceEventRegistry(String family) {
		super(family, CepInstanceEvent::new);
	}
}
