/*
 * Shows the modules of a ModuleMap as a JIDE hierarchical table over a TerminalTableModel wrapped
 * in a SortableTableModel. The inner TablePreferences loads stored layout and sort strings from
 * java.util.prefs into the outer fields tablePreference and sortPreference. restoreState applies
 * those strings, and saveState writes the current layout back through the same object. Expanding a
 * row makes ChildComponentFactory build a point table for it, and every table's selection model
 * joins one ListSelectionModelGroup. A right click opens a popup menu, and a double-click on the
 * module name of one of four network module types opens a configuration dialog. setModule swaps in
 * a new map and shows or hides the output-bytes column for EIP maps.
 */
package unnamed;

import com.renlalio.apps.pac.desktop.terminatorbrowsepanel.optiondialogs.EthernetConfigOptions;
import com.renlalio.apps.pac.desktop.terminatorbrowsepanel.optiondialogs.SerialConfigDialog;
import com.jidesoft.grid.AutoResizePopupMenuCustomizer;
import com.jidesoft.grid.HierarchicalTable;
import com.jidesoft.grid.HierarchicalTableComponentFactory;
import com.jidesoft.grid.ListSelectionModelGroup;
import com.jidesoft.grid.SortableTableModel;
import com.jidesoft.grid.TableColumnChooserPopupMenuCustomizer;
import com.jidesoft.grid.TableHeaderPopupMenuInstaller;
import com.jidesoft.grid.TableModelWrapperUtils;
import com.jidesoft.grid.TableUtils;
import com.jidesoft.grid.TreeLikeHierarchicalPanel;
import com.jidesoft.swing.JideSwingUtilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelListener;
import java.security.AccessControlException;
import java.util.HashMap;
import java.util.prefs.Preferences;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import unnamed.TerminalTableModel.TerminalColumn;

/**
 * Hierarchical table of the modules of a module map.  Configurable
 * network modules open their configuration dialog on a double-click,
 * and the column layout is kept in the user preferences.
 */
public class ConfigTable extends HierarchicalTable
{
    /**
     * This table's layout and sort state, loaded by its TablePreferences.
     */
    private String tablePreference;
    /**
     * Both strings stay null when nothing is stored, and restoreState then falls back to
     * auto-sizing the columns.
     */
    private String sortPreference;

    /**
     * Set in the constructor before anything else that needs it; checkInitialized asserts it.
     */
    private TablePreferences prefs;
    private TerminalTableModel model;
    /**
     * Null if the table was built without a map; the double-click handler and openConfigDialog
     * read it.
     */
    private ModuleMap moduleInfo;

    /**
     * Holds the selection models of this table and of each open child table, so a selection in one
     * clears the others.
     */
    private ListSelectionModelGroup selectionGroup = new ListSelectionModelGroup();
    private ChildComponentFactory childFactory = null;

