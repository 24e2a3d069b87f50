package unnamed;

import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Writes outstanding console output to the log once no output
 * has been read for at least 1 second
 */
final class FlushTask extends TimerTask
{
    private StringBuffer msgs;
    private Logger       logger;

    FlushTask(Thread captureThread, StringBuffer msgs, Logger logger)
    {
        this.msgs = msgs;
        this.logger = logger;
    }

    /**
     * Synchronized with the capture thread's appends. Output at 0.3 s is flushed at the 2 s tick,
     * not at 1 s (only 0.7 s idle). Steady output keeps postponing the flush.
     */
    public final synchronized void run()
    {
        // Flush the buffered output once the last output is at least 1000 ms old
        if ((System.currentTimeMillis() - AppLogger.lastOutputTime >= 1000) &&
            (msgs.length() > 0))
        {
            logger.log(Level.INFO, msgs.toString());
            //Reset the msg buffer
            msgs.setLength(0);
        }
    }
}
