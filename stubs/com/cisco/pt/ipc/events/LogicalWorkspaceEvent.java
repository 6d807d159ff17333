// Stand-in for the PT host's IPC library: an event of the LogicalWorkspace family.
package com.cisco.pt.ipc.events;

public class LogicalWorkspaceEvent extends IPCEvent {
	public LogicalWorkspaceEvent(String family, String name, String text) {
		super(family, name, text);
	}
}
