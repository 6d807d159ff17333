// Stand-in for the PT host's IPC library: a listener for the SmtpClient family's events.
package com.cisco.pt.ipc.events;

public interface SmtpClientEventListener extends IPCEventListener<SmtpClientEvent> {
}
