/*
 * Stand-in for com.jidesoft.docking.event.DockableFrameEvent of JIDE Docking Framework (commercial,
 * not served): the event a DockableFrameListener receives. Only what the project uses.
 */
package com.jidesoft.docking.event;

import java.util.EventObject;

import com.jidesoft.docking.DockableFrame;

/**
 * Something happened to a dockable frame.
 */
public class DockableFrameEvent extends EventObject {
	/**
	 * @param frame The frame the event is about.
	 */
	public DockableFrameEvent(DockableFrame frame) {
		super(frame);
	}
}
