/*
 * Stand-in for the PT host program, not a rebuild of it: listens on localhost, accepts every app
 * that says hello (the host's check of an app's identity is not rebuilt), answers the appWindow
 * calls, and sends to every connected app the events typed on its standard input, one a line:
 * "<Family> <name> [text]". "exit" sends the AppWindow family's AppExit event, closes every
 * connection and ends; the end of the input closes the connections without it. The wire format
 * is described in com.cisco.pt.ptmp.Connection.
 */
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PtHost {
	/**
	 * The version that getVersion answers.
	 */
	public static final String VERSION = "0.1-stand-in";

	private static final List<String> FAMILIES = List.of("ActivityFile", "AppWindow", "ARPProcess",
		"CepInstance", "CiscoDevice", "CommandLog", "Device", "DHCPClientProcess", "HostPort", "HTTPClient",
		"IPCManager", "LogicalWorkspace", "PingProcess", "PLSwitch", "Pop3Client", "PopupMenuItem", "Port",
		"RemoteNetwork", "RoutingProcess", "RSSwitch", "Simulation", "SmtpClient", "STPProcess",
		"TerminalLine", "TreeNode", "VLAN");

	private final String sessionId = "{" + UUID.randomUUID() + "}";
	private final Map<Socket, PrintWriter> apps = new ConcurrentHashMap<>();

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 39000;
		new PtHost().run(port);
	}

	private void run(int port) throws IOException {
		ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		System.out.println("PT stand-in host on localhost:" + port + ", session id " + sessionId + ", version " + VERSION);
		Thread acceptor = new Thread(() -> accept(server));
		acceptor.setDaemon(true);
		acceptor.start();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = input.readLine()) != null && !line.trim().equals("exit")) {
			if (line.isBlank()) {
				continue;
			}
			String[] part = line.trim().split("\\s+", 3);
			if (part.length < 2 || !FAMILIES.contains(part[0])) {
				System.out.println("refused, nothing sent: give <Family> <name> [text] with one of " + FAMILIES);
				continue;
			}
			send("EVENT " + String.join(" ", part));
		}
		if (line != null) {
			send("EVENT AppWindow AppExit");
		}
		server.close();
		for (Socket app : apps.keySet()) {
			app.close();
		}
		System.out.println(line != null ? "exit: AppExit sent, connections closed" : "input ended: connections closed");
	}

	private void send(String message) {
		apps.values().forEach(out -> out.println(message));
		System.out.println("sent to " + apps.size() + " app(s): " + message);
	}

	private void accept(ServerSocket server) {
		try {
			while (true) {
				Socket app = server.accept();
				Thread serving = new Thread(() -> serve(app));
				serving.setDaemon(true);
				serving.start();
			}
		} catch (IOException e) {
			// The server socket was closed.
		}
	}

	private void serve(Socket app) {
		try (app) {
			BufferedReader in = new BufferedReader(new InputStreamReader(app.getInputStream(), StandardCharsets.UTF_8));
			PrintWriter out = new PrintWriter(new OutputStreamWriter(app.getOutputStream(), StandardCharsets.UTF_8), true);
			String[] hello = String.valueOf(in.readLine()).split(" ");
			if (!hello[0].equals("HELLO") || hello.length < 2) {
				return;
			}
			System.out.println("app connected: " + hello[1]);
			out.println("OK");
			apps.put(app, out);
			String line;
			while ((line = in.readLine()) != null) {
				if (line.startsWith("CALL ")) {
					out.println(answer(line.substring("CALL ".length())));
				}
			}
		} catch (IOException e) {
			// The app or the host closed the connection.
		}
		if (apps.remove(app) != null) {
			System.out.println("app disconnected");
		}
	}

	private String answer(String call) {
		switch (call) {
			case "appWindow getSessionId":
				return "RETURN " + sessionId;
			case "appWindow getProcessId":
				return "RETURN " + ProcessHandle.current().pid();
			case "appWindow getVersion":
				return "RETURN " + VERSION;
			default:
				return "ERROR unknown call: " + call;
		}
	}
}
