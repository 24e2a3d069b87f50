/*
 * Small stand-in for the JIDE grid class SortableTable, written on plain Swing.
 */
package com.jidesoft.grid;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicTableUI;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * JTable for a model wrapped in a SortableTableModel (which passes the rows through unsorted).
 * It paints the spans of an AbstractSpanTableModel as merged cells and applies the styles of a
 * StyleModel (background of unselected cells, border). A merged cell gets the height its content
 * needs, and with setRowAutoResizes each row grows to the height of its content.
 */
public class SortableTable extends JTable
{
    private boolean sortable = true;
    private boolean keepColumnAtPoint = false;
    private boolean rowAutoResizes = false;
    private int clickCountToStart = 1;
    private Color marginBackground = null;

    public SortableTable()
    {
        super();
    }

    /**
     * The wrapped model does not sort, so this only records the choice.
     */
    public void setSortable(boolean sortable)
    {
        this.sortable = sortable;
    }

    /**
     * Columns here move only when the user drags them, so this only records the choice.
     */
    public void setKeepColumnAtPoint(boolean keepColumnAtPoint)
    {
        this.keepColumnAtPoint = keepColumnAtPoint;
    }

    /**
     * The number of clicks that acts on a cell (HierarchicalTable: expands or collapses a row).
     */
    public void setClickCountToStart(int clickCountToStart)
    {
        this.clickCountToStart = clickCountToStart;
    }

    final int getClickCountToStart()
    {
        return clickCountToStart;
    }

    /**
     * Rows grow to the preferred height of their tallest cell (e.g. wrapped text).
     */
    public void setRowAutoResizes(boolean rowAutoResizes)
    {
        this.rowAutoResizes = rowAutoResizes;
        revalidate();
    }

    /**
     * Colour of the area around child components; the table background unless set.
     */
    public Color getMarginBackground()
    {
        return (marginBackground != null) ? marginBackground : getBackground();
    }

    public void setMarginBackground(Color marginBackground)
    {
        this.marginBackground = marginBackground;
        repaint();
    }

    public void updateUI()
    {
        super.updateUI();
        setUI(new SpanTableUI());
    }

