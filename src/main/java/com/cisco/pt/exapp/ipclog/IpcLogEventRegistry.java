/*
 * Attaches a logging listener to each Packet Tracer event registry fetched in RegisterAll, so that
 * every event it delivers is written as a trace line prefixed with the milliseconds since
 * registration began. The constructor takes the session from the owning application and builds an
 * IPC bound to it; RegisterAll must then be called to fetch the registries from the session's
 * event manager, build the listeners and attach them. The listeners are local classes that share
 * the captured start time, the logger and the application. The app-window listener also calls back
 * into the application when Packet Tracer reports an application exit. Failure during registration
 * is reported through a boolean rather than an exception.
 */
package com.cisco.pt.exapp.ipclog;

import com.cisco.pt.ipc.IPCFactory;
import com.cisco.pt.ipc.events.ARPProcessEvent;
import com.cisco.pt.ipc.events.ARPProcessEventListener;
import com.cisco.pt.ipc.events.ARPProcessEventRegistry;
import com.cisco.pt.ipc.events.ActivityFileEvent;
import com.cisco.pt.ipc.events.ActivityFileEventListener;
import com.cisco.pt.ipc.events.ActivityFileEventRegistry;
import com.cisco.pt.ipc.events.AppWindowEvent;
import com.cisco.pt.ipc.events.AppWindowEventListener;
import com.cisco.pt.ipc.events.AppWindowEventRegistry;
import com.cisco.pt.ipc.events.CepInstanceEvent;
import com.cisco.pt.ipc.events.CepInstanceEventListener;
import com.cisco.pt.ipc.events.CepInstanceEventRegistry;
import com.cisco.pt.ipc.events.CiscoDeviceEvent;
import com.cisco.pt.ipc.events.CiscoDeviceEventListener;
import com.cisco.pt.ipc.events.CiscoDeviceEventRegistry;
import com.cisco.pt.ipc.events.CommandLogEvent;
import com.cisco.pt.ipc.events.CommandLogEventListener;
import com.cisco.pt.ipc.events.CommandLogEventRegistry;
import com.cisco.pt.ipc.events.DHCPClientProcessEvent;
import com.cisco.pt.ipc.events.DHCPClientProcessEventListener;
import com.cisco.pt.ipc.events.DHCPClientProcessEventRegistry;
import com.cisco.pt.ipc.events.DeviceEvent;
import com.cisco.pt.ipc.events.DeviceEventListener;
import com.cisco.pt.ipc.events.DeviceEventRegistry;
import com.cisco.pt.ipc.events.HTTPClientEvent;
import com.cisco.pt.ipc.events.HTTPClientEventListener;
import com.cisco.pt.ipc.events.HTTPClientEventRegistry;
import com.cisco.pt.ipc.events.HostPortEvent;
import com.cisco.pt.ipc.events.HostPortEventListener;
import com.cisco.pt.ipc.events.HostPortEventRegistry;
import com.cisco.pt.ipc.events.IPCEvent;
import com.cisco.pt.ipc.events.IPCEventManager;
import com.cisco.pt.ipc.events.IPCManagerEvent;
import com.cisco.pt.ipc.events.IPCManagerEventListener;
import com.cisco.pt.ipc.events.IPCManagerEventRegistry;
import com.cisco.pt.ipc.events.LogicalWorkspaceEvent;
import com.cisco.pt.ipc.events.LogicalWorkspaceEventListener;
import com.cisco.pt.ipc.events.LogicalWorkspaceEventRegistry;
import com.cisco.pt.ipc.events.PLSwitchEvent;
import com.cisco.pt.ipc.events.PLSwitchEventListener;
import com.cisco.pt.ipc.events.PLSwitchEventRegistry;
import com.cisco.pt.ipc.events.PingProcessEvent;
import com.cisco.pt.ipc.events.PingProcessEventListener;
import com.cisco.pt.ipc.events.PingProcessEventRegistry;
import com.cisco.pt.ipc.events.Pop3ClientEvent;
import com.cisco.pt.ipc.events.Pop3ClientEventListener;
import com.cisco.pt.ipc.events.Pop3ClientEventRegistry;
import com.cisco.pt.ipc.events.PopupMenuItemEvent;
import com.cisco.pt.ipc.events.PopupMenuItemEventListener;
import com.cisco.pt.ipc.events.PopupMenuItemEventRegistry;
import com.cisco.pt.ipc.events.PortEvent;
import com.cisco.pt.ipc.events.PortEventListener;
import com.cisco.pt.ipc.events.PortEventRegistry;
import com.cisco.pt.ipc.events.RSSwitchEvent;
import com.cisco.pt.ipc.events.RSSwitchEventListener;
import com.cisco.pt.ipc.events.RSSwitchEventRegistry;
import com.cisco.pt.ipc.events.RemoteNetworkEvent;
import com.cisco.pt.ipc.events.RemoteNetworkEventListener;
import com.cisco.pt.ipc.events.RemoteNetworkEventRegistry;
import com.cisco.pt.ipc.events.RoutingProcessEvent;
import com.cisco.pt.ipc.events.RoutingProcessEventListener;
import com.cisco.pt.ipc.events.RoutingProcessEventRegistry;
import com.cisco.pt.ipc.events.STPProcessEvent;
import com.cisco.pt.ipc.events.STPProcessEventListener;
import com.cisco.pt.ipc.events.STPProcessEventRegistry;
import com.cisco.pt.ipc.events.SimulationEvent;
import com.cisco.pt.ipc.events.SimulationEventListener;
import com.cisco.pt.ipc.events.SimulationEventRegistry;
import com.cisco.pt.ipc.events.SmtpClientEvent;
import com.cisco.pt.ipc.events.SmtpClientEventListener;
import com.cisco.pt.ipc.events.SmtpClientEventRegistry;
import com.cisco.pt.ipc.events.TerminalLineEvent;
import com.cisco.pt.ipc.events.TerminalLineEventListener;
import com.cisco.pt.ipc.events.TerminalLineEventRegistry;
import com.cisco.pt.ipc.events.TreeNodeEvent;
import com.cisco.pt.ipc.events.TreeNodeEventListener;
import com.cisco.pt.ipc.events.TreeNodeEventRegistry;
import com.cisco.pt.ipc.events.VLANEvent;
import com.cisco.pt.ipc.events.VLANEventListener;
import com.cisco.pt.ipc.events.VLANEventRegistry;
import com.cisco.pt.ipc.ui.IPC;
import com.cisco.pt.ptmp.PacketTracerSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The EventRegistry sets up listeners for all the Packet Tracer Event Types.
 */
