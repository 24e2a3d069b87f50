/*
 * Small stand-in for the JIDE grid class CellStyle, written on plain Swing.
 */
package com.jidesoft.grid;

import java.awt.Color;

import javax.swing.border.Border;

/**
 * Background and border that a table applies to the cells a StyleModel gives this style.
 * A null value leaves the renderer's own.
 */
public class CellStyle
{
    private Color background;
    private Border border;

    public final Color getBackground()
    {
        return background;
    }

    public final void setBackground(Color background)
    {
        this.background = background;
    }

    public final Border getBorder()
    {
        return border;
    }

    public final void setBorder(Border border)
    {
        this.border = border;
    }
}
