/*
 * Maps a dotted class name to a node under the user preferences root, with each dot becoming a
 * path separator; a null or empty name falls back to a fixed default path.
 */
package unnamed;

import java.util.prefs.Preferences;

public abstract class PreferencesHelper extends Preferences {

	public static Preferences nodeForPackage(String className) {
		String nodePath = "/<unnamed>";
		if (className != null && className.length() > 0) {
			nodePath = "/" + className.replace('.', '/');
		}
		return userRoot().node(nodePath);
	}

}
