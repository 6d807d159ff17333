// Stand-in for the PT host's IPC library: an event of the HTTPClient family.
package com.cisco.pt.ipc.events;

public class HTTPClientEvent extends IPCEvent {
	public HTTPClientEvent(String family, String name, String text) {
		super(family, name, text);
	}
}
