/*
 * Stand-in for com.jidesoft.action.DockableBarContext of JIDE Action Framework (commercial, not
 * served): the initial placement of a DockableBar. Only the members the project calls.
 */
package com.jidesoft.action;

/**
 * Where a bar starts. The stand-in docks every bar at the top of the window in init-index order;
 * mode and side are kept.
 */
public class DockableBarContext {
	/** The bar's initial mode (kept). */
	int initMode;
	/** The side the bar starts on (kept). */
	int initSide;
	/** Order of the bar among the bars. */
	int initIndex;

	public void setInitMode(int initMode) {
		this.initMode = initMode;
	}

	public void setInitSide(int initSide) {
		this.initSide = initSide;
	}

	public void setInitIndex(int initIndex) {
		this.initIndex = initIndex;
	}
}
