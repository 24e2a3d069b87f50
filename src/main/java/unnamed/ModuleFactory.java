package unnamed;

/**
 * Creates a Module with specified signatures.
 */
public final class ModuleFactory {

	/**
	 * Gets a Module with specified signatures.
	 * 
	 * @param signature The signature of the module
	 * @param couplerSignature The secondary signature identifying the bus coupler variant
	 * @return The specific Module
	 */
	public Module createModule(Integer signature, Integer couplerSignature) {
		Module result;
		// Integer.toHexString unboxes signature, so a null signature throws NullPointerException
		// here, before the switch is reached.
		System.out.println("BKModuleFactory.basicNewBySigniture.signiture: " + Integer.toHexString(signature));
		// Each case value equals the fifth constructor argument of the class it builds. For
		// example, 0x9001 builds DigitalInput16Point, which passes 0x9001. All values are
		// distinct, so the order of the cases does not matter.
		switch (signature) {
		// Signature 0 is a real module, the bus end terminal, not an empty reading.
		// UnrecognizedModule also passes 0x00 as its fifth argument, so that value alone does not
		// tell the two apart.
		case 0x0000:
			result = new BusEndTerminal();
			break;
		case 0x1cb6:
			result = new ModbusRtuCoupler();
			break;
		case 0x8202:
			result = new RelayOutput2Point();
			break;
		case 0x8201:
			result = new DigitalInput2Point120Vac();
			break;
		case 0x8401:
			result = new DigitalInput4Point();
			break;
		case 0x8402:
			result = new DigitalOutput4Point();
			break;
		case 0x8801:
			result = new DigitalInput8Point();
			break;
		case 0x8802:
			result = new DigitalOutput8Point();
			break;
		case 0x8800:
			result = new CombinationDigitalIo8Point();
			break;
		case 0x9001:
			result = new DigitalInput16Point();
			break;
		case 0x9002:
			result = new DigitalOutput16Point();
			break;
		case 0x0bba:
			result = new AnalogInput2ChannelPlusMinus10Vdc();
			break;
		case 0x0d4c:
			result = new AnalogInput4ChannelPlusMinus10Vdc();
			break;
		case 0x0d50:
			result = new AnalogInput8ChannelPlusMinus10Vdc();
			break;
		case 0x0bce:
			result = new AnalogInput2Channel4To20mA();
			break;
		case 0x0d7e:
			result = new AnalogInput4Channel4To20mA();
			break;
		case 0x0d82:
			result = new AnalogInput8Channel4To20mA();
			break;
		case 0x0c82:
			result = new RtdInput2Channel();
			break;
		case 0x0c84:
			result = new RtdInput4Channel();
			break;
		case 0x0cf0:
			result = new ThermocoupleInput2Channel();
			break;
		case 0x0cf2:
			result = new ThermocoupleInput4Channel();
			break;
		case 0x0fa2:
			result = new AnalogOutput2Channel0To10Vdc();
			break;
		case 0x0fb6:
			result = new AnalogOutput2Channel4To20mA();
			break;
		case 0x1134:
			result = new AnalogOutput4Channel0To10Vdc();
			break;
		case 0x1148:
			result = new AnalogOutput4Channel4To20mA();
			break;
		case 0x114c:
			result = new AnalogOutput8Channel4To20mA();
			break;
		case 0x1156:
			result = new AnalogOutput8Channel0To10Vdc();
			break;
		case 0x2328:
			result = new CompactModbusTcpCoupler();
			break;
		// Any unlisted signature gives an UnrecognizedModule instead of failing. This includes the
		// 0xffff that the two Modbus TCP variants carry.
		default:
			result = new UnrecognizedModule();
			break;
		}
	
		// The coupler built for 0x2328 is only a first-stage marker. It is always replaced here by
		// the variant that couplerSignature selects, so createModule never returns a
		// CompactModbusTcpCoupler. couplerSignature is read only on this path and is ignored for
		// every other signature. A null couplerSignature throws NullPointerException at the log
		// line below.
		if(result instanceof CompactModbusTcpCoupler){
			System.out.println("BKModuleFactory.newBySignature.signiture2: " + Integer.toHexString(couplerSignature));
			switch(couplerSignature){
			case 0x238c:
				result = new ModbusTcpCouplerWithSwitch();
				result.markPrimary();
				break;
			case 0x235a:
				result = new ModbusTcpCouplerBasic();
				result.markPrimary();
				break;
			case 0x235f:
				result = new EtherNetIpCoupler();
				result.markPrimary();
				break;
			// An unknown secondary signature yields an UnrecognizedModule, which is returned
			// without markPrimary(). The three known coupler variants are all marked primary.
			default:
				result = new UnrecognizedModule();
				break;
			}
		}
		else if(result instanceof ModbusRtuCoupler){
			result.markPrimary();
		}
		// result is never null here, because every branch of both switches assigns a module.
		return result;
	}

