// Stand-in for the PT host's IPC library: the registry of the Simulation family's listeners.
package com.cisco.pt.ipc.events;

public class SimulationEventRegistry extends IPCEventRegistry<SimulationEvent, SimulationEventListener> {
	public SimulationEventRegistry(String family) {
		super(family, SimulationEvent::new);
	}
}
