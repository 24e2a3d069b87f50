/*
 * Stand-in for com.jidesoft.docking.DockContext of JIDE Docking Framework (commercial, not served):
 * the initial and current placement of a DockableFrame. Written from the project's callers on plain
 * Swing, with only the members they call.
 */
package com.jidesoft.docking;

/**
 * Where a frame starts and where it is now. This stand-in shows frames only docked in the window's
 * workspace: a frame whose mode is {@link #DOCKED} is shown there, any other mode leaves it hidden.
 */
public class DockContext {
	/** Mode of a frame that is not shown. */
	static final int HIDDEN = 0;
	/** Mode of a frame docked in the window (the init mode the project gives its browse frame). */
	static final int DOCKED = 4;

	/** Mode the frame takes when the layout is reset. */
	int initMode = DOCKED;
	/** Side the frame starts on (kept; the stand-in places frames by init index only). */
	int initSide;
	/** Order of the frame among the docked frames. */
	int initIndex;
	/** Whether the frame may be docked by the user (kept; the stand-in has no dragging). */
	boolean dockable = true;
	/** Whether the frame may be floated by the user (kept; the stand-in has no floating windows). */
	boolean floatable = true;
	/** The frame's current mode. */
	int mode = DOCKED;

	public void setInitMode(int initMode) {
		this.initMode = initMode;
	}

	public void setInitSide(int initSide) {
		this.initSide = initSide;
	}

	public void setInitIndex(int initIndex) {
		this.initIndex = initIndex;
	}

	public void setDockable(boolean dockable) {
		this.dockable = dockable;
	}

	public void setFloatable(boolean floatable) {
		this.floatable = floatable;
	}
}