	/**
	 * Modbus RTU serial bus coupler, supports a maximum of 512 bytes of input data and 512 bytes of output data in any combination up to 64 connected terminals in a row; a maximum of 255 terminals can be connected with the use of bus expansion terminals; includes DB9 RS-485 port for connecting to the Modbus RTU master.
	 */
	public static final class ModbusRtuCoupler extends Module {

		/**
		 * Creates a Modbus RTU bus coupler.
		 */
		public ModbusRtuCoupler() {
			// Couplers pass 0 in all four count arguments. 0x1cb6 is the value the first switch
			// maps to this class.
			super(0, 0, 0, 0, 0x1cb6, 1, 1, "Modbus RTU Coupler", "Modbus RTU serial bus coupler, supports a maximum of 512 bytes of input data and 512 bytes of output data in any combination up to 64 connected terminals in a row; a maximum of 255 terminals can be connected with the use of bus expansion terminals; includes DB9 RS-485 port for connecting to the Modbus RTU master.", "PX-MOD");
		}

	}

	/**
	 * Modbus TCP 10/100 Mbps Ethernet bus coupler, supports a maximum of 512 bytes of input data and 512 bytes of output data in any combination up to 64 connected terminals in a row. includes 2-channel 10/100 Mbps Ethernet switch for connecting to the Modbus TCP client.
	 */
	public static final class ModbusTcpCouplerWithSwitch extends Module {

		/**
		 * Creates a Modbus TCP bus coupler with an Ethernet switch.
		 */
		public ModbusTcpCouplerWithSwitch() {
			// 0xffff matches no case in the first switch. This class is built only when signature
			// is 0x2328 and couplerSignature is 0x238c.
			super(0, 0, 0, 0, 0xffff, 1, 1, "Modbus TCP Coupler", "Modbus TCP 10/100 Mbps Ethernet bus coupler, supports a maximum of 512 bytes of input data and 512 bytes of output data in any combination up to 64 connected terminals in a row. includes 2-channel 10/100 Mbps Ethernet switch for connecting to the Modbus TCP client.", "PX-TCP2");
		}

	}

	/**
	 * Modbus TCP 10/100 Mbps Ethernet bus coupler, supports a maximum of 512 bytes of input data and 512 bytes of output data in any combination up to 64 connected terminals in a row
	 */
	public static final class ModbusTcpCouplerBasic extends Module {

		/**
		 * Creates a Modbus TCP bus coupler.
		 */
		public ModbusTcpCouplerBasic() {
			// Built only when signature is 0x2328 and couplerSignature is 0x235a. It has the same part
			// number "PX-TCP1" as CompactModbusTcpCoupler, so the part number does not separate
			// them.
			super(0, 0, 0, 0, 0xffff, 1, 1, "Modbus TCP Coupler", "Modbus TCP 10/100 Mbps Ethernet bus coupler, supports a maximum of 512 bytes of input data and 512 bytes of output data in any combination up to 64 connected terminals in a row", "PX-TCP1");
		}

	}

	/**
	 * Compact Modbus TCP 10/100 Mbps Ethernet bus coupler, supports a maximum of 512 bytes of input data and 512 bytes of output data in any combination up to 64 connected terminals in a row; a maximum of 255 terminals can be connected with the use of bus expansion terminals; includes RJ45 Ethernet port for connecting to the Modbus TCP client.
	 */
	public static final class CompactModbusTcpCoupler extends Module {

