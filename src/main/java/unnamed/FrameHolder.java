/*
 * Keeps one shared JFrame in a static field, which the assertion allows to be set only once or to
 * the same frame again, and pads components with a fixed empty border.
 */
package unnamed;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.border.EmptyBorder;

public class FrameHolder {

	private static JFrame frame;

	public static void setFrame(JFrame frame) {
		assert ((FrameHolder.frame == null)
				|| (FrameHolder.frame == frame));
		if (FrameHolder.frame != frame) {
			FrameHolder.frame = frame;
		}
	}

	public static JFrame getFrame() {
		return FrameHolder.frame;
	}

	public static void applyPadding(JComponent component) {
		component.setBorder(new EmptyBorder(12, 12, 11, 11));
	}

}
