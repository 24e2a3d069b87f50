/*
 * Stand-in for com.jidesoft.docking.DockingManager of JIDE Docking Framework (commercial, not
 * served): keeps the window's frames by name and shows the docked ones in its workspace. Written from
 * the project's callers on plain Swing, with only the members they call.
 */
package com.jidesoft.docking;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Manages the frames of one window.
 */
public class DockingManager {
	/** Where the docked frames are shown. */
	private final Workspace workspace = new Workspace();
	/** The frames by name, in the order they were added. */
	private final Map<String, DockableFrame> frames = new LinkedHashMap<String, DockableFrame>();

	/** @return The workspace, to be placed in the middle of the window. */
	public Workspace getWorkspace() {
		return workspace;
	}

	/**
	 * Adds a frame in its init mode.
	 * @param frame The frame.
	 */
	public void addFrame(DockableFrame frame) {
		frames.put(frame.getKey(), frame);
		frame.setDockingManager(this);
		frame.getContext().mode = frame.getContext().initMode;
		layoutFrames();
	}

	/** @return The names of all frames. */
	public List<String> getAllFrameNames() {
		return new ArrayList<String>(frames.keySet());
	}

	/**
	 * @param name The frame's name.
	 * @return The frame, or null if there is none of that name.
	 */
	public DockableFrame getFrame(String name) {
		return frames.get(name);
	}

	/**
	 * Hides a frame.
	 * @param name The frame's name.
	 */
	public void hideFrame(String name) {
		frames.get(name).getContext().mode = DockContext.HIDDEN;
		layoutFrames();
	}

	/**
	 * Starts loading a layout: every frame goes back to its init mode, which the layout data loaded
	 * next overrides for the frames it names.
	 */
	public void beginLoadLayoutData() {
		for (DockableFrame frame : frames.values()) {
			frame.getContext().mode = frame.getContext().initMode;
		}
	}

	/**
	 * Puts every frame back in its init mode.
	 */
	public void resetToDefault() {
		beginLoadLayoutData();
		layoutFrames();
	}

	/**
	 * Sets a frame's mode, as layout data gives it; names of frames not added are skipped.
	 * @param name The frame's name.
	 * @param mode The mode.
	 */
	void setFrameMode(String name, int mode) {
		if (frames.containsKey(name)) {
			frames.get(name).getContext().mode = mode;
		}
	}

	/** @return The frames by name. */
	Map<String, DockableFrame> getFrames() {
		return frames;
	}

	/**
	 * Shows the docked frames in the workspace, in init-index order.
	 */
	void layoutFrames() {
		List<DockableFrame> docked = new ArrayList<DockableFrame>();
		for (DockableFrame frame : frames.values()) {
			if (frame.isDocked()) {
				docked.add(frame);
			}
		}
		docked.sort(Comparator.comparingInt(f -> f.getContext().initIndex));
		workspace.showFrames(docked);
	}
}