public class IpcLogEventRegistry {
	/**
	 * Shared by the registry and every listener. Per-event output is at trace level, so events
	 * appear only when this logger is set to trace, while the start-up and failure messages are at
	 * info and still show.
	 */
	final private Log logger = LogFactory.getLog(IpcLogEventRegistry.class);

	// Provided from constructor
	final PacketTracerSession session;
	/**
	 * The owning application, used twice: once in the constructor to reach the Packet Tracer
	 * session, and again by the app-window listener to report a normal Packet Tracer exit.
	 */
	final IpcLogExApp app;

	// Provided from PacketTracerSession
	final IPC ipc;

	/**
	 * Constructs a new IpcLogEventRegistry.
	 * 
	 * @param ipcLogApp
	 *            The application whose Packet Tracer session this registry uses.
	 */
	public IpcLogEventRegistry(IpcLogExApp ipcLogApp) {
		// The application must be assigned before the next line, because the session is read
		// through this field rather than through the parameter.
		this.app = ipcLogApp;
		// The session is read once and kept, so RegisterAll works with the session the application
		// held at construction time, even if the application's session changes later.
		this.session = app.getPtSession();

		// Construct the IPC and IPCFactory
		IPCFactory ipcFactory = new IPCFactory(this.session);
		// The IPC is obtained through a factory bound to the same session the event registries
		// come from, so both talk to one Packet Tracer connection.
		ipc = ipcFactory.getIPC();
	}

