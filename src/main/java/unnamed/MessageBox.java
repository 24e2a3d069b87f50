package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Provide a customized modal error message dialog stressing the proper
 * parenting of the dialog, implying that the result of the user's interaction
 * is targeted to a particular component.
 * 
 * The message dialog will be centered on the component. Messages for an
 * iconified frame are kept until that frame is restored.
 * 
 */
final public class MessageBox extends JDialog implements WindowListener {

	/**
	 * Hides the dialog once the option pane receives a value
	 */
	final class DialogValueListener implements PropertyChangeListener {

		private JOptionPane pane;
		private JDialog dialog;

		public DialogValueListener(JDialog dialog, JOptionPane pane) {
			this.dialog = dialog;
			this.pane = pane;
		}

		public final void propertyChange(PropertyChangeEvent evt) {
			// A null value, set when the window is closed, does not hide the dialog here. Neither
			// does the UNINITIALIZED_VALUE reset made on every show.
			if (dialog.isVisible() && evt.getSource() == pane && evt.getPropertyName().equals(JOptionPane.VALUE_PROPERTY)
					&& evt.getNewValue() != null && evt.getNewValue() != JOptionPane.UNINITIALIZED_VALUE) {
				dialog.setVisible(false);
			}
		}

	}

	/**
	 * A message that is shown later, once its iconified application window is
	 * restored
	 */
	final class DeferredMessage implements Runnable {

		private Component parent;
		private String message;
		private String title;
		private boolean useInternalFrame;
		private boolean modal;
		private int messageType;

		public DeferredMessage(Component parent, String message, String title, int messageType,
				boolean useInternalFrame, boolean modal) {
			this.parent = parent;
			this.message = message;
			this.title = title;
			this.messageType = messageType;
			this.useInternalFrame = useInternalFrame;
			this.modal = modal;
		}

		/**
		 * Builds a new option pane on every run. A modal dialog blocks in setVisible until closed,
		 * so several deferred messages for one frame appear one after another.
		 */
		public final void run() {
			if (useInternalFrame) {
				JInternalFrame frame = new JOptionPane(message, messageType).createInternalFrame(parent, title);
				frame.setVisible(true);
			} else {
				JDialog dialog = new JOptionPane(message, messageType).createDialog(parent, title);
				dialog.setModal(modal);
				dialog.setVisible(true);
				dialog.dispose();
			}
		}

	}

	/**
	 * Resets the value of the option pane whenever the dialog is shown
	 */
	final class ShownResetListener extends ComponentAdapter {

		private JOptionPane pane;

		public ShownResetListener(JOptionPane pane) {
			this.pane = pane;
		}

		public final void componentShown(ComponentEvent evt) {
			// Without this reset, choosing the same value as last time would fire no property
			// change, and the value listener would never hide the dialog.
			pane.setValue(JOptionPane.UNINITIALIZED_VALUE);
		}

	}

	/**
	 * A simple window closing adapter used to make sure that all options dialog
	 * windows will return a sane value when closed in this fashion; it also
	 * selects the initial value the first time the window gains focus
	 */
	final class WindowCloseListener extends WindowAdapter {

		private JOptionPane pane;
		private boolean focusHandled = false;

		public WindowCloseListener(JOptionPane pane) {
			this.pane = pane;
		}

		public final void windowClosing(WindowEvent evt) {
			// Null stands for "closed without a choice".
			pane.setValue(null);
		}

		public final void windowGainedFocus(WindowEvent e) {
			if (!focusHandled) {
				pane.selectInitialValue();
				focusHandled = true;
			}
		}

	}

	/**
	 * Method is used as an initializer for the default message box
	 */
	private MessageBox() {
		// Used only for the shared windowListener instance, which is also the outer object for the
		// inner listener classes.
		super();
	}

	/**
	 * Creates a dialog owned by the frame; it is always modal
	 */
	private MessageBox(Frame owner, String text, boolean modal) {
		super(owner, text, true);
	}

	/**
	 * Creates a dialog owned by the dialog; it is always modal
	 */
	private MessageBox(Dialog owner, String text, boolean modal) {
		super(owner, text, true);
	}

	/**
	 * Pending deferred messages to be displayed once an associated application
	 * window is restored
	 */
	static private HashMap<Frame, Vector<DeferredMessage>> pendingByFrame = new HashMap<>();

	/**
	 * Automatically handles the re-starting of deferred message windows
	 */
	static private MessageBox windowListener = new MessageBox();

