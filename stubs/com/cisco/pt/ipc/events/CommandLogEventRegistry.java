// Stand-in for the PT host's IPC library: the registry of the CommandLog family's listeners.
package com.cisco.pt.ipc.events;

public class CommandLogEventRegistry extends IPCEventRegistry<CommandLogEvent, CommandLogEventListener> {
	public CommandLogEventRegistry(String family) {
		super(family, CommandLogEvent::new);
	}
}
