/*
 * Small stand-in for the JIDE grid class TableColumnChooserPopupMenuCustomizer, written on plain
 * Swing.
 */
package com.jidesoft.grid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * Header popup items, one check box per model column, that hide and show the columns. The last
 * shown column cannot be hidden.
 */
public class TableColumnChooserPopupMenuCustomizer implements TableHeaderPopupMenuCustomizer
{
    public void customizePopupMenu(JTableHeader header, JPopupMenu popup, int clickingColumn)
    {
        final JTable table = header.getTable();
        if (popup.getComponentCount() > 0)
        {
            popup.addSeparator();
        }
        for (int i = 0; i < table.getModel().getColumnCount(); i++)
        {
            final int modelIndex = i;
            TableColumn shown = TableUtils.findColumn(table, modelIndex);
            TableColumn hidden = TableUtils.getHiddenColumns(table).get(modelIndex);
            TableColumn column = (shown != null) ? shown : hidden;
            Object name = ((column != null) && (column.getHeaderValue() != null)) ?
                          column.getHeaderValue() : table.getModel().getColumnName(modelIndex);

            final JCheckBoxMenuItem item = new JCheckBoxMenuItem(String.valueOf(name), shown != null);
            item.setEnabled((shown == null) || (table.getColumnCount() > 1));
            item.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    if (item.isSelected())
                    {
                        TableUtils.showColumn(table, modelIndex);
                    }
                    else
                    {
                        TableUtils.hideColumn(table, modelIndex);
                    }
                }
            });
            popup.add(item);
        }
    }
}
