/*
 * Assigns Modbus addresses to the modules of a ModuleMap and stores them on each module as
 * ModuleSlot entries, along with start and end keys. The constructor runs the passes in a fixed
 * order: discrete inputs, discrete outputs, registers, and then, unless the map is EIP, packed
 * input and output bits. Each pass appends to module.getSlots(), so a module's slot list follows
 * that order. All slots are then gathered into entries. The counters run across modules in list
 * order, so inserting or moving a module shifts the addresses of every module after it. The
 * packed-bit passes place their registers after the register areas, so they repeat the same
 * register totals.
 */
package unnamed;

import java.util.ArrayList;

public final class ModbusMap {
	/**
	 * Every slot of every module, in module order, copied in once all mapping passes have run.
	 */
	private ArrayList entries = new ArrayList();
	private boolean eip = false;

	/**
	 * The passes must finish before the addAll loop, because it copies only the slots that exist
	 * at that moment. ModuleMap also builds one over an empty module list, where every pass does
	 * nothing and entries stays empty.
	 */
	public ModbusMap(ModuleMap moduleMap) {
		this.eip = moduleMap.isEip();
		mapDiscreteInputs(moduleMap);
		mapDiscreteOutputs(moduleMap);
		mapRegisters(moduleMap);
		if (!this.eip) { /* PX-EIP modules do not have packed I/O bits. */
			mapPackedInputs(moduleMap);
			mapPackedOutputs(moduleMap);
		}
		for (Module m : moduleMap.getModules()) {
			this.entries.addAll(m.getSlots());
		}
	}

	/**
	 * Discrete inputs get consecutive addresses from 0 across all modules and positions from 1
	 * within each module. Example: a module with 8 inputs gets addresses 0..7 at positions 1..8,
	 * and a following module with 4 inputs gets 8..11 at positions 1..4. A module with no inputs
	 * takes no address.
	 */
	private static void mapDiscreteInputs(ModuleMap moduleMap) {
		if (moduleMap.getModules().size() > 0) {
			Integer discreteInput = 0;
            for (Module module : moduleMap.getModules()) {
                int count;
                if ((count = module.getDiscreteInputCount()) > 0) {
                    int last = discreteInput + count - 1;
                    int n = 1;
                    for (int i = discreteInput; i <= last; ++i) {
                        ModuleKey key = new ModuleKey(1, i, null, "discrete input, function 2");
                        ModuleSlot slot = new ModuleSlot(module, n++, key);
                        module.getSlots().add(slot);
                        if (i == discreteInput) {
                            module.setDiscreteInputStart(key);
                        }
                        if (i == last) {
                            module.setDiscreteInputEnd(key);
                        }
                    }
                    discreteInput = last + 1;
                }
            }
        }
	}

	/**
	 * Same scheme as the discrete inputs, with its own counter from 0, so output addresses start
	 * again at 0 under their own key type.
	 */
	private static void mapDiscreteOutputs(ModuleMap moduleMap) {
		if (moduleMap.getModules().size() > 0) {
			Integer discreteOutput = 0;
            for (Module module : moduleMap.getModules()) {
                int count;
                if ((count = module.getDiscreteOutputCount()) > 0) {
                    int last = discreteOutput + count - 1;
                    int n = 1;
                    for (int i = discreteOutput; i <= last; ++i) {
                        ModuleKey key = new ModuleKey(0, i, null, "discrete output, function 1, 5 or 15");
                        ModuleSlot slot = new ModuleSlot(module, n++, key);
                        module.getSlots().add(slot);
                        if (i == discreteOutput) {
                            module.setDiscreteOutputStart(key);
                        }
                        if (i == last) {
                            module.setDiscreteOutputEnd(key);
                        }
                    }
                    discreteOutput = last + 1;
                }
            }
        }
	}

