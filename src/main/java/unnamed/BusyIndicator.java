/*
 * Shows a busy indicator: an undecorated, application-modal dialog owned by a parent window, plus
 * a small window with an indeterminate progress bar and a message, which a zero-delay timer makes
 * visible. At most one indicator exists at a time, held in a static field under the class lock,
 * and show returns null while one is current. showBusy and hideBusy toggle the small window of the
 * current indicator. dismiss or reset clear the field, dispose both windows and restore the
 * owner's cursor. Swing work is queued with invokeLater.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class BusyIndicator implements ActionListener {
	/**
	 * The one active indicator, or null; it is read and written only while holding the class lock.
	 */
	private static BusyIndicator current;
	private JWindow busyWindow;
	private JProgressBar progressBar;
	private JLabel messageLabel;
	private Timer timer;
	private RuntimeException failure;
	private JDialog dialog;
	private WindowOpenCloseWaiter waiter;

	private static BusyIndicator showWithTask(Window parent, String message, boolean automaticShow, Runnable task) {
		BusyIndicator busy;
		// Check and set share one lock, so two concurrent callers cannot both create an indicator;
		// the later one gets null.
		synchronized (BusyIndicator.class) {
			if (current == null) {
				current = busy = new BusyIndicator(parent, message, automaticShow);
			} else {
				busy = null;
			}
		}
		Runnable onDone = null;
		if (busy != null) {
			// the given task is not used; only the dialog is shown
			Runnable pendingTask = null;
			Runnable showRunnable = new Runnable() {
				public final void run() {
					busy.dialog.setVisible(true);
				}
			};
			if (pendingTask == null) {
				// Shown later on the event thread; because the dialog is application-modal,
				// setVisible does not return until the dialog is disposed.
				SwingUtilities.invokeLater(showRunnable);
			} else {
				busy.failure = null;
				final Runnable taskRunnable = new Runnable() {
					public final void run() {
						try {
							busy.waiter.await();
							pendingTask.run();
						} catch (RuntimeException ex) {
							busy.failure = ex;
						} finally {
							onDone.run();
						}
					}

				};
				if (SwingUtilities.isEventDispatchThread()) {
					new Thread(taskRunnable).start();
					showRunnable.run();
				} else {
					SwingUtilities.invokeLater(showRunnable);
					taskRunnable.run();
				}
				if (busy.failure != null) {
					throw busy.failure;
				}
			}
		}
		return busy;
	}

	public static synchronized void hideBusy() {
		if (current != null) {
			final BusyIndicator busy = current;
			SwingUtilities.invokeLater(new Runnable() {
				public final void run() {
					boolean visibleRequested = false;
					boolean timerRunning = busy.timer.isRunning();
					boolean windowVisible = busy.busyWindow.isVisible();
					// Here visibleRequested is false, so the XOR is true only when the timer is
					// pending or the window is shown. A pending timer is stopped before it fires;
					// otherwise the shown window is hidden.
					if (visibleRequested ^ (timerRunning || windowVisible)) {
						if (visibleRequested) {
							busy.timer.start();
						} else {
							if (timerRunning) {
								busy.timer.stop();
							} else {
								busy.busyWindow.setVisible(false);
							}
						}
					}
				}
			});
		}
	}

	public static synchronized void showBusy() {
		if (current != null) {
			final BusyIndicator busy = current;
			SwingUtilities.invokeLater(new Runnable() {
				public final void run() {
					boolean visibleRequested = true;
					boolean timerRunning = busy.timer.isRunning();
					boolean windowVisible = busy.busyWindow.isVisible();
					// Here visibleRequested is true, so the timer starts only when it is stopped
					// and the window is hidden: true ^ (false || false) is true. Repeated calls do
					// nothing.
					if (visibleRequested ^ (timerRunning || windowVisible)) {
						if (visibleRequested) {
							busy.timer.start();
						} else {
							if (timerRunning) {
								busy.timer.stop();
							} else {
								busy.busyWindow.setVisible(false);
							}
						}
					}
				}
			});
		}
	}

	public static synchronized void dismiss(final BusyIndicator busy) {
		// Only the current instance is torn down; a stale reference, or any call while nothing is
		// current, does nothing.
		if (current != null && current == busy) {
			current = null;
			SwingUtilities.invokeLater(new Runnable() {
				public final void run() {
					busy.timer.stop();
					// Undoes the wait cursor the constructor set on the parent, which is the
					// dialog's owner.
					busy.dialog.getOwner().setCursor(Cursor.getDefaultCursor());
					busy.progressBar.setIndeterminate(false);
					busy.busyWindow.dispose();
					busy.dialog.dispose();
					WindowCloseHandler.setExitOnClose(true);
				}
			});
		}
	}

	/**
	 * Like dismiss, but for whatever instance is current: it is read and cleared under the lock at
	 * once, and the queued cleanup tears down only that instance.
	 */
	public static synchronized void reset() {
		if (current != null) {
			final BusyIndicator busy = current;
			current = null;
			SwingUtilities.invokeLater(new Runnable() {
				public final void run() {
					busy.timer.stop();
					busy.dialog.getOwner().setCursor(Cursor.getDefaultCursor());
					busy.progressBar.setIndeterminate(false);
					busy.busyWindow.dispose();
					busy.dialog.dispose();
					WindowCloseHandler.setExitOnClose(true);
				}
			});
		}
	}

	public static BusyIndicator show(Window parent, String message, boolean automaticShow) {
		// the delay timer is always started, whatever automaticShow says
		return showWithTask(parent, message, true, null);
	}

	private BusyIndicator(Window parent, String message, boolean automaticShow) {
		// A missing or undisplayable parent is replaced by the frame from FrameHolder, which then
		// owns the dialog and gets the wait cursor.
		if (parent == null || !parent.isDisplayable()) {
			parent = FrameHolder.getFrame();
		}

		dialog = new JDialog(parent, Dialog.ModalityType.APPLICATION_MODAL);
		dialog.setUndecorated(true);

		waiter = new WindowOpenCloseWaiter();
		dialog.addWindowListener(waiter);

		// Owned by the modal dialog rather than the parent, so that dialog's modality does not
		// block it.
		busyWindow = new JWindow(dialog);
		busyWindow.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		JPanel panel = new JPanel(new GridBagLayout());
		panel.setBorder(BorderFactory.createEtchedBorder());
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.insets.top = 45;
		c.insets.left = 11;
		c.insets.right = 12;
		c.insets.bottom = 12;
		c.anchor = GridBagConstraints.FIRST_LINE_START;
		c.fill = GridBagConstraints.HORIZONTAL;
		progressBar = new JProgressBar();
		progressBar.setIndeterminate(true);
		panel.add(progressBar, c);

		c.gridy++;
		c.insets.top = 0;
		c.fill = GridBagConstraints.BOTH;
		messageLabel = new JLabel();
		c.weightx = 1;
		c.weighty = 1;
		panel.add(messageLabel, c);
		busyWindow.getContentPane().add(panel, BorderLayout.CENTER);
		busyWindow.setSize(300, 150);
		busyWindow.setLocationRelativeTo(parent);

		// Zero delay and no repeat: each start shows the window once, on the next timer event, and
		// a stop before that cancels it.
		timer = new Timer(0, this);
		timer.setRepeats(false);

		messageLabel.setText(message);
		// Set back to true by dismiss and reset.
		WindowCloseHandler.setExitOnClose(false);

		parent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		if (automaticShow) {
			timer.start();
		}
	}

	/**
	 * Runs on the event thread when the timer fires.
	 */
	public void actionPerformed(ActionEvent evt) {
		busyWindow.setVisible(true);
	}

	/**
	 * Lets a thread block in await until the dialog opens or closes. awaiting is never reset, so
	 * once either event has fired, await returns at once.
	 */
	final class WindowOpenCloseWaiter extends WindowAdapter {
		private boolean awaiting = true;

		public final synchronized void windowOpened(WindowEvent e) {
			awaiting = false;
			notify();
		}

		public final synchronized void windowClosed(WindowEvent e) {
			awaiting = false;
			notify();
		}

		private synchronized void await() {
			while (awaiting) {
				try {
					// Looping on awaiting means a spurious wakeup does not end the wait.
					wait();
				} catch (InterruptedException e) {
					// keep waiting until the dialog opens or closes
				}
			}
		}

	}

}
