// Stand-in for the PT host's IPC library: opens a session over TCP and says hello to the host.
package com.cisco.pt.ptmp.impl;

import com.cisco.pt.ipc.events.IPCEventManager;
import com.cisco.pt.ptmp.Connection;
import com.cisco.pt.ptmp.ConnectionNegotiationProperties;
import com.cisco.pt.ptmp.PacketTracerSession;
import com.cisco.pt.ptmp.PacketTracerSessionFactory;

import java.io.IOException;
import java.net.Socket;

public class PacketTracerSessionFactoryImpl implements PacketTracerSessionFactory {
	private static final PacketTracerSessionFactoryImpl instance = new PacketTracerSessionFactoryImpl();

	public static PacketTracerSessionFactoryImpl getInstance() {
		return instance;
	}

	/**
	 * A refused TCP connection throws; a host that does not answer the hello with "OK" gives a
	 * session that is not connected.
	 */
	@Override
	public PacketTracerSession openSession(String host, int port, ConnectionNegotiationProperties properties) throws IOException {
		IPCEventManager eventManager = new IPCEventManager();
		Connection connection = new Connection(new Socket(host, port), eventManager);
		connection.open("HELLO " + properties.getAuthenticationApplication() + " " + properties.getAuthenticationSecret());
		return new PacketTracerSession(connection, eventManager);
	}
}
