/*
 * Stand-in for com.jidesoft.action.DockableBarManager of JIDE Action Framework (commercial, not
 * served): docks a window's bars along its top edge. Written from the project's callers on plain
 * Swing, with only the members they call.
 */
package com.jidesoft.action;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Keeps the bars and lays them out one under the other in init-index order; a stretched bar takes the
 * whole width, the others their own width.
 */
public class DockableBarManager {
	/** Where the bars are shown. */
	private final Container barArea;
	/** The bars, in the order they were added. */
	private final List<DockableBar> bars = new ArrayList<DockableBar>();

	/**
	 * @param barArea Where the bars are shown.
	 */
	public DockableBarManager(Container barArea) {
		this.barArea = barArea;
		barArea.setLayout(new BoxLayout(barArea, BoxLayout.Y_AXIS));
	}

	/**
	 * Docks a bar.
	 * @param bar The bar.
	 */
	public void addDockableBar(DockableBar bar) {
		bars.add(bar);
		layoutBars();
	}

	/**
	 * Puts every bar back in its initial place.
	 */
	public void resetToDefault() {
		layoutBars();
	}

	/**
	 * Shows the bars in init-index order.
	 */
	private void layoutBars() {
		List<DockableBar> sorted = new ArrayList<DockableBar>(bars);
		sorted.sort(Comparator.comparingInt(b -> b.getContext().initIndex));
		barArea.removeAll();
		for (DockableBar bar : sorted) {
			JPanel row = new JPanel(bar.isStretch() ? new BorderLayout() : new FlowLayout(FlowLayout.LEFT, 0, 0));
			row.add(bar);
			barArea.add(row);
		}
		barArea.revalidate();
		barArea.repaint();
	}
}
