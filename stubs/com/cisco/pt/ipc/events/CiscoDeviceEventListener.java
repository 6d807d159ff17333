// Stand-in for the PT host's IPC library: a listener for the CiscoDevice family's events.
package com.cisco.pt.ipc.events;

public interface CiscoDeviceEventListener extends IPCEventListener<CiscoDeviceEvent> {
}
