// Stand-in for the PT host's IPC library: a listener for the TreeNode family's events.
package com.cisco.pt.ipc.events;

public interface TreeNodeEventListener extends IPCEventListener<TreeNodeEvent> {
}
