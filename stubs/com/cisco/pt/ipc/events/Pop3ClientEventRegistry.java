// Stand-in for the PT host's IPC library: the registry of the Pop3Client family's listeners.
package com.cisco.pt.ipc.events;

public class Pop3ClientEventRegistry extends IPCEventRegistry<Pop3ClientEvent, Pop3ClientEventListener> {
	public Pop3ClientEventRegistry(String family) {
		super(family, Pop3ClientEvent::new);
	}
}
