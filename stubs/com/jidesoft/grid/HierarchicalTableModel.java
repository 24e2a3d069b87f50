/*
 * Small stand-in for the JIDE grid interface HierarchicalTableModel, written on plain Swing.
 */
package com.jidesoft.grid;

/**
 * A table model whose rows can be expanded in a HierarchicalTable to show a child component.
 */
public interface HierarchicalTableModel
{
    /**
     * Returns the value the table's HierarchicalTableComponentFactory makes the row's child
     * component from.
     */
    Object getChildValueAt(int row);

    /**
     * Tells whether the user may expand the row.
     */
    boolean isExpandable(int row);
}
