// Stand-in for the PT host's IPC library: sends keep-alive messages while a connection is open.
package com.cisco.pt.ptmp.task;

import com.cisco.pt.ptmp.Connection;

public class KeepAliveTask implements Runnable {
	/**
	 * Milliseconds between two keep-alive messages; an app sets it before it connects.
	 */
	public static int KEEP_ALIVE_INTERVAL = 30000;

	private final Connection connection;

	public KeepAliveTask(Connection connection) {
		this.connection = connection;
	}

	@Override
	public void run() {
		try {
			while (true) {
				Thread.sleep(KEEP_ALIVE_INTERVAL);
				if (!connection.isOpen()) {
					return;
				}
				connection.send("KEEPALIVE");
			}
		} catch (InterruptedException e) {
			// Stops sending.
		}
	}
}