    /**
     * Applies the model's cell style to the renderer.
     */
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column)
    {
        Component comp = super.prepareRenderer(renderer, row, column);
        TableModel actual = TableModelWrapperUtils.getActualTableModel(getModel());

        if ((actual instanceof StyleModel) && ((StyleModel) actual).isCellStyleOn())
        {
            CellStyle style = ((StyleModel) actual).getCellStyleAt(
                    TableModelWrapperUtils.getActualRowAt(getModel(), row),
                    TableModelWrapperUtils.getActualColumnAt(getModel(), convertColumnIndexToModel(column)));
            if (style != null)
            {
                if ((style.getBackground() != null) && !isCellSelected(row, column))
                {
                    comp.setBackground(style.getBackground());
                }
                if ((style.getBorder() != null) && (comp instanceof JComponent))
                {
                    ((JComponent) comp).setBorder(style.getBorder());
                }
            }
        }
        return comp;
    }

    /**
     * Sets each row's height: its content height (or the table's row height) plus the height of
     * anything shown beneath it; the last row of a merged cell grows until the cell's content fits.
     */
    public void doLayout()
    {
        super.doLayout();

        int[] heights = new int[getRowCount()];
        for (int row = 0; row < heights.length; row++)
        {
            heights[row] = (rowAutoResizes ? getContentHeight(row) : getRowHeight()) + getChildHeight(row);
        }
        Set<String> seen = new HashSet<String>();
        for (int row = 0; row < heights.length; row++)
        {
            for (int column = 0; column < getColumnCount(); column++)
            {
                CellSpan span = getMergedSpanAt(row, column);
                Rectangle rect = (span != null) && seen.add(getSpanKey(span)) ? getSpanRect(span) : null;
                if ((rect != null) && (span.getRow() < heights.length))
                {
                    int lastRow = Math.min(span.getRow() + span.getRowSpan(), heights.length) - 1;
                    int spanHeight = 0;
                    for (int r = span.getRow(); r <= lastRow; r++)
                    {
                        spanHeight += heights[r];
                    }
                    Component comp = prepareRenderer(getCellRenderer(span.getRow(), getSpanAnchorColumn(span)),
                                                     span.getRow(), getSpanAnchorColumn(span));
                    comp.setSize(rect.width, getRowHeight());
                    int needed = comp.getPreferredSize().height + getRowMargin();
                    heights[lastRow] += Math.max(0, needed - spanHeight);
                }
            }
        }

        boolean changed = false;
        for (int row = 0; row < heights.length; row++)
        {
            if (getRowHeight(row) != heights[row])
            {
                setRowHeight(row, heights[row]);
                changed = true;
            }
        }
        if (changed)
        {
            // A revalidate made while the table is being laid out is lost, so the new height is
            // handed to the enclosing scroll pane afterwards.
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    revalidate();
                }
            });
        }
    }

    /**
     * Height taken below the row's cells (by a HierarchicalTable's child component).
     */
    int getChildHeight(int row)
    {
        return 0;
    }

    private int getContentHeight(int row)
    {
        int height = getRowHeight();
        for (int column = 0; column < getColumnCount(); column++)
        {
            if (getColumnModel().getColumn(column).getWidth() == 0)
            {
                // A hidden column shows no content.
                continue;
            }
            Component comp = prepareRenderer(getCellRenderer(row, column), row, column);
            // A wrapping renderer measures its height at the width it is painted in: the column's
            // width less the margin between columns.
            comp.setSize(getColumnModel().getColumn(column).getWidth() - getColumnModel().getColumnMargin(),
                         getRowHeight());
            height = Math.max(height, comp.getPreferredSize().height + getRowMargin());
        }
        return height;
    }

    /**
     * Returns the span (model rows and columns) holding the view cell when it merges more than one
     * cell, else null.
     */
    final CellSpan getMergedSpanAt(int row, int column)
    {
        TableModel actual = TableModelWrapperUtils.getActualTableModel(getModel());

        if (!(actual instanceof AbstractSpanTableModel) || !((AbstractSpanTableModel) actual).isCellSpanOn())
        {
            return null;
        }
        CellSpan span = ((AbstractSpanTableModel) actual).getCellSpanAt(
                TableModelWrapperUtils.getActualRowAt(getModel(), row),
                TableModelWrapperUtils.getActualColumnAt(getModel(), convertColumnIndexToModel(column)));
        if ((span == null) || ((span.getRowSpan() <= 1) && (span.getColumnSpan() <= 1)))
        {
            return null;
        }
        return span;
    }

    static String getSpanKey(CellSpan span)
    {
        return span.getRow() + "," + span.getColumn() + "," + span.getRowSpan() + "," + span.getColumnSpan();
    }

    /**
     * Returns the area of the span's shown cells, or null when none of its columns is shown.
     */
    final Rectangle getSpanRect(CellSpan span)
    {
        int lastRow = Math.min(span.getRow() + span.getRowSpan(), getRowCount()) - 1;
        Rectangle rect = null;
        for (int column = span.getColumn(); column < span.getColumn() + span.getColumnSpan(); column++)
        {
            int view = convertColumnIndexToView(column);
            if ((view >= 0) && (span.getRow() <= lastRow))
            {
                Rectangle cells = getCellRect(span.getRow(), view, true).union(getCellRect(lastRow, view, true));
                rect = (rect == null) ? cells : rect.union(cells);
            }
        }
        return rect;
    }

    /**
     * Returns the view column whose value and renderer paint the span: its first shown column.
     */
    final int getSpanAnchorColumn(CellSpan span)
    {
        for (int column = span.getColumn(); column < span.getColumn() + span.getColumnSpan(); column++)
        {
            if (convertColumnIndexToView(column) >= 0)
            {
                return convertColumnIndexToView(column);
            }
        }
        return -1;
    }

    /**
     * Paints the cells, each span once as one cell over the area of all its cells, and leaves the
     * space below a row's cells (getChildHeight) to the child component.
     */
    static final class SpanTableUI extends BasicTableUI
    {
        public void paint(Graphics g, JComponent c)
        {
            Rectangle clip = g.getClipBounds();
            SortableTable st = (SortableTable) table;
            if ((clip == null) || (st.getRowCount() <= 0) || (st.getColumnCount() <= 0))
            {
                return;
            }
            int first = st.rowAtPoint(new Point(0, clip.y));
            int last = st.rowAtPoint(new Point(0, clip.y + clip.height - 1));
            first = (first < 0) ? 0 : first;
            last = (last < 0) ? st.getRowCount() - 1 : last;

            // Single cells first, then the spans over them.
            List<CellSpan> spans = new ArrayList<CellSpan>();
            Set<String> seen = new HashSet<String>();
            for (int row = first; row <= last; row++)
            {
                for (int column = 0; column < st.getColumnCount(); column++)
                {
                    CellSpan span = st.getMergedSpanAt(row, column);
                    if (span == null)
                    {
                        Rectangle rect = st.getCellRect(row, column, true);
                        rect.height -= st.getChildHeight(row);
                        paintCell(g, rect, row, column);
                    }
                    else if (seen.add(getSpanKey(span)))
                    {
                        spans.add(span);
                    }
                }
            }
            for (CellSpan span : spans)
            {
                paintSpan(g, span);
            }
        }

        private void paintSpan(Graphics g, CellSpan span)
        {
            SortableTable st = (SortableTable) table;
            Rectangle rect = st.getSpanRect(span);
            if (rect == null)
            {
                return;
            }
            rect.height -= st.getChildHeight(Math.min(span.getRow() + span.getRowSpan(), st.getRowCount()) - 1);
            g.setColor(st.getBackground());
            g.fillRect(rect.x, rect.y, rect.width, rect.height);
            paintCell(g, rect, span.getRow(), st.getSpanAnchorColumn(span));
        }

        private void paintCell(Graphics g, Rectangle rect, int row, int column)
        {
            if (!table.isEditing() || (table.getEditingRow() != row) || (table.getEditingColumn() != column))
            {
                Dimension spacing = table.getIntercellSpacing();
                Component comp = table.prepareRenderer(table.getCellRenderer(row, column), row, column);
                rendererPane.paintComponent(g, comp, table, rect.x + spacing.width / 2,
                                            rect.y + spacing.height / 2, rect.width - spacing.width,
                                            rect.height - spacing.height, true);
            }
            g.setColor(table.getGridColor());
            if (table.getShowHorizontalLines())
            {
                g.drawLine(rect.x, rect.y + rect.height - 1, rect.x + rect.width - 1, rect.y + rect.height - 1);
            }
            if (table.getShowVerticalLines())
            {
                g.drawLine(rect.x + rect.width - 1, rect.y, rect.x + rect.width - 1, rect.y + rect.height - 1);
            }
        }
    }
}