    public ConfigTable(ModuleMap modMap, String prefsNode, String baseKey)
    {
        super();

        moduleInfo = modMap;

        // The TablePreferences constructor writes straight into this table's tablePreference and
        // sortPreference fields.
        prefs = new TablePreferences(prefsNode, baseKey);

        model = new TerminalTableModel();

        // Without a map, the model has no hierarchy until setModule is called.
        if (modMap != null)
        {
            model.setHierarchy(modMap);
        }

        setModel(new SortableTableModel(model));

        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        setFocusable(true);
        setSortable(false);
        setClickCountToStart(1);

        childFactory = new ChildComponentFactory();
        setComponentFactory(childFactory);
        setRequestFocusEnabled(true);
        setRowSelectionAllowed(true);
        setDragEnabled(false);
        setShowHorizontalLines(false);
        setShowVerticalLines(true);
        setTablePrinting(true);

        setGridColor(new Color(200, 200, 200));
        setMarginBackground(Color.white);
        setBackground(Color.white);

        setRowAutoResizes(true);

        selectionGroup.add(getSelectionModel());

        // set long desc column to have multi lines
        getColumnModel().getColumn(TerminalColumn.LongDesc.ordinal()).
                         setCellRenderer(new LongDescRenderer());

        // Column model indexes still equal model ordinals here because no column has been removed
        // yet; the removal below must stay after both renderer calls.
        getColumnModel().getColumn(TerminalColumn.ModuleName.ordinal()).
                         setCellRenderer(new ModuleNameRenderer());

        // Hidden by default: the column leaves the column model but stays in the table model, and
        // setModule adds it back for EIP maps.
        removeColumn(getColumnModel().getColumn(TerminalColumn.OutputBytes.ordinal()));

        // Gives the header a popup with auto-resize and column-chooser entries.
        TableHeaderPopupMenuInstaller tableHeaderPopupMenuInstaller =
                new TableHeaderPopupMenuInstaller(this);

        tableHeaderPopupMenuInstaller.addTableHeaderPopupMenuCustomizer(
                new AutoResizePopupMenuCustomizer());
        tableHeaderPopupMenuInstaller.addTableHeaderPopupMenuCustomizer(
                new TableColumnChooserPopupMenuCustomizer());

        // Install our b-table specific popup
        addMouseListener(new MouseAdapter()
        {
            public final void mouseReleased(MouseEvent ev)
            {
                // The popup trigger comes with the press on some platforms, so a right-button
                // release opens the menu too.
                if (ev.isPopupTrigger() || SwingUtilities.isRightMouseButton(ev))
                {
                    // show the right-click popup menu in the table.
                    BrowseTablePopupMenu popupMenu = new BrowseTablePopupMenu(ConfigTable.this);
                    requestFocus();
                    popupMenu.show(ConfigTable.this, ev.getX(), ev.getY());
                }
                else if (ev.getClickCount() == 2)
                {
                    // a double-click on the name of a configurable module
                    // opens its configuration dialog

                    int actualRow = getActualRowAt(ConfigTable.this.rowAtPoint(ev.getPoint()));
                    // Converts the view column under the mouse to a column of the unwrapped model.
                    int actualColumn = TableModelWrapperUtils.getActualColumnAt(ConfigTable.this.getModel(), ConfigTable.this.columnAtPoint(ev.getPoint()));

                    // rowAtPoint gives -1 below the last row.
                    if (actualRow >= 0 && TerminalColumn.ModuleName.getTitle()
                            .equals(getColumnModel().getColumn(actualColumn).getHeaderValue()))
                    {
                        // The model row is used as an index into the module list, so the model's
                        // rows must follow the order of the modules.
                        Module selectedModule = (Module) moduleInfo.getModules().get(actualRow);

                        // The same four configurable type names are checked in ModuleNameRenderer
                        // and in openConfigDialog.
                        if ("PX-TCP1".equals(selectedModule.getTypeName()) ||
                            "PX-TCP2".equals(selectedModule.getTypeName()) ||
                            "PX-MOD".equals(selectedModule.getTypeName()) ||
                            "PX-EIP".equals(selectedModule.getTypeName()))
                        {
                            // The dialog is chosen from the map's module type in openConfigDialog,
                            // not from the clicked row.
                            openConfigDialog();
                        }
                    }
                }
            }
        });
    }

