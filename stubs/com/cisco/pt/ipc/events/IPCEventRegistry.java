// Stand-in for the PT host's IPC library: the base of every family's registry of listeners.
package com.cisco.pt.ipc.events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IPCEventRegistry<E extends IPCEvent, L extends IPCEventListener<E>> {
	/**
	 * Builds the family's event from what the host sent.
	 */
	public interface EventMaker<E> {
		E make(String family, String name, String text);
	}

	private final String family;
	private final EventMaker<E> maker;
	private final List<L> listeners = new CopyOnWriteArrayList<>();

	protected IPCEventRegistry(String family, EventMaker<E> maker) {
		this.family = family;
		this.maker = maker;
	}

	/**
	 * Adds a listener; the one filter there is, null, lets every event of the family through.
	 */
	public void addListenerFiltered(L listener, Object filter) {
		listeners.add(listener);
	}

	void deliver(String name, String text) {
		E evt = maker.make(family, name, text);
		for (L listener : listeners) {
			listener.handleEvent(evt);
		}
	}
}
