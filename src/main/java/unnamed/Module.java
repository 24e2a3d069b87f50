package unnamed;

import java.util.ArrayList;

/**
 * A module on the rail: a bus coupler, an I/O terminal or the bus end terminal. It holds the
 * counts it was built with, the slots and range keys that ModbusMap gives it, and, for PX-EIP,
 * the word and bit maps that ModuleMap.buildMap gives it.
 */
public class Module {
	/** Register view mode: no spans, used while the rail's addresses are hidden */
	public static final int HIDDEN_MODE = 0;

	/** Register view mode: both directions shown as they are (the coupler's status words) */
	public static final int SHOWN_MODE = 1;

	/** Register view mode: bits in both directions, the point column left blank */
	public static final int BIT_MODE = 2;

	/** Register view mode: words out, the input words reserved */
	public static final int POINT_IN_MODE = 3;

	/** Register view mode: words in, the output words reserved */
	public static final int POINT_OUT_MODE = 4;

	/** Register view mode: bits out, nothing in */
	public static final int WORD_IN_MODE = 5;

	/** Register view mode: bits in, nothing out */
	public static final int WORD_OUT_MODE = 6;

	/** Denotes the number of discrete inputs */
	private Integer discreteInputCount;

	/** Denotes the number of discrete outputs */
	private Integer discreteOutputCount;

	/** Denotes the number of input registers (channels read) */
	private Integer inputRegisterCount;

	/** Denotes the number of output registers (channels written) */
	private Integer outputRegisterCount;

	/** Denotes the signature the device reports for the module */
	private Integer signature;

	/** Denotes the number of rail table entries the module takes: 0 bus end, 2 for 8 channels */
	private Integer kind;

	/** Denotes the variant of the module */
	private Integer variant;

	/** Denotes the short description */
	private String shortDescription;

	/** Denotes the long description */
	private String longDescription;

	/** Denotes the part number */
	private String partNumber;

	/** Indicates whether the module is the rail's bus coupler */
	private boolean primary = false;

	/** Indicates whether the rail holds an unrecognized module */
	private boolean hasUnrecognizedModule = false;

	/** Denotes the slots ModbusMap gives the module, in the order it adds them */
	private ArrayList slots = new ArrayList();

	/** Denotes the first and last key of every Modbus range */
	private ModuleKey discreteInputStart;
	private ModuleKey discreteInputEnd;
	private ModuleKey packedInputStart;
	private ModuleKey packedInputEnd;
	private ModuleKey discreteOutputStart;
	private ModuleKey discreteOutputEnd;
	private ModuleKey packedOutputStart;
	private ModuleKey packedOutputEnd;
	private ModuleKey inputRegisterStart;
	private ModuleKey inputRegisterEnd;
	private ModuleKey outputRegisterStart;
	private ModuleKey outputRegisterEnd;
	private ModuleKey registerStart;
	private ModuleKey registerEnd;

	/** Denotes the PX-EIP map register of every slot */
	private ArrayList slotRegisters = new ArrayList();

	/** Denotes the PX-EIP map bit (1 to 16) of every bit slot */
	private ArrayList slotBits = new ArrayList();

	/**
	 * Creates a module.
	 * 
	 * @param discreteInputCount The number of discrete inputs
	 * @param discreteOutputCount The number of discrete outputs
	 * @param inputRegisterCount The number of input registers
	 * @param outputRegisterCount The number of output registers
	 * @param signature The signature of the module
	 * @param kind The number of rail table entries the module takes
	 * @param variant The variant of the module
	 * @param shortDescription The short description
	 * @param longDescription The long description
	 * @param partNumber The part number
	 */
	public Module(Integer discreteInputCount, Integer discreteOutputCount, Integer inputRegisterCount,
			Integer outputRegisterCount, Integer signature, Integer kind, Integer variant, String shortDescription,
			String longDescription, String partNumber) {
		this.discreteInputCount = discreteInputCount;
		this.discreteOutputCount = discreteOutputCount;
		this.inputRegisterCount = inputRegisterCount;
		this.outputRegisterCount = outputRegisterCount;
		this.signature = signature;
		this.kind = kind;
		this.variant = variant;
		this.shortDescription = shortDescription;
		this.longDescription = longDescription;
		this.partNumber = partNumber;
	}

