// Stand-in for the PT host's IPC library: an event of the TreeNode family.
package com.cisco.pt.ipc.events;

public class TreeNodeEvent extends IPCEvent {
	public TreeNodeEvent(String family, String name, String text) {
		super(family, name, text);
	}
}
