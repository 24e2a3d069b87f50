/*
 * Stand-in for com.jidesoft.docking.DockableFrame of JIDE Docking Framework (commercial, not served):
 * a titled pane, keyed by name, that the docking manager shows in the window's workspace. Written
 * from the project's callers on plain Swing, with only the members they call.
 */
package com.jidesoft.docking;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A frame with an optional title bar above a content pane. Components added to the frame go into
 * its content pane.
 */
public class DockableFrame extends JComponent {
	/** The name the docking manager knows the frame by. */
	private final String key;
	/** The frame's placement. */
	private final DockContext context = new DockContext();
	/** The title bar: the title and icon. */
	private final JLabel titleBar = new JLabel();
	/** Holds what the project adds to the frame. */
	private final JPanel contentPane = new JPanel(new BorderLayout());
	/** Title of the frame's tab (kept; the stand-in shows no tabs). */
	private String tabTitle;
	/** Background of the frame's tab (kept; the stand-in shows no tabs). */
	private Color tabBackground;
	/** Title bar buttons offered (kept; the stand-in's title bar has no buttons). */
	private int availableButtons;
	/** The manager the frame was added to. */
	private DockingManager dockingManager;
	/** The component to get the focus when the frame is activated again. */
	private Component lastFocusedComponent;

	/**
	 * Creates a frame.
	 * @param key The frame's name, also its first title.
	 */
	public DockableFrame(String key) {
		this(key, null);
	}

	/**
	 * Creates a frame.
	 * @param key The frame's name, also its first title.
	 * @param icon The icon in the title bar.
	 */
	public DockableFrame(String key, Icon icon) {
		this.key = key;
		setLayout(new BorderLayout());
		titleBar.setText(key);
		titleBar.setIcon(icon);
		titleBar.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
		super.addImpl(titleBar, BorderLayout.NORTH, -1);
		super.addImpl(contentPane, BorderLayout.CENTER, -1);
	}

	/** Puts what is added to the frame into its content pane. */
	@Override
	protected void addImpl(Component comp, Object constraints, int index) {
		contentPane.add(comp, constraints, index);
	}

	/** @return The frame's name. */
	String getKey() {
		return key;
	}

	public DockContext getContext() {
		return context;
	}

	public Container getContentPane() {
		return contentPane;
	}

	public void setTitle(String title) {
		titleBar.setText(title);
	}

	public void setTabTitle(String tabTitle) {
		this.tabTitle = tabTitle;
	}

	public void setTabBackground(Color tabBackground) {
		this.tabBackground = tabBackground;
	}

	public void setShowTitleBar(boolean show) {
		titleBar.setVisible(show);
	}

	public void setAvailableButtons(int availableButtons) {
		this.availableButtons = availableButtons;
	}

	public void setInitIndex(int initIndex) {
		context.setInitIndex(initIndex);
	}

	public void setDockable(boolean dockable) {
		context.setDockable(dockable);
	}

	public void setFloatable(boolean floatable) {
		context.setFloatable(floatable);
	}

	/** @return Whether the frame is docked in the window. */
	public boolean isDocked() {
		return context.mode == DockContext.DOCKED;
	}

	public void setDockingManager(DockingManager dockingManager) {
		this.dockingManager = dockingManager;
	}

	public void setLastFocusedComponent(Component lastFocusedComponent) {
		this.lastFocusedComponent = lastFocusedComponent;
	}
}
