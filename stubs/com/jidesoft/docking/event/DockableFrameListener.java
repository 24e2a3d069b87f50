/*
 * Stand-in for com.jidesoft.docking.event.DockableFrameListener of JIDE Docking Framework
 * (commercial, not served): the callbacks NamedDockableFrame implements. Only what the project uses.
 */
package com.jidesoft.docking.event;

import java.util.EventListener;

/**
 * Receives the changes of a dockable frame.
 */
public interface DockableFrameListener extends EventListener {
	void dockableFrameAdded(DockableFrameEvent event);

	void dockableFrameRemoved(DockableFrameEvent event);

	void dockableFrameShown(DockableFrameEvent event);

	void dockableFrameHidden(DockableFrameEvent event);

	void dockableFrameDocked(DockableFrameEvent event);

	void dockableFrameFloating(DockableFrameEvent event);

	void dockableFrameAutohidden(DockableFrameEvent event);

	void dockableFrameAutohideShowing(DockableFrameEvent event);

	void dockableFrameActivated(DockableFrameEvent event);

	void dockableFrameDeactivated(DockableFrameEvent event);

	void dockableFrameTabShown(DockableFrameEvent event);

	void dockableFrameTabHidden(DockableFrameEvent event);

	void dockableFrameMaximized(DockableFrameEvent event);

	void dockableFrameRestored(DockableFrameEvent event);

	void dockableFrameTransferred(DockableFrameEvent event);

	void dockableFrameMoved(DockableFrameEvent event);
}
