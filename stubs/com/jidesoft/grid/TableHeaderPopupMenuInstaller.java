/*
 * Small stand-in for the JIDE grid class TableHeaderPopupMenuInstaller, written on plain Swing.
 */
package com.jidesoft.grid;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

/**
 * Shows a popup menu on a right-click on the table's header, filled by the added customizers.
 */
public class TableHeaderPopupMenuInstaller
{
    private final List<TableHeaderPopupMenuCustomizer> customizers =
            new ArrayList<TableHeaderPopupMenuCustomizer>();

    public TableHeaderPopupMenuInstaller(final JTable table)
    {
        table.getTableHeader().addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent ev)
            {
                showPopup(ev);
            }

            public void mouseReleased(MouseEvent ev)
            {
                showPopup(ev);
            }
        });
    }

    public void addTableHeaderPopupMenuCustomizer(TableHeaderPopupMenuCustomizer customizer)
    {
        customizers.add(customizer);
    }

    private void showPopup(MouseEvent ev)
    {
        if (!ev.isPopupTrigger())
        {
            return;
        }
        JTableHeader header = (JTableHeader) ev.getSource();
        JPopupMenu popup = new JPopupMenu();
        for (TableHeaderPopupMenuCustomizer customizer : customizers)
        {
            customizer.customizePopupMenu(header, popup, header.columnAtPoint(ev.getPoint()));
        }
        if (popup.getComponentCount() > 0)
        {
            popup.show(header, ev.getX(), ev.getY());
        }
    }
}
