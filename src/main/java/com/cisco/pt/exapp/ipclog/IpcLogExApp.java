/*
 * Runs as a PT external application that connects to a running PT instance over its IPC port, logs
 * session details, registers for PT events, and then waits until PT reports a normal exit or the
 * connection is lost. main prepares a per-user directory and the log4j setup, then run connects,
 * registers and holds the calling thread in a one-second polling loop. A PtConnectionObserver
 * thread polls the connection while a TimeoutExit watchdog bounds each check. Either helper sets
 * the shared interrupted flag and interrupts the main thread when the link fails or a check
 * stalls. close_app then logs the exit statuses and ends the JVM.
 */
package com.cisco.pt.exapp.ipclog;

import com.cisco.pt.impl.OptionsManager;
import com.cisco.pt.ipc.IPCFactory;
import com.cisco.pt.ipc.ui.IPC;
import com.cisco.pt.ptmp.ConnectionNegotiationProperties;
import com.cisco.pt.ptmp.PacketTracerSession;
import com.cisco.pt.ptmp.PacketTracerSessionFactory;
import com.cisco.pt.ptmp.impl.PacketTracerSessionFactoryImpl;
import com.cisco.pt.ptmp.task.KeepAliveTask;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.PropertyConfigurator;

public class IpcLogExApp {
    /**
     * Thrown by init_pt_connection when openSession gives no session or an unconnected one; run
     * catches it and goes on with ptWasRunning false.
     */
    private class ConnectionWithPtFailed extends Exception {
        @Override
        public String getMessage() {
            return "PT connection: unable to connect. Perhaps thos ExApp is not authorized or the PTA file is not in the correct location.";
        }
    }

    /**
     * One-shot watchdog: once armed with a deadline, it wakes every second, and when the deadline
     * has passed it marks the owner interrupted, interrupts the given application thread and ends.
     */
    private class TimeoutExit extends Thread implements Runnable {
        /**
         * Sentinel meaning disarmed; while timeToQuitMsec holds it, the watchdog keeps sleeping.
         */
        public static final long NO_TIMEOUT = -1;
        private Thread appThread;
        private IpcLogExApp app;
        private long timeToQuitMsec;

        private TimeoutExit(IpcLogExApp owner, Thread appThread) {
            super();
            this.appThread = appThread;
            this.app = owner;
            this.timeToQuitMsec = NO_TIMEOUT;
        }

        /**
         * Turns a relative timeout into an absolute deadline, e.g. a call at clock 5000 with 1000
         * stores 6000, while NO_TIMEOUT is stored unchanged to disarm; synchronized with the check
         * in run so the watchdog thread sees the new value.
         */
        public synchronized void setTimeout(long milliSecTimeout) {
            timeToQuitMsec = milliSecTimeout;
            if (milliSecTimeout != NO_TIMEOUT){
                timeToQuitMsec = System.currentTimeMillis() + milliSecTimeout;
            } 
        }

        @Override
        public void run() {
            try {
                boolean running = true;
                do {
                    // Because the check runs only once a second, a one-second deadline fires
                    // between one and about two seconds after it is armed.
                    Thread.sleep(1000);
                    synchronized(this) {
                        running = (timeToQuitMsec == NO_TIMEOUT) || (System.currentTimeMillis() < timeToQuitMsec);
                    }
                } while (running);
            } catch (Exception ex) {
                // An exception from sleep, such as an interrupt of this thread, also leaves the
                // loop and falls through to interrupting the main thread.
                IpcLogExApp.logger.warn(ex.getMessage());
            }
            IpcLogExApp.logger.warn("Application timeout - interrupting main thread...");
            app.setInterrupted();
            appThread.interrupt();
        }

    }

    private class PtConnectionObserver extends Thread implements Runnable {

        private TimeoutExit timeoutExit;
        private Thread appThread;
        private IpcLogExApp app;

        private PtConnectionObserver(IpcLogExApp owner, Thread appThread) {
            this.appThread = appThread;
            this.app = owner;
            // The watchdog is started here, so it runs from construction, before start is called
            // on the observer.
            timeoutExit = new TimeoutExit(owner, appThread);
            timeoutExit.start();
        }

        @Override
        public void run() {
            try {
                boolean connectionIsUp = true;

                do {

                    Thread.sleep(10);

                    // Arms the watchdog around the three connection queries so that a query which
                    // blocks too long still gets the main thread interrupted; it is disarmed again
                    // right after they return.
                    timeoutExit.setTimeout(1000);

                    // The connection counts as up only while all three checks hold; the first
                    // false ends the loop.
                    connectionIsUp = app.ptSession.connection().isUp()
                        && app.ptSession.connection().isConnected()
                        && app.ptSession.connection().isOpen();

                    timeoutExit.setTimeout(TimeoutExit.NO_TIMEOUT);

                } while (connectionIsUp);

            } catch (Exception ex) {
                // Any exception from the queries is logged and then handled like a lost
                // connection.
                logger.warn(ex.getMessage());
            }
            logger.warn("PT connection is lost - interrupting main thread...");
            app.setInterrupted();
            appThread.interrupt();
        }

    }

