package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.jidesoft.grid.TableUtils;

import java.awt.Component;
import java.security.AccessControlException;
import java.util.prefs.Preferences;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

/**
 * SortableTable that wraps the given model in a SortableTableModel and reads its saved layout and
 * sort state from Preferences.
 */
public class PrefsSortableTable extends PrefsSavingTable {

    private PrefsLoader loader;
    private String tablePrefs;
    private String sortPrefs;
    
   /**
     * Creates the table and loads its stored preferences.
     * @param tableModel The model to display
     * @param packageName The preferences node name
     * @param prefix The prefix of the preference keys
     */
    public PrefsSortableTable(TableModel tableModel, String packageName, String prefix) {

        // Load the stored table preferences
        //
        loader = new PrefsLoader(packageName, prefix); 
        
       // The renderers below are installed by column index, so the model must already be set at
       // this point.
       setModel(new SortableTableModel(tableModel));
        
        // *******************************************
        // Set the standard options for the main table
        // *******************************************
        setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
        setFocusable(true);
        // Sorting stays off even though the model is wrapped as sortable.
        setSortable(false);
        setClickCountToStart(1);
        setRequestFocusEnabled(false);
        setColumnSelectionAllowed(false);
        setRowSelectionAllowed(false);
        setKeepColumnAtPoint(true);
        
        // Renderers are placed by ChildRowsTableModel.ChildColumn ordinals (BytesIn 1, BytesOut
        // 2), so reordering that enum moves them. The model needs at least three columns.
        this.getColumnModel().getColumn(ChildRowsTableModel.ChildColumn.BytesIn.ordinal()).setCellRenderer(new ComponentCellRenderer());
        this.getColumnModel().getColumn(ChildRowsTableModel.ChildColumn.BytesOut.ordinal()).setCellRenderer(new ComponentCellRenderer());
        
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        // ShortDesc spans every child row, so top alignment keeps its text at the top of that tall
        // cell.
        renderer.setVerticalAlignment(SwingConstants.TOP);
        this.getColumnModel().getColumn(ChildRowsTableModel.ChildColumn.ShortDesc.ordinal()).setCellRenderer(renderer);
        
    }
    
    /**
     * Restores the stored preferences for the table
     */
    public final void restorePreferences() {

        assert this.loader != null;
        
        // Both null and "0" mean no stored layout; the columns are then autosized instead.
        if (this.tablePrefs != null && !("0".equals(this.tablePrefs))) { // Restore it
        
            // Layout is applied first, then the sort state read with it.
            TableUtils.setTablePreferenceByName(this, this.tablePrefs);
            TableUtils.setSortableTablePreference(this, this.sortPrefs);
        }
        else { // Autosize columns
        
            TableUtils.autoResizeAllColumns(this, true);
        }
    }
    
    /**
     * Loads the table preferences stored under the given prefix
     */
    final class PrefsLoader extends ObservableBean {

        private String prefsKey;
        private String sortPrefsKey;
        
        /**
         * Constructor
         * @param packageName The preferences node name
         * @param prefix The prefix of the preference keys
         */
        public PrefsLoader(String packageName, String prefix) {

            assert packageName != null;
            assert prefix != null;
    
            // The preference keys are built from the prefix
            //
            this.prefsKey = prefix + "prefs";
            this.sortPrefsKey = prefix + "sortprefs";
            // savePreferences stores the state where it is loaded from here.
            PrefsSortableTable.this.prefsNode = packageName;
            PrefsSortableTable.this.prefsPrefix = prefix;
                
            try {

                Preferences preferences = PreferencesHelper.nodeForPackage(packageName);
                // Absent keys yield null, which restorePreferences treats as no stored layout.
                PrefsSortableTable.this.tablePrefs = preferences.get(this.prefsKey, null);
                PrefsSortableTable.this.sortPrefs = preferences.get(this.sortPrefsKey, null);
            }
            catch(AccessControlException ex) {
                
                // Access denied; fall back to the default layout. restorePreferences asserts that
                // the loader is set; the owner restores again once the model is set.
                PrefsSortableTable.this.loader = this;
                PrefsSortableTable.this.restorePreferences();
            }
        }
    }
    
    /**
     * Returns the RegisterTablePanel value itself as the rendered component, so a nested panel can
     * appear inside a cell; any other value uses the default label.
     */
    final class ComponentCellRenderer extends DefaultTableCellRenderer {
        public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

            Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            if (value instanceof RegisterTablePanel) {
                return ((RegisterTablePanel)value);
            } else {
                return c;
            }
        }
    }
}