    /**
     * The map must not be null, because isEip is called on it.
     */
    public final void setModule(ModuleMap modMap)
    {
        moduleInfo = modMap;
        model.setHierarchy(modMap);

        // ======================================
        // Set this code up to account for EIP differences
        // ======================================
        if (modMap.isEip())
        {
            // True while the column model has no more columns than the OutputBytes index, as after
            // the constructor removed that column; once it is added back, the count exceeds the
            // index, so a second EIP map adds nothing.
            if (TerminalColumn.OutputBytes.ordinal() >=
                getColumnModel().getColumnCount())
            {
                // convertColumnIndexToView is used because a restored layout may have reordered
                // the columns.
                getColumnModel().getColumn(convertColumnIndexToView(TerminalColumn.ModbusRange.ordinal()))
                        .setHeaderValue("Input Bytes");
                // The new column refers to the model's OutputBytes data and is appended at the
                // right end of the view.
                getColumnModel().addColumn(new TableColumn(TerminalColumn.OutputBytes.ordinal()));
                getColumnModel().getColumn(convertColumnIndexToView(TerminalColumn.OutputBytes.ordinal()))
                        .setHeaderValue("Output Bytes");
            }
        }
        else
        {
            getColumnModel().getColumn(convertColumnIndexToView(TerminalColumn.ModbusRange.ordinal()))
                    .setHeaderValue("Modbus Range");
            // The renderer is set again by view index, since the layout may have moved the column.
            getColumnModel().getColumn(convertColumnIndexToView(TerminalColumn.ModuleName.ordinal()))
                    .setCellRenderer(new ModuleNameRenderer());

            try
            {
                // If the column is not shown, convertColumnIndexToView returns -1 and
                // getColumn(-1) throws; the catch below absorbs that case.
                if (getColumnModel().getColumn(convertColumnIndexToView(TerminalColumn.OutputBytes.ordinal())) != null)
                {
                    removeColumn(getColumnModel().getColumn(convertColumnIndexToView(TerminalColumn.OutputBytes.ordinal())));
                }
            }
            catch (Exception ex)
            {
                // No need to report this.
            }
        }

        // Rows are refreshed only after the columns have been rearranged.
        model.refreshRows(modMap);
    }

    public final void reset()
    {
        // Rows are collapsed before the model is emptied, so no expanded row stays open on a row
        // that no longer exists.
        collapseAllRows();
        model.clearRows();
    }

    /**
     * Reads and writes the outer table's preference fields; save notifies listeners through
     * ObservableBean.
     */
    final class TablePreferences extends ObservableBean
    {
        private String prefsNode;
        private String prefKey;
        private String sortKey;

        private ConfigTable owner;

        public TablePreferences(String prefsNode, String baseKey)
        {
            super();

            owner = ConfigTable.this;

            assert prefsNode != null;

            this.prefsNode = prefsNode;

            assert baseKey != null;

            // For example, a baseKey of "Foo" gives the keys "Fooprefs" and "Foosortprefs".
            prefKey = baseKey + "prefs";
            sortKey = baseKey + "sortprefs";

            // Load the values from the persistent preferences into memory for fast access
            try
            {
                Preferences basicPrefs =
                    PreferencesHelper.nodeForPackage(prefsNode);
                // A null default leaves the field null when no value is stored.
                tablePreference = basicPrefs.get(prefKey, null);
                sortPreference = basicPrefs.get(sortKey, null);
            }
            catch (AccessControlException ex)
            {
                // When preferences cannot be accessed, no layout is loaded. restoreState asserts
                // that prefs is set, so it is set here; the owner restores again once the model is.
                prefs = this;
                ConfigTable.this.restoreState();
            }
        }

        public final void save()
        {
            // Takes the current layout and sort from the table, so save also refreshes the
            // in-memory copies that restoreState uses.
            tablePreference = TableUtils.getTablePreferenceByName(owner);
            sortPreference = TableUtils.getSortableTablePreference(owner);

            Preferences basicPrefs =
                PreferencesHelper.nodeForPackage(prefsNode);

            basicPrefs.put(prefKey, tablePreference);
            basicPrefs.put(sortKey, sortPreference);

            // Listeners receive the property "prop.state.updated" with the owning table as the new
            // value.
            notifyChange("prop.state.updated", null, owner);
        }
    }

