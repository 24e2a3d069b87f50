/*
 * Stand-in for com.jidesoft.action.DockableBar of JIDE Action Framework (commercial, not served): a
 * bar that the window's dockable bar manager docks at the top of the window. Written from the
 * project's callers on plain Swing, with only the members they call.
 */
package com.jidesoft.action;

import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * A bar of components, laid out left to right.
 */
public class DockableBar extends JPanel {
	/** The bar's placement. */
	private final DockableBarContext context = new DockableBarContext();
	/** Whether the bar takes the window's whole width. */
	private boolean stretch;
	/** Whether the user may move the bar (kept; the stand-in has no dragging). */
	private boolean rearrangable = true;
	/** Whether the user may hide the bar (kept; the stand-in offers no hiding). */
	private boolean hidable = true;

	/**
	 * @param key The bar's name.
	 */
	public DockableBar(String key) {
		super(new FlowLayout(FlowLayout.LEFT, 0, 0));
		setName(key);
	}

	public DockableBarContext getContext() {
		return context;
	}

	public void setInitMode(int initMode) {
		context.setInitMode(initMode);
	}

	public void setInitSide(int initSide) {
		context.setInitSide(initSide);
	}

	public void setInitIndex(int initIndex) {
		context.setInitIndex(initIndex);
	}

	public void setStretch(boolean stretch) {
		this.stretch = stretch;
	}

	/** @return Whether the bar takes the window's whole width. */
	boolean isStretch() {
		return stretch;
	}

	public void setRearrangable(boolean rearrangable) {
		this.rearrangable = rearrangable;
	}

	public void setHidable(boolean hidable) {
		this.hidable = hidable;
	}

	/**
	 * Whether the bar paints its background.
	 * @param paint False for a see-through bar.
	 */
	public void setPaintBackground(boolean paint) {
		setOpaque(paint);
	}
}
