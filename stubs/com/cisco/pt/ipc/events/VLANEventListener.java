// Stand-in for the PT host's IPC library: a listener for the VLAN family's events.
package com.cisco.pt.ipc.events;

public interface VLANEventListener extends IPCEventListener<VLANEvent> {
}