		/**
		 * Creates a compact Modbus TCP bus coupler.
		 */
		public CompactModbusTcpCoupler() {
			// Constructed only as the first-stage result for 0x2328, and createModule always
			// discards it.
			super(0, 0, 0, 0, 0x2328, 1, 1,  "Compact Modbus TCP Coupler", "Compact Modbus TCP 10/100 Mbps Ethernet bus coupler, supports a maximum of 512 bytes of input data and 512 bytes of output data in any combination up to 64 connected terminals in a row; a maximum of 255 terminals can be connected with the use of bus expansion terminals; includes RJ45 Ethernet port for connecting to the Modbus TCP client.", "PX-TCP1");
		}

	}

	/**
	 * EtherNet/IP 10/100 Mbps Ethernet Bus coupler, supports a maximum of 512 bytes of input data and 512 bytes of output data in any combination up to 64(255 with bus extender) connected terminals in a row.
	 */
	public static final class EtherNetIpCoupler extends Module {

		/**
		 * Creates a EtherNet/IP bus coupler.
		 */
		public EtherNetIpCoupler() {
			// Built only when signature is 0x2328 and couplerSignature is 0x235f. It is never reached
			// through its own fifth argument.
			super(0, 0, 0, 0, 0x1cb6, 1, 1,  "EtherNet/IP Coupler ", " EtherNet/IP 10/100 Mbps Ethernet Bus coupler, supports a maximum of 512 bytes of input data and 512 bytes of output data in any combination up to 64(255 with bus extender) connected terminals in a row.", "PX-EIP");
		}

	}

	/**
	 * Bus end terminal, installs at the right end of the terminal assembly. Required for proper communications between the I/O terminals and the bus coupler.
	 */
	public static final class BusEndTerminal extends Module {

		/**
		 * Creates a bus end terminal.
		 */
		public BusEndTerminal() {
			// This is the only module that passes 0 as the sixth argument. Every other class
			// passes 1 or 2.
			super(0, 0, 0, 0, 0, 0, 1, "Bus End Term", "Bus end terminal, installs at the right end of the terminal assembly. Required for proper communications between the I/O terminals and the bus coupler.", "PX-901");
		}

	}

	/**
	 * 4-channel analog output terminal, 12-bit resolution, 4-20 mA range
	 */
	public static final class AnalogOutput4Channel4To20mA extends Module {

		/**
		 * Creates a 4-channel analog output terminal.
		 */
		public AnalogOutput4Channel4To20mA() {
			super(0, 0, 0, 4, 0x1148, 1, 1, "4CH AO 4-20mA", "4-channel analog output terminal, 12-bit resolution, 4-20 mA range", "PX-404");
		}

	}

	/**
	 * 2-channel analog output terminal, 12-bit resolution, 4-20 mA range
	 */
	public static final class AnalogOutput2Channel4To20mA extends Module {

		/**
		 * Creates a 2-channel analog output terminal.
		 */
		public AnalogOutput2Channel4To20mA() {
			super(0, 0, 0, 2, 0x0fb6, 1, 1, "2CH AO 4-20mA", "2-channel analog output terminal, 12-bit resolution, 4-20 mA range", "PX-402");
		}

	}

	/**
	 * 8-channel analog output terminal, 12-bit resolution, +/- 10 VDC range. External 24VDC power required.
	 */
	public static final class AnalogOutput8Channel0To10Vdc extends Module {

		/**
		 * Creates a 8-channel analog output terminal.
		 */
		public AnalogOutput8Channel0To10Vdc() {
			// The 8-channel analog input and output classes are the only ones that pass 2 as the
			// sixth argument. The 2- and 4-channel ones pass 1.
			super(0, 0, 0, 8, 0x1156, 2, 1, "8CH AO 0-10 VDC", "8-channel analog output terminal, 12-bit resolution, +/- 10 VDC range. External 24VDC power required.", "PX-418");
		}

	}

	/**
	 * 8-channel analog output terminal, 12-bit resolution, 4-20 mA range. External 24VDC power required.
	 */
	public static final class AnalogOutput8Channel4To20mA extends Module {

		/**
		 * Creates a 8-channel analog output terminal.
		 */
		public AnalogOutput8Channel4To20mA() {
			super(0, 0, 0, 8, 0x114c, 2, 1, "8CH AO 4-20mA", "8-channel analog output terminal, 12-bit resolution, 4-20 mA range. External 24VDC power required.", "PX-408");
		}

	}

	/**
	 * 4-channel analog output terminal, 12-bit resolution, 0-10 VDC range
	 */
	public static final class AnalogOutput4Channel0To10Vdc extends Module {

