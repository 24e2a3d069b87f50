package unnamed;

/**
 * The slot of a module at a specific position. 
 */
public class ModuleSlot {
	/** Denotes the position of the slot in the rail stack */
	private Integer position;

	/** Denotes the key of the slot */
	private ModuleKey key;
	
	
	/**
	 * Creates a slot at the specified position.
	 * 
	 * @param module The module providing the valid positions and types
	 * @param position The position of the slot in the rail stack
	 * @param key The key of the module to be plugged into the slot
	 */	
	public ModuleSlot(Module module, Integer position, ModuleKey key) {
		// Positions are 1-based: 0 is rejected and getMaxPosition() is the last valid one. Both
		// checks run only when assertions are enabled with -ea.
		assert 0 < position && position <= module.getMaxPosition();
		assert module.acceptsType(key.getType());

		// The module is used only for the checks above and is not kept by the slot.
		this.position = position;
		
		this.key = key;
	}

	/**
	 * Gets the position of the slot in the rail stack.
	 * 
	 * @return The position of the slot in the rail stack
	 */
	public final Integer getPosition() {
		return position;
	}

	/**
	 * Gets the key of the slot.
	 * 
	 * @return The key of the slot
	 */
	public final ModuleKey getKey() {
		return key;
	}

}
