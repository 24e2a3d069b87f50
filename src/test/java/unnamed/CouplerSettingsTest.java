package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import com.renlalio.apps.pac.desktop.terminatorbrowsepanel.optiondialogs.EthernetConfigOptions;
import com.renlalio.apps.pac.desktop.terminatorbrowsepanel.optiondialogs.NumericTextField;
import com.renlalio.apps.pac.desktop.terminatorbrowsepanel.optiondialogs.OptionItem;
import com.renlalio.apps.pac.desktop.terminatorbrowsepanel.optiondialogs.OptionsDialog;
import com.renlalio.apps.pac.desktop.terminatorbrowsepanel.optiondialogs.SerialConfigDialog;

/**
 * Coupler settings changed in the program's dialogs, written to the device stand-in and read back
 * in a fresh connection.
 */
class CouplerSettingsTest {
	private final BrowsePanel panel = BrowsePanel.getInstance();

	@BeforeAll
	static void frame() {
		// The busy indicator shown while connecting needs the program's frame.
		if (FrameHolder.getFrame() == null)
			FrameHolder.setFrame(new JFrame());
	}

	@AfterEach
	void disconnect() {
		panel.disconnect();
	}

	/** Connects afresh as Tools > Connect does and returns the coupler's settings read. */
	private BitHelper connect(String port, String rail) {
		panel.disconnect();
		System.setProperty("serialio.ports", port);
		System.setProperty("serialio." + port + ".rail", rail);
		panel.setSelectedPort(new OptionItem(port, port, true));
		panel.connect();
		assertTrue(panel.isConnected());
		return panel.getNetworkInfo();
	}

