// Stand-in for the PT host's IPC library: an event of the SmtpClient family.
package com.cisco.pt.ipc.events;

public class SmtpClientEvent extends IPCEvent {
	public SmtpClientEvent(String family, String name, String text) {
		super(family, name, text);
	}
}
