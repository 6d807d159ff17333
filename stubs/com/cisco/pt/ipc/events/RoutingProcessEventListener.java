// Stand-in for the PT host's IPC library: a listener for the RoutingProcess family's events.
package com.cisco.pt.ipc.events;

public interface RoutingProcessEventListener extends IPCEventListener<RoutingProcessEvent> {
}
