// Stand-in for the PT host's IPC library: a listener for the AppWindow family's events.
package com.cisco.pt.ipc.events;

public interface AppWindowEventListener extends IPCEventListener<AppWindowEvent> {
}
