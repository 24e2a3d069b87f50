package unnamed;

/**
 * The key of a module denotes the type of the module connected.
 */
public class ModuleKey {
	private Integer type;
	
	/** Denotes the index of the module with the specified type */
	private Integer index;
	
	/** Denotes the suffix of the key */
	private Integer suffix;
	
	/** Denotes the text of the key */
	private String text;

	
	/**
	 * This flag is static, so setOneBased changes formatKey output for every key at once,
	 * including keys that already exist.
	 */
	private static boolean oneBased = true;
	
	/**
	 * Creates a module key.
	 * 
	 * @param type The type of the module connected
	 * @param index The index of the module with the specified type
	 * @param suffix The suffix of the key
	 * @param text The text of the key
	 */
	public ModuleKey(Integer type, Integer index, Integer suffix, String text) {
		this.type = type;
		this.index = index;
		this.suffix = suffix;		
		this.text = text;
	}

	/**
	 * Gets the type of the module.
	 * 
	 * @return The type of the module
	 */
	public final Integer getType() {
		return type;
	}

	/**
	 * Gets the text of the key.
	 * 
	 * @return The text of the key
	 */
	public final String getText() {
		return text;
	}
	
	/**
	 * Formats the key of a module.
	 * 
	 * @return The text of the module key
	 */
	public final String formatKey() {
		// The result is type followed by index, zero-padded to at least five digits and plus 1 in
		// one-based mode, then ":suffix" if a suffix is set. For example, type 3, index 0 and
		// suffix 2 give "300001:2". A null index throws NullPointerException.
		return type + String.format("%05d", index + (oneBased ? 1 : 0)) + (suffix != null ? (":" + suffix) : "");
	}

	/**
	 * Indicates whether the one-based mode is enabled.
	 * 
	 * @return True if the one-based mode is enabled, false otherwise
	 */
	public static boolean isOneBased() {
		return oneBased;
	}
	
	/**
	 * Sets the one-based mode.
	 * 
	 * @param oneBased
	 *            The one-based mode
	 */
	public static void setOneBased(boolean oneBased) {
		ModuleKey.oneBased = oneBased;
	}

}
