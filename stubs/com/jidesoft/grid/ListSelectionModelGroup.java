/*
 * Small stand-in for the JIDE grid class ListSelectionModelGroup, written on plain Swing.
 */
package com.jidesoft.grid;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Group of selection models of which only one holds a selection: selecting in one member clears
 * the others.
 */
public class ListSelectionModelGroup
{
    private final List<ListSelectionModel> members = new ArrayList<ListSelectionModel>();
    private boolean clearing = false;

    private final ListSelectionListener listener = new ListSelectionListener()
    {
        public void valueChanged(ListSelectionEvent e)
        {
            ListSelectionModel source = (ListSelectionModel) e.getSource();
            if (clearing || source.isSelectionEmpty())
            {
                return;
            }
            clearing = true;
            try
            {
                for (ListSelectionModel member : new ArrayList<ListSelectionModel>(members))
                {
                    if (member != source)
                    {
                        member.clearSelection();
                    }
                }
            }
            finally
            {
                clearing = false;
            }
        }
    };

    public void add(ListSelectionModel model)
    {
        if (!members.contains(model))
        {
            members.add(model);
            model.addListSelectionListener(listener);
        }
    }

    public void remove(ListSelectionModel model)
    {
        if (members.remove(model))
        {
            model.removeListSelectionListener(listener);
        }
    }
}
