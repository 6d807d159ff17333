// Stand-in for the PT host's IPC library: a listener for the PLSwitch family's events.
package com.cisco.pt.ipc.events;

public interface PLSwitchEventListener extends IPCEventListener<PLSwitchEvent> {
}
