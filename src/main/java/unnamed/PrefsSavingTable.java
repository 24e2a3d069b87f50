/*
 * Captures a sortable table's column layout and sort state as strings, writes them to a
 * Preferences node, and then announces the update through an observable bean. The node and key
 * prefix must be set first; the subclass fills them in while loading.
 */
package unnamed;

import com.jidesoft.grid.SortableTable;
import com.jidesoft.grid.TableUtils;

import java.util.prefs.Preferences;

public class PrefsSavingTable extends SortableTable {

    private String tablePreference;
    private String sortPreference;

    /**
     * Preferences node and key prefix the state is saved under.
     */
    String prefsNode = null;
    String prefsPrefix = "";
    
    final class PrefsTableRef extends ObservableBean {
        
        PrefsSavingTable table;
        public PrefsTableRef() { table = PrefsSavingTable.this; }
    }
    
    /**
     * Stores the layout and sort state of the referenced table and
     * announces the change
     */
    public final void savePreferences() {

        // The inner bean is bound to this table, so its table field always refers to this
        // instance.
        PrefsTableRef tableRef = new PrefsTableRef();
        assert tableRef.table != null;
        tableRef.table.tablePreference = TableUtils.getTablePreferenceByName(tableRef.table);
        tableRef.table.sortPreference = TableUtils.getSortableTablePreference(tableRef.table);
        
        Preferences preferences = PreferencesHelper.nodeForPackage(prefsNode);
        // With the prefix "main", the keys are "mainprefs" and "mainsortprefs".
        preferences.put(prefsPrefix + "prefs", tableRef.table.tablePreference);
        preferences.put(prefsPrefix + "sortprefs", tableRef.table.sortPreference);
        
        tableRef.notifyChange("prop.state.updated", null, tableRef.table);
    }
}
