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
 * Header popup items, one check box per column of the table, that hide and show the columns. The
 * last shown column cannot be hidden.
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
        int shownCount = 0;
        for (int i = 0; i < table.getColumnCount(); i++)
        {
            shownCount += TableUtils.isHidden(table.getColumnModel().getColumn(i)) ? 0 : 1;
        }
        for (int i = 0; i < table.getColumnCount(); i++)
        {
            final int column = i;
            TableColumn tableColumn = table.getColumnModel().getColumn(column);
            boolean shown = !TableUtils.isHidden(tableColumn);
            Object name = (tableColumn.getHeaderValue() != null) ?
                          tableColumn.getHeaderValue() : table.getColumnName(column);

            final JCheckBoxMenuItem item = new JCheckBoxMenuItem(String.valueOf(name), shown);
            item.setEnabled(!shown || (shownCount > 1));
            item.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    if (item.isSelected())
                    {
                        TableUtils.showColumn(table, column);
                    }
                    else
                    {
                        TableUtils.hideColumn(table, column);
                    }
                }
            });
            popup.add(item);
        }
    }
}
