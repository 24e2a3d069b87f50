/*
 * Stand-in for com.jidesoft.action.DefaultDockableBarDockableHolder of JIDE Action Framework
 * (commercial, not served): a JFrame with dockable bars at the top, the docking manager's workspace
 * in the middle and a layout persistence for its bounds and frames. Written from the project's
 * callers on plain Swing, with only the members they call.
 */
package com.jidesoft.action;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;

import com.jidesoft.docking.DockingManager;
import com.jidesoft.docking.LayoutPersistence;

/**
 * The window: bars at the top (north of the content pane), the workspace in the centre; the south is
 * left for the subclass (a status bar). It starts 800 x 600 in the middle of the screen until a
 * layout is loaded.
 */
public class DefaultDockableBarDockableHolder extends JFrame {
	/** The bars at the top. */
	private final DockableBarManager dockableBarManager;
	/** The frames in the middle. */
	private final DockingManager dockingManager = new DockingManager();
	/** Saves and loads the window's layout. */
	private final LayoutPersistence layoutPersistence;

	public DefaultDockableBarDockableHolder() {
		JPanel barArea = new JPanel();
		dockableBarManager = new DockableBarManager(barArea);
		layoutPersistence = new LayoutPersistence(this, dockingManager);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(barArea, BorderLayout.NORTH);
		getContentPane().add(dockingManager.getWorkspace(), BorderLayout.CENTER);
		setSize(800, 600);
		setLocationRelativeTo(null);
	}

	public DockableBarManager getDockableBarManager() {
		return dockableBarManager;
	}

	public DockingManager getDockingManager() {
		return dockingManager;
	}

	public LayoutPersistence getLayoutPersistence() {
		return layoutPersistence;
	}
}
