// Stand-in for the PT host's IPC library: opens sessions with a host.
package com.cisco.pt.ptmp;

import java.io.IOException;

public interface PacketTracerSessionFactory {
	PacketTracerSession openSession(String host, int port, ConnectionNegotiationProperties properties) throws IOException;
}
