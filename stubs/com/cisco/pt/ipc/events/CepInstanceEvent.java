// Stand-in for the PT host's IPC library: an event of the CepInstance family.
package com.cisco.pt.ipc.events;

public class CepInstanceEvent extends IPCEvent {
	public CepInstanceEvent(String family, String name, String text) {
		super(family, name, text);
	}
}
