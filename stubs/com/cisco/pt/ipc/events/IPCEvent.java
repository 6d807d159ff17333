// Stand-in for the PT host's IPC library: the base of every event, holding what the host sent.
package com.cisco.pt.ipc.events;

public class IPCEvent {
	private final String family;
	private final String name;
	private final String text;

	public IPCEvent(String family, String name, String text) {
		this.family = family;
		this.name = name;
		this.text = text;
	}

	/**
	 * The family, the event name and any text the host sent, e.g. "PingProcess replied 10.0.0.2".
	 */
	@Override
	public String toString() {
		return text.isEmpty() ? family + " " + name : family + " " + name + " " + text;
	}
}
