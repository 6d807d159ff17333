// Stand-in for the PT host's IPC library: a listener for the DHCPClientProcess family's events.
package com.cisco.pt.ipc.events;

public interface DHCPClientProcessEventListener extends IPCEventListener<DHCPClientProcessEvent> {
}
