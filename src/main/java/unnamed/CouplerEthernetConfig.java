package unnamed;

import java.util.List;

import Serialio.SerialPortLocal;

/**
 * BKCouplerEthernetCommConfig (Class)
 * 
 * Coupler Ethernet configuration data (IP address, subnet mask, Ethernet
 * options, watchdog timeout, etc.) read from and written to a table of 43
 * registers over a serial port
 * 
 */
public final class CouplerEthernetConfig extends BitHelper {

	/**
	 * Class (inline):
	 * 
	 * A MAC address of 6 bytes, each byte held as an Integer
	 */
	public final class MacAddress {
		/**
		 * Entries stay null until setBytes or update fills them.
		 */
		private Integer[] macBytes = new Integer[6];

		public MacAddress() {
			super();
		}

		/**
		 * retrieves the 6 MAC Address bytes
		 * 
		 * @return byte array
		 */
		public final Integer[] getBytes() {
			// Returns the held array itself, not a copy; changes through it alter this address
			// until setBytes replaces the array.
			return macBytes;
		}

		/**
		 * sets all 6 of the MAC address Integer bytes
		 * 
		 * @param firstByte
		 * @param secondByte
		 * @param thirdByte
		 * @param fourthByte
		 * @param fifthByte
		 * @param sixthByte
		 */
		public final void setBytes(Integer firstByte, Integer secondByte, Integer thirdByte, Integer fourthByte,
				Integer fifthByte, Integer sixthByte) {
			macBytes = new Integer[6];
			macBytes[0] = firstByte;
			macBytes[1] = secondByte;
			macBytes[2] = thirdByte;
			macBytes[3] = fourthByte;
			macBytes[4] = fifthByte;
			macBytes[5] = sixthByte;
		}

