// Stand-in for the PT host's IPC library: a listener for the Simulation family's events.
package com.cisco.pt.ipc.events;

public interface SimulationEventListener extends IPCEventListener<SimulationEvent> {
}
