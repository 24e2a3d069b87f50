/*
 * Reads a module table (rail 0, table 9, 255 values) and a coupler table (table 0, 54 values) over
 * the serial port. Each signature is turned into a Module by ModuleFactory, and a ModbusMap is
 * rebuilt over the result. Until buildMap succeeds the module list is empty and the module type is
 * "". The first primary module's type name decides createDriver's result and whether buildMap runs
 * EIP slot mapping. That mapping gives each slot a register and bit and records the input and
 * output map sizes.
 */
package unnamed;

import Serialio.SerialPortLocal;

import java.util.ArrayList;
import java.util.Comparator;

public final class ModuleMap {
	private ArrayList<Module> modules = new ArrayList<>();
	private ModbusMap modbusMap;
	private RegisterTable moduleTable;
	private RegisterTable couplerTable;
	private SerialPortLocal port;
	/**
	 * Set by buildMap when a created module is an UnrecognizedModule, and by createDriver on an
	 * unknown type. It is cleared only after both tables are read.
	 */
	private boolean hasUnrecognizedModule;
	/**
	 * Written only by the EIP branch of buildMap; these hold the last register numbers it used.
	 */
	private int inputMapSize;
	private int outputMapSize;
	private Comparator<Module> moduleOrder;

	public ModuleMap(SerialPortLocal port) {
		// Built over the still-empty module list, so it holds no slots until buildMap replaces it.
		this.modbusMap = new ModbusMap(this);
		this.hasUnrecognizedModule = false;
		this.inputMapSize = 0;
		this.outputMapSize = 0;
		// Puts register modules ahead of I/O modules and reports every other pair as equal.
		// ArrayList.sort is stable, so equal modules keep their rail order.
		this.moduleOrder = new Comparator<Module>() {
			@Override
			public final int compare(Module module1, Module module2) {
				if (module1.isRegisterModule() && module2.isIoModule()) {
					return -1;
				}
				if (module1.isIoModule() && (module2.isRegisterModule())) {
					return 1;
				}
				return 0;
			}
		};
		this.port = port;
		this.moduleTable = new RegisterTable(this.port, 0, 9, 255);
		this.couplerTable = new RegisterTable(this.port, 0, 0, 54);
	}

	public final boolean hasUnrecognizedModule() {
		return this.hasUnrecognizedModule;
	}

	public final boolean isEip() {
		return this.getModuleType().equals("PX-EIP");
	}

	public final ArrayList<Module> getModules() {
		return this.modules;
	}

	public final int getInputMapSize() {
		return this.inputMapSize;
	}

	public final int getOutputMapSize() {
		return this.outputMapSize;
	}

	/**
	 * Takes the first primary module in list order. With none the result is "", which makes isEip
	 * false and makes createDriver flag an unrecognized module.
	 */
	public final String getModuleType() {
		String moduleType = "";
		for (Module module : this.modules) {
			if (module.isPrimary()) {
				moduleType = module.getTypeName();
				break;
			}
		}
		return moduleType;
	}

	/**
	 * An unknown type returns null and flags the map as having an unrecognized module.
	 */
	public final BitHelper createDriver() {
		BitHelper bitHelper = null;
		switch (this.getModuleType()) {
		case "PX-MOD": {
			bitHelper = new LegacyWatchdogDevice(this.port);
			break;
		}
		case "PX-TCP1": {
			bitHelper = new CouplerEthernetConfig(this.port);
			break;
		}
		case "PX-TCP2": {
			bitHelper = new CouplerEthernetConfig(this.port);
			break;
		}
		case "PX-EIP": {
			bitHelper = new CouplerEthernetConfig(this.port);
			break;
		}
		default: {
			this.hasUnrecognizedModule = true;
			break;
		}

		}
		return bitHelper;
	}

