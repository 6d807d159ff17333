// Stand-in for the PT host's IPC library: the host's objects that an app calls over its session.
package com.cisco.pt.ipc.ui;

import com.cisco.pt.ptmp.Connection;

import java.io.IOException;

public class IPC {
	private final AppWindow appWindow;

	public IPC(Connection connection) {
		appWindow = new AppWindow(connection);
	}

	public AppWindow appWindow() {
		return appWindow;
	}

	/**
	 * The host's application window; each method is one request to the host.
	 */
	public static class AppWindow {
		private final Connection connection;

		private AppWindow(Connection connection) {
			this.connection = connection;
		}

		public String getSessionId() throws IOException {
			return connection.call("appWindow", "getSessionId");
		}

		public long getProcessId() throws IOException {
			return Long.parseLong(connection.call("appWindow", "getProcessId"));
		}

		public String getVersion() throws IOException {
			return connection.call("appWindow", "getVersion");
		}
	}
}