    private static final Log logger = LogFactory.getLog(IpcLogExApp.class);
    private PacketTracerSession ptSession;
    private IPC ipc;
    private long sessionStartMSec;
    private File tempDirPath;
    private final String[] args;

    private AtomicBoolean ptFileChanged = new AtomicBoolean(false);
    /**
     * Set through onPtNormalExit and polled by run and close_app; AtomicBoolean makes writes from
     * any thread visible to the polling main thread.
     */
    private AtomicBoolean ptNormalExit = new AtomicBoolean(false);
    private String sessionId;
    /**
     * Default IPC port, replaced by init_port when the command line gives one.
     */
    private int port = 39000;

    /**
     * Set by the observer and watchdog before they interrupt the main thread; run uses it to tell
     * a failure they caused from any other failure.
     */
    private AtomicBoolean interrupted = new AtomicBoolean(false);
    private IpcLogEventRegistry eventRegistry;

    private IpcLogExApp(String[] args, String tempDirPath) {
        super();
        // Placeholder id in braces, which stays in the log only when no PT connection is made;
        // otherwise it is replaced by PT's own session id.
        sessionId = "{" + UUID.randomUUID() + "}";
        this.tempDirPath = new File(tempDirPath);
        ptNormalExit.set(false);
        ptFileChanged.set(false);
        sessionStartMSec = System.currentTimeMillis();
        this.args = args;
    }

    public IPC getIpc() {
        return ipc;
    }

    public PacketTracerSession getPtSession() {
        return ptSession;
    }

    /**
     * Set normal exit flag
     */
    public void onPtNormalExit() {
        ptNormalExit.set(true);
    }

    /**
     * Return normal exit flag
     */
    public boolean isPtNormalExit() {
        return ptNormalExit.get();
    }

    public long getElapsedMSecSince(long sinceTimeMSec) {
        return (System.currentTimeMillis() - sinceTimeMSec);
    }

    public long getElapsedMSec() {
        return getElapsedMSecSince(sessionStartMSec);
    }

    private void setInterrupted() {
        interrupted.set(true);
    }

    /**
     * Scans for the flag followed by a value, e.g. ["--pt-ipc-port", "39001"] sets 39001; a
     * trailing flag with no value keeps 39000, and a non-numeric value throws
     * NumberFormatException to the caller.
     */
    private void init_port() {
        int argc = args.length;
        for (int i = 0; i < argc; i++) {
            if (args[i].equals("--pt-ipc-port") && ((i + 1) < argc)) {
                port = Integer.parseInt(args[i + 1]);
            }
        }
    }

    private boolean init_pt_connection() throws IOException, Exception {
        init_port();
        KeepAliveTask.KEEP_ALIVE_INTERVAL = 2000000000;
        PacketTracerSessionFactory packetTracerSessionFactory = PacketTracerSessionFactoryImpl.getInstance();
        // The shared connection options are filled with this ExApp's authentication identity
        // before openSession uses them.
        ConnectionNegotiationProperties cnp = OptionsManager.getInstance().getConnectOpts();
        cnp.setAuthenticationSecret("<AUTH_SECRET>");
        cnp.setAuthenticationApplication("net.netacad.cisco.pt.ipclog");

        logger.info("Connecting to PT on port " + port + "...");
        // Always connects to the local machine on the chosen port.
        ptSession = packetTracerSessionFactory.openSession("localhost", port, cnp);
        if (ptSession != null && ptSession.isConnected()) {
            logger.info("PT connection: connected.");
            IPCFactory ipcFactory = new IPCFactory(ptSession);
            ipc = ipcFactory.getIPC();
            return true;
        } else {
            throw new ConnectionWithPtFailed();
        }
    }

    /**
     * Treats the run as a developer run when a test/extensions/ipclog/java folder exists three
     * directories above the code location, or when the code location itself lies inside such a
     * path.
     */
    private boolean is_developer_run() throws UnsupportedEncodingException{
        String app_path = this.getClass().getProtectionDomain().getCodeSource().getLocation().getPath();
        // Undoes percent escapes in the URL path, e.g. %20 becomes a space, so File sees the real
        // path.
        app_path = URLDecoder.decode(app_path, "UTF-8");
        File app_file = new File(app_path);
        File pt_root = app_file.getParentFile().getParentFile().getParentFile();
        // %1$s repeats the first argument, so on Unix-like systems this gives
        // test/extensions/ipclog/java.
        String dev_sub_path = String.format("test%1$sextensions%1$sipclog%1$sjava", File.separator);
        String dev_path_to_test = pt_root.getAbsolutePath() + File.separator + dev_sub_path;
        return (new File(dev_path_to_test)).exists() || app_file.getAbsolutePath().contains(dev_sub_path);
    }

