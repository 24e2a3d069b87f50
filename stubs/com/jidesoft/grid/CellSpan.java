/*
 * Small stand-in for the JIDE grid class CellSpan, written on plain Swing.
 */
package com.jidesoft.grid;

/**
 * A block of cells, in model rows and columns, that a table paints as one merged cell.
 */
public class CellSpan
{
    private final int row;
    private final int column;
    private final int rowSpan;
    private final int columnSpan;

    /**
     * @param row        first row of the block
     * @param column     first column of the block
     * @param rowSpan    number of rows it covers
     * @param columnSpan number of columns it covers
     */
    public CellSpan(int row, int column, int rowSpan, int columnSpan)
    {
        this.row = row;
        this.column = column;
        this.rowSpan = rowSpan;
        this.columnSpan = columnSpan;
    }

    public final int getRow()
    {
        return row;
    }

    public final int getColumn()
    {
        return column;
    }

    public final int getRowSpan()
    {
        return rowSpan;
    }

    public final int getColumnSpan()
    {
        return columnSpan;
    }
}
