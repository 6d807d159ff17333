// Stand-in for the PT host's IPC library: gives the IPC of a session.
package com.cisco.pt.ipc;

import com.cisco.pt.ipc.ui.IPC;
import com.cisco.pt.ptmp.PacketTracerSession;

public class IPCFactory {
	private final PacketTracerSession session;

	public IPCFactory(PacketTracerSession session) {
		this.session = session;
	}

	public IPC getIPC() {
		return new IPC(session.connection());
	}
}