	public final boolean buildMap() {
		this.modules = new ArrayList<>();
		ModuleFactory moduleFactory = new ModuleFactory();
		boolean success;
		// The && short-circuits, so the coupler table is read only if the module table read
		// succeeds. On failure modules stays the fresh empty list and the old modbusMap is kept.
		if (success = this.moduleTable.readAll() && this.couplerTable.readAll()) {
			this.hasUnrecognizedModule = false;
			Module previousModule = null;
			// Entry 53 of the coupler table is passed to the factory for every module.
			Integer couplerSignature = (Integer) this.couplerTable.getValues().get(53);
			for (Integer signature : (ArrayList<Integer>) this.moduleTable.getValues()) {
				Module createdModule = moduleFactory.createModule(signature, couplerSignature);
				// A kind-2 module whose variant matches the module added just before it is
				// dropped. That also clears previousModule, so a third matching module would be
				// added again.
				if (!(createdModule.getKind().intValue() == 2
						&& previousModule != null
						&& previousModule.getVariant().intValue() == createdModule.getVariant().intValue())) {
					this.modules.add(createdModule);
					this.hasUnrecognizedModule |= createdModule instanceof ModuleFactory.UnrecognizedModule;
					previousModule = createdModule;
				} else {
					previousModule = null;
				}
				// The module for signature 0 is still created and may be added before the loop
				// stops, so the list ends with it.
				if (signature == 0) {
					break;
				}
			}
			// The flag is copied after the loop because any later module can still set it.
			for (Module module : this.modules) {
				module.setHasUnrecognizedModule(this.hasUnrecognizedModule);
			}
			// Rebuilt after the flags are set. The new ModbusMap appends slots to the new modules,
			// and the EIP branch below reads those slots.
			this.modbusMap = new ModbusMap(this);
			if (this.isEip()) {
				int lastWordRegister = 2;
				int currentInputSlot = 0;
				int currentInputRegister = 0;
				int currentOutputSlot = 0;
				int currentOutputRegister = 0;
				int startOutputMap = 0;
				int firstInputBit = 1;
				int firstOutputBit = 1;
				ArrayList<Module> orderedModules = new ArrayList<>();
				orderedModules.addAll(this.modules);
				// Index 0 is taken as the primary and put back first, so only the remaining
				// modules are sorted.
				Module primaryModule = orderedModules.get(0);
				orderedModules.remove(0);
				orderedModules.sort(this.moduleOrder);
				orderedModules.add(0, primaryModule);
				for (Module eipModule : orderedModules) {
					ArrayList slotRegisters = new ArrayList();
					ArrayList slotBits = new ArrayList();
					int nbSlots = eipModule.isMixedModule() ? (eipModule.getWordCount().intValue() << 1)
							: eipModule.getWordCount().intValue();
					// Each mixed module starts with its inputs.
					startOutputMap = 0;
					int k = 0;
					// Non-I/O modules take one word register per slot, counting up from 3. I/O
					// bits are numbered 1..16 per register, starting in the register after the
					// last word register when the first input or output bit appears. Inputs and
					// outputs have separate counters. Example: a register module with 2 words gets
					// 3 and 4, then an input module with 20 slots gets bits 1..16 of register 5
					// and 1..4 of register 6, so inputMapSize becomes 6.
					while (k < nbSlots) {
						if (eipModule.isIoModule()) {
							if (eipModule.isInputModule()) {
								if (firstInputBit != 0) {
									firstInputBit = 0;
									currentInputRegister = lastWordRegister + 1;
								}
								if (currentInputSlot == 16) {
									currentInputSlot = 1;
									++currentInputRegister;
								} else {
									currentInputSlot = currentInputSlot + 1;
								}
								slotRegisters.add(currentInputRegister);
								slotBits.add(currentInputSlot);
							} else if (eipModule.isOutputModule()) {
								if (firstOutputBit != 0) {
									firstOutputBit = 0;
									currentOutputRegister = lastWordRegister + 1;
								}
								if (currentOutputSlot == 16) {
									currentOutputSlot = 1;
									++currentOutputRegister;
								} else {
									currentOutputSlot = currentOutputSlot + 1;
								}
								slotRegisters.add(currentOutputRegister);
								slotBits.add(currentOutputSlot);
							} else if (eipModule.isMixedModule()) {
								if (startOutputMap == 0) {
									if (firstInputBit != 0) {
										firstInputBit = 0;
										currentInputRegister = lastWordRegister + 1;
									}
									if (currentInputSlot == 16) {
										currentInputSlot = 1;
										++currentInputRegister;
									} else {
										currentInputSlot = currentInputSlot + 1;
									}
									slotRegisters.add(currentInputRegister);
									slotBits.add(currentInputSlot);
								} else {
									if (firstOutputBit != 0) {
										firstOutputBit = 0;
										currentOutputRegister = lastWordRegister + 1;
									}
									if (currentOutputSlot == 16) {
										currentOutputSlot = 1;
										++currentOutputRegister;
									} else {
										currentOutputSlot = currentOutputSlot + 1;
									}
									slotRegisters.add(currentOutputRegister);
									slotBits.add(currentOutputSlot);
								}
								// A mixed module switches to outputs after the slot at index k
								// whose position is 8. This relies on the ModbusMap order, where
								// discrete input slots come first.
								if (startOutputMap == 0
										&& ((ModuleSlot) eipModule.getSlots().get(k)).getPosition().intValue() == 8) {
									startOutputMap = 1;
								}
							}
						} else {
							++lastWordRegister;
							slotRegisters.add(lastWordRegister);
							// Both counters follow the word registers, so without any bits both
							// map sizes equal the last word register.
							currentOutputRegister = (currentInputRegister = lastWordRegister);
						}
						++k;
					}
					eipModule.setSlotMaps(slotRegisters, slotBits);
				}
				this.inputMapSize = currentInputRegister;
				this.outputMapSize = currentOutputRegister;
			}
			return success;
		}
		return success;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ModuleMap [modules=").append(this.modules).append(", modbusMap=")
				.append(this.modbusMap).append(", table=").append(this.moduleTable).append(", toString()=")
				.append(super.toString()).append("]");
		return sb.toString();
	}

}
