/*
 * Small stand-in for the JIDE grid class TreeLikeHierarchicalPanel, written on plain Swing.
 */
package com.jidesoft.grid;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Holder for a HierarchicalTable child component: indents it under the parent row's expand
 * marker and draws a tree line from the marker to it.
 */
public class TreeLikeHierarchicalPanel extends JPanel
{
    private static final int INDENT = 16;
    private static final int LINE_X = 7;

    public TreeLikeHierarchicalPanel(Component child)
    {
        super(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(0, INDENT, 4, 0));
        add(child, BorderLayout.CENTER);
    }

    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        int y = Math.min(12, getHeight() - 1);
        g.setColor(Color.GRAY);
        g.drawLine(LINE_X, 0, LINE_X, y);
        g.drawLine(LINE_X, y, INDENT - 2, y);
    }
}