    public final void openConfigDialog()
    {
        // TCP1, TCP2 and EIP open the Ethernet dialog, MOD opens the serial dialog, and any other
        // type opens nothing.
        String selectedModuleType = moduleInfo.getModuleType();
        //ethernet dialog
        if (("PX-TCP1".equals(selectedModuleType) ||
             "PX-TCP2".equals(selectedModuleType) ||
             "PX-EIP".equals(selectedModuleType)) &&
            !"".equals(selectedModuleType))
        {
            EthernetConfigOptions ethConfigDialog =
                new EthernetConfigOptions(FrameHolder.getFrame(),
                                          selectedModuleType,
                                          true);
            ethConfigDialog.setLocationRelativeTo(FrameHolder.getFrame());
            ethConfigDialog.setVisible(true);
        }
        else if (("PX-MOD".equals(selectedModuleType)) && !"".equals(selectedModuleType))
        {
            SerialConfigDialog serialConfigDialog = new SerialConfigDialog(FrameHolder.getFrame(), true);
            serialConfigDialog.setLocationRelativeTo(FrameHolder.getFrame());
            serialConfigDialog.setVisible(true);
        }
    }

    public final void saveState()
    {
        checkInitialized();

        // Only one child point table saves its preferences: the last one in the HashMap's
        // iteration order, which the map does not tie to row order.
        prefs.save();

        // If there is a point table that should save its state, then have it do so.
        if (childFactory.pointTables.size() > 0)
        {
            ((PrefsSavingTable)
                childFactory.pointTables.values().toArray()[childFactory.pointTables.size() - 1]).savePreferences();
        }
    }

    public final void restoreState()
    {
        checkInitialized();

        // A missing layout or "0" sizes every column to its content; otherwise the stored layout
        // and sort are applied.
        if ((tablePreference == null) || ("0".equals(tablePreference)))
        {
            TableUtils.autoResizeAllColumns(this, true);
        }
        else
        {
            TableUtils.setTablePreferenceByName(this, tablePreference);
            TableUtils.setSortableTablePreference(this, sortPreference);
        }
    }

    private void checkInitialized()
    {
        // Only checked when assertions are enabled.
        assert prefs != null;
    }

    // maps a view row to the row of the underlying model
    public int getActualRowAt(int row)
    {
        return TableModelWrapperUtils.getActualRowAt(getModel(), row);
    }

    /**
     * Provide table cell renderer for cells that have multiple lines
     */
    public final class LongDescRenderer extends JTextArea
            implements TableCellRenderer
    {
        public LongDescRenderer()
        {
            super();
            // Wrapped lines together with setRowAutoResizes let long descriptions make their rows
            // taller.
            setLineWrap(true);
            setWrapStyleWord(true);
        }

        public final Component getTableCellRendererComponent(JTable table, Object obj,
                                                             boolean isSelected,
                                                             boolean hasFocus, int row, int column)
        {
            if (isSelected)
            {
                setForeground(Color.WHITE);
                setBackground(new Color(51, 153, 255));
            }
            else
            {
                setForeground(Color.BLACK);
                setBackground(Color.WHITE);
            }

            // The cell value must not be null, because toString is called on it.
            setText(obj.toString());

            return this;
        }
    }

    final class ModuleNameRenderer extends DefaultTableCellRenderer
    {
        /**
         * Each renderer instance loads both icons once; the blank icon keeps names without the
         * settings icon aligned.
         */
        private ImageIcon settingsIcon = new ImageIcon(ResourceUtils.
                loadImage("apps/images/common/com_settings.png"));
        private ImageIcon blankIcon = new ImageIcon(ResourceUtils.
                loadImage("apps/images/browsetable/16x16blank.png"));

        private ConfigTable owner;

        ModuleNameRenderer()
        {
            super();
            owner = ConfigTable.this;
        }

        /**
         * A non-null value that is not a String throws ClassCastException at the casts below.
         */
        public final void setValue(Object obj)
        {
            if (obj != null &&
                ("PX-TCP1".equals(obj) ||
                 "PX-TCP2".equals(obj) ||
                 "PX-MOD".equals(obj) ||
                 "PX-EIP".equals(obj)))
            {
                setText((String) obj);
                setIcon(settingsIcon);
            }
            else
            {
                setText((String) obj);
                setIcon(blankIcon);
            }
        }
    }

