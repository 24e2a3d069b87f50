/*
 * Small stand-in for the JIDE grid interface HierarchicalTableComponentFactory, written on plain
 * Swing.
 */
package com.jidesoft.grid;

import java.awt.Component;

/**
 * Makes the component a HierarchicalTable shows beneath an expanded row, and is told when the row
 * collapses and the component is removed.
 */
public interface HierarchicalTableComponentFactory
{
    Component createChildComponent(HierarchicalTable table, Object value, int row);

    void destroyChildComponent(HierarchicalTable table, Component component, int row);
}
