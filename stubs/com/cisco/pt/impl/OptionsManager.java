// Stand-in for the PT host's IPC library: holds the connection options shared by every session.
package com.cisco.pt.impl;

import com.cisco.pt.ptmp.ConnectionNegotiationProperties;

public class OptionsManager {
	private static final OptionsManager instance = new OptionsManager();

	private final ConnectionNegotiationProperties connectOpts = new ConnectionNegotiationProperties();

	public static OptionsManager getInstance() {
		return instance;
	}

	public ConnectionNegotiationProperties getConnectOpts() {
		return connectOpts;
	}
}
