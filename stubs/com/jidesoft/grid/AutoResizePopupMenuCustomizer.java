/*
 * Small stand-in for the JIDE grid class AutoResizePopupMenuCustomizer, written on plain Swing.
 */
package com.jidesoft.grid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

/**
 * Header popup items that fit the clicked column, or all columns, to their content.
 */
public class AutoResizePopupMenuCustomizer implements TableHeaderPopupMenuCustomizer
{
    public void customizePopupMenu(JTableHeader header, JPopupMenu popup, final int clickingColumn)
    {
        final JTable table = header.getTable();
        if (clickingColumn >= 0)
        {
            JMenuItem item = new JMenuItem("Auto Resize This Column");
            item.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    TableUtils.autoResizeColumn(table, clickingColumn, true);
                }
            });
            popup.add(item);
        }
        JMenuItem all = new JMenuItem("Auto Resize All Columns");
        all.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                TableUtils.autoResizeAllColumns(table, true);
            }
        });
        popup.add(all);
    }
}
