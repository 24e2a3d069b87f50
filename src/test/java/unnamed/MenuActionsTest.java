/*
 * UI tests that fire the File, Tools and Help actions of the running application and check the
 * windows, status text, table and saved state they leave behind. Each port's behaviour comes from
 * system properties under "serialio." (its rail, maker or busy flag), and the ports list only
 * grows across tests. Every test shares the one BrowsePanel and main window, so the AfterEach
 * disconnect keeps a connection from leaking into the next test. Helpers do Swing work through
 * edt, fire actions with invokeLater through open, then poll with waitFor until the expected
 * window or state appears.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.renlalio.apps.pac.desktop.terminatorbrowsepanel.optiondialogs.OptionItem;

import Serialio.SerialConfig;
import Serialio.SerialPortLocal;

/**
 * The File, Tools and Help menu actions against the device stand-in (jobs 8 to 16).
 */
class MenuActionsTest
{
    /**
     * The panel is a shared singleton, so a port, listener or column layout set by one test is
     * still there in later ones unless the test undoes it.
     */
    static BrowsePanel browse()
    {
        return BrowsePanel.getInstance();
    }

    /**
     * invokeAndWait blocks until r has run on the event thread and rethrows anything r throws
     * wrapped in InvocationTargetException, so an assertion failing inside r still fails the test.
     */
    static void edt(Runnable r) throws Exception
    {
        SwingUtilities.invokeAndWait(r);
    }

