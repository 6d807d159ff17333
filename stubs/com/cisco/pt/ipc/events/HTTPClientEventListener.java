// Stand-in for the PT host's IPC library: a listener for the HTTPClient family's events.
package com.cisco.pt.ipc.events;

public interface HTTPClientEventListener extends IPCEventListener<HTTPClientEvent> {
}