	/**
	 * Runs in three phases: fetch every registry from the event manager, define and instantiate
	 * one listener per event type, then attach them all. It returns true only after the last
	 * listener is attached. Any Exception in any phase returns false. Listeners attached before
	 * the failure are not removed here. Each call builds fresh listener objects with a new start
	 * time.
	 */
	public boolean RegisterAll() {
		try {
			// Declared final so the local listener classes can capture it. Every event line shows
			// the time elapsed since this moment. For example, a ping event arriving 1534 ms later
			// is logged as "1534: PingProcessEvent got event: " followed by the event's string
			// form.
			final long starttime = System.currentTimeMillis();
			logger.trace("getting pt objects");
			// Every registry below comes from this one manager, so all of them are fetched before
			// any listener is built or attached.
			IPCEventManager ipcEventManager = session.getEventManager();
			// Activity file events
			ActivityFileEventRegistry ActivityFileRegistry = ipcEventManager.getActivityFileEvents();
			// Events that occur within a window (GUI)
			AppWindowEventRegistry AppWindowRegistry = ipcEventManager.getAppWindowEvents();
			// Events of the ARP process
			ARPProcessEventRegistry ARPProcessRegistry = ipcEventManager.getARPProcessEvents();
			// As with the commented registries above, each getter returns the registry for one
			// event family. Its listener is attached in the third phase.
			CepInstanceEventRegistry CepInstanceRegistry = ipcEventManager.getCepInstanceEvents();
			CiscoDeviceEventRegistry CiscoDeviceRegistry = ipcEventManager.getCiscoDeviceEvents();
			CommandLogEventRegistry CommandLogRegistry = ipcEventManager.getCommandLogEvents();
			DeviceEventRegistry deviceEventRegistry = ipcEventManager.getDeviceEvents();
			// Events that occur within the DHCPClient process
			DHCPClientProcessEventRegistry DHCPClientProcessRegistry = ipcEventManager.getDHCPClientProcessEvents();
			HostPortEventRegistry HostPortregistry = ipcEventManager.getHostPortEvents();
			HTTPClientEventRegistry HTTPClientRegistry = ipcEventManager.getHTTPClientEvents();
			IPCManagerEventRegistry IPCManagerRegistry = ipcEventManager.getIPCManagerEvents();
			LogicalWorkspaceEventRegistry LogicalWorkspaceRegistry = ipcEventManager.getLogicalWorkspaceEvents();
			PingProcessEventRegistry PingProcessRegistry = ipcEventManager.getPingProcessEvents();
			PLSwitchEventRegistry PLSwitchRegistry = ipcEventManager.getPLSwitchEvents();
			Pop3ClientEventRegistry Pop3ClientRegistry = ipcEventManager.getPop3ClientEvents();
			PopupMenuItemEventRegistry PopupMenuItemRegistry = ipcEventManager.getPopupMenuItemEvents();
			PortEventRegistry PortRegistry = ipcEventManager.getPortEvents();
			RemoteNetworkEventRegistry RemoteNetworkRegistry = ipcEventManager.getRemoteNetworkEvents();
			RoutingProcessEventRegistry RoutingProcessRegistry = ipcEventManager.getRoutingProcessEvents();
			RSSwitchEventRegistry RSSwitchRegistry = ipcEventManager.getRSSwitchEvents();
			SimulationEventRegistry SimulationRegistry = ipcEventManager.getSimulationEvents();
			SmtpClientEventRegistry SmtpClientRegistry = ipcEventManager.getSmtpClientEvents();
			STPProcessEventRegistry STPProcessRegistry = ipcEventManager.getSTPProcessEvents();
			TerminalLineEventRegistry TerminalLineRegistry = ipcEventManager.getTerminalLineEvents();
			TreeNodeEventRegistry TreeNodeRegistry = ipcEventManager.getTreeNodeEvents();
			VLANEventRegistry VLANRegistry = ipcEventManager.getVLANEvents();

			// Marks the end of registry lookup. If an exception occurs before this message, no
			// listener has been attached yet.
			logger.info("Making listeners");
			// Each listener is a local class rather than a lambda or shared class, so it can reach
			// the final local start time and the enclosing instance's logger and app. All of them
			// format their line the same way.
			class ActivityFileListener implements ActivityFileEventListener {
				@Override
				public void handleEvent(ActivityFileEvent evt) {
					// The elapsed time is computed when the event is handled, not when it was
					// created, so delays in delivery show up in the number. The event is appended
					// through its toString.
					logger.trace((System.currentTimeMillis() - starttime) + ": ActivityFileEvent got event: " + evt);
				}
			}
			ActivityFileListener aflistener = new ActivityFileListener();
			class AppWindowListener implements AppWindowEventListener {
				@Override
				public void handleEvent(AppWindowEvent evt) {
					// The event is logged before the exit check, so the exit event itself still
					// appears in the trace output.
					logger.trace((System.currentTimeMillis() - starttime) + ": AppWindowEvent got event: " + evt);
					// Only the AppExit subtype of AppWindowEvent triggers the callback. Every
					// other window event is only logged.
					if (evt instanceof AppWindowEvent.AppExit) {
						// Control passes to the application here. Anything the application does on
						// exit runs inside this listener's handleEvent.
						app.onPtNormalExit();
					}
				}
			}
			// Kept in a local variable because each listener instance is needed again in the third
			// phase, when it is passed to its registry.
			AppWindowListener awlistener = new AppWindowListener();
			class ARPProcessListener implements ARPProcessEventListener {
				@Override
				public void handleEvent(ARPProcessEvent evt) {
					logger.trace((System.currentTimeMillis() - starttime) + ": ARPProcessEvent got event: " + evt);
				}
			}
			ARPProcessListener arplistener = new ARPProcessListener();
			class CepInstanceListener implements CepInstanceEventListener {
				@Override
				public void handleEvent(CepInstanceEvent evt) {
					logger.trace((System.currentTimeMillis() - starttime) + ": CepInstanceEvent got event: " + evt);
				}
			}
			CepInstanceListener ceplistener = new CepInstanceListener();
			class CiscoDeviceListener implements CiscoDeviceEventListener {
				@Override
				public void handleEvent(CiscoDeviceEvent evt) {
					logger.trace((System.currentTimeMillis() - starttime) + ": CiscoDeviceEvent got event: " + evt);
				}
			}
			CiscoDeviceListener ciscodevicelistener = new CiscoDeviceListener();
			class CommandLogListener implements CommandLogEventListener {
				@Override
				public void handleEvent(CommandLogEvent evt) {
					logger.trace((System.currentTimeMillis() - starttime) + ": CommandLogEvent got event: " + evt);
				}
			}
			CommandLogListener cmdloglistener = new CommandLogListener();
			// Device events use a separate registry and listener type from CiscoDevice events.
			// They are logged independently, so one underlying change may produce a line from
			// each.
			class DeviceListener implements DeviceEventListener {
				@Override
				public void handleEvent(DeviceEvent evt) {
					logger.trace((System.currentTimeMillis() - starttime) + ": DeviceEvent got event: " + evt);
				}
			}
			DeviceListener devicelistener = new DeviceListener();
			class DHCPClientProcessListener implements DHCPClientProcessEventListener {
				@Override
				public void handleEvent(DHCPClientProcessEvent evt) {
					logger.trace((System.currentTimeMillis() - starttime) + ": DHCPClientProcessEvent got event: " + evt);
				}
			}
			DHCPClientProcessListener dhcplistener = new DHCPClientProcessListener();
			class HostPortListener implements HostPortEventListener {
				@Override
				public void handleEvent(HostPortEvent evt) {
					logger.trace((System.currentTimeMillis() - starttime) + ": HostPortEvent got event: " + evt);
				}
			}
			HostPortListener hostportlistener = new HostPortListener();
			class HTTPClientListener implements HTTPClientEventListener {
				@Override
				public void handleEvent(HTTPClientEvent evt) {
					logger.trace((System.currentTimeMillis() - starttime) + ": HTTPClientEvent got event: " + evt);
				}
			}
			HTTPClientListener httplistener = new HTTPClientListener();
			class IPCManagerListener implements IPCManagerEventListener {
				@Override
				public void handleEvent(IPCManagerEvent evt) {
					logger.trace((System.currentTimeMillis() - starttime) + ": IPCManagerEvent got event: " + evt);
				}
			}
			IPCManagerListener ipcmanagerlistener = new IPCManagerListener();
			class LogicalWorkspaceListener implements LogicalWorkspaceEventListener {
				@Override
				public void handleEvent(LogicalWorkspaceEvent evt) {
					logger.trace((System.currentTimeMillis() - starttime) + ": LogicalWorkspaceEvent got event: " + evt);
				}
			}
			LogicalWorkspaceListener lwlistener = new LogicalWorkspaceListener();
			class PingProcessListener implements PingProcessEventListener {
				@Override
				public void handleEvent(PingProcessEvent evt) {
					logger.trace((System.currentTimeMillis() - starttime) + ": PingProcessEvent got event: " + evt);
				}
			}
			PingProcessListener pinglistener = new PingProcessListener();
			class PLSwitchListener implements PLSwitchEventListener {
				@Override
				public void handleEvent(PLSwitchEvent evt) {
					logger.trace((System.currentTimeMillis() - starttime) + ": PLSwitchEvent got event: " + evt);
				}
			}
			PLSwitchListener plswitchlistener = new PLSwitchListener();
			class Pop3ClientListener implements Pop3ClientEventListener {
				@Override
				public void handleEvent(Pop3ClientEvent evt) {
					logger.trace((System.currentTimeMillis() - starttime) + ": Pop3ClientEvent got event: " + evt);
				}
			}
			Pop3ClientListener poplistener = new Pop3ClientListener();
			class PopupMenuItemListener implements PopupMenuItemEventListener {
				@Override
				public void handleEvent(PopupMenuItemEvent evt) {
					logger.trace((System.currentTimeMillis() - starttime) + ": PopupMenuItemEvent got event: " + evt);
				}
			}
			PopupMenuItemListener menulistener = new PopupMenuItemListener();
			class PortListener implements PortEventListener {
				@Override
				public void handleEvent(PortEvent evt) {
					// Port events have their own listener, distinct from the host-port listener
					// defined earlier. The two are attached to different registries.
					logger.trace((System.currentTimeMillis() - starttime) + ": PortEvent got event: " + evt);
				}
			}
			PortListener portlistener = new PortListener();
			class RemoteNetworkListener implements RemoteNetworkEventListener {
				@Override
				public void handleEvent(RemoteNetworkEvent evt) {
					logger.trace((System.currentTimeMillis() - starttime) + ": RemoteNetworkEvent got event: " + evt);
				}
			}
			RemoteNetworkListener remotelistener = new RemoteNetworkListener();
			class RoutingProcessListener implements RoutingProcessEventListener {
				@Override
				public void handleEvent(RoutingProcessEvent evt) {
					logger.trace((System.currentTimeMillis() - starttime) + ": RoutingProcessEvent got event: " + evt);
				}
			}
			RoutingProcessListener routinglistener = new RoutingProcessListener();
			class RSSwitchListener implements RSSwitchEventListener {
				@Override
				public void handleEvent(RSSwitchEvent evt) {
					logger.trace((System.currentTimeMillis() - starttime) + ": RSSwitchEvent got event: " + evt);
				}
			}
			RSSwitchListener rsslistener = new RSSwitchListener();
			// Simulation events are logged with the same elapsed-time prefix as the rest. Their
			// timing therefore lines up with network-process events such as ping or ARP in one
			// output stream.
			class SimulationListener implements SimulationEventListener {
				@Override
				public void handleEvent(SimulationEvent evt) {
					logger.trace((System.currentTimeMillis() - starttime) + ": SimulationEvent got event: " + evt);
				}
			}
			SimulationListener simlistener = new SimulationListener();
			class SmtpClientListener implements SmtpClientEventListener {
				@Override
				public void handleEvent(SmtpClientEvent evt) {
					logger.trace((System.currentTimeMillis() - starttime) + ": SmtpClientEvent got event: " + evt);
				}
			}
			SmtpClientListener smtplistener = new SmtpClientListener();
			class STPProcessListener implements STPProcessEventListener {
				@Override
				public void handleEvent(STPProcessEvent evt) {
					logger.trace((System.currentTimeMillis() - starttime) + ": STPProcessEvent got event: " + evt);
				}
			}
			STPProcessListener stplistener = new STPProcessListener();
			class TerminalLineListener implements TerminalLineEventListener {
				@Override
				public void handleEvent(TerminalLineEvent evt) {
					logger.trace((System.currentTimeMillis() - starttime) + ": TerminalLineEvent got event: " + evt);
				}
			}
			TerminalLineListener termlistener = new TerminalLineListener();
			class TreeNodeListener implements TreeNodeEventListener {
				@Override
				public void handleEvent(TreeNodeEvent evt) {
					logger.trace((System.currentTimeMillis() - starttime) + ": TreeNodeEvent got event: " + evt);
				}
			}
			TreeNodeListener treelistener = new TreeNodeListener();
			class VLANListener implements VLANEventListener {
				@Override
				public void handleEvent(VLANEvent evt) {
					logger.trace((System.currentTimeMillis() - starttime) + ": VLANEvent got event: " + evt);
				}
			}
			VLANListener vlanlistener = new VLANListener();
			// Attachment happens only after all registries and listeners exist. A failure while
			// fetching registries therefore leaves nothing attached, but a failure part-way
			// through this sequence leaves the earlier listeners active.
			logger.info("Listening for events");
			// Every registry is given a null filter argument. Which events then reach the listener
			// is decided by the registry's own handling of a null filter.
			ActivityFileRegistry.addListenerFiltered(aflistener, null);
			// The app-window listener must be attached for the application to learn of a normal
			// Packet Tracer exit. The other listeners only produce log output.
			AppWindowRegistry.addListenerFiltered(awlistener, null);
			ARPProcessRegistry.addListenerFiltered(arplistener, null);
			CepInstanceRegistry.addListenerFiltered(ceplistener, null);
			CiscoDeviceRegistry.addListenerFiltered(ciscodevicelistener, null);
			CommandLogRegistry.addListenerFiltered(cmdloglistener, null);
			deviceEventRegistry.addListenerFiltered(devicelistener, null);
			DHCPClientProcessRegistry.addListenerFiltered(dhcplistener, null);
			HostPortregistry.addListenerFiltered(hostportlistener, null);
			HTTPClientRegistry.addListenerFiltered(httplistener, null);
			IPCManagerRegistry.addListenerFiltered(ipcmanagerlistener, null);
			LogicalWorkspaceRegistry.addListenerFiltered(lwlistener, null);
			PingProcessRegistry.addListenerFiltered(pinglistener, null);
			PLSwitchRegistry.addListenerFiltered(plswitchlistener, null);
			Pop3ClientRegistry.addListenerFiltered(poplistener, null);
			PopupMenuItemRegistry.addListenerFiltered(menulistener, null);
			PortRegistry.addListenerFiltered(portlistener, null);
			RemoteNetworkRegistry.addListenerFiltered(remotelistener, null);
			RoutingProcessRegistry.addListenerFiltered(routinglistener, null);
			RSSwitchRegistry.addListenerFiltered(rsslistener, null);
			SimulationRegistry.addListenerFiltered(simlistener, null);
			SmtpClientRegistry.addListenerFiltered(smtplistener, null);
			STPProcessRegistry.addListenerFiltered(stplistener, null);
			TerminalLineRegistry.addListenerFiltered(termlistener, null);
			TreeNodeRegistry.addListenerFiltered(treelistener, null);
			// Last attachment. Reaching the next line means every attach call in this sequence
			// completed without an exception.
			VLANRegistry.addListenerFiltered(vlanlistener, null);

			// Success means only that every attach call returned. It does not mean any event has
			// yet been received.
			return true;
		} catch (Exception e) {
			// The failure is logged at info level with its exception and cause. The caller learns
			// of it solely through the false return value.
			logger.info("Failed to register event listeners", e);
			// Listeners attached before the exception stay registered with their registries, so
			// some events may still be logged after a false result.
			return false;
		}
	}

	/**
	 * The IpcEventProcessor handles a particular type of event received from PT.
	 */
	abstract class IpcEventProcessor {

		/** The IPCEvent */
		IPCEvent event;

		/**
		 * Constructs a new IpcEventProcessor for the given IPCEvent.
		 * 
		 * @param evt
		 *            The IPCEvent to process
		 */
		public IpcEventProcessor(IPCEvent evt) {
			// The event is kept for processEvent, which a subclass implements for its own event
			// type. Nothing in this class checks the event for null or for its type.
			this.event = evt;
		}

		/**
		 * Processes the event contained in this IpcEventProcessor. Implementors of this
		 * class should implement this method to process their particular IPCEvent type.
		 */
		protected abstract void processEvent();
	}
}
