// Stand-in for the PT host's IPC library: a listener for the RemoteNetwork family's events.
package com.cisco.pt.ipc.events;

public interface RemoteNetworkEventListener extends IPCEventListener<RemoteNetworkEvent> {
}
