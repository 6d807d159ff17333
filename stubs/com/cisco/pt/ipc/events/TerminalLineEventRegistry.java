// Stand-in for the PT host's IPC library: the registry of the TerminalLine family's listeners.
package com.cisco.pt.ipc.events;

public class TerminalLineEventRegistry extends IPCEventRegistry<TerminalLineEvent, TerminalLineEventListener> {
	public TerminalLineEventRegistry(String family) {
		super(family, TerminalLineEvent::new);
	}
}
