// Stand-in for the PT host's IPC library: an event of the Simulation family.
package com.cisco.pt.ipc.events;

public class SimulationEvent extends IPCEvent {
	public SimulationEvent(String family, String name, String text) {
		super(family, name, text);
	}
}
