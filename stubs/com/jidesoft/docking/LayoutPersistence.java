/*
 * Stand-in for the layout persistence of JIDE Docking Framework (commercial, not served): saves a
 * window's layout -- its bounds and which frames are shown -- under a name in the user preferences
 * and loads it back, or loads it from a file of the same form. Written from the project's callers on
 * plain Swing and java.util.prefs, with only the members they call.
 */
package com.jidesoft.docking;

import java.awt.Rectangle;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.Properties;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.JFrame;

/**
 * The layout data is a properties text: {@code bounds=x,y,width,height} and, per frame,
 * {@code frame.<name>=<mode>}. Named layouts are kept in the user preferences node
 * {@code /com/jidesoft/docking/layouts}, one key per name.
 */
public class LayoutPersistence {
	/** Key of the window's bounds. */
	private static final String BOUNDS = "bounds";
	/** Prefix of the frames' keys. */
	private static final String FRAME = "frame.";

	/** The window whose layout this is. */
	private final JFrame window;
	/** The window's frames. */
	private final DockingManager dockingManager;

	/**
	 * @param window The window whose layout this is.
	 * @param dockingManager The window's frames.
	 */
	public LayoutPersistence(JFrame window, DockingManager dockingManager) {
		this.window = window;
		this.dockingManager = dockingManager;
	}

	/** @return The node holding the named layouts. */
	private static Preferences node() {
		return Preferences.userNodeForPackage(LayoutPersistence.class).node("layouts");
	}

	/**
	 * @param name The layout's name.
	 * @return Whether a layout of that name was saved.
	 */
	public boolean isLayoutAvailable(String name) {
		return node().get(name, null) != null;
	}

	/**
	 * Applies the layout saved under a name.
	 * @param name The layout's name.
	 */
	public void loadLayoutDataFrom(String name) {
		load(new StringReader(node().get(name, "")));
	}

	/**
	 * Applies the layout held in a file.
	 * @param fileName The file's path.
	 */
	public void loadLayoutDataFromFile(String fileName) {
		try (Reader reader = new FileReader(fileName)) {
			load(reader);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Saves the window's current layout under a name.
	 * @param name The layout's name.
	 */
	public void saveLayoutDataAs(String name) {
		Properties data = new Properties();
		Rectangle b = window.getBounds();
		data.setProperty(BOUNDS, b.x + "," + b.y + "," + b.width + "," + b.height);
		for (Map.Entry<String, DockableFrame> e : dockingManager.getFrames().entrySet()) {
			data.setProperty(FRAME + e.getKey(), String.valueOf(e.getValue().getContext().mode));
		}
		StringWriter text = new StringWriter();
		try {
			data.store(text, null);
			Preferences node = node();
			node.put(name, text.toString());
			node.flush();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (BackingStoreException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Reads layout data and applies it to the window and its frames.
	 * @param reader The data.
	 */
	private void load(Reader reader) {
		Properties data = new Properties();
		try {
			data.load(reader);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		String[] b = data.getProperty(BOUNDS).split(",");
		window.setBounds(Integer.parseInt(b[0].trim()), Integer.parseInt(b[1].trim()),
				Integer.parseInt(b[2].trim()), Integer.parseInt(b[3].trim()));
		for (String key : data.stringPropertyNames()) {
			if (key.startsWith(FRAME)) {
				dockingManager.setFrameMode(key.substring(FRAME.length()),
						Integer.parseInt(data.getProperty(key).trim()));
			}
		}
		dockingManager.layoutFrames();
	}
}