		/**
		 * prints out the MAC address - bytes separated by 1 colon, printed out
		 * in hexadecimals
		 * 
		 * @return String
		 */
		public final String toString() {
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < 6; i++) {
				if (i > 0) {
					buffer.append(":");
				}

				// Two uppercase hex digits per byte, e.g. 10 gives "0A"; values above 255 print
				// more digits.
				String value = String.format("%02X", macBytes[i]);
				buffer.append(value);

			}
			return buffer.toString();
		}
	}

	/**
	 * Class (inline):
	 * 
	 * IPAddress (Class)
	 * 
	 * An IPv4 address packed into one integer, first octet in the highest byte
	 * 
	 */
	public final class IpAddress {
		private Integer value = 0;

		public IpAddress(Integer value) {
			super();
			this.value = value;
		}

		public final void setRaw(int word) {
			value = word;
		}

		/**
		 * 
		 * Retrieve the first octet of the IP number
		 * 
		 * @return integer
		 */
		public final int getFirstOctet() {
			// The unsigned shift keeps the result in 0 to 255 even when value is negative; for
			// 0xC0A8010A it gives 192.
			return (value & 0xff000000) >>> 0x18;
		}

		/**
		 * set the first octet value of the IP number
		 * 
		 * @param octet
		 *            integer value of the first set of bits
		 */
		public final void setFirstOctet(int octet) {
			// The octet is added, not masked, so it must be 0 to 255; larger values spill into the
			// other octets. The same holds for every setter here.
			value = (value & 0x00ffffff) + (octet << 0x18);
		}

		/**
		 * Retrieve the second octet of the IP number
		 * 
		 * @return integer
		 */
		public final int getSecondOctet() {
			return (value >>> 0x10) & 0x000000ff;
		}

		/**
		 * set the second octet value of the IP number
		 * 
		 * @param octet
		 *            integer value of the second set of bits
		 */
		public final void setSecondOctet(int octet) {
			value = (value & 0xff00ffff) + (octet << 0x10);
		}

		/**
		 * Retrieve the third octet of the IP number
		 * 
		 * @return integer
		 */
		public final int getThirdOctet() {
			return (value >>> 0x08) & 0x000000ff;
		}

		/**
		 * set the third octet value of the IP number
		 * 
		 * @param octet
		 *            integer value of the third set of bits
		 */
		public final void setThirdOctet(int octet) {
			value = (value & 0xffff00ff) + (octet << 0x08);
		}

		/**
		 * Retrieve the fourth octet of the IP number
		 * 
		 * @return integer
		 */
		public final int getFourthOctet() {
			return value & 0x000000ff;
		}

		/**
		 * set the fourth octet of the IP number
		 * 
		 * @param octet
		 *            the fourth octet values
		 */
		public final void setFourthOctet(Integer octet) {
			// A null argument fails when unboxed.
			value = (value & 0xffffff00) + octet;
		}

		/**
		 * prints out the first, second, third, and fourth octet values,
		 * separated by 3 periods
		 * 
		 * @return String
		 */
		public final String toString() {
			return getFirstOctet() + "." + getSecondOctet() + "." + getThirdOctet() + "." + getFourthOctet();
		}

	}

	/**
	 * Device name, up to 20 characters (registers 4 to 13)
	 */
	private String deviceName;

	/**
	 * Watchdog value (register 14)
	 */
	private Integer watchdog;

	/**
	 * MAC address (registers 40 to 42)
	 */
	private MacAddress macAddress = new MacAddress();

	/**
	 * IP address (registers 0 and 1)
	 */
	private IpAddress ipAddress = new IpAddress(0);

	/**
	 * Net mask (registers 2 and 3)
	 */
	private IpAddress netMask = new IpAddress(0);

	/**
	 * true if ModbusTCP is enabled (register 15, bit 0 cleared)
	 */
	private Boolean enableModbusTcp;

	/**
	 * true if AMS/ADS is enabled (register 15, bit 1 cleared)
	 */
	private Boolean enableAmsAds;

	/**
	 * Modbus watchdog time (register 24)
	 */
	private Integer modbusWatchdogTime;

	/**
	 * IP address of the gateway (registers 17 and 18)
	 */
	private IpAddress gatewayIp = new IpAddress(0);

	/**
	 * Fieldbus error flag (register 25, bit 0)
	 */
	private Boolean fieldbusError;

	/**
	 * ModbusTCP port number (register 26)
	 */
	private Integer modbusTcpPortNum;

	/**
	 * ADS connection duration (register 27)
	 */
	private Integer adsConnectionDuration;

	/**
	 * ModbusTCP connection duration (register 28)
	 */
	private Integer modbusConnectionDuration;

	/**
	 * Fast ModbusTCP flag (register 29, bit 0)
	 */
	private Boolean fastModbusTcp;

	/**
	 * Ethernet full duplex flag (register 16, bit 8)
	 */
	private Boolean fullDuplex;

	/**
	 * The associated register table for retrieving / updating block data
	 */
	private RegisterTable table;

	/**
	 * Auto speed flag (register 16, bit 12)
	 */
	private Boolean enableAutoSpeed;

	/**
	 * 100 MBPS flag (register 16, bit 13)
	 */
	private Boolean e100Mbps;

	/**
	 * Creates the register table of 43 registers read through the serial port
	 */
	public CouplerEthernetConfig(final SerialPortLocal serialPort) {
		// 43 registers, indexes 0 to 42; update and writeToDevice both rely on exactly this count.
		table = new RegisterTable(serialPort, 0, 100, 43);
	}

	/**
	 * Reads the register table from the device and fills all data members
	 * from it
	 */
	@Override
	public final void update() {

		// read data structure from remote device
		table.readAll();

		// get the recently read data
		List<Integer> values = table.getValues();

		// create push data array - one entry per register
		Integer array[] = new Integer[values.size()];
		// The table must hold 43 values, or the indexing below throws. Index i is register i. The
		// ModbusTCP and AMS/ADS flags are stored inverted: a cleared bit means enabled.
		array = values.toArray(array);

		// Update IPAddress
		// registers 0 and 1
		ipAddress.setRaw(combineWords(swapBytes(array[0]), swapBytes(array[1])));

		// Update NetMask
		// registers 2 and 3
		netMask.setRaw(combineWords(swapBytes(array[2]), swapBytes(array[3])));
		
		// Ten registers of two characters each give 20 characters.
		char nameBytes[] = new char[20];
		// Update Device Name
		// registers 4 to 13, low byte first
		for (int i = 0, j = 4; i < 20; i += 2, j++) {
			// The low byte holds the earlier character of each pair.
			nameBytes[i] = (char) (array[j] & 0xff);
			nameBytes[i + 1] = (char) getHighByte(array[j]);
		}
		// trim strips everything up to the space character, so it also drops the zero characters
		// used as padding.
		deviceName = String.copyValueOf(nameBytes, 0, 20).trim();

		// Update Watchdog
		watchdog = array[14]; // offset 14

		// Update Modbus TCP Enabled
		// offset 15
		enableModbusTcp = !isBitSet(0, array[15]);

		// Update AMS/ADS
		enableAmsAds = !isBitSet(1, array[15]);

		// Update Ethernet Full Duplex
		// offset 0x10, bit 8
		fullDuplex = isBitSet(8, array[16]); // bit 8

		// Update Enable Auto Speed
		// offset 0x10, bit 12
		enableAutoSpeed = isBitSet(12, array[16]); // bit 12

		// Update Ethernet 100 MBPS
		// offset 0x10, bit 13
		e100Mbps = isBitSet(13, array[16]); // bit 13

		// Update gateWayIP
		// offsets 0x11 and 0x12
		gatewayIp.setRaw(combineWords(swapBytes(array[17]), swapBytes(array[18])));

		// Update Modbus Watchdog Time
		modbusWatchdogTime = array[24]; // offset 0x18

		// Update Fieldbus Error
		fieldbusError = isBitSet(0, array[25]); // offset 0x19

		// Update Modbus TPC Port Number
		modbusTcpPortNum = array[26]; // offset 0x1A

		// Update ADS Connection Duration
		adsConnectionDuration = array[27]; // offset 0x1B

		// Update Modbus Connection Duration
		modbusConnectionDuration = array[28]; // offset 0x1C

		// Update Fast Modbus
		fastModbusTcp = isBitSet(0, array[29]); // offset 0x1D

		// Update MAC Address
		macAddress.setBytes(getHighByte(array[42]), array[42] & 0xff, getHighByte(array[41]), array[41] & 0xff,
				getHighByte(array[40]), array[40] & 0xff);

	} // end update

	/**
	 * Full string output of all members
	 **/
	public final String toString() {
		return "BKCouplerEthernetCommConfig \n" + " ipAddress=" + ipAddress + "\n netMask=" + netMask
				+ "\n deviceName=" + deviceName + "\n watchdog=" + watchdog + "\n enableModbusTCP=" + enableModbusTcp
				+ "\n enableAMSADS=" + enableAmsAds + "\n EthernetFullDuplex=" + fullDuplex + "\n enableAutoSpeed="
				+ enableAutoSpeed + "\n e100MBPS=" + e100Mbps + "\n gateWayIP=" + gatewayIp + "\n modbusWatchdogTime="
				+ modbusWatchdogTime + "\n fieldbusError=" + fieldbusError + "\n modbusTCPPortNum=" + modbusTcpPortNum
				+ "\n ADSConnectionDuration=" + adsConnectionDuration + "\n ModbusConnectionDuration="
				+ modbusConnectionDuration + "\n FastModbusTCP=" + fastModbusTcp + "\n MACAddress=" + macAddress;
	}

	/**
	 * Writes all data members back into the register table and pushes the
	 * table to the device
	 * 
	 * @return the result of the write, or false if an exception was logged
	 */
	@Override
	public final boolean writeToDevice() {

		try {
			// prepare memory for new push values
			List<Integer> values = table.getValues();

			// create push data array - one entry per register
			Integer array[] = new Integer[values.size()];
			// The write starts from the current table values, so registers not set below keep what
			// was last read. So do the other bits of registers 15, 16, 25 and 29. update() should
			// run first: a null deviceName or a null Boolean field throws here and ends in the
			// catch below.
			array = values.toArray(array);

			// Add IPAddress
			// registers 0 and 1
			array[0] = (combineBytes(ipAddress.getSecondOctet(), ipAddress.getFirstOctet()));

			// Mirrors the read in update: register 0 carries the first and second octets, register
			// 1 the third and fourth. Change both sides together.
			array[1] = (combineBytes(ipAddress.getFourthOctet(), ipAddress.getThirdOctet()));

			// Add NetMask
			// registers 2 and 3
			array[2] = (combineBytes(netMask.getSecondOctet(), netMask.getFirstOctet()));

			array[3] = (combineBytes(netMask.getFourthOctet(), netMask.getThirdOctet()));

			// Add Device Name
			// registers 4 to 13, two characters each
			char [] nameChars = deviceName.toCharArray();
			// i indexes characters and j registers. Names over 20 characters are cut off, and
			// registers left over become 0. Example: "BK9050" fills registers 4 to 6, and
			// registers 7 to 13 are 0.
			for( int j = 4, i = 0; j <= 13; j++ ) {
				if(i + 1 <= nameChars.length - 1) {
					array[j] = combineBytes(nameChars[i+1], nameChars[i]);
				} else if (i <= nameChars.length - 1) {
					// An odd-length name leaves its last character alone in the low byte.
					array[j] = (int)nameChars[i];
				} else {
					array[j] = 0;
				}
				
				i += 2;
			}

			// Add Watchdog
			array[14] = watchdog; // offset 14

			// Add Modbus TCP Enabled
			// offset 15
			array[15] = withBit(0, array[15], !enableModbusTcp); // bit 0

			// Add AMS/ADS
			array[15] = withBit(1, array[15], !enableAmsAds); // bit 1

			// Add Ethernet Full Duplex
			// offset 0x10, bit 8
			array[16] = withBit(8, array[16], fullDuplex); // bit 8

			// Add Enable Auto Speed
			// offset 0x10, bit 12
			array[16] = withBit(12, array[16], enableAutoSpeed); // bit 12

			// Add Ethernet 100 MBPS
			// offset 0x10, bit 13
			array[16] = withBit(13, array[16], e100Mbps); // bit 13

			// Add gateWayIP
			// offsets 0x11 and 0x12
			array[17] = combineBytes(gatewayIp.getSecondOctet(), gatewayIp.getFirstOctet());

			array[18] = combineBytes(gatewayIp.getFourthOctet(), gatewayIp.getThirdOctet());

			// Add Modbus Watchdog Time
			array[24] = modbusWatchdogTime; //offset 0x18

			// Add Fieldbus Error
			array[25] = withBit(0, array[25], fieldbusError); // offset 0x19
			    
			// Add Modbus TPC Port Number
			array[26] = modbusTcpPortNum; // offset 0x1A
			    
			// Add ADS Connection Duration
			array[27] = adsConnectionDuration; //offset 0x1B
			    
			// Add Modbus Connection Duration
		    array[28] = modbusConnectionDuration; // offset 0x1C
			    
			// Add Fast Modbus
			array[29] = withBit(0, array[29], fastModbusTcp); // offset 0x1D
			    
		    // Add MAC Address
		    Integer [] mac = macAddress.getBytes();
		    // Register 42 carries the first two MAC bytes and register 40 the last two, matching
		    // the read in update.
		    array[42] = combineBytes(mac[0].intValue(),mac[1].intValue()); 
		    array[41] = combineBytes(mac[2].intValue(),mac[3].intValue()); 
		    array[40] = combineBytes(mac[4].intValue(),mac[5].intValue()); 

			// push the new values to the device
		    values = table.getValues();
		    values.clear();
			// Values are appended in register order, so index and register number stay equal.
			for(int i = 0; i <= 42; i++) {
				values.add(array[i]);
			}
			return table.writeAll();
		} catch (final Exception e) {
			AppLogger.logError(e);
		}
		return false;
	}

	public final MacAddress getMacAddress() {
		return macAddress;
	}

	public final IpAddress getIpAddress() {
		return ipAddress;
	}

	public final IpAddress getNetMask() {
		return netMask;
	}

	public final Integer getModbusWatchdogTime() {
		return modbusWatchdogTime;
	}

	public final void setModbusWatchdogTime(final Integer setValue) {
		modbusWatchdogTime = setValue;
	}

	public final IpAddress getGatewayIp() {
		return gatewayIp;
	}

	public final void setDeviceName(final String setValue) {
		deviceName = setValue;
	}

	public final String getDeviceType() {
		// Exact, case-sensitive match against the trimmed name; any other name, null included, is
		// returned unchanged.
		if ("BK7350".equals(deviceName)) {
			return "PX-MOD";
		} else if ("BK9050".equals(deviceName)) {
			return "PX-TCP1";
		} else if ("BK9100".equals(deviceName)) {
			return "PX-TCP2";
		} else if ("BK9055-0000".equals(deviceName) || "BK9055-1000".equals(deviceName)) {
			return "PX-EIP1";
		}
		return deviceName;
	}
}