	/**
	 * Makes the module the rail's bus coupler. ModuleFactory calls this on the couplers it knows.
	 */
	public final void markPrimary() {
		this.primary = true;
	}

	/**
	 * Indicates whether the module is the rail's bus coupler.
	 * 
	 * @return True for a coupler the factory recognized
	 */
	public final boolean isPrimary() {
		return primary;
	}

	/**
	 * Gets the type name, the part number.
	 * 
	 * @return The part number, e.g. "PX-TCP1"
	 */
	public final String getTypeName() {
		return partNumber;
	}

	/**
	 * Gets the name shown in the Terminal Name column, the part number.
	 * 
	 * @return The part number
	 */
	public final String getTerminalName() {
		return partNumber;
	}

	/**
	 * Gets the short description.
	 * 
	 * @return The short description
	 */
	public final String getShortDescription() {
		return shortDescription;
	}

	/**
	 * Gets the long description.
	 * 
	 * @return The long description
	 */
	public final String getLongDescription() {
		return longDescription;
	}

	/**
	 * Gets the number of rail table entries the module takes.
	 * 
	 * @return 0 for the bus end terminal, 2 for the 8-channel analog modules, otherwise 1
	 */
	public final Integer getKind() {
		return kind;
	}

	/**
	 * Gets the variant.
	 * 
	 * @return The variant
	 */
	public final Integer getVariant() {
		return variant;
	}

	public final Integer getDiscreteInputCount() {
		return discreteInputCount;
	}

	public final Integer getDiscreteOutputCount() {
		return discreteOutputCount;
	}

	public final Integer getInputRegisterCount() {
		return inputRegisterCount;
	}

	public final Integer getOutputRegisterCount() {
		return outputRegisterCount;
	}

	/**
	 * Tells the module whether the rail holds an unrecognized module.
	 * 
	 * @param hasUnrecognizedModule True when the rail holds an unrecognized module
	 */
	public final void setHasUnrecognizedModule(boolean hasUnrecognizedModule) {
		this.hasUnrecognizedModule = hasUnrecognizedModule;
	}

	/**
	 * Modbus addresses cannot be calculated while the rail holds an unrecognized module, so the
	 * addresses of every module are hidden then.
	 * 
	 * @return True when the rail holds an unrecognized module
	 */
	public final boolean isHidden() {
		return hasUnrecognizedModule;
	}

	/**
	 * Indicates whether the module has no Modbus addresses (couplers, bus end terminal).
	 * 
	 * @return True when all four counts are 0
	 */
	public final boolean hasNoRange() {
		return getChannelCount() == 0;
	}

	/**
	 * Indicates whether the module is the PX-EIP coupler, which takes a fixed four bytes of
	 * status in the map.
	 * 
	 * @return True for the PX-EIP coupler
	 */
	public final boolean isFixedFourByte() {
		return "PX-EIP".equals(partNumber);
	}

	/**
	 * Indicates whether the module has discrete points.
	 * 
	 * @return True when it has discrete inputs or outputs
	 */
	public final boolean isIoModule() {
		return discreteInputCount > 0 || discreteOutputCount > 0;
	}

	/**
	 * Indicates whether the module has registers; such modules go ahead of the discrete ones in
	 * the PX-EIP map.
	 * 
	 * @return True when it has input or output registers
	 */
	public final boolean isRegisterModule() {
		return inputRegisterCount > 0 || outputRegisterCount > 0;
	}

	/**
	 * @return True when the module has discrete inputs and no discrete outputs
	 */
	public final boolean isInputModule() {
		return discreteInputCount > 0 && discreteOutputCount == 0;
	}

	/**
	 * @return True when the module has discrete outputs and no discrete inputs
	 */
	public final boolean isOutputModule() {
		return discreteOutputCount > 0 && discreteInputCount == 0;
	}

	/**
	 * @return True when the module has both discrete inputs and discrete outputs
	 */
	public final boolean isMixedModule() {
		return discreteInputCount > 0 && discreteOutputCount > 0;
	}

	/**
	 * @return The same as isInputModule
	 */
	public final boolean isBitInput() {
		return isInputModule();
	}

	/**
	 * @return The same as isOutputModule
	 */
	public final boolean isBitOutput() {
		return isOutputModule();
	}

	/**
	 * @return The same as isMixedModule
	 */
	public final boolean isBitInputOutput() {
		return isMixedModule();
	}

