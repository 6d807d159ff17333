// Stand-in for the PT host's IPC library: the registry of the HTTPClient family's listeners.
package com.cisco.pt.ipc.events;

public class HTTPClientEventRegistry extends IPCEventRegistry<HTTPClientEvent, HTTPClientEventListener> {
	public HTTPClientEventRegistry(String family) {
		super(family, HTTPClientEvent::new);
	}
}