	/**
	 * One-element arrays hold the running input counter (from 0) and output counter (from 2048),
	 * so mapModuleRegisters can advance them. Legacy addressing is chosen from the first module's
	 * type name only.
	 */
	private void mapRegisters(ModuleMap moduleMap) {
		if (moduleMap.getModules().size() > 0) {
			int[] inputRegister = { 0 };
			int[] outputRegister = { 2048 };
			boolean legacyPX = "PX-MOD".equals(moduleMap.getModules().get(0).getTypeName());
            for (Module module : moduleMap.getModules()) {
                int inputCount = module.getInputRegisterCount();
                int outputCount = module.getOutputRegisterCount();
                if (inputCount > 0) {
                    int count;
                    if ((count = module.getInputRegisterCount()) > 0) {
                        // Outside legacy mode each register takes two addresses, and the output
                        // counter skips the same amount. This keeps the two areas aligned, so a
                        // module's words sit at the same offset from 0 and from 2048. Example: 2
                        // input words take 0..3 and move the output counter from 2048 to 2052.
                        if (!legacyPX) {
                            outputRegister[0] += count << 1;
                        }
                        int last = inputRegister[0] + count * (legacyPX ? 1 : 2) - 1;
                        ArrayList regs = new ArrayList();
                        int n = 1;
                        // Legacy mode uses one address per register, with a function 4 key and a
                        // function 3 key at the same address and position. The function 3 slots
                        // wait in regs and are appended afterwards, so all of the module's
                        // function 4 slots come first.
                        if (legacyPX) {
                            for (int i = inputRegister[0]; i <= last; ++i) {
                                ModuleKey key2 = new ModuleKey(3, i, null, "Data,   function 4");
                                ModuleSlot slot2 = new ModuleSlot(module, n, key2);
                                ModuleKey key3 = new ModuleKey(4, i, null, "Data,   function 3");
                                ModuleSlot slot3 = new ModuleSlot(module, n++, key3);
                                module.getSlots().add(slot2);
                                regs.add(slot3);
                                if (i == inputRegister[0]) {
                                    module.setInputRegisterStart(key2);
                                    module.setOutputRegisterStart(key3);
                                }
                                if (i == last) {
                                    module.setInputRegisterEnd(key2);
                                    module.setOutputRegisterEnd(key3);
                                }
                            }
                            module.getSlots().addAll(regs);
                            inputRegister[0] = last + 1;
                        } else {
                            // A status word at i and a data word at i+1 share one position. The
                            // end keys are set at last-1 because i steps by two, so the last pair
                            // starts one below last.
                            for (int i = inputRegister[0]; i <= last; i += 2) {
                                ModuleKey key2 = new ModuleKey(3, i, null, "Status, function 4");
                                ModuleSlot slot2 = new ModuleSlot(module, n, key2);
                                ModuleKey key3 = new ModuleKey(4, i, null, "Status, function 3");
                                ModuleSlot slot3 = new ModuleSlot(module, n, key3);
                                ModuleKey key4 = new ModuleKey(3, i + 1, null, "Data,   function 4");
                                ModuleSlot slot4 = new ModuleSlot(module, n, key4);
                                ModuleKey key5 = new ModuleKey(4, i + 1, null, "Data,   function 3");
                                ModuleSlot slot5 = new ModuleSlot(module, n++, key5);
                                module.getSlots().add(slot2);
                                module.getSlots().add(slot4);
                                regs.add(slot3);
                                regs.add(slot5);
                                if (i == inputRegister[0]) {
                                    module.setInputRegisterStart(key2);
                                    module.setOutputRegisterStart(key3);
                                }
                                if (i == last - 1) {
                                    module.setInputRegisterEnd(key4);
                                    module.setOutputRegisterEnd(key5);
                                }
                            }
                            module.getSlots().addAll(regs);
                            inputRegister[0] = last + 1;
                        }
                    }
                }
                // Outputs are mapped after the same module's inputs, so the module's input
                // addresses are fixed before its outputs move the input counter on.
                if (outputCount > 0) {
                    ModbusMap.mapModuleRegisters(inputRegister, outputRegister, legacyPX, module);
                }
            }
        }
	}

	/**
	 * Legacy mode gives one function 6/16 key per address from the output counter. Otherwise each
	 * register gets a control word at i and a data word at i+1, and the input counter advances by
	 * twice the count to keep the alignment. Continuing the example, a next module with 1 output
	 * word gets 2052..2053 and moves the input counter from 4 to 6.
	 */
	private static void mapModuleRegisters(int[] inputRegister, int[] outputRegister, boolean legacyPX, Module module) {
        int count;
        if ((count = module.getOutputRegisterCount()) > 0) {
        	if (!legacyPX) {
        		inputRegister[0] += count << 1;
        	}
            int last = outputRegister[0] + count * (legacyPX ? 1 : 2) - 1;
            int n = 1;
            if( legacyPX ) {
            	for (int i = outputRegister[0]; i <= last; ++i) {
            		ModuleKey key1 = new ModuleKey(4, i, null, "Data,    function 6 or 16");
            		ModuleSlot slot1 = new ModuleSlot(module, n++, key1);
            		module.getSlots().add(slot1);
            		if (i == outputRegister[0]) {
            			module.setRegisterStart(key1);
            		}
            		if (i == last) {
            			module.setRegisterEnd(key1);
            		}
            	}
            	outputRegister[0] = last + 1;
            } else {
            	for (int i = outputRegister[0]; i <= last; i += 2) {
            		ModuleKey key1 = new ModuleKey(4, i, null, "Control, function 6 or 16");
            		ModuleSlot slot1 = new ModuleSlot(module, n, key1);
            		module.getSlots().add(slot1);
            		ModuleKey key2 = new ModuleKey(4, i + 1, null, "Data,    function 6 or 16");
            		ModuleSlot slot2 = new ModuleSlot(module, n++, key2);
            		module.getSlots().add(slot2);
            		if (i == outputRegister[0]) {
            			module.setRegisterStart(key1);
            		}
            		if (i == last - 1) {
            			module.setRegisterEnd(key2);
            		}
            	}
            	outputRegister[0] = last + 1;
            }
        }
    }

