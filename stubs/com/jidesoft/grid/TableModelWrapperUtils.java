/*
 * Small stand-in for the JIDE grid class TableModelWrapperUtils, written on plain Swing.
 */
package com.jidesoft.grid;

import javax.swing.table.TableModel;

/**
 * Maps positions in a wrapping model (SortableTableModel) back to the wrapped model.
 */
public final class TableModelWrapperUtils
{
    private TableModelWrapperUtils()
    {
    }

    /**
     * Returns the innermost model under any SortableTableModel wrappers.
     */
    static TableModel getActualTableModel(TableModel model)
    {
        TableModel actual = model;
        while (actual instanceof SortableTableModel)
        {
            actual = ((SortableTableModel) actual).getActualModel();
        }
        return actual;
    }

    /**
     * Returns the wrapped model's row shown at the given row of the model. The wrapper keeps the
     * rows in the wrapped model's order, so the row is the same.
     */
    public static int getActualRowAt(TableModel model, int row)
    {
        return row;
    }

    /**
     * Returns the wrapped model's column shown at the given column of the model. The wrapper keeps
     * the columns in the wrapped model's order, so the column is the same.
     */
    public static int getActualColumnAt(TableModel model, int column)
    {
        return column;
    }
}