	/**
	 * Provide a customized modal error message dialog stressing the proper
	 * parenting of the dialog, implying that the result of the user's
	 * interaction is targeted to a particular component.
	 * 
	 * The message dialog will be centered on the component. If the frame of
	 * the component is iconified, the message is shown once it is restored.
	 * 
	 * @param parent
	 *            the interacted component
	 * @param bodyText
	 *            the message body to display within the dialog
	 * @param title
	 *            the title of the message dialog window
	 */
	static public void showMessage(Component parent, String bodyText, String title) {
		// The message type is fixed to error, so the switch below always picks ERROR_DIALOG.
		// Deferred messages are always modal because useRequestFocus is passed as their modal
		// flag.
		int messageType = JOptionPane.ERROR_MESSAGE;
		boolean useInternalFrame = false;
		boolean useRequestFocus = true;

		if (parent != null) {
			Frame frame;
			// A message whose frame is not showing is neither shown nor queued.
			if ((frame = JOptionPane.getFrameForComponent(parent)) != null && frame.isShowing()) {
				if (frame.getState() == Frame.ICONIFIED) {
					Vector<DeferredMessage> pending;
					// The first message for an iconified frame creates its list and registers the
					// listener once; windowDeiconified removes both.
					if ((pending = pendingByFrame.get(frame)) == null) {
						pending = new Vector<>();
						pendingByFrame.put(frame, pending);
						frame.addWindowListener(windowListener);
					}
					pending.add(windowListener.new DeferredMessage(parent, bodyText, title, messageType, useInternalFrame,
							useRequestFocus));
				} else {
					// The busy window is hidden while the message is up and shown again after the
					// modal dialog returns.
					BusyIndicator.hideBusy();
					final JOptionPane pane = new JOptionPane(bodyText, messageType);
					int style = 0;
					switch (messageType) {
					case JOptionPane.ERROR_MESSAGE:
						style = JRootPane.ERROR_DIALOG;
						break;
					case JOptionPane.INFORMATION_MESSAGE:
						style = JRootPane.INFORMATION_DIALOG;
						break;
					case JOptionPane.WARNING_MESSAGE:
						style = JRootPane.WARNING_DIALOG;
						break;
					case JOptionPane.QUESTION_MESSAGE:
						style = JRootPane.QUESTION_DIALOG;
						break;
					default:
						style = JRootPane.PLAIN_DIALOG;
						break;
					}
					JDialog dialog;
					Window window;
					if (parent instanceof Window) {
						window = (Window) parent;
					} else {
						window = SwingUtilities.windowForComponent(parent);
					}
					// A parent in any other window type, such as a heavyweight popup, gets its
					// frame as the owner.
					if (window instanceof Frame) {
						dialog = new MessageBox((Frame) window, title, true);
					} else if (window instanceof Dialog) {
						dialog = new MessageBox((Dialog) window, title, true);
					} else {
						dialog = new MessageBox(frame, title, true);
					}
					Container contentPane = dialog.getContentPane();
					contentPane.setLayout(new BorderLayout());
					contentPane.add(pane, BorderLayout.CENTER);
					dialog.setResizable(false);
					// When the look and feel draws its own decorations, the native frame is
					// dropped and the root pane is styled by message type.
					if (JDialog.isDefaultLookAndFeelDecorated()) {
						boolean supportsWindowDecorations = UIManager.getLookAndFeel().getSupportsWindowDecorations();
						if (supportsWindowDecorations) {
							dialog.setUndecorated(true);
							pane.getRootPane().setWindowDecorationStyle(style);
						}
					}
					// Packed first so the size is known when centering on the parent.
					dialog.pack();
					dialog.setLocationRelativeTo(parent);
					WindowCloseListener closeListener = windowListener.new WindowCloseListener(pane);
					dialog.addWindowListener(closeListener);
					dialog.addWindowFocusListener(closeListener);
					dialog.addComponentListener(windowListener.new ShownResetListener(pane));
					pane.addPropertyChangeListener(windowListener.new DialogValueListener(dialog, pane));
					dialog.setModal(true);
					// Blocks until the value listener hides the dialog or it is closed. dispose
					// then releases it, since every call builds a new one.
					dialog.setVisible(true);
					dialog.dispose();
					BusyIndicator.showBusy();
				}
			}
		} else {
			// With no parent, the standard error dialog is used and nothing is deferred.
			BusyIndicator.hideBusy();
			JOptionPane.showMessageDialog(parent, bodyText, title, JOptionPane.ERROR_MESSAGE);
			BusyIndicator.showBusy();
		}
	}

	public final void windowIconified(WindowEvent windowEvent) {
	}

	/**
	 * Any frame is handled, as showMessage queues for any frame. The listener and the pending list
	 * are removed before the messages run, so any message queued after this starts a new list.
	 */
	public final void windowDeiconified(WindowEvent windowEvent) {
		Window window;
		if ((window = windowEvent.getWindow()) instanceof Frame) {
			window.removeWindowListener(windowListener);
			Vector<DeferredMessage> pending;
			if ((pending = pendingByFrame.remove(window)) != null) {
				int size = pending.size();
				for (int i = 0; i < size; i++) {
					pending.elementAt(i).run();
				}
			}
		}
	}

	public final void windowActivated(WindowEvent windowEvent) {
	}

	public final void windowDeactivated(WindowEvent windowEvent) {
	}

	public final void windowOpened(WindowEvent windowEvent) {
	}

	public final void windowClosed(WindowEvent windowEvent) {
	}

	public final void windowClosing(WindowEvent windowEvent) {
	}

}
