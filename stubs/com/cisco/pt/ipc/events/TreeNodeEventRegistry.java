// Stand-in for the PT host's IPC library: the registry of the TreeNode family's listeners.
package com.cisco.pt.ipc.events;

public class TreeNodeEventRegistry extends IPCEventRegistry<TreeNodeEvent, TreeNodeEventListener> {
	public TreeNodeEventRegistry(String family) {
		super(family, TreeNodeEvent::new);
	}
}
