/*
 * Stand-in for com.jidesoft.docking.Workspace of JIDE Docking Framework (commercial, not served):
 * the middle of the window, where the docking manager lays out its docked frames. Plain Swing, only
 * the members the project calls.
 */
package com.jidesoft.docking;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.List;

import javax.swing.JPanel;

import com.jidesoft.swing.JideSplitPane;

/**
 * The window's workspace: the docked frames side by side, in init-index order, in a split pane.
 */
public class Workspace extends JPanel {
	/** Whether frames may be dropped into the workspace (kept; the stand-in has no dragging). */
	private boolean acceptDockableFrame = true;
	/** Whether frames turn translucent while dragged (kept; the stand-in has no dragging). */
	private boolean adjustOpacityOnFly;

	public Workspace() {
		super(new BorderLayout());
	}

	public void setAcceptDockableFrame(boolean acceptDockableFrame) {
		this.acceptDockableFrame = acceptDockableFrame;
	}

	public void setAdjustOpacityOnFly(boolean adjustOpacityOnFly) {
		this.adjustOpacityOnFly = adjustOpacityOnFly;
	}

	/**
	 * Shows the given frames and nothing else.
	 * @param frames The docked frames, in order.
	 */
	void showFrames(List<? extends Component> frames) {
		removeAll();
		if (frames.size() == 1) {
			add(frames.get(0), BorderLayout.CENTER);
		} else if (!frames.isEmpty()) {
			JideSplitPane split = new JideSplitPane(JideSplitPane.HORIZONTAL_SPLIT);
			for (Component frame : frames) {
				split.add(frame);
			}
			add(split, BorderLayout.CENTER);
		}
		revalidate();
		repaint();
	}
}