	/** Fires the action that shows the modal dialog and waits until it shows. */
	private static <D extends JDialog> D open(BaseAction action, Class<D> type) throws Exception {
		SwingUtilities.invokeLater(action::fire);
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing())
					return type.cast(w);
			Thread.sleep(25);
		}
		return fail(type.getSimpleName() + " not shown");
	}

	/** The control whose accessible name (a button: its text) is name. */
	@SuppressWarnings("unchecked")
	private static <T extends JComponent> T find(Container parent, String name) {
		for (Component c : parent.getComponents()) {
			if (c instanceof JComponent && (name.equals(c.getAccessibleContext().getAccessibleName())
					|| c instanceof AbstractButton && name.equals(((AbstractButton) c).getText())))
				return (T) c;
			T found = c instanceof Container ? find((Container) c, name) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	/** Clicks the named buttons on the event thread, after edits run there. */
	private static void click(Container dialog, Runnable edits, String... buttons) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			edits.run();
			for (String name : buttons)
				((AbstractButton) find(dialog, name)).doClick();
		});
	}

	@Test
	void ethernetAddressWrittenByOkReadsBackAndOtherSettingsKeep() throws Exception {
		CouplerEthernetConfig config = (CouplerEthernetConfig) connect("CST_ETH", "2328:235a,8801");
		String before = config.toString();
		EthernetConfigOptions dialog = open(CouplerConfigAction.getInstance(), EthernetConfigOptions.class);
		JTextField octet4 = find(dialog, "ipAddrOctet4");
		assertEquals(List.of("PX-TCP1", "10", "255", "1"), List.of(((JTextField) find(dialog, "hostNameField")).getText(),
				octet4.getText(), ((JTextField) find(dialog, "subnetOctet3")).getText(),
				((JTextField) find(dialog, "gatewayOctet4")).getText()));
		click(dialog, () -> octet4.setText("20"), "OK");

		config = (CouplerEthernetConfig) connect("CST_ETH", "2328:235a,8801");
		// Only the address changed: the duplex, speed and fieldbus-error bits read back as before.
		assertEquals(before.replace("ipAddress=192.168.1.10", "ipAddress=192.168.1.20"), config.toString());
	}

	/** Clicks the named button later on the event thread, for a click that opens a message box. */
	private static void clickLater(Container dialog, String button) {
		SwingUtilities.invokeLater(() -> ((AbstractButton) find(dialog, button)).doClick());
	}

	/** Waits for the message box titled title and closes it with OK. */
	private static void closeMessage(String title) throws Exception {
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && title.equals(((JDialog) w).getTitle()) && w.isShowing()) {
					click(w, () -> {}, "OK");
					return;
				}
			Thread.sleep(25);
		}
		fail(title + " not shown");
	}

	@Test
	void numericFieldTakesAsManyDigitsAsItsChosenLength() throws Exception {
		NumericTextField field = new NumericTextField(8);
		field.getDocument().insertString(0, "12345678", null);
		field.getDocument().insertString(field.getDocument().getLength(), "9", null);
		assertEquals("12345678", field.getText());
	}

	@ParameterizedTest
	@CsvSource({ "300", "''" })
	void ethernetOkRefusesAnOctetOutOfRangeOrEmptyAndStoresNothing(String octet) throws Exception {
		CouplerEthernetConfig config = (CouplerEthernetConfig) connect("CST_OCTET", "2328:235a,8801");
		String before = config.toString();
		EthernetConfigOptions dialog = open(CouplerConfigAction.getInstance(), EthernetConfigOptions.class);
		SwingUtilities.invokeAndWait(() -> {
			((JTextField) find(dialog, "ipAddrOctet1")).setText("10");
			((JTextField) find(dialog, "ipAddrOctet4")).setText(octet);
		});
		clickLater(dialog, "OK");
		closeMessage("Out of Range");
		assertTrue(dialog.isShowing());
		click(dialog, () -> {}, "Cancel");
		// Not even the valid first octet reached the settings.
		assertEquals(before, config.toString());
	}

	@Test
	void serialSettingsWrittenByOkReadBack() throws Exception {
		connect("CST_MOD", "1cb6,8801");
		SerialConfigDialog dialog = open(CouplerConfigAction.getInstance(), SerialConfigDialog.class);
		JComboBox<?> baud = find(dialog, "baudRateCombo");
		assertEquals("19200", baud.getSelectedItem());
		assertTrue(((AbstractButton) find(dialog, "rtuRadio")).isSelected()
				&& ((AbstractButton) find(dialog, "noneParityButton")).isSelected());
		click(dialog, () -> baud.setSelectedItem("9600"), "asciiRadio", "sevenDataButton", "oddParityButton",
				"twoStopBitButton", "okButton");
		// 7 data bits leave no way to pick no parity.
		assertFalse(find(dialog, "noneParityButton").isEnabled());

		LegacyWatchdogDevice device = (LegacyWatchdogDevice) connect("CST_MOD", "1cb6,8801");
		assertEquals(List.of(LegacyWatchdogDevice.BaudRate.B9600, LegacyWatchdogDevice.DataFormat.F7BitsPlusParity,
				true, true, true, 4, 100, 1),
				List.of(device.getBaudRateSetting(), device.getDataFormat(), device.isAsciiMode(),
						device.isOddParity(), device.isTwoStopBits(), device.getRtuEndOfFrame(),
						device.getAsciiEndOfFrame(), device.getWatchdogTime()));
	}

	@Test
	void serialOkWithNoChangeWritesNothingWhenNoParityKeepsAnOddFlag() throws Exception {
		connect("CST_MOD_ODD", "1cb6,8801");
		click(open(CouplerConfigAction.getInstance(), SerialConfigDialog.class), () -> {}, "oddParityButton", "okButton");
		// None leaves the odd flag set on the device.
		connect("CST_MOD_ODD", "1cb6,8801");
		click(open(CouplerConfigAction.getInstance(), SerialConfigDialog.class), () -> {}, "noneParityButton", "okButton");

		LegacyWatchdogDevice device = (LegacyWatchdogDevice) connect("CST_MOD_ODD", "1cb6,8801");
		assertTrue(device.isOddParity());
		SerialConfigDialog dialog = open(CouplerConfigAction.getInstance(), SerialConfigDialog.class);
		// The dialog does not show the watchdog time: it reaches the device only if OK writes.
		device.setWatchdogTime(7);
		click(dialog, () -> {}, "okButton");
		assertEquals(1, ((LegacyWatchdogDevice) connect("CST_MOD_ODD", "1cb6,8801")).getWatchdogTime());
	}

	/** The text in the spinner's field. */
	private static String shown(JSpinner spinner) {
		return ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField().getText();
	}

	@Test
	void optionsWatchdogFieldShowsTheStoredTime() throws Exception {
		panel.setWatchdogSecs(1);
		OptionsDialog dialog = open(OptionsAction.getInstance(), OptionsDialog.class);
		assertEquals("1", shown(find(dialog, "watchDogSpinner")));
		click(dialog, () -> {}, "Cancel");
	}

	@Test
	void optionsOpensWhileConnectedToACouplerWhoseSettingsWereNotReadAndReportsTheFailedWrite() throws Exception {
		// An unrecognized module on the rail leaves the coupler's settings, its watchdog time too,
		// unread.
		panel.disconnect();
		System.setProperty("serialio.ports", "CST_UNKNOWN");
		System.setProperty("serialio.CST_UNKNOWN.rail", "2328:235a,8801,1234");
		panel.setSelectedPort(new OptionItem("CST_UNKNOWN", "CST_UNKNOWN", true));
		SwingUtilities.invokeLater(panel::connect);
		closeMessage("Error");
		OptionsDialog dialog = open(OptionsAction.getInstance(), OptionsDialog.class);
		assertTrue(panel.isConnected());
		assertFalse(((AbstractButton) find(dialog, "watchDogChkBox")).isSelected());
		// Settings that were not read are not written: OK says so instead of rebooting.
		int secs = panel.getWatchdogSecs() == 300 ? 301 : 300;
		SwingUtilities.invokeAndWait(() -> {
			((AbstractButton) find(dialog, "watchDogChkBox")).doClick();
			((JSpinner) find(dialog, "watchDogSpinner")).setValue(secs);
		});
		clickLater(dialog, "okButton");
		closeMessage("Error");
	}

	@Test
	void optionsConnectWithNoPortListedShowsTheError() throws Exception {
		panel.disconnect();
		System.setProperty("serialio.ports", "");
		OptionsDialog dialog = open(OptionsAction.getInstance(), OptionsDialog.class);
		clickLater(dialog, "Connect");
		closeMessage("Error");
		assertTrue(dialog.isShowing());
		click(dialog, () -> {}, "Cancel");
	}

	@ParameterizedTest
	@CsvSource(delimiter = '|', value = { "CST_WD_TCP|2328:235a,8801", "CST_WD_MOD|1cb6,8801" })
	void watchdogWrittenByOptionsOkShowsNextTime(String port, String rail) throws Exception {
		connect(port, rail);
		// Differs from the stored preference, so OK counts it as a change.
		int secs = panel.getWatchdogSecs() == 300 ? 301 : 300;
		OptionsDialog dialog = open(OptionsAction.getInstance(), OptionsDialog.class);
		JSpinner spinner = find(dialog, "watchDogSpinner");
		// The field shows the device's time.
		assertEquals("1", shown(spinner));
		click(dialog, () -> spinner.setValue(secs), "okButton");

		connect(port, rail);
		dialog = open(OptionsAction.getInstance(), OptionsDialog.class);
		assertEquals(secs, ((JSpinner) find(dialog, "watchDogSpinner")).getValue());
		click(dialog, () -> {}, "Cancel");
	}
}
