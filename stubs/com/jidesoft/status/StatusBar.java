/*
 * Stand-in for com.jidesoft.status.StatusBar of JIDE Components (commercial, not served): a bar of
 * items along the bottom of a window. Written from the project's callers on plain Swing, with only
 * the members they call.
 */
package com.jidesoft.status;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

/**
 * Items left to right, each added with a constraint: {@link #FIX} keeps the item at its preferred
 * width, {@link #VARY} items share the width left over. Items added without a constraint are fixed.
 */
public class StatusBar extends JPanel {
	/** Constraint of an item kept at its preferred width. */
	private static final String FIX = "fix";
	/** Constraint of an item that takes a share of the width left over. */
	private static final String VARY = "vary";

	/** Whether a separator is put before every item after the first. */
	private boolean autoAddSeparator = true;

	public StatusBar() {
		setLayout(new ItemLayout());
		setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 2));
	}

	public void setAutoAddSeparator(boolean autoAddSeparator) {
		this.autoAddSeparator = autoAddSeparator;
	}

	/**
	 * Adds a vertical separator line, at its own width.
	 */
	public void addSeparator() {
		super.addImpl(new JSeparator(SwingConstants.VERTICAL), FIX, -1);
	}

	@Override
	protected void addImpl(Component comp, Object constraints, int index) {
		if (autoAddSeparator && getComponentCount() > 0) {
			addSeparator();
		}
		super.addImpl(comp, constraints == null ? FIX : constraints, index);
	}

	/**
	 * Lays out the items of a status bar by their constraints.
	 */
	private static final class ItemLayout implements LayoutManager2 {
		/** Each item's constraint. */
		private final Map<Component, Object> constraints = new HashMap<Component, Object>();

		@Override
		public void addLayoutComponent(Component comp, Object constraint) {
			constraints.put(comp, constraint);
		}

		@Override
		public void addLayoutComponent(String name, Component comp) {
			constraints.put(comp, name);
		}

		@Override
		public void removeLayoutComponent(Component comp) {
			constraints.remove(comp);
		}

		/** @return Whether the item shares the width left over. */
		private boolean varies(Component comp) {
			return VARY.equals(constraints.get(comp));
		}

		@Override
		public Dimension preferredLayoutSize(Container parent) {
			Insets in = parent.getInsets();
			int width = 0;
			int height = 0;
			for (Component c : parent.getComponents()) {
				if (c.isVisible()) {
					Dimension d = c.getPreferredSize();
					width += d.width;
					height = Math.max(height, d.height);
				}
			}
			return new Dimension(width + in.left + in.right, height + in.top + in.bottom);
		}

		@Override
		public Dimension minimumLayoutSize(Container parent) {
			return preferredLayoutSize(parent);
		}

		@Override
		public Dimension maximumLayoutSize(Container parent) {
			return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
		}

		@Override
		public void layoutContainer(Container parent) {
			Insets in = parent.getInsets();
			int height = parent.getHeight() - in.top - in.bottom;
			int fixed = 0;
			int varying = 0;
			for (Component c : parent.getComponents()) {
				if (c.isVisible()) {
					if (varies(c)) {
						varying++;
					} else {
						fixed += c.getPreferredSize().width;
					}
				}
			}
			int left = Math.max(0, parent.getWidth() - in.left - in.right - fixed);
			int x = in.left;
			int shared = 0;
			for (Component c : parent.getComponents()) {
				if (c.isVisible()) {
					int w;
					if (varies(c)) {
						// the last varying item takes what rounding left over
						shared++;
						w = shared == varying ? left - (varying - 1) * (left / varying) : left / varying;
					} else {
						w = c.getPreferredSize().width;
					}
					c.setBounds(x, in.top, w, height);
					x += w;
				}
			}
		}

		@Override
		public float getLayoutAlignmentX(Container target) {
			return 0.5f;
		}

		@Override
		public float getLayoutAlignmentY(Container target) {
			return 0.5f;
		}

		@Override
		public void invalidateLayout(Container target) {
		}
	}
}
