// Stand-in for the PT host's IPC library: a listener for the CommandLog family's events.
package com.cisco.pt.ipc.events;

public interface CommandLogEventListener extends IPCEventListener<CommandLogEvent> {
}
