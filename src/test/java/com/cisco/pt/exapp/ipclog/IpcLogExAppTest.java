/*
 * Runs IpcLogExApp as a child JVM, with user.home in a temporary folder, against the stand-in host
 * started as another child on a free port, and reads the log file that the app wrote.
 */
package com.cisco.pt.exapp.ipclog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.PtHost;

public class IpcLogExAppTest {
    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    private final int port = freePort();
    private Process host;
    private String hostSessionId;

    /**
     * Each test creates at most one host and only through startHostAndApp, so host is still null
     * in the test that never starts one; app processes are ended in waitForEnd instead.
     */
    @After
    public void stopHost() {
        if (host != null) {
            host.destroyForcibly();
        }
    }

    @Test
    public void logsSessionAndEventsAndExitsNormallyWhenHostExits() throws Exception {
        Process app = startHostAndApp();
        // These lines are written to the host's standard input. The test then expects both events
        // in the log and a normal PT exit, not a lost connection.
        sendToHost("PingProcess replied 10.0.0.2\nIPCManager appRegistered demo\nexit\n");
        String log = waitForEnd(app);
        assertTrue(log, log.contains("session id: " + hostSessionId));
        assertTrue(log, log.contains("PT version: " + PtHost.VERSION));
        assertTrue(log, log.contains("PingProcessEvent got event: PingProcess replied 10.0.0.2"));
        assertTrue(log, log.contains("IPCManagerEvent got event: IPCManager appRegistered demo"));
        assertTrue(log, log.contains("PT exit status: normal."));
        assertTrue(log, log.contains("IpcLog exit status: normal."));
    }

    @Test
    public void reportsLostConnectionWhenHostClosesWithoutExit() throws Exception {
        Process app = startHostAndApp();
        // Closing the host's input without first sending exit must be logged as a lost connection
        // and an unexpected termination.
        host.getOutputStream().close();
        String log = waitForEnd(app);
        assertTrue(log, log.contains("PT connection is lost"));
        assertTrue(log, log.contains("PT exit status: terminated unexpectedly."));
    }

    @Test
    public void endsNormallyWithPlaceholderSessionWhenNoHostCanBeReached() throws Exception {
        // The first pass gives a free port with no host listening on it. The second gives a port
        // that is not a number. Both passes must still end normally.
        for (String portArg : new String[] {Integer.toString(port), "not-a-port"}) {
            // Deleting the log keeps the second pass from passing on text left by the first.
            Files.deleteIfExists(logFile());
            String log = waitForEnd(startApp("--pt-ipc-port", portArg));
            assertTrue(log, log.contains("WARN"));
            // 36 characters of hex digits and hyphens in braces is the length of a UUID in text
            // form (32 digits and 4 hyphens).
            assertTrue(log, Pattern.compile("session id: \\{[0-9a-f-]{36}\\}").matcher(log).find());
            assertFalse(log, log.contains("PT exit status"));
            assertTrue(log, log.contains("IpcLog exit status: normal."));
        }
    }

    private Process startHostAndApp() throws Exception {
        // Merging stderr into stdout means the banner read next comes from the one stream the test
        // reads.
        host = new ProcessBuilder(java("standin.PtHost", Integer.toString(port))).redirectErrorStream(true).start();
        String banner = new BufferedReader(new InputStreamReader(host.getInputStream())).readLine();
        // String.valueOf turns a null banner, from a host that ended without printing, into
        // "null". That has no braces, so the assert fails with a message instead of a
        // NullPointerException.
        Matcher id = Pattern.compile("\\{[^}]+\\}").matcher(String.valueOf(banner));
        assertTrue(banner, id.find());
        hostSessionId = id.group();
        Process app = startApp("--pt-ipc-port", Integer.toString(port));
        // Events sent before the app listens would not be logged.
        long deadline = System.currentTimeMillis() + 20000;
        // The log is checked every 50 ms for up to 20 s, stopping early if the app dies. The
        // method returns either way, so a missed marker shows up later as failed log assertions.
        while (!readLog().contains("Listening for events") && app.isAlive() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        return app;
    }

    private Process startApp(String... args) throws IOException {
        // Pointing user.home at the temporary folder makes the app write its log to the path in
        // logFile. The app's output is discarded, so the log file is the only thing the tests
        // check.
        List<String> command = java("-Duser.home=" + home.getRoot(), IpcLogExApp.class.getName());
        command.addAll(Arrays.asList(args));
        return new ProcessBuilder(command).redirectOutput(ProcessBuilder.Redirect.DISCARD)
            .redirectError(ProcessBuilder.Redirect.DISCARD).start();
    }

    private void sendToHost(String lines) throws IOException {
        // The writer is not closed because that would close the host's input, which the
        // lost-connection test does on purpose.
        Writer input = new OutputStreamWriter(host.getOutputStream());
        input.write(lines);
        input.flush();
    }

    private String waitForEnd(Process app) throws Exception {
        // The log is read before the assert so that a timeout failure shows what the app wrote.
        // destroyForcibly is called even after a normal end.
        boolean ended = app.waitFor(30, TimeUnit.SECONDS);
        app.destroyForcibly();
        String log = readLog();
        assertTrue("app did not end: " + log, ended);
        return log;
    }

    private Path logFile() {
        return home.getRoot().toPath().resolve(Path.of("PacketTracer", "IpcLog", "IpcLog.log"));
    }

    private String readLog() throws IOException {
        // An empty string before the file exists lets the polling loop and the contains checks run
        // without an exception.
        return Files.exists(logFile()) ? Files.readString(logFile()) : "";
    }

    private static List<String> java(String... args) {
        // Children run the same java binary and classpath as the test JVM, so they can load
        // IpcLogExApp and standin.PtHost.
        List<String> command = new ArrayList<>(Arrays.asList(
            System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
            "-cp", System.getProperty("java.class.path")));
        command.addAll(Arrays.asList(args));
        return command;
    }

    private static int freePort() {
        // Port 0 lets the OS pick a free port. The socket is closed by try-with-resources before
        // the number is returned.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
