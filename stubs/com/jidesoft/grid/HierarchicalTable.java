/*
 * Small stand-in for the JIDE grid class HierarchicalTable, written on plain Swing.
 */
package com.jidesoft.grid;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Table over a HierarchicalTableModel. The first view column (the hierarchical column) shows a
 * +/- marker on each expandable row; clicking that cell (clickCountToStart times) expands the row,
 * which then shows, beneath its cells and across the table's width, the component the
 * HierarchicalTableComponentFactory makes for the model's getChildValueAt(row). Collapsing removes
 * the component and hands it to destroyChildComponent.
 */
public class HierarchicalTable extends SortableTable
{
    private static final int MARKER_SIZE = 9;
    private static final int MARKER_INDENT = 16;

    /** View row to its child component, in row order. */
    private final TreeMap<Integer, Component> childComponents = new TreeMap<Integer, Component>();
    private HierarchicalTableComponentFactory componentFactory;
    private boolean tablePrinting = true;

    public HierarchicalTable()
    {
        super();

        addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent ev)
            {
                int row = rowAtPoint(ev.getPoint());
                if (SwingUtilities.isLeftMouseButton(ev) && (ev.getClickCount() == getClickCountToStart()) &&
                    (row >= 0) && (columnAtPoint(ev.getPoint()) == 0) && isExpandable(row))
                {
                    if (isExpanded(row))
                    {
                        collapseRow(row);
                    }
                    else
                    {
                        expandRow(row);
                    }
                }
            }
        });
    }

    public void setComponentFactory(HierarchicalTableComponentFactory componentFactory)
    {
        this.componentFactory = componentFactory;
    }

    /**
     * Whether printing the table includes the expanded rows' child components.
     */
    public void setTablePrinting(boolean tablePrinting)
    {
        this.tablePrinting = tablePrinting;
    }

    public boolean isExpanded(int row)
    {
        return childComponents.containsKey(row);
    }

    /**
     * Shows the row's child component beneath it, when the model lets the row expand.
     */
    public void expandRow(int row)
    {
        if (isExpanded(row) || !isExpandable(row) || (componentFactory == null))
        {
            return;
        }
        int actualRow = TableModelWrapperUtils.getActualRowAt(getModel(), row);
        Component child = componentFactory.createChildComponent(
                this, getHierarchicalModel().getChildValueAt(actualRow), actualRow);
        if (child != null)
        {
            childComponents.put(row, child);
            add(child);
            revalidate();
            repaint();
        }
    }

    /**
     * Removes the row's child component and passes it to the factory's destroyChildComponent.
     */
    public void collapseRow(int row)
    {
        Component child = childComponents.remove(row);
        if (child != null)
        {
            remove(child);
            componentFactory.destroyChildComponent(
                    this, child, TableModelWrapperUtils.getActualRowAt(getModel(), row));
            revalidate();
            repaint();
        }
    }

    public void expandAllRows()
    {
        for (int row = 0; row < getRowCount(); row++)
        {
            expandRow(row);
        }
    }

    public void collapseAllRows()
    {
        for (Integer row : new ArrayList<Integer>(childComponents.keySet()))
        {
            collapseRow(row);
        }
    }

    private HierarchicalTableModel getHierarchicalModel()
    {
        TableModel actual = TableModelWrapperUtils.getActualTableModel(getModel());
        return (actual instanceof HierarchicalTableModel) ? (HierarchicalTableModel) actual : null;
    }

    private boolean isExpandable(int row)
    {
        return (getHierarchicalModel() != null) && (row < getRowCount()) &&
               getHierarchicalModel().isExpandable(TableModelWrapperUtils.getActualRowAt(getModel(), row));
    }

    /**
     * Rows whose data are replaced lose their child components.
     */
    public void tableChanged(TableModelEvent e)
    {
        // Also called from JTable's constructor, before the map exists.
        if ((childComponents != null) && ((e == null) || (e.getFirstRow() == TableModelEvent.HEADER_ROW) ||
                                          (e.getLastRow() == Integer.MAX_VALUE)))
        {
            collapseAllRows();
        }
        super.tableChanged(e);
    }

    int getChildHeight(int row)
    {
        Component child = childComponents.get(row);
        return (child != null) ? child.getPreferredSize().height : 0;
    }

    /**
     * Places each child component in the lower part of its row, across the table.
     */
    public void doLayout()
    {
        super.doLayout();

        for (Map.Entry<Integer, Component> entry : childComponents.entrySet())
        {
            if (entry.getKey() < getRowCount())
            {
                Rectangle rect = getCellRect(entry.getKey(), 0, true);
                int height = entry.getValue().getPreferredSize().height;
                entry.getValue().setBounds(0, rect.y + rect.height - height, getWidth(), height);
            }
        }
    }

    /**
     * Leaves room for the expand marker in the hierarchical column.
     */
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column)
    {
        Component comp = super.prepareRenderer(renderer, row, column);
        if ((column == 0) && (comp instanceof JComponent))
        {
            Border border = ((JComponent) comp).getBorder();
            if (border instanceof MarkerIndent)
            {
                border = ((MarkerIndent) border).getInsideBorder();
            }
            ((JComponent) comp).setBorder(new MarkerIndent(border));
        }
        return comp;
    }

    /**
     * Paints the margin behind the child components and the +/- markers.
     */
    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);

        Rectangle clip = g.getClipBounds();
        if ((clip == null) || (getRowCount() <= 0) || (getColumnCount() <= 0))
        {
            return;
        }
        int first = rowAtPoint(new Point(0, clip.y));
        int last = rowAtPoint(new Point(0, clip.y + clip.height - 1));
        first = (first < 0) ? 0 : first;
        last = (last < 0) ? getRowCount() - 1 : last;

        for (int row = first; row <= last; row++)
        {
            Rectangle rect = getCellRect(row, 0, true);
            int childHeight = getChildHeight(row);
            if (childHeight > 0)
            {
                g.setColor(getMarginBackground());
                g.fillRect(0, rect.y + rect.height - childHeight, getWidth(), childHeight);
            }
            if (isExpandable(row))
            {
                int x = rect.x + 3;
                int y = rect.y + (rect.height - childHeight - MARKER_SIZE) / 2;
                g.setColor(getBackground());
                g.fillRect(x, y, MARKER_SIZE - 1, MARKER_SIZE - 1);
                g.setColor(getGridColor().darker());
                g.drawRect(x, y, MARKER_SIZE - 1, MARKER_SIZE - 1);
                g.setColor(getForeground());
                g.drawLine(x + 2, y + MARKER_SIZE / 2, x + MARKER_SIZE - 3, y + MARKER_SIZE / 2);
                if (!isExpanded(row))
                {
                    g.drawLine(x + MARKER_SIZE / 2, y + 2, x + MARKER_SIZE / 2, y + MARKER_SIZE - 3);
                }
            }
        }
    }

    /**
     * Leaves the child components out of a print when table printing is off.
     */
    protected void paintChildren(Graphics g)
    {
        if (tablePrinting || !isPaintingForPrint())
        {
            super.paintChildren(g);
        }
    }

    /**
     * The left padding of hierarchical column cells, around the renderer's own border.
     */
    private static final class MarkerIndent extends CompoundBorder
    {
        MarkerIndent(Border inside)
        {
            super(new EmptyBorder(0, MARKER_INDENT, 0, 0), inside);
        }
    }
}
