// Stand-in for the PT host's IPC library: the registry of the LogicalWorkspace family's listeners.
package com.cisco.pt.ipc.events;

public class LogicalWorkspaceEventRegistry extends IPCEventRegistry<LogicalWorkspaceEvent, LogicalWorkspaceEventListener> {
	public LogicalWorkspaceEventRegistry(String family) {
		super(family, LogicalWorkspaceEvent::new);
	}
}
