/*
 * Small stand-in for the JIDE grid interface StyleModel, written on plain Swing.
 */
package com.jidesoft.grid;

/**
 * A table model that gives its cells a CellStyle. A SortableTable (or HierarchicalTable) showing
 * such a model applies the style while isCellStyleOn() is true.
 */
public interface StyleModel
{
    /**
     * Returns the style of the cell at the model row and column, or null for none.
     */
    CellStyle getCellStyleAt(int rowIndex, int columnIndex);

    boolean isCellStyleOn();
}