		/**
		 * Creates a 4-channel analog output terminal.
		 */
		public AnalogOutput4Channel0To10Vdc() {
			super(0, 0, 0, 4, 0x1134, 1, 1, "4CH AO 0-10 VDC", "4-channel analog output terminal, 12-bit resolution, 0-10 VDC range", "PX-414");
		}

	}

	/**
	 *  2-channel analog output terminal, 12-bit resolution, 0-10 VDC range. External 24VDC power required.
	 */
	public static final class AnalogOutput2Channel0To10Vdc extends Module {

		/**
		 * Creates a 2-channel analog output terminal.
		 */
		public AnalogOutput2Channel0To10Vdc() {
			super(0, 0, 0, 2, 0x0fa2, 1, 1, "2CH AO 0-10 VDC", "2-channel analog output terminal, 12-bit resolution, 0-10 VDC range. External 24VDC power required.", "PX-412");
		}

	}

	/**
	 *  8-channel analog input terminal, 12-bit resolution, 4-20 mA range. External 24VDC power required.
	 */
	public static final class AnalogInput8Channel4To20mA extends Module {

		/**
		 * Creates a 8-channel analog input terminal.
		 */
		public AnalogInput8Channel4To20mA() {
			super(0, 0, 8, 0, 0x0d82, 2, 1, "8CH AI 4-20mA", "8-channel analog input terminal, 12-bit resolution, 4-20 mA range. External 24VDC power required.", "PX-308");
		}

	}

	/**
	 * 4-channel analog input terminal, 12-bit resolution, 4-20 mA range
	 */
	public static final class AnalogInput4Channel4To20mA extends Module {

		/**
		 * Creates a 4-channel analog input terminal.
		 */
		public AnalogInput4Channel4To20mA() {
			super(0, 0, 4, 0, 0x0d7e, 1, 1, "4CH AI 4-20mA", "4-channel analog input terminal, 12-bit resolution, 4-20 mA range", "PX-304");
		}

	}

	/**
	 * 2-channel analog input terminal, 12-bit resolution, 4-20 mA range. External 24VDC power required.
	 */
	public static final class AnalogInput2Channel4To20mA extends Module {

		/**
		 * Creates a 2-channel analog input terminal.
		 */
		public AnalogInput2Channel4To20mA() {
			super(0, 0, 2, 0, 0x0bce, 1, 1, "2CH AI 4-20mA", "2-channel analog input terminal, 12-bit resolution, 4-20 mA range. External 24VDC power required.", "PX-302");
		}

	}

	/**
	 * 8-channel analog input terminal , 12-bit resolution, +/- 10 VDC range
	 */
	public static final class AnalogInput8ChannelPlusMinus10Vdc extends Module {

		/**
		 * Creates a 8-channel analog input terminal.
		 */
		public AnalogInput8ChannelPlusMinus10Vdc() {
			super(0, 0, 8, 0, 0x0d50, 2, 1, "8CH AI +/- 10 VDC", "8-channel analog input terminal , 12-bit resolution, +/- 10 VDC range", "PX-318");
		}

	}

	/**
	 * 4-channel analog input terminal, 12-bit resolution, +/- 10 VDC range
	 */
	public static final class AnalogInput4ChannelPlusMinus10Vdc extends Module {

		/**
		 * Creates a 4-channel analog input terminal.
		 */
		public AnalogInput4ChannelPlusMinus10Vdc() {
			super(0, 0, 4, 0, 0x0d4c, 1, 1, "4CH AI +/- 10 VDC", "4-channel analog input terminal, 12-bit resolution, +/- 10 VDC range", "PX-314");
		}

	}

	/**
	 * 4-channel thermocouple input terminal, 16-bit resolution (+/-0.1 degrees Celsius), (PX-332-K, K type thermocouples) (PX-332-J, J type thermocouples)
	 */
	public static final class ThermocoupleInput4Channel extends Module {

		/**
		 * Creates a 4-channel thermocouple input terminal.
		 */
		public ThermocoupleInput4Channel() {
			super(0, 0, 4, 0, 0x0cf2, 1, 1, "4CH THM In", "4-channel thermocouple input terminal, 16-bit resolution (+/-0.1 degrees Celsius), (PX-332-K, K type thermocouples) (PX-332-J, J type thermocouples)", "PX-334-n");
		}

	}

