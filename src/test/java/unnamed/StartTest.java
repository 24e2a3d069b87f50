/*
 * Starts the program once through AdcDesktop.main, then checks its main window on the Swing event
 * thread, where a recursive walk gathers label and button texts. Other tests check that console
 * output reaches a log file, that errors are logged after a garbage collection, and that equal
 * Version objects count as one HashSet entry. Two table tests check that saved layout and sort
 * state come back for a table under the same key. The static started flag keeps startup to one per
 * JVM, whatever order the tests run in.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

import com.jidesoft.grid.TableUtils;

/**
 * Starts the program through its start class (jobs 1 and 17); table layouts kept (job 18).
 */
class StartTest
{
    /**
     * Depth-first walk that adds each JLabel or button text and returns the list it was given. A
     * JLabel is itself a Container, so its children are visited too.
     */
    static List<String> texts(Component c, List<String> found)
    {
        if (c instanceof JLabel)
        {
            found.add(((JLabel) c).getText());
        }
        else if (c instanceof AbstractButton)
        {
            found.add(((AbstractButton) c).getText());
        }
        if (c instanceof Container)
        {
            for (Component child : ((Container) c).getComponents())
            {
                texts(child, found);
            }
        }
        return found;
    }

    /**
     * Read and set only inside the synchronized start, so concurrent tests cannot launch main
     * twice.
     */
    private static boolean started;

    /** Starts the program once for all the tests that need its window. */
    static synchronized void start()
    {
        if (!started)
        {
            started = true;
            AdcDesktop.main(new String[0]);
        }
    }

    @Test
    void startShowsTitledWindowWithMenusTableAndStatusAndCapturesTheConsole() throws Exception
    {
        start();
        final List<String> found = new ArrayList<String>();
        final String[] title = new String[1];
        // The window is read on the event thread. The final array and list carry results out,
        // because the lambda cannot assign locals.
        SwingUtilities.invokeAndWait(() -> {
            MainWindow window = MainWindow.getInstance();
            title[0] = window.getTitle();
            assertTrue(window.isShowing());
            texts(window, found);
        });
        assertEquals("AdcDesktop 1.0.0 (1)", title[0]);
        assertTrue(found.containsAll(List.of("File", "Tools", "Help", "Status:", "Not Connected")), found.toString());

        // Console output ends up in the console log once output has been quiet for a second.
        final String line = "console line " + System.nanoTime();
        // The nanoTime suffix keeps a line left in the log by an earlier run from passing the
        // check.
        System.out.println(line);
        File log = new File(SystemConfig.getLogFolder(), "AcmeConsole.txt.0");
        // Polls every 100 ms, about ten seconds in all, until the file exists and holds the line.
        // Running out of tries does not fail here; the assertion below does.
        for (int i = 0; i < 100 && !(log.isFile() && Files.readString(log.toPath()).contains(line)); i++)
        {
            Thread.sleep(100);
        }
        assertTrue(Files.readString(log.toPath()).contains(line));
        // The error logger keeps its log file after a garbage collection.
        System.gc();
        AppLogger.logError(new IllegalStateException(line));
        assertTrue(Files.readString(new File(SystemConfig.getLogFolder(), "AcmeErrorLog.txt.0").toPath())
                   .contains(line));
    }

    @Test
    void equalVersionsAreOneEntryInAHashSet()
    {
        // The set keeps one entry only if Version's equals and hashCode agree for the same text.
        assertEquals(1, new HashSet<Version>(List.of(new Version("1.10"), new Version("1.10"))).size());
    }

    @Test
    void columnLayoutIsKeptForTheNextTable() throws Exception
    {
        SwingUtilities.invokeAndWait(() -> {
            ConfigTable table = new ConfigTable(null, "unnamed.test.layout", "Layout");
            // Moves the fourth column to the front. The second table must show that header first,
            // so restoreState has to reapply the order saved under the shared key.
            table.getColumnModel().moveColumn(3, 0);
            table.getColumnModel().getColumn(1).setWidth(123);
            table.saveState();

            ConfigTable next = new ConfigTable(null, "unnamed.test.layout", "Layout");
            next.restoreState();
            assertEquals("Long Description", next.getColumnModel().getColumn(0).getHeaderValue());
            assertEquals(123, next.getColumnModel().getColumn(1).getWidth());
        });
    }

    @Test
    void pointTableSavesItsLayoutAndSortStateAndTellsListeners() throws Exception
    {
        SwingUtilities.invokeAndWait(() -> {
            PrefsSavingTable table = new PrefsSavingTable();
            table.setModel(new DefaultTableModel(new Object[] {"Point", "Modbus Address"}, 2));
            table.savePreferences();
            Preferences node = PreferencesHelper.nodeForPackage(null);
            // The stored strings must match what TableUtils computes for the same table now.
            assertEquals(TableUtils.getTablePreferenceByName(table), node.get("prefs", null));
            assertEquals(TableUtils.getSortableTablePreference(table), node.get("sortprefs", null));

            List<Object> told = new ArrayList<Object>();
            ObservableBean bean = new ObservableBean() {};
            bean.addPropertyChangeListener(e -> told.add(e.getNewValue()));
            // Exactly one event is expected, carrying the table as its new value.
            bean.notifyChange("prop.state.updated", null, table);
            assertEquals(List.of(table), told);
        });
    }
}
