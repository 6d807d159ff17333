// Stand-in for the PT host's IPC library: a listener for the ARPProcess family's events.
package com.cisco.pt.ipc.events;

public interface ARPProcessEventListener extends IPCEventListener<ARPProcessEvent> {
}
