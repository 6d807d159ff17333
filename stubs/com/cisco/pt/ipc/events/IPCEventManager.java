// Stand-in for the PT host's IPC library: a session's registries, one an event family.
package com.cisco.pt.ipc.events;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class IPCEventManager {
	private final Map<String, IPCEventRegistry<?, ?>> registries = new ConcurrentHashMap<>();

	@SuppressWarnings("unchecked")
	private <R extends IPCEventRegistry<?, ?>> R registry(String family, Function<String, R> make) {
		return (R) registries.computeIfAbsent(family, make);
	}

	/**
	 * Hands an event the host sent to its family's registry; a family whose registry was never
	 * fetched has no listener, and its events are dropped.
	 */
	public void deliver(String family, String name, String text) {
		IPCEventRegistry<?, ?> registry = registries.get(family);
		if (registry != null) {
			registry.deliver(name, text);
		}
	}

	public ActivityFileEventRegistry getActivityFileEvents() {
		return registry("ActivityFile", ActivityFileEventRegistry::new);
	}

	public AppWindowEventRegistry getAppWindowEvents() {
		return registry("AppWindow", AppWindowEventRegistry::new);
	}

	public ARPProcessEventRegistry getARPProcessEvents() {
		return registry("ARPProcess", ARPProcessEventRegistry::new);
	}

	public CepInstanceEventRegistry getCepInstanceEvents() {
		return registry("CepInstance", CepInstanceEventRegistry::new);
	}

	public CiscoDeviceEventRegistry getCiscoDeviceEvents() {
		return registry("CiscoDevice", CiscoDeviceEventRegistry::new);
	}

	public CommandLogEventRegistry getCommandLogEvents() {
		return registry("CommandLog", CommandLogEventRegistry::new);
	}

	public DeviceEventRegistry getDeviceEvents() {
		return registry("Device", DeviceEventRegistry::new);
	}

	public DHCPClientProcessEventRegistry getDHCPClientProcessEvents() {
		return registry("DHCPClientProcess", DHCPClientProcessEventRegistry::new);
	}

	public HostPortEventRegistry getHostPortEvents() {
		return registry("HostPort", HostPortEventRegistry::new);
	}

	public HTTPClientEventRegistry getHTTPClientEvents() {
		return registry("HTTPClient", HTTPClientEventRegistry::new);
	}

	public IPCManagerEventRegistry getIPCManagerEvents() {
		return registry("IPCManager", IPCManagerEventRegistry::new);
	}

	public LogicalWorkspaceEventRegistry getLogicalWorkspaceEvents() {
		return registry("LogicalWorkspace", LogicalWorkspaceEventRegistry::new);
	}

	public PingProcessEventRegistry getPingProcessEvents() {
		return registry("PingProcess", PingProcessEventRegistry::new);
	}

	public PLSwitchEventRegistry getPLSwitchEvents() {
		return registry("PLSwitch", PLSwitchEventRegistry::new);
	}

	public Pop3ClientEventRegistry getPop3ClientEvents() {
		return registry("Pop3Client", Pop3ClientEventRegistry::new);
	}

	public PopupMenuItemEventRegistry getPopupMenuItemEvents() {
		return registry("PopupMenuItem", PopupMenuItemEventRegistry::new);
	}

	public PortEventRegistry getPortEvents() {
		return registry("Port", PortEventRegistry::new);
	}

	public RemoteNetworkEventRegistry getRemoteNetworkEvents() {
		return registry("RemoteNetwork", RemoteNetworkEventRegistry::new);
	}

	public RoutingProcessEventRegistry getRoutingProcessEvents() {
		return registry("RoutingProcess", RoutingProcessEventRegistry::new);
	}

	public RSSwitchEventRegistry getRSSwitchEvents() {
		return registry("RSSwitch", RSSwitchEventRegistry::new);
	}

	public SimulationEventRegistry getSimulationEvents() {
		return registry("Simulation", SimulationEventRegistry::new);
	}

	public SmtpClientEventRegistry getSmtpClientEvents() {
		return registry("SmtpClient", SmtpClientEventRegistry::new);
	}

	public STPProcessEventRegistry getSTPProcessEvents() {
		return registry("STPProcess", STPProcessEventRegistry::new);
	}

	public TerminalLineEventRegistry getTerminalLineEvents() {
		return registry("TerminalLine", TerminalLineEventRegistry::new);
	}

	public TreeNodeEventRegistry getTreeNodeEvents() {
		return registry("TreeNode", TreeNodeEventRegistry::new);
	}

	public VLANEventRegistry getVLANEvents() {
		return registry("VLAN", VLANEventRegistry::new);
	}
}
