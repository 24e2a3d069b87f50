/*
 * Builds a modal dialog that shows the text of readme.txt from the folder given by
 * SystemConfig.getHelpFolder, in a scrollable text area with a Close button that disposes the
 * dialog. The file is read line by line in the constructor, so the text is loaded once when the
 * dialog is created and is not refreshed afterwards. Read failures are logged, not thrown.
 */
package com.renlalio.apps.pac.desktop.terminatorbrowsepanel.optiondialogs;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.LineBorder;

import unnamed.AppLogger;
import unnamed.SystemConfig;

public class ReleaseNotesDialog extends JDialog {

	/**
	 *Launches the dialog to show the contents of the Release Notes file.
	 */
	public ReleaseNotesDialog() {
		setMinimumSize(new Dimension(500, 575));
		setPreferredSize(new Dimension(500, 575));
		final Image icon = Toolkit.getDefaultToolkit().getImage(
			ReleaseNotesDialog.class.getResource("/apps/images/16x16.png"));
		setIconImage(icon);
		setTitle("Release Notes");
		setModal(true);
		setResizable(false);
		// With no layout manager, the scroll pane and button are placed only by their setBounds
		// calls, so moving or resizing either means editing those pixel values.
		getContentPane().setLayout(null);

		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(10, 11, 474, 491);
		getContentPane().add(scrollPane);

		JTextArea textArea = new JTextArea();
		scrollPane.setViewportView(textArea);
		textArea.setBorder(new LineBorder(new Color(0, 0, 0)));

		JButton btnClose = new JButton("Close");
		btnClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		btnClose.setBounds(224, 513, 59, 23);
		getContentPane().add(btnClose);

		// retrieving the contents of the release notes file
		final File readMeFile = new File(SystemConfig.getHelpFolder(), "readme.txt");

		// Non-blank lines are appended with a trailing newline and blank lines are dropped, so
		// paragraph gaps in the file do not appear in the dialog.
		StringBuffer myBuffer = new StringBuffer();
		BufferedReader readMeFileReader = null;
		try {
			readMeFileReader = new BufferedReader(new FileReader(readMeFile));
			String line = new String();
			while ((line = readMeFileReader.readLine()) != null) {
				if (!"".equals(line)) {
					myBuffer.append(line + "\n");
				}
				// Every line read, blank ones included, is also printed to standard output.
				System.out.println(line);
			}
			readMeFileReader.close();
		} catch (final FileNotFoundException e) {
			AppLogger.logError(e);
		} catch (IOException e) {
			AppLogger.logError(e);
		}

		textArea.setText(myBuffer.toString());

	}

}