    /**
     * Polls up to 100 times, 100 ms apart (about ten seconds), and returns as soon as the
     * condition holds; the final assert fails the test if it never did. The condition runs on the
     * test thread, not the event thread.
     */
    static void waitFor(BooleanSupplier condition) throws Exception
    {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
        {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The first component of the type under c that passes the test, or null. */
    static <T> T find(Component c, Class<T> type, Predicate<T> test)
    {
        if (type.isInstance(c) && test.test(type.cast(c)))
        {
            return type.cast(c);
        }
        for (Component child : c instanceof Container ? ((Container) c).getComponents() : new Component[0])
        {
            T found = find(child, type, test);
            if (found != null)
            {
                return found;
            }
        }
        return null;
    }

    /** Fires the action as a menu does, without waiting, and returns the new window it shows. */
    static Window open(BaseAction action, Predicate<Window> which) throws Exception
    {
        // The snapshot is taken before firing, so a window already showing with the same title
        // cannot be mistaken for the new one.
        final List<Window> before = showing();
        // invokeLater rather than edt, because a modal dialog would keep invokeAndWait from
        // returning until the dialog closed.
        SwingUtilities.invokeLater(action::fire);
        final Window[] found = new Window[1];
        // The filter leaves the stream's size unknown, so count walks every element and peek runs;
        // if several new windows match, found keeps the last one.
        waitFor(() -> showing().stream().filter(w -> !before.contains(w) && which.test(w))
                               .peek(w -> found[0] = w).count() > 0);
        return found[0];
    }

    static List<Window> showing()
    {
        return Arrays.stream(Window.getWindows()).filter(Window::isShowing).toList();
    }

    static Predicate<Window> titled(String title)
    {
        // Only Dialog titles are compared, so a Frame never matches even with the same title.
        return w -> w instanceof Dialog && title.equals(((Dialog) w).getTitle());
    }

    static void click(Window w, String text) throws Exception
    {
        // Presses the first button in tree order whose text matches exactly; if there is none, the
        // null raises inside edt and fails the test.
        edt(() -> find(w, AbstractButton.class, b -> text.equals(b.getText())).doClick());
    }

    static boolean status(String text)
    {
        return find(ConnectionStatusBar.getInstance(), JLabel.class, l -> text.equals(l.getText())) != null;
    }

    /** Picks the port in the Options dialog and connects with the dialog's Connect button. */
    static void connect(String port) throws Exception
    {
        // A rail set earlier for this port (as COL2 has before it connects) is kept; otherwise the
        // default rail is used. The port is appended with a leading comma, so from an empty list
        // the value becomes ",ACT1".
        System.setProperty("serialio." + port + ".rail", System.getProperty("serialio." + port + ".rail", "2328:235a,8801,8802"));
        System.setProperty("serialio.ports", System.getProperty("serialio.ports", "") + "," + port);
        final Window options = open(OptionsAction.getInstance(), titled("Options"));
        edt(() -> {
            JComboBox combo = find(options, JComboBox.class,
                                   c -> "comPortCombo".equals(c.getAccessibleContext().getAccessibleName()));
            // If no item matches, the selection is left as it was and Connect uses whatever port
            // the combo already shows.
            for (int i = 0; i < combo.getItemCount(); i++)
            {
                if (port.equals(((OptionItem) combo.getItemAt(i)).getValue()))
                {
                    combo.setSelectedIndex(i);
                }
            }
        });
        click(options, "Connect");
        // Waits for both the panel and the status bar's "Connected" label, so later checks see the
        // connection and the label agree.
        waitFor(() -> browse().isConnected() && status("Connected"));
    }

    @BeforeAll
    static void showMainWindow() throws Exception
    {
        StartTest.start();
        // Every test expects the main window on screen, so none starts until it shows.
        waitFor(() -> MainWindow.getInstance().isShowing());
    }

    @AfterEach
    void disconnect() throws Exception
    {
        edt(() -> browse().disconnect());
    }

    /** Connects to the port with Tools > Connect and closes the error it shows. */
    static void connectFails(String port, String message) throws Exception
    {
        // Chooses the port in the panel directly rather than through the Options dialog; a port
        // not in the list leaves the previous selection.
        for (Object item : browse().getPorts())
        {
            if (port.equals(((OptionItem) item).getValue()))
            {
                browse().setSelectedPort((OptionItem) item);
            }
        }
        final Window error = open(ConnectAction.getInstance(), titled("Error"));
        // The option pane's message must match word for word, including the double space in the
        // first message.
        assertEquals(message, find(error, JOptionPane.class, p -> true).getMessage());
        click(error, "OK");
        assertFalse(browse().isConnected());
    }

    @Test
    void connectShowsWhyAPortCannotBeUsed() throws Exception
    {
        // MUTE1 gets no rail, PRO1 a different maker and BUSY1 the busy flag; each of these three
        // ports fails in its own way.
        System.setProperty("serialio.ports", System.getProperty("serialio.ports", "") + ",MUTE1,PRO1,BUSY1");
        System.setProperty("serialio.PRO1.maker", "Prolific");
        System.setProperty("serialio.PRO1.rail", "2328:235a,8801");
        System.setProperty("serialio.BUSY1.rail", "2328:235a,8801");
        System.setProperty("serialio.BUSY1.busy", "true");
        // A device that does not answer: after the error the Options dialog opens to pick another port.
        final List<Window> before = showing();
        connectFails("MUTE1", "Could not read from the Protos X device.  Make sure the device is connected.");
        waitFor(() -> showing().stream().anyMatch(w -> !before.contains(w) && titled("Options").test(w)));
        click(showing().stream().filter(titled("Options")).findFirst().get(), "Cancel");
        connectFails("PRO1", "The selected port is not connected to a Protos X device.");
        connectFails("BUSY1", "The selected COM port is in use");
        // The busy port is not kept: another port connects after it.
        connect("FREE1");
    }

    @Test
    void disconnectClosesTheConnectionAndEnablesConnectAgain() throws Exception
    {
        connect("ACT1");
        assertFalse(ConnectAction.getInstance().isEnabled());
        assertTrue(DisconnectAction.getInstance().isEnabled());
        edt(DisconnectAction.getInstance()::fire);
        assertFalse(browse().isConnected());
        assertTrue(status("Not Connected"));
        assertEquals(0, browse().getBrowseTable().getRowCount());
        assertTrue(ConnectAction.getInstance().isEnabled());
        assertFalse(DisconnectAction.getInstance().isEnabled());
    }

    @Test
    void couplerConfigWhileNotConnectedShowsTheNotConnectedError() throws Exception
    {
        final Window error = open(CouplerConfigAction.getInstance(), titled("Error"));
        assertNotNull(find(error, JLabel.class, l -> l.getText().contains("not connected")));
        click(error, "OK");
    }

    /** Right-clicks the component as this platform sends it (the press is the popup trigger) and returns the menu shown. */
    static JPopupMenu rightClick(Component c, int x, int y)
    {
        // The press carries the popup-trigger flag and the release does not, so the menu comes
        // from the press; the release completes the click.
        for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED})
        {
            c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y, 1,
                                           id == MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON3));
        }
        // The popup that opened becomes the first element of the menu selection path; anything
        // else there fails the cast.
        final JPopupMenu menu = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
        assertTrue(menu.isShowing());
        return menu;
    }

    static void rightClickMenuItem(ConfigTable table, int row, String item)
    {
        // Five pixels in from the cell's corner lands inside row's column 1 rather than on a grid
        // line.
        final Rectangle cell = table.getCellRect(row, 1, true);
        final JPopupMenu menu = rightClick(table, cell.x + 5, cell.y + 5);
        // The row menu must hold exactly these two items, in this order.
        assertEquals(List.of("Expand All", "Collapse All"),
                     Arrays.stream(menu.getSubElements()).map(e -> ((AbstractButton) e).getText()).toList());
        find(menu, AbstractButton.class, b -> item.equals(b.getText())).doClick();
    }

    @Test
    void rightClickOnARowExpandsAndCollapsesAllRows() throws Exception
    {
        connect("ACT7");
        final ConfigTable table = (ConfigTable) browse().getBrowseTable();
        edt(() -> {
            // Row 0 is the coupler and rows 1 and 2 are the rail's modules. The whole block runs
            // on the event thread because dispatching events and showing popups belong there.
            rightClickMenuItem(table, 1, "Expand All");
            // The two I/O modules show their points.
            assertTrue(table.isExpanded(1) && table.isExpanded(2));
            rightClickMenuItem(table, 1, "Collapse All");
            assertFalse(table.isExpanded(1) || table.isExpanded(2));
        });
    }

    /** Ticks or unticks the column in the header's menu. */
    static void headerMenuColumn(ConfigTable table, String title)
    {
        find(rightClick(table.getTableHeader(), 5, 5), JCheckBoxMenuItem.class, b -> title.equals(b.getText())).doClick();
        // Closing the popup clears the selection path, so the next rightClick finds its own menu
        // at index 0.
        MenuSelectionManager.defaultManager().clearSelectedPath();
    }

    /** The shown columns' titles with their model columns, in view order. */
    static List<String> shownColumns(JTable table)
    {
        // A column of width zero counts as hidden. Each entry reads "title:model index", e.g.
        // "Slot:0", so both the title and the moved position are checked.
        return Collections.list(table.getColumnModel().getColumns()).stream().filter(c -> c.getWidth() > 0)
                          .map(c -> c.getHeaderValue() + ":" + c.getModelIndex()).toList();
    }

    @Test
    void hiddenAndMovedColumnsKeepTheirTitlesAcrossConnectsAndRuns() throws Exception
    {
        final ConfigTable table = (ConfigTable) browse().getBrowseTable();
        edt(() -> {
            // Hiding Short Description and moving Slot from the first to the last view position
            // before connecting shows that the layout survives the table being filled.
            headerMenuColumn(table, "Short Description");
            table.getColumnModel().moveColumn(0, table.getColumnCount() - 1);
        });
        try
        {
            connect("COL1");
            // Model column 2 (Short Description) is missing and Slot is now last; the hidden
            // column must not carry the module-name renderer.
            assertEquals(List.of("Terminal Name:1", "Long Description:3", "Modbus Range:4", "Slot:0"), shownColumns(table));
            assertFalse(table.getColumnModel().getColumn(table.convertColumnIndexToView(2)).getCellRenderer()
                        instanceof ConfigTable.ModuleNameRenderer);
            edt(() -> browse().disconnect());
            // A rail with a different coupler code brings Input Bytes and Output Bytes in place of
            // Modbus Range, yet the hidden and moved columns stay as set.
            System.setProperty("serialio.COL2.rail", "2328:235f,8801,8802");
            connect("COL2");
            assertEquals(List.of("Terminal Name:1", "Long Description:3", "Input Bytes:4", "Slot:0", "Output Bytes:5"),
                         shownColumns(table));
            // Disconnect saves the layout, and the next run's table takes it.
            edt(() -> {
                browse().disconnect();
                // A new table with the same package path and name reads the layout the disconnect
                // just saved.
                ConfigTable next = new ConfigTable(null, "com.renlalio.apps.pac.desktop.terminatorbrowsepanel.table",
                                                   "BrowseTable");
                next.restoreState();
                assertEquals(List.of("Terminal Name:1", "Long Description:3", "Modbus Range:4", "Slot:0"), shownColumns(next));
            });
        }
        finally
        {
            edt(() -> {
                headerMenuColumn(table, "Short Description");
                // convertColumnIndexToView finds Slot wherever it now sits and moves it back to
                // the front, so later tests start with the default layout.
                table.getColumnModel().moveColumn(table.convertColumnIndexToView(0), 0);
            });
        }
    }

    @Test
    void rebootCouplerSendsTheRebootSequence() throws Exception
    {
        connect("ACT2");
        edt(RebootCouplerAction.getInstance()::fire);
        // The panel releases the port here, so the check below can open it itself.
        edt(() -> browse().disconnect());
        // The sequence ends with 1, 0, 0 at register 1 and 0x0201 at register 0 of table 99.
        final SerialPortLocal port = new SerialPortLocal(new SerialConfig("ACT2"));
        // Reads four registers from register 0 of table 99 on the same port, without writing.
        final RegisterChannel check = new RegisterChannel(port, 0, 99);
        check.setWrite(false);
        check.setCount(4);
        assertTrue(check.execute());
        port.close();
        // Only the first four values are compared: register 0 holds 0x0201 and registers 1 to 3
        // hold 1, 0, 0.
        assertArrayEquals(new int[] {0x0201, 1, 0, 0}, Arrays.copyOf(check.getData(), 4));
    }

    @Test
    void reloadConfigReconnectsAndReadsTheRailAgain() throws Exception
    {
        connect("ACT3");
        final ModuleMap before = browse().getProbe();
        final int rows = browse().getBrowseTable().getRowCount();
        // A thread-safe list, because listener events may be added off the test thread while
        // waitFor reads the list.
        final List<Object> events = new CopyOnWriteArrayList<Object>();
        browse().addConnectionListener(e -> events.add(e.getNewValue()));
        edt(ReloadConfigAction.getInstance()::fire);
        waitFor(() -> events.size() == 2 && browse().isConnected());
        // Reload reports a disconnect and then a connect, in that order; a new probe with the same
        // row count shows that the rail was read again.
        assertEquals(List.of(false, true), events);
        assertNotSame(before, browse().getProbe());
        assertEquals(rows, browse().getBrowseTable().getRowCount());
    }

    /** True once no busy indicator is up: the main window's wait cursor is gone and its dialog closed. */
    static boolean notBusy()
    {
        // The busy indicator has two parts, a wait cursor on the main window and an undecorated
        // dialog; both must be gone.
        return MainWindow.getInstance().getCursor().getType() == Cursor.DEFAULT_CURSOR
               && showing().stream().noneMatch(w -> w instanceof Dialog && ((Dialog) w).isUndecorated());
    }

    @Test
    void busyIndicatorGoesAwayWhenReloadOrConnectThrows() throws Exception
    {
        connect("ACT9");
        // The counter drops only on connect events, and the postfix test throws while it is still
        // above zero: 2 becomes 1 with a throw, 1 becomes 0 with a throw, and after that no
        // connect event throws.
        final int[] failures = {2};
        browse().addConnectionListener(e -> {
            if (Boolean.TRUE.equals(e.getNewValue()) && failures[0]-- > 0)
            {
                throw new IllegalStateException("connection listener fails");
            }
        });
        edt(ReloadConfigAction.getInstance()::fire);
        // The reload's connect has thrown once (count 1); the indicator must clear anyway.
        waitFor(() -> failures[0] == 1 && notBusy());
        edt(() -> browse().disconnect());
        edt(ConnectAction.getInstance()::fire);
        // The second throw comes from Tools > Connect, and the indicator must clear after that one
        // too.
        waitFor(() -> failures[0] == 0 && notBusy());
    }

    @Test
    void printReachesThePrintDialogOrThePrinterMessage() throws Exception
    {
        connect("ACT4");
        // Without a printer the print job's own message shows instead of the print dialog.
        final Window shown = open(PrintAction.getInstance(),
                                  w -> w instanceof Dialog && !((Dialog) w).isUndecorated());
        edt(shown::dispose);
    }

    @Test
    void exportWritesTheTableRowsToTheChosenCsvFile(@TempDir File dir) throws Exception
    {
        connect("ACT5");
        final File csv = new File(dir, "browse.csv");
        // The save dialog is recognised by the file chooser inside it rather than by its title.
        final Window save = open(ExportAction.getInstance(), w -> find(w, JFileChooser.class, c -> true) != null);
        edt(() -> {
            JFileChooser chooser = find(save, JFileChooser.class, c -> true);
            chooser.setSelectedFile(csv);
            chooser.approveSelection();
        });
        final JTable table = browse().getBrowseTable();
        final StringBuilder expected = new StringBuilder();
        edt(() -> {
            // Row -1 builds the header line from the column titles. Every cell is quoted, cells
            // are joined by commas and each line ends in CRLF, e.g. "Slot","Terminal Name",…
            // followed by \r\n.
            for (int r = -1; r < table.getRowCount(); r++)
            {
                for (int c = 0; c < table.getColumnCount(); c++)
                {
                    expected.append(c > 0 ? ",\"" : "\"").append(r < 0 ? table.getColumnModel().getColumn(c)
                            .getHeaderValue() : table.getValueAt(r, c)).append('"');
                }
                expected.append("\r\n");
            }
        });
        // Checks that at least three rows exist and that the header begins with the first two
        // titles, so an empty table cannot pass; the built text is the failure message.
        assertTrue(table.getRowCount() >= 3 && expected.toString().startsWith("\"Slot\",\"Terminal Name\""), expected.toString());
        assertEquals(expected.toString(), Files.readString(csv.toPath()));
    }

    @Test
    void exitSavesTheLayoutAndPreferencesAndClosesThePort() throws Exception
    {
        connect("ACT6");
        final MainWindow window = MainWindow.getInstance();
        final Rectangle bounds = new Rectangle(20, 30, 640, 480);
        // Without the close handler's listener the closed window does not end the test run; off
        // screen its bounds change only here, not through the display's events.
        edt(() -> {
            window.removeWindowListener(WindowCloseHandler.instance);
            window.dispose();
            window.setBounds(bounds);
        });
        // Clearing the node first means the watchdog key can only be there because Exit wrote it.
        final Preferences prefs = PreferencesHelper.nodeForPackage("unnamed.BrowsePanel$BrowsePreferences");
        prefs.clear();
        edt(ExitAction.getInstance()::fire);
        assertFalse(window.isDisplayable());
        assertFalse(browse().isConnected());
        assertEquals(String.valueOf(browse().getWatchdogSecs()), prefs.get("browsepanel_watchdogsecs_pref", null));
        edt(() -> {
            window.setBounds(0, 0, 300, 200);
            // The window is moved elsewhere first, so getting the earlier bounds back from the
            // "adct2" layout shows that Exit saved them.
            window.getLayoutPersistence().loadLayoutDataFrom("adct2");
        });
        assertEquals(bounds, window.getBounds());
        edt(() -> {
            // Shows the window again and gives the close handler back, for the tests that run
            // after this one.
            window.setVisible(true);
            window.addWindowListener(WindowCloseHandler.instance);
        });
    }

    @Test
    void closingASecondFrameDisposesItAndKeepsTheMainWindow() throws Exception
    {
        final JFrame extra = new JFrame("Extra");
        edt(() -> {
            // The extra frame is registered with the close handler, which then disposes it on
            // closing and keeps the main window open.
            WindowCloseHandler.register(extra);
            extra.addWindowListener(WindowCloseHandler.instance);
            extra.pack();
        });
        try
        {
            // dispatchEvent delivers WINDOW_CLOSING synchronously on the event thread, so the
            // handler has run before the asserts.
            edt(() -> extra.dispatchEvent(new WindowEvent(extra, WindowEvent.WINDOW_CLOSING)));
            assertFalse(extra.isDisplayable());
            assertTrue(MainWindow.getInstance().isDisplayable());
        }
        finally
        {
            // Disposing again in finally keeps the frame from outliving a failed assert.
            edt(extra::dispose);
        }
    }

    @Test
    void helpShowsTheHelpWindow() throws Exception
    {
        // Matched by the title's ending, since only the " HELP" suffix is checked.
        final Window help = open(HelpAction.getInstance(), w -> w instanceof Frame && ((Frame) w).getTitle().endsWith(" HELP"));
        edt(help::dispose);
    }

    @Test
    void userManualShowsTheManualWindow() throws Exception
    {
        final Window manual = open(UserManualAction.getInstance(),
                                   w -> w instanceof Frame && ((Frame) w).getTitle().endsWith(" USER_MANUAL"));
        edt(manual::dispose);
    }

    @Test
    void releaseNotesShowsTheReleaseNotesDialog() throws Exception
    {
        final Window notes = open(ReleaseNotesAction.getInstance(), titled("Release Notes"));
        // The dialog's own Close button must hide it.
        click(notes, "Close");
        assertFalse(notes.isShowing());
    }
}