	/**
	 * Indicates whether the slots hold each word twice, as a function-4 slot and its function-3
	 * view (input register modules).
	 * 
	 * @return True when the module has input registers
	 */
	public final boolean isPacked() {
		return inputRegisterCount > 0;
	}

	/**
	 * Gets the number of points or channels.
	 * 
	 * @return The sum of the four counts
	 */
	public final int getChannelCount() {
		return discreteInputCount + discreteOutputCount + inputRegisterCount + outputRegisterCount;
	}

	/**
	 * Gets the number of PX-EIP map entries the module takes in one direction: one per discrete
	 * point (a mixed module takes as many outputs after its inputs), two words (status and data)
	 * per register.
	 * 
	 * @return The number of map entries
	 */
	public final Integer getWordCount() {
		if (isIoModule()) {
			return Math.max(discreteInputCount, discreteOutputCount);
		}
		return (inputRegisterCount + outputRegisterCount) * 2;
	}

	/**
	 * Gets the number of rows of the register view below the heading.
	 * 
	 * @return The word count
	 */
	public final int getRegisterCount() {
		return getWordCount();
	}

	/**
	 * Gets the last valid slot position; positions start at 1.
	 * 
	 * @return The largest of the four counts
	 */
	public final int getMaxPosition() {
		return Math.max(Math.max(discreteInputCount, discreteOutputCount),
				Math.max(inputRegisterCount, outputRegisterCount));
	}

	/**
	 * Indicates whether a key type fits the module: 0 coil, 1 discrete input, 3 input register
	 * (also the packed input bits), 4 holding register (the function-3 views and the outputs).
	 * 
	 * @param type The key type
	 * @return True when the module has addresses of that type
	 */
	public final boolean acceptsType(Integer type) {
		switch (type) {
		case 0:
			return discreteOutputCount > 0;
		case 1:
			return discreteInputCount > 0;
		case 3:
			return discreteInputCount > 0 || inputRegisterCount > 0;
		case 4:
			return getChannelCount() > 0;
		default:
			return false;
		}
	}

	/**
	 * Gets the slots. ModbusMap adds to this list in place.
	 * 
	 * @return The slots of the module
	 */
	public final ArrayList getSlots() {
		return slots;
	}

	public final void setDiscreteInputStart(ModuleKey key) {
		this.discreteInputStart = key;
	}

	public final void setDiscreteInputEnd(ModuleKey key) {
		this.discreteInputEnd = key;
	}

	public final void setPackedInputStart(ModuleKey key) {
		this.packedInputStart = key;
	}

	public final void setPackedInputEnd(ModuleKey key) {
		this.packedInputEnd = key;
	}

	public final void setDiscreteOutputStart(ModuleKey key) {
		this.discreteOutputStart = key;
	}

	public final void setDiscreteOutputEnd(ModuleKey key) {
		this.discreteOutputEnd = key;
	}

	public final void setPackedOutputStart(ModuleKey key) {
		this.packedOutputStart = key;
	}

	public final void setPackedOutputEnd(ModuleKey key) {
		this.packedOutputEnd = key;
	}

	/**
	 * Sets the first input register key (function 4).
	 */
	public final void setInputRegisterStart(ModuleKey key) {
		this.inputRegisterStart = key;
	}

	public final void setInputRegisterEnd(ModuleKey key) {
		this.inputRegisterEnd = key;
	}

	/**
	 * Sets the first key of the input registers' function-3 view.
	 */
	public final void setOutputRegisterStart(ModuleKey key) {
		this.outputRegisterStart = key;
	}

	public final void setOutputRegisterEnd(ModuleKey key) {
		this.outputRegisterEnd = key;
	}

	/**
	 * Sets the first output register key (function 6 or 16).
	 */
	public final void setRegisterStart(ModuleKey key) {
		this.registerStart = key;
	}

	public final void setRegisterEnd(ModuleKey key) {
		this.registerEnd = key;
	}

	/**
	 * @return The number of discrete inputs, the size of the first Modbus range block
	 */
	public final int getFirstBlockSize() {
		return discreteInputCount;
	}

	public final ModuleKey getFirstRangeStart() {
		return discreteInputStart;
	}

	public final ModuleKey getFirstRangeEnd() {
		return discreteInputEnd;
	}

