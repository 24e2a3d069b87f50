/*
 * Stand-in for com.jidesoft.action.CommandMenuBar of JIDE Action Framework (commercial, not served):
 * a dockable bar holding the window's menus. Written from the project's callers on plain Swing, with
 * only the members they call.
 */
package com.jidesoft.action;

import java.awt.BorderLayout;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

/**
 * A dockable bar whose menus sit in a menu bar, so they open and navigate as in any Swing menu bar.
 */
public class CommandMenuBar extends DockableBar {
	/** Holds the menus. */
	private final JMenuBar menuBar = new JMenuBar();

	/**
	 * @param key The bar's name.
	 */
	public CommandMenuBar(String key) {
		super(key);
		setLayout(new BorderLayout());
		add(menuBar, BorderLayout.CENTER);
	}

	/**
	 * Adds a menu at the end of the bar.
	 * @param menu The menu.
	 * @return The menu.
	 */
	public JMenu add(JMenu menu) {
		return menuBar.add(menu);
	}

	@Override
	public void setPaintBackground(boolean paint) {
		super.setPaintBackground(paint);
		menuBar.setOpaque(paint);
	}
}
