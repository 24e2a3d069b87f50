/*
 * Small stand-in for the JIDE grid class SortableTableModel, written on plain Swing.
 */
package com.jidesoft.grid;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Wrapper around a table model. This stand-in does not sort: it passes the model's rows and
 * columns through in their own order and passes on the model's change events.
 */
public class SortableTableModel extends AbstractTableModel
{
    private final TableModel actualModel;

    public SortableTableModel(TableModel model)
    {
        super();
        actualModel = model;
        actualModel.addTableModelListener(new TableModelListener()
        {
            public void tableChanged(TableModelEvent e)
            {
                fireTableChanged(new TableModelEvent(SortableTableModel.this, e.getFirstRow(),
                                                     e.getLastRow(), e.getColumn(), e.getType()));
            }
        });
    }

    /**
     * Returns the wrapped model.
     */
    public final TableModel getActualModel()
    {
        return actualModel;
    }

    public int getRowCount()
    {
        return actualModel.getRowCount();
    }

    public int getColumnCount()
    {
        return actualModel.getColumnCount();
    }

    public String getColumnName(int column)
    {
        return actualModel.getColumnName(column);
    }

    public Class<?> getColumnClass(int column)
    {
        return actualModel.getColumnClass(column);
    }

    public boolean isCellEditable(int row, int column)
    {
        return actualModel.isCellEditable(row, column);
    }

    public Object getValueAt(int row, int column)
    {
        return actualModel.getValueAt(row, column);
    }

    public void setValueAt(Object value, int row, int column)
    {
        actualModel.setValueAt(value, row, column);
    }
}
