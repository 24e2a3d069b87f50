/*
 * Small stand-in for the JIDE grid class TableUtils, written on plain Swing.
 */
package com.jidesoft.grid;

import java.awt.Component;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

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
    private static final String ENTRY_SEPARATOR = ";";
    private static final char WIDTH_SEPARATOR = '=';
    /** A shown column's least width, as a new TableColumn has. */
    private static final int SHOWN_MIN_WIDTH = 15;
    /** Room beyond the content's preferred width. */
    private static final int PADDING = 4;

    private TableUtils()
    {
    }

    /**
     * Returns the columns in view order as "name=width" entries joined by ';', each name (the
     * model's column name) URL-encoded. A hidden column has width 0.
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
     * Puts the table's columns named in a string from getTablePreferenceByName in its order, with
     * its widths, hiding those of width 0; the table's other columns follow as they are. Names the
     * table's columns do not have are skipped: no column is added.
     */
    public static void setTablePreferenceByName(JTable table, String pref)
    {
        TableColumnModel columns = table.getColumnModel();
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
            for (int i = 0; i < columns.getColumnCount(); i++)
            {
                TableColumn column = columns.getColumn(i);
                if (name.equals(table.getModel().getColumnName(column.getModelIndex())) && !order.contains(column))
                {
                    setHidden(column, width == 0);
                    column.setPreferredWidth(width);
                    column.setWidth(width);
                    order.add(column);
                    break;
                }
            }
        }
        for (int i = 0; i < order.size(); i++)
        {
            for (int from = i; from < columns.getColumnCount(); from++)
            {
                if (columns.getColumn(from) == order.get(i))
                {
                    columns.moveColumn(from, i);
                    break;
                }
            }
        }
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
     * Sets every shown column's width to the widest of its cells (and its header, when
     * includeHeader). Hidden columns stay hidden.
     */
    public static void autoResizeAllColumns(JTable table, boolean includeHeader)
    {
        for (int column = 0; column < table.getColumnCount(); column++)
        {
            if (!isHidden(table.getColumnModel().getColumn(column)))
            {
                autoResizeColumn(table, column, includeHeader);
            }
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
     * A hidden column stays in the column model with no width, so the column count and the view
     * places of the other columns hold.
     */
    static boolean isHidden(TableColumn column)
    {
        return column.getMaxWidth() == 0;
    }

    private static void setHidden(TableColumn column, boolean hidden)
    {
        if (hidden)
        {
            column.setMinWidth(0);
            column.setMaxWidth(0);
        }
        else
        {
            column.setMaxWidth(Integer.MAX_VALUE);
            column.setMinWidth(SHOWN_MIN_WIDTH);
        }
        column.setResizable(!hidden);
    }

    static void hideColumn(JTable table, int column)
    {
        setHidden(table.getColumnModel().getColumn(column), true);
    }

    /**
     * Shows the hidden view column again, fitted to its content.
     */
    static void showColumn(JTable table, int column)
    {
        setHidden(table.getColumnModel().getColumn(column), false);
        autoResizeColumn(table, column, true);
    }
}
