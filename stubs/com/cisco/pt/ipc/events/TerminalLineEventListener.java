// Stand-in for the PT host's IPC library: a listener for the TerminalLine family's events.
package com.cisco.pt.ipc.events;

public interface TerminalLineEventListener extends IPCEventListener<TerminalLineEvent> {
}