    /**
     * Scroll pane without scroll bars that takes the preferred size of its view.
     */
    static final class FittedScrollPane extends JScrollPane implements ComponentListener
    {
        public FittedScrollPane()
        {
            super();
            init();
        }

        public FittedScrollPane(Component view)
        {
            super(view);
            init();
        }

        private void init()
        {
            setBorder(BorderFactory.createLineBorder(Color.GRAY));
            setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
            // Listens to resizes of the view so that the pane's height can follow it.
            getViewport().getView().addComponentListener(this);
            // With no wheel listener on this pane, AWT passes wheel events up to an enclosing
            // scroll pane.
            removeWheelListeners();
        }

        /**
         * Removes the scroll pane's built in mouse wheel listeners.
         */
        private void removeWheelListeners()
        {
            MouseWheelListener[] scrollListeners =
                getMouseWheelListeners();
            for (int i = 0;
                 i < scrollListeners.length;
                 i++)
            {
                removeMouseWheelListener(scrollListeners[i]);
            }
        }

        /**
         * The look and feel installs its wheel listener again whenever the UI is updated, so it is
         * removed once more.
         */
        public final void updateUI()
        {
            super.updateUI();
            removeWheelListeners();
        }

        public final void componentResized(ComponentEvent ce)
        {
            // Keeps the width and takes the preferred height, so the child table shows all its
            // rows.
            setSize(getSize().width, getPreferredSize().height);
        }

        public final void componentMoved(ComponentEvent ce)
        {
            // no op
        }

        public final void componentShown(ComponentEvent ce)
        {
            // no op
        }

        public final void componentHidden(ComponentEvent ce)
        {
            // no op
        }

        public final Dimension getPreferredSize()
        {
            // The viewport's preferred size is taken from the view on every call, so the pane
            // grows with the table.
            getViewport().setPreferredSize(getViewport().
                                           getView().getPreferredSize());
            return super.getPreferredSize();
        }
    }

    public final class ChildComponentFactory
            implements HierarchicalTableComponentFactory
    {
        /**
         * Maps an Integer row index to the point table shown under that row.
         */
        private HashMap pointTables;

        private ConfigTable owner;

        public ChildComponentFactory()
        {
            super();

            this.owner = ConfigTable.this;

            pointTables = new HashMap();
        }

        public final Component createChildComponent(HierarchicalTable table,
                                                    Object rowData,
                                                    int row)
        {
            if (rowData == null)
            {
                // A row without child data gets an empty panel.
                return new JPanel(); // return empty panel
            }
            else
            {
                // rowData must be a TableModel; every child table uses the same preferences node
                // and key, so all of them share one stored layout.
                PrefsSortableTable pointTable =
                    new PrefsSortableTable((TableModel) rowData,
                                           "com.renlalio.apps.pac.desktop.dataview2panel",
                                           "EIPPointTable");
                pointTable.restorePreferences();
                // A second table for the same row replaces the first in the map.
                pointTables.put(Integer.valueOf(row), pointTable);
                owner.selectionGroup.add(pointTable.getSelectionModel());
                TreeLikeHierarchicalPanel tlhp =
                    new TreeLikeHierarchicalPanel(new FittedScrollPane(pointTable));
                tlhp.setBackground(pointTable.getMarginBackground());
                tlhp.setOpaque(true);
                return tlhp;
            }
        }

        public final void destroyChildComponent(HierarchicalTable table,
                                                Component component, int row)
        {
            // Finds the child's JTable so its selection model can leave the shared group.
            Component cellTable =
                JideSwingUtilities.getFirstChildOf(JTable.class, component);

            if (cellTable instanceof JTable)
            {
                owner.selectionGroup.remove(((JTable) cellTable).getSelectionModel());
            }
            pointTables.remove(Integer.valueOf(row));
        }
    }
}