	/**
	 * 2-channel thermocouple input terminal, 16-bit resolution (+/-0.1 degrees Celsius), (PX-332-K, K type thermocouples) (PX-332-J, J type thermocouples)
	 */
	public static final class ThermocoupleInput2Channel extends Module {

		/**
		 * Creates a 2-channel thermocouple input terminal.
		 */
		public ThermocoupleInput2Channel() {
			super(0, 0, 2, 0, 0x0cf0, 1, 1, "2CH THM In", "2-channel thermocouple input terminal, 16-bit resolution (+/-0.1 degrees Celsius), (PX-332-K, K type thermocouples) (PX-332-J, J type thermocouples)", "PX-332-n");
		}

	}

	/**
	 * 4-channel RTD input terminal, 16-bit resolution (+/- 0.1 degrees Celsius),  (PX-324-1, Pt100 type RTD)
	 */
	public static final class RtdInput4Channel extends Module {

		/**
		 * Creates a 4-channel RTD input terminal.
		 */
		public RtdInput4Channel() {
			super(0, 0, 4, 0, 0x0c84, 1, 1, "4CH RTD In", "4-channel RTD input terminal, 16-bit resolution (+/- 0.1 degrees Celsius),  (PX-324-1, Pt100 type RTD)", "PX-324-n");
		}

	}

	/**
	 * 2-channel RTD input terminal, 16-bit resolution (+/- 0.1 degrees Celsius), (PX-322-1, Pt100 type RTD)
	 */
	public static final class RtdInput2Channel extends Module {

		/**
		 * Creates a 2-channel RTD input terminal.
		 */
		public RtdInput2Channel() {
			super(0, 0, 2, 0, 0x0c82, 1, 1, "2CH RTD In", "2-channel RTD input terminal, 16-bit resolution (+/- 0.1 degrees Celsius), (PX-322-1, Pt100 type RTD)", "PX-322-n");
		}

	}

	/**
	 * 2-channel analog input terminal, 12-bit resolution, +/- 10 VDC range
	 */
	public static final class AnalogInput2ChannelPlusMinus10Vdc extends Module {

		/**
		 * Creates a 2-channel analog input terminal.
		 */
		public AnalogInput2ChannelPlusMinus10Vdc() {
			super(0, 0, 2, 0, 0x0bba, 1, 1, "2CH AI +/- 10 VDC", "2-channel analog input terminal, 12-bit resolution, +/- 10 VDC range", "PX-312");
		}

	}

	/**
	 *  2-point 230 VAC/DC solid state relay output terminal, (PX-272-1, 230 VAC/DC solid state relay, 0.3A/pt) (PX-272-2, 230VAC / 30VDC relay, 2A/pt)
	 */
	public static final class RelayOutput2Point extends Module {

		/**
		 * Creates a 2-point relay output terminal.
		 */
		public RelayOutput2Point() {
			// The point count goes in the second argument, the same place the digital output
			// classes use for theirs.
			super(0, 2, 0, 0, 0x8202, 1, 1, "2PT 230V Relay Out", "2-point 230 VAC/DC solid state relay output terminal, (PX-272-1, 230 VAC/DC solid state relay, 0.3A/pt) (PX-272-2, 230VAC / 30VDC relay, 2A/pt)", "PX-272-n");
		}

	}

	/**
	 * 16-point 24VDC sinking output terminal, 0.5A per point, reverse polarity protected
	 */
	public static final class DigitalOutput16Point extends Module {

		/**
		 * Creates a 16-point digital output terminal.
		 */
		public DigitalOutput16Point() {
			super(0, 16, 0, 0, 0x9002, 1, 1, "16PT DO 24VDC", "16-point 24VDC sinking output terminal, 0.5A per point, reverse polarity protected", "PX-249");
		}

	}

	/**
	 * 8-point 24VDC sourcing output terminal, 0.5A per point (3A total), reverse polarity protected
	 */
	public static final class DigitalOutput8Point extends Module {

		/**
		 * Creates a 8-point digital output terminal.
		 */
		public DigitalOutput8Point() {
			super(0, 8, 0, 0, 0x8802, 1, 1, "8PT DO 24VDC", "8-point 24VDC sourcing output terminal, 0.5A per point (3A total), reverse polarity protected", "PX-248");
		}

	}

