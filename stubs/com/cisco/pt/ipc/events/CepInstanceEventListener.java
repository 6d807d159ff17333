// Stand-in for the PT host's IPC library: a listener for the CepInstance family's events.
package com.cisco.pt.ipc.events;

public interface CepInstanceEventListener extends IPCEventListener<CepInstanceEvent> {
}
