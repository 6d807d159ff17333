// Stand-in for the PT host's IPC library: a listener for the Device family's events.
package com.cisco.pt.ipc.events;

public interface DeviceEventListener extends IPCEventListener<DeviceEvent> {
}
