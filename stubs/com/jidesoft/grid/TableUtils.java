/*
 * Small stand-in for the JIDE grid class TableUtils, written on plain Swing.
 */
package com.jidesoft.grid;

import java.awt.Component;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Column layout helpers: the layout as a preference string, fitting columns to their content,
 * hiding and showing columns.
 */
public final class TableUtils
{
    /** Client property of a table holding its hidden columns by model index. */
    private static final String HIDDEN_COLUMNS = "TableUtils.hiddenColumns";
    private static final String ENTRY_SEPARATOR = ";";
    private static final char WIDTH_SEPARATOR = '=';
    /** Room beyond the content's preferred width. */
    private static final int PADDING = 4;

    private TableUtils()
    {
    }

    /**
     * Returns the shown columns in view order as "name=width" entries joined by ';', each name
     * (the model's column name) URL-encoded. Columns not listed are hidden.
     */
    public static String getTablePreferenceByName(JTable table)
    {
        StringBuilder pref = new StringBuilder();
        TableColumnModel columns = table.getColumnModel();
        for (int i = 0; i < columns.getColumnCount(); i++)
        {
            TableColumn column = columns.getColumn(i);
            if (i > 0)
            {
                pref.append(ENTRY_SEPARATOR);
            }
            pref.append(URLEncoder.encode(table.getModel().getColumnName(column.getModelIndex()),
                                          StandardCharsets.UTF_8))
                .append(WIDTH_SEPARATOR).append(column.getWidth());
        }
        return pref.toString();
    }

    /**
     * Shows the columns named in a string from getTablePreferenceByName, in its order and with its
     * widths, and hides the others. Names the model does not have are skipped; a string naming
     * none of its columns leaves the table as it is.
     */
    public static void setTablePreferenceByName(JTable table, String pref)
    {
        TableColumnModel columns = table.getColumnModel();
        Map<Integer, TableColumn> hidden = getHiddenColumns(table);
        Map<Integer, TableColumn> all = new HashMap<Integer, TableColumn>(hidden);
        for (int i = 0; i < columns.getColumnCount(); i++)
        {
            all.put(columns.getColumn(i).getModelIndex(), columns.getColumn(i));
        }

        List<TableColumn> order = new ArrayList<TableColumn>();
        for (String entry : pref.split(ENTRY_SEPARATOR))
        {
            int at = entry.lastIndexOf(WIDTH_SEPARATOR);
            if (at < 0)
            {
                continue;
            }
            String name = URLDecoder.decode(entry.substring(0, at), StandardCharsets.UTF_8);
            int width = Integer.parseInt(entry.substring(at + 1));
            for (int modelIndex = 0; modelIndex < table.getModel().getColumnCount(); modelIndex++)
            {
                if (name.equals(table.getModel().getColumnName(modelIndex)) && !isListed(order, modelIndex))
                {
                    TableColumn column = all.remove(modelIndex);
                    if (column == null)
                    {
                        column = new TableColumn(modelIndex);
                    }
                    column.setPreferredWidth(width);
                    column.setWidth(width);
                    order.add(column);
                    break;
                }
            }
        }
        if (order.isEmpty())
        {
            return;
        }

        while (columns.getColumnCount() > 0)
        {
            columns.removeColumn(columns.getColumn(0));
        }
        for (TableColumn column : order)
        {
            table.addColumn(column);
        }
        hidden.clear();
        hidden.putAll(all);
    }

    private static boolean isListed(List<TableColumn> order, int modelIndex)
    {
        for (TableColumn column : order)
        {
            if (column.getModelIndex() == modelIndex)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the sort state. A SortableTableModel passes its rows through unsorted, so no column
     * is sorted and the state is the empty string.
     */
    public static String getSortableTablePreference(JTable table)
    {
        return "";
    }

    /**
     * Restores a sort state from getSortableTablePreference. The tables here keep their model's
     * row order, so there is nothing to restore.
     */
    public static void setSortableTablePreference(JTable table, String pref)
    {
    }

    /**
     * Sets every column's width to the widest of its cells (and its header, when includeHeader).
     */
    public static void autoResizeAllColumns(JTable table, boolean includeHeader)
    {
        for (int column = 0; column < table.getColumnCount(); column++)
        {
            autoResizeColumn(table, column, includeHeader);
        }
    }

    /**
     * Sets the view column's width to the widest of its cells (and its header, when includeHeader).
     */
    static void autoResizeColumn(JTable table, int column, boolean includeHeader)
    {
        TableColumn tableColumn = table.getColumnModel().getColumn(column);
        int width = 0;
        JTableHeader header = table.getTableHeader();
        if (includeHeader && (header != null))
        {
            TableCellRenderer renderer = (tableColumn.getHeaderRenderer() != null) ?
                                         tableColumn.getHeaderRenderer() : header.getDefaultRenderer();
            Component comp = renderer.getTableCellRendererComponent(
                    table, tableColumn.getHeaderValue(), false, false, -1, column);
            width = comp.getPreferredSize().width;
        }
        for (int row = 0; row < table.getRowCount(); row++)
        {
            Component comp = table.prepareRenderer(table.getCellRenderer(row, column), row, column);
            width = Math.max(width, comp.getPreferredSize().width);
        }
        width += table.getIntercellSpacing().width + PADDING;
        tableColumn.setPreferredWidth(width);
        tableColumn.setWidth(width);
    }

    /**
     * Returns the table's hidden columns by model index (kept so that showing one again brings
     * back its renderer and header).
     */
    @SuppressWarnings("unchecked")
    static Map<Integer, TableColumn> getHiddenColumns(JTable table)
    {
        Map<Integer, TableColumn> hidden = (Map<Integer, TableColumn>) table.getClientProperty(HIDDEN_COLUMNS);
        if (hidden == null)
        {
            hidden = new HashMap<Integer, TableColumn>();
            table.putClientProperty(HIDDEN_COLUMNS, hidden);
        }
        return hidden;
    }

    /**
     * Returns the shown column of the model index, or null.
     */
    static TableColumn findColumn(JTable table, int modelIndex)
    {
        TableColumnModel columns = table.getColumnModel();
        for (int i = 0; i < columns.getColumnCount(); i++)
        {
            if (columns.getColumn(i).getModelIndex() == modelIndex)
            {
                return columns.getColumn(i);
            }
        }
        return null;
    }

    static void hideColumn(JTable table, int modelIndex)
    {
        TableColumn column = findColumn(table, modelIndex);
        if (column != null)
        {
            table.removeColumn(column);
            getHiddenColumns(table).put(modelIndex, column);
        }
    }

    /**
     * Shows the column again among the shown columns in model order.
     */
    static void showColumn(JTable table, int modelIndex)
    {
        if (findColumn(table, modelIndex) != null)
        {
            return;
        }
        TableColumn column = getHiddenColumns(table).remove(modelIndex);
        table.addColumn((column != null) ? column : new TableColumn(modelIndex));
        int position = 0;
        TableColumnModel columns = table.getColumnModel();
        for (int i = 0; i < columns.getColumnCount() - 1; i++)
        {
            if (columns.getColumn(i).getModelIndex() < modelIndex)
            {
                position++;
            }
        }
        columns.moveColumn(columns.getColumnCount() - 1, position);
    }
}