	/**
	 * Packed input bits begin in the register just past the register area. In legacy mode that is
	 * the sum of the input counts. Otherwise it is twice the sum of input and output counts, which
	 * is the aligned area's size. Example: totals of 2 input words and 1 output word start the
	 * bits at register 6.
	 */
	private static void mapPackedInputs(ModuleMap moduleMap) {
		if (moduleMap.getModules().size() > 0) {
			int addressColumn = 0;
			int addrOfRegister = 0;
			int inputRegisterTotal = 0;
			int registerTotal = 0;
			boolean legacyPX = "PX-MOD".equals(moduleMap.getModules().get(0).getTypeName());
            for (Module module : moduleMap.getModules()) {
            	inputRegisterTotal += module.getInputRegisterCount().intValue();
            	registerTotal += module.getInputRegisterCount().intValue() + module.getOutputRegisterCount().intValue();
            }
            if (legacyPX) {
                addrOfRegister += inputRegisterTotal;
            } else {
                addrOfRegister += registerTotal << 1;
            }
            for (Module module : moduleMap.getModules()) {
                int count;
                if ((count = module.getDiscreteInputCount()) > 0) {
                    ArrayList addresses = new ArrayList();
                    // Each input gets a function 4 key and a function 3 key at the same register
                    // and bit column, because the column is post-incremented only in key2. After
                    // column 15 the next register begins. The column is not reset between modules,
                    // so modules share registers. Example: 20 inputs from register 6 fill bits
                    // 0..15 of 6 and 0..3 of 7, and the next module continues at bit 4 of 7.
                    for (int position = 1; position <= count; ++position) {
                    	ModuleKey key1 = new ModuleKey(3, addrOfRegister, addressColumn, "Packed Input bits, function 4");
                    	ModuleSlot slot1 = new ModuleSlot(module, position, key1);
                    	module.getSlots().add(slot1);
                    	ModuleKey key2 = new ModuleKey(4, addrOfRegister, addressColumn++, "Packed Input bits, function 3");
                    	ModuleSlot slot2 = new ModuleSlot(module, position, key2);
                    	if (addressColumn == 16) {
                    		/* End of bit sequence, prepare for next (and new) register. */
                    		addressColumn = 0;
                    		++addrOfRegister;
                    	}
                    	addresses.add(slot2);
                    	if (position == 1) {
                    		module.setPackedInputStart(key2);
                    	}
                    	if (position == count) {
                    		module.setPackedInputEnd(key2);
                    	}
                    }
                    // The function 3 slots follow all of the module's function 4 slots, and the
                    // packed start and end keys are the function 3 ones.
                    module.getSlots().addAll(addresses);
                }
            }
        }
	}

	private static void mapPackedOutputs(ModuleMap moduleMap) {
		if (moduleMap.getModules().size() > 0) {
			int addressColumn = 0;
			// Same packing as the inputs, but it starts from 2048 plus the output total (legacy)
			// or twice the combined total, and creates only function 3 keys.
			int addrOfRegister = 2048;
			int outputRegisterTotal = 0;
			int registerTotal = 0;
			boolean legacyPX = "PX-MOD".equals(moduleMap.getModules().get(0).getTypeName());
            for (Module module : moduleMap.getModules()) {
            	outputRegisterTotal += module.getOutputRegisterCount().intValue();
            	registerTotal += module.getInputRegisterCount().intValue() + module.getOutputRegisterCount().intValue();
            }
            if (legacyPX) {
                addrOfRegister += outputRegisterTotal;
            } else {
                addrOfRegister += registerTotal << 1;
            }
            for (Module module : moduleMap.getModules()) {
                int count;
                if ((count = module.getDiscreteOutputCount()) > 0) {
                    for (int position = 1; position <= count; ++position) {
                    	ModuleKey key1 = new ModuleKey(4, addrOfRegister, addressColumn++, "Packed output bits, function 3");
                    	ModuleSlot slot1 = new ModuleSlot(module, position, key1);
                    	if (addressColumn == 16) {
                    		/* End of bit sequence, prepare for next (and new) register. */
                    		addressColumn = 0;
                    		++addrOfRegister;
                    	}
                    	module.getSlots().add(slot1);
                    	if (position == 1) {
                    		module.setPackedOutputStart(key1);
                    	}
                    	if (position == count) {
                    		module.setPackedOutputEnd(key1);
                    	}
                    }
                }
            }
        }
	}
}
