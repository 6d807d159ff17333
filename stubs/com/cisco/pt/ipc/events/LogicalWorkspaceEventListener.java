// Stand-in for the PT host's IPC library: a listener for the LogicalWorkspace family's events.
package com.cisco.pt.ipc.events;

public interface LogicalWorkspaceEventListener extends IPCEventListener<LogicalWorkspaceEvent> {
}
