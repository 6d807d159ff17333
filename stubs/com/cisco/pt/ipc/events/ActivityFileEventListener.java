// Stand-in for the PT host's IPC library: a listener for the ActivityFile family's events.
package com.cisco.pt.ipc.events;

public interface ActivityFileEventListener extends IPCEventListener<ActivityFileEvent> {
}
