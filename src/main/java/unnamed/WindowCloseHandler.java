package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * WindowCloseHandler provides consistent exit management.
 */
public final class WindowCloseHandler
  extends WindowAdapter {

  /**
   * The instance for this handler
   */
  public static WindowCloseHandler instance = new WindowCloseHandler();

  /**
   * Indicates whether closing a window is handled by this class.
   */
  private boolean exitOnClose;

  /** The list of all frames being managed */
  private Vector frames;

  /**
   * Constructor (it's private to ensure this is never more than one such)
   */
  private WindowCloseHandler() {
    // Registered frames; the application exits once this list becomes empty.
    frames = new Vector();
    exitOnClose = true;
  }

  /**
   * Indicates whether the application should exit on window close
   * @param value True if the application should exit, false if it
   * should not
   */
  public static void setExitOnClose(boolean value) {
    WindowCloseHandler.instance.exitOnClose = value;
  }

  /**
   * Callback handler when a window is activated, used to ensure there
   * is always a frame to provide dialog-parent services
   * @param event The event object
   */
  public final void windowActivated(WindowEvent event) {
    // Assumes every window this listens to is a JFrame; the active frame becomes the dialog
    // parent.
    JFrame frame = (JFrame)event.getWindow();
    FrameHolder.setFrame(frame);
  }

  /**
   * Callback handler when a window is closing. May exit the app once the
   * event has been processed
   * @param event The event object
   */
  public final void windowClosing(WindowEvent event) {
    // When exitOnClose is false nothing happens here, and the close is left to the frame's own
    // close operation.
    if (WindowCloseHandler.instance.exitOnClose) {
      JFrame frame = (JFrame)event.getWindow();
      WindowCloseHandler.closeFrame(frame);
    }
  }

  /**
   * Callback handler when a window has been closed. May finally exit the
   * app.
   * @param event The event object
   */
  public final void windowClosed(WindowEvent event) {
    JFrame frame = (JFrame)event.getWindow();

    if (WindowCloseHandler.instance.frames.contains(frame)) {

      WindowCloseHandler.instance.frames.remove(frame);
    }

    // Exits whenever the list is empty after a close, including when a frame that was never
    // registered closes while none are registered.
    if (WindowCloseHandler.instance.frames.size() == 0) {
      System.exit(0);
    }
  }

  /**
   * Closes all registered frames.
   */
  public static void closeAll() {
    // Iterates a copy, since closing frames removes them from the shared list.
    Vector framesCopy = new Vector(WindowCloseHandler.instance.frames);
    Iterator iterator = framesCopy.iterator();
    JFrame frame = null;
    while (iterator.hasNext()) {
      frame = (JFrame)iterator.next();
      WindowCloseHandler.closeFrame(frame);
    }

  }

  /**
   * Disposes the frame, saving the layout first if it is the last one, then
   * shuts down the browse panel.
   * @param frame The frame to be closed
   */
  private static void closeFrame(JFrame frame) {
    // Only when exactly one frame remains is the layout saved under "adct2". The cast requires it
    // to be a MainWindow. Any other frame leaves the list at once, so the count drops while
    // closeAll goes on. The browse panel is shut down on every call.
    if (WindowCloseHandler.instance.frames.size() == 1) {     
      MainWindow mw = (MainWindow)frame;
      mw.getLayoutPersistence().saveLayoutDataAs("adct2");
      frame.dispose();
    } else {
      WindowCloseHandler.instance.frames.remove(frame);
      frame.dispose();
    }

    BrowsePanel panel =  BrowsePanel.getInstance();
    panel.shutdown();
  }

  /**
   * Registers a frame with the close handler.
   * @param frame The frame to be registered
   */
  public static void register(JFrame frame) {
    // Vector accepts duplicates; each windowClosed removes only one entry.
    WindowCloseHandler.instance.frames.add(frame);
  }
}