	/**
	 * @return The first packed input bit
	 */
	public final ModuleKey getFirstAltRangeStart() {
		return packedInputStart;
	}

	public final ModuleKey getFirstAltRangeEnd() {
		return packedInputEnd;
	}

	/**
	 * @return The number of discrete outputs, the size of the second Modbus range block
	 */
	public final int getSecondBlockSize() {
		return discreteOutputCount;
	}

	public final ModuleKey getSecondRangeStart() {
		return discreteOutputStart;
	}

	public final ModuleKey getSecondRangeEnd() {
		return discreteOutputEnd;
	}

	/**
	 * @return The first packed output bit
	 */
	public final ModuleKey getSecondAltRangeStart() {
		return packedOutputStart;
	}

	public final ModuleKey getSecondAltRangeEnd() {
		return packedOutputEnd;
	}

	/**
	 * @return The number of input registers, the size of the third Modbus range block
	 */
	public final int getThirdBlockSize() {
		return inputRegisterCount;
	}

	public final ModuleKey getThirdRangeStart() {
		return inputRegisterStart;
	}

	public final ModuleKey getThirdRangeEnd() {
		return inputRegisterEnd;
	}

	/**
	 * @return The first key of the input registers' function-3 view
	 */
	public final ModuleKey getThirdAltRangeStart() {
		return outputRegisterStart;
	}

	public final ModuleKey getThirdAltRangeEnd() {
		return outputRegisterEnd;
	}

	/**
	 * @return The number of output registers, the size of the fourth Modbus range block
	 */
	public final int getFourthBlockSize() {
		return outputRegisterCount;
	}

	public final ModuleKey getFourthRangeStart() {
		return registerStart;
	}

	public final ModuleKey getFourthRangeEnd() {
		return registerEnd;
	}

	/**
	 * Sets the PX-EIP map of the slots: the register of every slot and, for discrete modules, the
	 * bit of every slot in its register.
	 * 
	 * @param slotRegisters The map register of every slot
	 * @param slotBits The bit (1 to 16) of every bit slot
	 */
	public final void setSlotMaps(ArrayList slotRegisters, ArrayList slotBits) {
		this.slotRegisters = slotRegisters;
		this.slotBits = slotBits;
	}

	/**
	 * Gets the register view mode, one of the mode constants.
	 * 
	 * @return The mode that sets which direction's view is blank, reserved or spanned
	 */
	public final int getMode() {
		if (isHidden()) {
			return HIDDEN_MODE;
		}
		if (isMixedModule()) {
			return BIT_MODE;
		}
		if (isInputModule()) {
			return WORD_OUT_MODE;
		}
		if (isOutputModule()) {
			return WORD_IN_MODE;
		}
		if (inputRegisterCount > 0) {
			// The words of a register module are taken in both maps, so the other side is
			// reserved.
			return POINT_OUT_MODE;
		}
		if (outputRegisterCount > 0) {
			return POINT_IN_MODE;
		}
		return SHOWN_MODE;
	}

	/**
	 * Indicates whether the register view shows the coupler's status words.
	 * 
	 * @return True for the fixed four-byte coupler
	 */
	public final boolean isStatusMode() {
		return isFixedFourByte();
	}

	/**
	 * Indicates whether the register view lists word and bit (discrete modules).
	 * 
	 * @return True when the module has discrete points
	 */
	public final boolean isWordAccess() {
		return isIoModule();
	}

	/**
	 * Indicates whether the slot map holds the inputs first and the outputs after them.
	 * 
	 * @return True for a mixed module
	 */
	public final boolean isSwapped() {
		return isMixedModule();
	}

	/**
	 * Gets the number of map entries of one direction.
	 * 
	 * @return The number of slot map entries, half of them for a mixed module
	 */
	public final int getSize() {
		return isSwapped() ? slotRegisters.size() / 2 : slotRegisters.size();
	}

	/**
	 * Reads the map register of a slot.
	 * 
	 * @param index The index into the slot map
	 * @return The register
	 */
	public final Integer getSlotRegister(int index) {
		return (Integer) slotRegisters.get(index);
	}

	/**
	 * Reads the map bit of a bit slot.
	 * 
	 * @param index The index into the slot map
	 * @return The bit, 1 to 16
	 */
	public final Integer getSlotBit(int index) {
		return (Integer) slotBits.get(index);
	}

}
