// Stand-in for the PT host's IPC library: the identity an app gives the host when it connects.
package com.cisco.pt.ptmp;

public class ConnectionNegotiationProperties {
	private String authenticationSecret = "";
	private String authenticationApplication = "";

	public String getAuthenticationSecret() {
		return authenticationSecret;
	}

	public void setAuthenticationSecret(String authenticationSecret) {
		this.authenticationSecret = authenticationSecret;
	}

	public String getAuthenticationApplication() {
		return authenticationApplication;
	}

	public void setAuthenticationApplication(String authenticationApplication) {
		this.authenticationApplication = authenticationApplication;
	}
}
