// Stand-in for the PT host's IPC library: the registry of the SmtpClient family's listeners.
package com.cisco.pt.ipc.events;

public class SmtpClientEventRegistry extends IPCEventRegistry<SmtpClientEvent, SmtpClientEventListener> {
	public SmtpClientEventRegistry(String family) {
		super(family, SmtpClientEvent::new);
	}
}
