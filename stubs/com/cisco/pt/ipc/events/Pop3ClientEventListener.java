// Stand-in for the PT host's IPC library: a listener for the Pop3Client family's events.
package com.cisco.pt.ipc.events;

public interface Pop3ClientEventListener extends IPCEventListener<Pop3ClientEvent> {
}
