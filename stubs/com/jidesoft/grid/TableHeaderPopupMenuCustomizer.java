/*
 * Small stand-in for the JIDE grid interface TableHeaderPopupMenuCustomizer, written on plain
 * Swing.
 */
package com.jidesoft.grid;

import javax.swing.JPopupMenu;
import javax.swing.table.JTableHeader;

/**
 * Adds items to the popup menu that a TableHeaderPopupMenuInstaller shows on the table header.
 */
public interface TableHeaderPopupMenuCustomizer
{
    /**
     * @param header         the header clicked
     * @param popup          the menu to add items to
     * @param clickingColumn the view column under the mouse, or -1
     */
    void customizePopupMenu(JTableHeader header, JPopupMenu popup, int clickingColumn);
}
