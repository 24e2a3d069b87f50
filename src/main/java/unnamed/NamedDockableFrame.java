/*
 * A dockable frame identified by a key, used as its name, with separate title and tab title. It
 * can neither be docked nor floated by the user. Each new frame takes the next value of a
 * class-wide counter as its initial index, so frames are ordered by creation. As a
 * DockableFrameListener it acts only on the hidden event, where it can empty its content pane.
 * Every other listener method is left empty.
 */
package unnamed;

import com.jidesoft.docking.DockableFrame;
import com.jidesoft.docking.DockingManager;
import com.jidesoft.docking.event.DockableFrameEvent;
import com.jidesoft.docking.event.DockableFrameListener;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class NamedDockableFrame extends DockableFrame implements DockableFrameListener, PropertyChangeListener {
    private boolean dockable = false;
    /**
     * Starts true and nothing in this class changes it, so every hide clears the content.
     */
    private boolean clearOnHide = true;
    /**
     * Shared by all instances and starting at 1, so the first frame created gets index 1, the
     * second 2, and so on.
     */
    private static Integer nextInitIndex = 1;

	public NamedDockableFrame(String key, String title, String tabTitle) {
		super(key);
		setName(key);
		setTabTitle(tabTitle);
		setTitle(title);	
		// Docking and floating are both turned off in the context, so the frame stays wherever the
		// layout puts it.
		getContext().setDockable(false);
		getContext().setFloatable(false);
		synchronized (NamedDockableFrame.nextInitIndex) {
			// Reads the current value and then advances it, so no two frames built one after
			// another share an index.
			this.setInitIndex(nextInitIndex++);
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
	}
	@Override
	public void setDockingManager(DockingManager dockingManager) {		
		super.setDockingManager(dockingManager);
	}	
	//DockableFrameListener methods
	@Override
	public void dockableFrameActivated(DockableFrameEvent dockablefameevent) {}
	@Override
	public void dockableFrameAdded(DockableFrameEvent dockablefameevent) {}
	@Override
	public void dockableFrameAutohidden(DockableFrameEvent dockablefameevent) {}
	@Override
	public void dockableFrameAutohideShowing(DockableFrameEvent dockablefameevent) {}
	@Override
	public void dockableFrameDeactivated(DockableFrameEvent dockablefameevent) {}
	@Override
	public void dockableFrameDocked(DockableFrameEvent dockablefameevent) {}
	@Override
	public void dockableFrameFloating(DockableFrameEvent dockablefameevent) {}
	@Override
	public void dockableFrameMaximized(DockableFrameEvent dockablefameevent) {}
	@Override
	public void dockableFrameRemoved(DockableFrameEvent dockablefameevent) {}
	@Override
	public void dockableFrameRestored(DockableFrameEvent dockablefameevent) {}
	@Override
	public void dockableFrameMoved(DockableFrameEvent dockablefameevent) {}
	@Override
	public void dockableFrameShown(DockableFrameEvent dockablefameevent) {
	}
	@Override
	public void dockableFrameHidden(DockableFrameEvent dockablefameevent) {
		// Hiding throws away the content pane's children and the remembered focus component. Code
		// that shows the frame again must add its content back.
		if (this.clearOnHide) {
			//Clear all components and event listeners this pane may have added
			this.getContentPane().removeAll();
			this.setLastFocusedComponent(null);

		}
	}
	@Override
	public void dockableFrameTabShown(DockableFrameEvent dockablefameevent) {
	}
	@Override
	public void dockableFrameTabHidden(DockableFrameEvent dockablefameevent) {}
	@Override
	public void dockableFrameTransferred(DockableFrameEvent dockablefameevent) {}

}
