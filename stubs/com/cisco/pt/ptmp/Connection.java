/*
 * Stand-in for the PT host's IPC library: a session's TCP connection to the host, and its wire
 * format, one text line a message. App to host: "HELLO <application> <secret>", answered "OK" or
 * "REFUSED <why>"; "CALL <object> <method>", answered "RETURN <value>" or "ERROR <why>";
 * "KEEPALIVE", not answered. Host to app, at any time: "EVENT <Family> <name> [text]".
 * A reader thread takes the host's lines: answers go to the waiting call, events to the
 * session's event manager.
 */
package com.cisco.pt.ptmp;

import com.cisco.pt.ipc.events.IPCEventManager;
import com.cisco.pt.ptmp.task.KeepAliveTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class Connection {
	/**
	 * Queued by the reader when the connection ends, so that a waiting call stops waiting.
	 */
	private static final String CLOSED = new String("connection closed");

	private final Socket socket;
	private final BufferedReader in;
	private final PrintWriter out;
	private final IPCEventManager events;
	private final BlockingQueue<String> answers = new LinkedBlockingQueue<>();
	private volatile boolean up;

	public Connection(Socket socket, IPCEventManager events) throws IOException {
		this.socket = socket;
		this.events = events;
		in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
		out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true);
	}

	/**
	 * Says hello and waits for the host's answer: "OK" opens the connection and starts its reader
	 * and keep-alive threads; any other answer closes it.
	 */
	public void open(String hello) throws IOException {
		send(hello);
		up = "OK".equals(in.readLine());
		if (!up) {
			socket.close();
			return;
		}
		startDaemon(this::read);
		startDaemon(new KeepAliveTask(this));
	}

	private static void startDaemon(Runnable task) {
		Thread thread = new Thread(task);
		thread.setDaemon(true);
		thread.start();
	}

	public boolean isUp() {
		return up;
	}

	public boolean isConnected() {
		return up && socket.isConnected();
	}

	public boolean isOpen() {
		return up && !socket.isClosed();
	}

	public void send(String line) {
		out.println(line);
	}

	/**
	 * Asks the host to run a method of one of its objects and returns the host's value.
	 */
	public synchronized String call(String object, String method) throws IOException {
		if (!up) {
			throw new IOException(CLOSED);
		}
		send("CALL " + object + " " + method);
		String answer;
		try {
			answer = answers.take();
		} catch (InterruptedException e) {
			throw new InterruptedIOException("interrupted while waiting for " + method);
		}
		if (answer == CLOSED) {
			answers.add(CLOSED);
			throw new IOException(CLOSED);
		}
		if (!answer.startsWith("RETURN ")) {
			throw new IOException(method + ": " + answer);
		}
		return answer.substring("RETURN ".length());
	}

	private void read() {
		try {
			String line;
			while ((line = in.readLine()) != null) {
				if (!line.startsWith("EVENT ")) {
					answers.add(line);
					continue;
				}
				String[] part = line.split(" ", 4);
				if (part.length >= 3) {
					events.deliver(part[1], part[2], part.length > 3 ? part[3] : "");
				}
			}
		} catch (IOException e) {
			// A failed socket ends the connection like a close by the host.
		} finally {
			up = false;
			answers.add(CLOSED);
			try {
				socket.close();
			} catch (IOException e) {
				// Already closed.
			}
		}
	}
}
