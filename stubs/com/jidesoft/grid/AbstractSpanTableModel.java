/*
 * Small stand-in for the JIDE grid class AbstractSpanTableModel, written on plain Swing.
 */
package com.jidesoft.grid;

import javax.swing.table.AbstractTableModel;

/**
 * Table model whose cells may be merged into spans. A SortableTable (or HierarchicalTable)
 * showing such a model paints each span as one cell while isCellSpanOn() is true.
 */
public abstract class AbstractSpanTableModel extends AbstractTableModel
{
    /**
     * Returns the span holding the cell; by default every cell is a span of its own.
     */
    public CellSpan getCellSpanAt(int rowIndex, int columnIndex)
    {
        return new CellSpan(rowIndex, columnIndex, 1, 1);
    }

    /**
     * Tells whether the table should merge cells; off unless a subclass turns it on.
     */
    public boolean isCellSpanOn()
    {
        return false;
    }
}
