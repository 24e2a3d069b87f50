/*
 * Provides the single, non-floating and non-dockable Browse frame, which holds one BrowseView and
 * forwards most connection, port and table calls to it. It also keeps the one-based numbering flag
 * and the watchdog settings, loading them through BrowsePreferences when it is built and saving
 * them again on each setter and on shutdown. Connect and reconnect are wrapped in a busy
 * indicator.
 */
package unnamed;

import java.awt.Dimension;
import java.beans.PropertyChangeListener;
import java.security.AccessControlException;
import java.util.Vector;
import java.util.prefs.Preferences;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import com.renlalio.apps.pac.desktop.terminatorbrowsepanel.optiondialogs.OptionItem;

public final class BrowsePanel extends NamedDockableFrame {
	/**
	 * Created lazily by getInstance, which is synchronized so that concurrent first callers all
	 * receive the same panel.
	 */
	private static BrowsePanel instance;

	public static synchronized BrowsePanel getInstance() {
		if (instance == null)
			instance = new BrowsePanel();
		return instance;
	}

	private BrowseView view;

	/**
	 * Reads the one-based flag and the two watchdog settings from one preferences node when
	 * constructed, and savePreferences writes all three back under the same keys; owner gives it
	 * the outer panel's fields.
	 */
	final class BrowsePreferences {
		private String nodeName;
		private String zeroBasedKey;
		private String watchdogEnabledKey;
		private String watchdogSecsKey;
		private BrowsePanel owner;

		public BrowsePreferences() {
			owner = BrowsePanel.this;
			nodeName = getClass().getName();
			zeroBasedKey = "browsepanel_zerobased_pref";
			watchdogEnabledKey = "browsepanel_watchdogenabled_pref";
			watchdogSecsKey = "browsepanel_watchdogsecs_pref";
			try {
				Preferences node = PreferencesHelper
						.nodeForPackage(nodeName);
				// The boolean stored under zeroBasedKey, defaulting to true, becomes ModuleKey's
				// flag, and savePreferences stores isOneBased() under that same key, so a save
				// followed by a load returns the same value.
				ModuleKey.setOneBased(node.getBoolean(zeroBasedKey, true));
				watchdogEnabled = node.getBoolean(watchdogEnabledKey, true);
				// When the keys are absent, the watchdog is on with a one-second interval.
				watchdogSecs = node.getInt(watchdogSecsKey, 1);
			} catch (AccessControlException e) {
				// No access to the preferences store: fall back to defaults
				ModuleKey.setOneBased(false);
				owner.watchdogEnabled = false;
				owner.watchdogSecs = 1;
			}
		}

		public final void savePreferences() {
			Preferences node = PreferencesHelper.nodeForPackage(nodeName);
			node.putBoolean(zeroBasedKey, ModuleKey.isOneBased());
			node.putBoolean(watchdogEnabledKey, owner.watchdogEnabled);
			node.putInt(watchdogSecsKey, owner.watchdogSecs);
		}
	}

	private BrowsePreferences preferences = null;

	private BrowsePanel() {
		super("Browse", "Browse", "Browse");
		setFloatable(false);
		setDockable(false);
		// The watchdogEnabled and watchdogSecs field initializers run before this body, so their
		// defaults do not overwrite the values loaded here. Preferences must exist before any
		// setter runs, because each setter saves at once.
		preferences = new BrowsePreferences();
		setPreferredSize(new Dimension(770, 470));
		view = new BrowseView();
		view.setVisible(true);
		add(view);
	}

	public final void rebootCoupler() {
		view.rebootCoupler();
	}

	public final ModuleMap getProbe() {
		return view.getProbe();
	}

	public final JTable getBrowseTable() {
		return view.getBrowseTable();
	}

	public final BitHelper getNetworkInfo() {
		return view.getNetworkInfo();
	}

	public final OptionItem findSelectedPort() {
		return view.findSelectedPort();
	}

	public final void setSelectedPort(OptionItem port) {
		view.setSelectedPort(port);
	}

	public final Vector getPorts() {
		return view.getPorts();
	}

	public final void showNotConnectedError() {
		view.showNotConnectedError();
	}

	/**
	 * The flag is global in ModuleKey; the repaint makes rows already in the table redraw with the
	 * new numbering.
	 */
	public final void setOneBased(boolean oneBased) {
		ModuleKey.setOneBased(oneBased);
		preferences.savePreferences();
		view.repaintTable();
	}

	public static boolean isOneBased() {
		return ModuleKey.isOneBased();
	}

	private boolean watchdogEnabled = true;

	public final boolean isWatchdogEnabled() {
		return watchdogEnabled;
	}

	public final void setWatchdogEnabled(boolean enable) {
		watchdogEnabled = enable;
		preferences.savePreferences();
	}

	private int watchdogSecs = 1;

	public final int getWatchdogSecs() {
		return watchdogSecs;
	}

	/**
	 * No range check is made: the value is stored and saved as given.
	 */
	public final void setWatchdogSecs(int secs) {
		watchdogSecs = secs;
		preferences.savePreferences();
	}

	public final void printTable() {
		view.printTable();
	}

	public final void reconnect() {
		BusyIndicator busy = BusyIndicator.show(SwingUtilities
				.getWindowAncestor(this), "Refreshing...", true);
		// The calling thread stays blocked until reconnect returns; the indicator is
		// dismissed only after that.
		try {
			view.reconnect();
		} finally {
			BusyIndicator.dismiss(busy);
		}
	}

	public final boolean isConnected() {
		return view.isConnected();
	}

	/**
	 * The finally block clears the indicator even if connect throws; ConnectAction calls this on a
	 * thread of its own.
	 */
	public final void connect() {
		BusyIndicator busy = BusyIndicator.show(SwingUtilities
				.getWindowAncestor(this), "Connecting...", true);
		try {
			view.connect();
		} finally {
			BusyIndicator.dismiss(busy);
		}
	}

	public final void disconnect() {
		view.disconnect();
	}

	public final void openConfigDialog() {
		view.openConfigDialog();
	}

	public final void addConnectionListener(PropertyChangeListener listener) {
		view.addConnectionListener(listener);
	}

	public final void shutdown() {
		// Preferences are saved before the view shuts its connection down, which happens even
		// when saving fails.
		try {
			preferences.savePreferences();
		} finally {
			view.shutdown();
		}
	}
}
