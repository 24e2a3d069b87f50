/*
 * Holds one ProtosXPanel in the centre of a BorderLayout and passes each connection, port, table
 * and printing call on to it. The error dialog is the only thing it handles itself. BrowsePanel
 * owns this view and reaches the controller only through it.
 */
package unnamed;

import java.awt.BorderLayout;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;

import com.renlalio.apps.pac.desktop.terminatorbrowsepanel.optiondialogs.OptionItem;

public final class BrowseView extends JPanel {
	private ProtosXPanel controller;

	protected BrowseView() {
		setLayout(new BorderLayout());

		// With no constraint, BorderLayout places the controller in the centre, so it fills the
		// view.
		add((controller = new ProtosXPanel()));
	}

	protected final ModuleMap getProbe() {
		return controller.getProbe();
	}

	protected final JTable getBrowseTable() {
		return controller.getBrowseTable();
	}

	protected final BitHelper getNetworkInfo() {
		return controller.getNetworkInfo();
	}

	protected final void rebootCoupler() {
		controller.rebootCoupler();
	}

	protected final void printTable() {
		controller.printTable();
	}

	protected final boolean isConnected() {
		return controller.isConnected();
	}

	protected final void connect() {
		controller.connect();
	}

	protected final void disconnect() {
		controller.disconnect();
	}

	public final void openConfigDialog() {
		controller.openConfigDialog();
	}

	/**
	 * Shows a modal dialog centred on the controller, which blocks the calling thread until the
	 * user dismisses it.
	 */
	public final void showNotConnectedError() {
		JOptionPane
				.showMessageDialog(
						controller,
						"The selected port is not connected to a Protos X device.",
						"Error", JOptionPane.ERROR_MESSAGE);
	}

	protected final void addConnectionListener(PropertyChangeListener listener) {
		// The listener is told only of changes to the controller's "connected" property.
		controller.addPropertyChangeListener("connected", listener);
	}

	protected final void shutdown() {
		// Shutting the view down resets the controller's connection.
		controller.resetConnection();
	}

	protected final OptionItem findSelectedPort() {
		return controller.findSelectedPort();
	}

	protected final void setSelectedPort(OptionItem port) {
		controller.setSelectedPort(port);
	}

	public final Vector getPorts() {
		return controller.getPorts();
	}

	protected final void reconnect() {
		controller.reconnect();
	}

	public final void repaintTable() {
		controller.repaintTable();
	}

}
