/*
 * Stand-in for com.renlalio.help.HelpBrowser, the program's help viewer (not served): shows a help
 * topic's page in a window of its own. Written from the project's callers on plain Swing, with only
 * the member they call. The pages are the resources com/renlalio/help/<TOPIC>.html.
 */
package com.renlalio.help;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Shows help topics in one non-modal window, reused for every topic.
 */
public final class HelpBrowser {
	/** The help window, made on the first topic shown. */
	private static JFrame window;
	/** The page shown in the window. */
	private static JEditorPane page;

	private HelpBrowser() {
	}

	/**
	 * Shows a topic's page; a topic with no page shows a page saying so. Returns at once: on the event
	 * thread the page is shown before returning, from any other thread it is shown on the event thread
	 * later.
	 * @param topic The topic, e.g. "OPTIONS".
	 */
	public static void showTopic(final String topic) {
		if (SwingUtilities.isEventDispatchThread()) {
			show(topic);
		} else {
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					show(topic);
				}
			});
		}
	}

	/**
	 * Shows a topic's page; runs on the event thread.
	 * @param topic The topic.
	 */
	private static void show(String topic) {
		if (window == null) {
			page = new JEditorPane();
			page.setContentType("text/html");
			page.setEditable(false);
			window = new JFrame();
			window.add(new JScrollPane(page));
			window.setSize(600, 500);
			window.setLocationByPlatform(true);
		}
		window.setTitle("Help - " + topic);
		page.setText(readPage(topic));
		page.setCaretPosition(0);
		window.setVisible(true);
		window.toFront();
	}

	/**
	 * @param topic The topic.
	 * @return The topic's page, or a page saying there is none.
	 */
	private static String readPage(String topic) {
		try (InputStream in = HelpBrowser.class.getResourceAsStream(topic + ".html")) {
			if (in == null) {
				return "<html><body><h2>Topic not found</h2><p>There is no help page for the topic \""
						+ topic + "\".</p></body></html>";
			}
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
