/*
 * Routes the application's log messages to rotating log files, and copies everything written to
 * the console into a log file as well. When the class is first used, its static block creates the
 * log folder and two file-backed loggers named "error" and "debug". logError and logMessage look
 * those loggers up by name and route each message by its level. startConsoleCapture starts a
 * thread that redirects System.out and System.err into a pipe, echoes whole lines to the original
 * console, and buffers the text for FlushTask. FlushTask runs on a timer and writes the buffer to
 * a "console" logger once lastOutputTime is at least a second old.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Timer;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

public final class AppLogger extends Logger
{
    /**
     * logMessage compares against this level to send warnings to the error log.
     */
    public static final Level WARNING_LEVEL = Level.WARNING;

    /**
     * Only messages at exactly this level are also echoed to the console by logMessage.
     */
    private static Level debugLevel = Level.FINEST;

    /** Held here so the loggers keep their file handlers; the log manager holds them weakly. */
    private static Logger errorLogger;
    private static Logger debugLogger;

    /**
     * Runs once, on first use of the class; any failure is only printed, and the named loggers are
     * then left without their file handler.
     */
    static
    {
        try
        {
            // ====================
            //    ERROR HANDLING
            // ====================
            File logDir = new File(SystemConfig.getLogFolder());
            if (!logDir.exists())
            {
                // mkdir creates only the last directory; if the parent is missing, the FileHandler
                // constructor below throws and the catch prints it.
                logDir.mkdir();
            }

            // With a count of 2, java.util.logging appends a generation number to a pattern that
            // has none, so writing alternates between two files of at most 100000 bytes each;
            // append mode keeps the content of earlier runs.
            FileHandler errorLogHandler =
                new FileHandler(new File(logDir, "AcmeErrorLog.txt").getPath(),
                                100000, // in bytes, so... 100k.
                                2,      // max number of rotating log files
                                true);

            errorLogHandler.setFormatter(new SimpleFormatter());
            errorLogger = Logger.getLogger("error");
            errorLogger.addHandler(errorLogHandler);
            errorLogger.setLevel(Level.ALL);

            FileHandler debugLogHandler =
                new FileHandler(new File(logDir, "AcmeDebugLog.txt").getPath(),
                                100000, // in bytes, so... 100k.
                                2,      // max number of rotating log files
                                true);

            debugLogHandler.setFormatter(new SimpleFormatter());
            debugLogger = Logger.getLogger("debug");
            debugLogger.addHandler(debugLogHandler);
            debugLogger.setLevel(Level.ALL);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * All members are static, so the class is never instantiated.
     */
    private AppLogger()
    {
        super(null, null);
    }

    /**
     * The throwable must not be null because its message is read; a null message is logged as is,
     * together with the stack trace.
     */
    public static void logError(Throwable throwable)
    {
        Logger logger = Logger.getLogger("error");
        logger.log(Level.SEVERE, throwable.getMessage(), throwable);
    }

    /**
     * Logs a message at a certain level.  Severe and warning messages go to
     * the error log, all others to the debug log; a debug message at the
     * debug level that is loggable is also printed to the console.
     */
    public static void logMessage(Level level, Object message)
    {
        // Levels are compared by identity, so Level.INFO or FINE goes to the debug log.
        if (level == Level.SEVERE || level == WARNING_LEVEL)
        {
            Logger logger = Logger.getLogger("error");
            logger.log(level, String.valueOf(message));
        }
        else
        {
            Logger logger = Logger.getLogger("debug");
            logger.log(level, String.valueOf(message));

            // With debugLevel FINEST and the logger at ALL, a FINEST message is written to the
            // file and printed; while console capture runs, the printed text is also captured.
            if (level == debugLevel && logger.isLoggable(level))
            {
                System.out.println(message);
            }
        }
    }

    /**
     * Milliseconds of the last console read; written by the capture thread and read by FlushTask
     * on the timer thread.
     */
    static long lastOutputTime;

    /**
     * Captures console output and saves it to a disk file
     */
    public static void startConsoleCapture()
    {
        Thread captureThread = new Thread("Console Log") {
            public final void run()
            {
                // Saved before any redirection, so echoed lines and capture errors still reach the
                // real console.
                final PrintStream originalConsole = System.out;

                Logger logger = Logger.getLogger("console");
                logger.setLevel(Level.ALL);
                // Without this, the root ConsoleHandler would write captured text back into the
                // redirected stream, and it would be captured again.
                logger.setUseParentHandlers(false);

                try
                {
                    FileHandler consoleFile =
                        new FileHandler(new File(SystemConfig.getLogFolder(),
                                                 "AcmeConsole.txt").getPath(),
                                        100000, // in bytes, so... 100k.
                                        2,      // max number of rotating
                                                // log files
                                        true);

                    consoleFile.setFormatter(new SimpleFormatter());
                    logger.addHandler(consoleFile);
                }
                catch (Exception e)
                {
                    e.printStackTrace(originalConsole);
                    return;
                }

                byte[] bytes = new byte[1024];
                final StringBuilder sb = new StringBuilder();
                final StringBuffer msgs = new StringBuffer();

                // A daemon timer, so it does not keep the JVM alive; the task first runs after
                // 1000 ms and then every 1000 ms.
                Timer timer = new Timer("Message Flush", true);
                FlushTask t = new FlushTask(this, msgs, logger);

                timer.schedule(t, 1000, 1000);

                // re-establish the redirection whenever the pipe is broken
                while (true)
                {
                    // Each pass builds a fresh pipe: this thread reads it, and its writing end
                    // becomes both System.out and System.err.
                    PipedInputStream in = new PipedInputStream();
                    int size;

                    try
                    {
                        PrintStream ps = new PrintStream(new PipedOutputStream(in));
                        System.setOut(ps);
                        System.setErr(ps);

                        // Replace the root logger's ConsoleHandler so that it
                        // writes to the redirected stream.
                        Logger rootLogger = logger;
                        Logger parent = logger;

                        // Walks up the parent chain to the root logger, which owns the default
                        // ConsoleHandler.
                        while ((parent = parent.getParent()) != null)
                        {
                            rootLogger = parent;
                        }

                        Handler[] handlers = rootLogger.getHandlers();
                        for (Handler h : handlers)
                        {
                            if (h instanceof ConsoleHandler)
                            {
                                rootLogger.removeHandler(h);
                                // A ConsoleHandler binds to System.err when it is created, so only
                                // a new one writes into the pipe just installed.
                                rootLogger.addHandler(new ConsoleHandler());
                                break;
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace(originalConsole);

                        //Dump the exception to log file
                        StringWriter sw = new StringWriter();
                        e.printStackTrace(new PrintWriter(sw));
                        logger.log(Level.INFO, sw.toString());

                        return;
                    }

                    try
                    {
                        // Set before the first blocking read, so FlushTask waits a full second
                        // from the moment capture starts.
                        AppLogger.lastOutputTime = System.currentTimeMillis();

                        while ((size = in.read(bytes, 0, bytes.length)) >= 0)
                        {
                            String buf = new String(bytes, 0, size);
                            sb.append(buf);

                            // FlushTask.run is synchronized on the same task object, so an append
                            // cannot fall between its logging and its reset of msgs.
                            synchronized (t)
                            {
                                msgs.append(buf);
                            }

                            // Only text up to the last newline is echoed; for example, a read of
                            // "ab\ncd" prints "ab\n" and keeps "cd" for the next read.
                            int newlineIndex = sb.lastIndexOf("\n");

                            if (newlineIndex >= 0)
                            {
                                originalConsole.print(sb.substring(0, newlineIndex + 1));
                                sb.delete(0, newlineIndex + 1);
                            }

                            AppLogger.lastOutputTime = System.currentTimeMillis();
                        }

                        // End of stream is turned into an IOException, so both a normal end and a
                        // broken pipe close the stream and loop round to a new pipe.
                        throw new IOException();
                    }
                    catch (IOException ioe)
                    {
                        System.out.close();
                    }
                    catch (Exception ex)
                    {
                        System.out.close();
                        ex.printStackTrace(originalConsole);
                        //Dump the exception to log file
                        StringWriter sw = new StringWriter();
                        ex.printStackTrace(new PrintWriter(sw));
                        logger.log(Level.INFO, sw.toString());
                    }
                }
            }
        };

        // Redirection happens on the new thread, so output printed right after this call may still
        // reach the original console.
        captureThread.start();
    }
}
