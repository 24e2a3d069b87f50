/*
 * Stand-in for com.jidesoft.status.LabelStatusBarItem of JIDE Components (commercial, not served):
 * a text item of a StatusBar. Plain Swing; the project calls only what JLabel has.
 */
package com.jidesoft.status;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * A label with a little room around its text.
 */
public class LabelStatusBarItem extends JLabel {
	public LabelStatusBarItem() {
		setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
	}
}