    private void run() {
        logger.info("************************************************************************************");
        logger.info("***                         NEW IPC LOG SESSION                                ***");
        logger.info("************************************************************************************");
        logger.info(
            "IpcLog started: " + DateFormat.getDateTimeInstance().format(System.currentTimeMillis()));
        boolean exAppNormalExit = true;
        boolean ptWasRunning = false;
        try {

            String   sessionStartTimeStr = DateFormat.getDateTimeInstance().format(sessionStartMSec);
            try {
                // Any failure here, including a bad port argument, is only logged as a warning and
                // leaves ptWasRunning false, so the app logs the placeholder session and closes.
                ptWasRunning = init_pt_connection();
            } catch (ConnectionWithPtFailed e) {
                logger.warn(e.getMessage());
            } catch (Throwable e) {
                logger.warn(e.getMessage());
            }
            if (ptWasRunning) {
                sessionId = ipc.appWindow().getSessionId();
                ipc.appWindow().getProcessId();
                sessionStartTimeStr = DateFormat.getDateTimeInstance().format(sessionStartMSec);
            }

            // --------------------------------------------------------------
            // - Print session information
            // --------------------------------------------------------------
            logger.info("session id: " + sessionId);
            logger.info("session start Time: " + sessionStartTimeStr);

            // --------------------------------------------------------------
            // Register for events and run
            // --------------------------------------------------------------
            if (ptWasRunning) {
                String pt_version = ipc.appWindow().getVersion();
                // Developer runs are tagged in the log, e.g. a version "X" becomes "X.DEV".
                if( is_developer_run()) {
                    pt_version += ".DEV";
                }
                logger.info("PT version: " + pt_version);
                eventRegistry = new IpcLogEventRegistry(this);
                // A failed registration is thrown here and reaches the Throwable handler below,
                // which reports an unexpected exit unless a helper had already flagged an
                // interruption.
                if (!eventRegistry.RegisterAll()) {
                    throw new Exception("Failed to register for PT events. Ouch!");
                }

                ptSession.connection();
                PtConnectionObserver ptConnectionObserver = new PtConnectionObserver(this, Thread.currentThread());
                ptConnectionObserver.start();
                // Blocks until onPtNormalExit is called; the observer ends this wait early by
                // interrupting the thread, which surfaces as InterruptedException from sleep.
                while (!isPtNormalExit()) {
                    Thread.sleep(1000);
                }
            }

        } catch (InterruptedException e) {
            logger.error(e.getMessage());
        } catch (Throwable e) {
            // Other failures count as a normal exit only if a helper thread had already set
            // interrupted.
            exAppNormalExit = interrupted.get();
            logger.error(e.getMessage());
        }
        close_app(ptWasRunning, exAppNormalExit);

    }

    /**
     * Example: with PT connected, exAppNormalExit true and ptNormalExit false, it logs PT
     * "terminated unexpectedly" and IpcLog "normal"; PT status is logged only when a connection
     * was made.
     */
    private void close_app(boolean ptWasRunning, boolean exAppNormalExit) {
        if (ptWasRunning) {
            if (exAppNormalExit) {
                if (isPtNormalExit()) {
                    logger.info("PT exit status: normal.");
                } else {
                    logger.info("PT exit status: terminated unexpectedly.");
                }
            } else {
                logger.info("PT exit status: unknown.");
            }
        }
        if (exAppNormalExit) {
            logger.info("IpcLog exit status: normal.");
        } else {
            logger.error("IpcLog exit status: terminated unexpectedly.");
        }

        logger.info(
            "IpcLog finished: " + DateFormat.getDateTimeInstance().format(System.currentTimeMillis()));
        // Exits with status 0 whatever the outcome, which also ends the helper threads, since they
        // are not daemon threads.
        System.exit(0);
    }

    /**
     * App start point
     * 
     * @param args command line arguments
     */
    public static void main(String[] args) {
        String sysTempDirPath = System.getProperty("user.home");
        // Gives a folder such as <home>/PacketTracer/IpcLog, built with the platform separator.
        String tempDirPath = sysTempDirPath + File.separator + 
            "PacketTracer" + File.separator + 
            "IpcLog";
        File tempLocation = new File(tempDirPath);
        // Only an exception thrown by mkdirs leads to the home-directory fallback passed to the
        // constructor.
        try {
            tempLocation.mkdirs();
        } catch (Exception e) {
            tempLocation = null;
        }
        URL resource = IpcLogExApp.class.getClassLoader().getResource("com/cisco/pt/exapp/ipclog/resources/log4j.properties");
        // log4j is configured from the classpath resource before the app object logs anything.
        PropertyConfigurator.configure(resource);

        IpcLogExApp app = new IpcLogExApp(args, tempLocation != null ? tempLocation.getAbsolutePath() : sysTempDirPath);
        app.run();

        System.exit(0);
    }

}