	/**
	 * 4-point 24VDC sourcing output terminal, reverse polarity protected (PX-244-1, 0.5A/pt) (PX-244-2, 2A/pt)
	 */
	public static final class DigitalOutput4Point extends Module {

		/**
		 * Creates a 4-point digital output terminal.
		 */
		public DigitalOutput4Point() {
			super(0, 4, 0, 0, 0x8402, 1, 1, "4PT DO 24VDC", "4-point 24VDC sourcing output terminal, reverse polarity protected (PX-244-1, 0.5A/pt) (PX-244-2, 2A/pt)", "PX-244-n");
		}

	}

	/**
	 * Combination discrete I/O terminal, 8-point 24VDC sinking input, 8-point 24VDC sourcing output, 0.5A per point, reverse polarity protected
	 */
	public static final class CombinationDigitalIo8Point extends Module {

		/**
		 * Creates a a combination digital I/O terminal.
		 */
		public CombinationDigitalIo8Point() {
			// This is the only class with two nonzero counts: 8 in the first argument and 8 in the
			// second. This matches the class names elsewhere, where inputs take the first place
			// and outputs the second.
			super(8, 8, 0, 0, 0x8800, 1, 1, "8PT DI 24VDC & 8PT DO 24VDC", "Combination discrete I/O terminal, 8-point 24VDC sinking input, 8-point 24VDC sourcing output, 0.5A per point, reverse polarity protected", "PX-549");
		}

	}

	/**
	 * 16-point 24VDC sinking input terminal, IEC 61131-2 type 3. Compatible with 3-wire and 2-wire sensors.
	 */
	public static final class DigitalInput16Point extends Module {

		/**
		 * Creates a 16-point digital input terminal.
		 */
		public DigitalInput16Point() {
			super(16, 0, 0, 0, 0x9001, 1, 1, "16PT DI 24VDC", "16-point 24VDC sinking input terminal, IEC 61131-2 type 3. Compatible with 3-wire and 2-wire sensors.", "PX-149");
		}

	}

	/**
	 * 2-point input terminal (PX-172-1, 120-230 VAC) (PX-172-2, 120 VAC/DC)
	 */
	public static final class DigitalInput2Point120Vac extends Module {

		/**
		 * Creates a 2-point digital input terminal.
		 */
		public DigitalInput2Point120Vac() {
			super(2, 0, 0, 0, 0x8201, 1, 1, "2PT DI 120VAC", "2-point input terminal (PX-172-1, 120-230 VAC) (PX-172-2, 120 VAC/DC)", "PX-172-n");
		}

	}

	/**
	 * 8-point 24VDC sinking input terminal, IEC 61131-2 type 3. Compatible with 3-wire and 2-wire sensors.
	 */
	public static final class DigitalInput8Point extends Module {

		/**
		 * Creates a 8-point digital input terminal.
		 */
		public DigitalInput8Point() {
			super(8, 0, 0, 0, 0x8801, 1, 1, "8PT DI 24VDC", "8-point 24VDC sinking input terminal, IEC 61131-2 type 3. Compatible with 3-wire and 2-wire sensors.", "PX-148");
		}

	}

	/**
	 * 4-point 24VDC sinking input terminal, IEC 61131-2 type 3. Compatible with 3-wire and 2-wire sensors.
	 */
	public static final class DigitalInput4Point extends Module {

		/**
		 * Creates a 4-point digital input terminal.
		 */
		public DigitalInput4Point() {
			// The point count goes in the first argument, as for every digital input class.
			super(4, 0, 0, 0, 0x8401, 1, 1, "4PT DI 24VDC", "4-point 24VDC sinking input terminal, IEC 61131-2 type 3. Compatible with 3-wire and 2-wire sensors.", "PX-144");
		}

	}

	/**
	 * The class for unrecognized module.
	 */
	public static final class UnrecognizedModule extends Module {

		/**
		 * Creates a UnrecognizedModule with specified parameters.
		 */
		public UnrecognizedModule() {
			// The signature 0x00 here is the same value BusEndTerminal passes. The name and part
			// number are the only fields that differ.
			super(0, 0, 0, 0, 0x00, 1, 1, "unrecognized module", "unrecognized module", "Unknown");
		}

	}

}
