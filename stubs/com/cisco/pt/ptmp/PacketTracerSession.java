// Stand-in for the PT host's IPC library: an app's session with the host.
package com.cisco.pt.ptmp;

import com.cisco.pt.ipc.events.IPCEventManager;

public class PacketTracerSession {
	private final Connection connection;
	private final IPCEventManager eventManager;

	public PacketTracerSession(Connection connection, IPCEventManager eventManager) {
		this.connection = connection;
		this.eventManager = eventManager;
	}

	public boolean isConnected() {
		return connection.isConnected();
	}

	public Connection connection() {
		return connection;
	}

	public IPCEventManager getEventManager() {
		return eventManager;
	}
}
