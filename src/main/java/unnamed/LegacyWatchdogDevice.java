package unnamed;

import java.util.HashMap;
import java.util.List;

import Serialio.SerialPortLocal;

/**
 * Serial (PX-MOD) coupler configuration data read from and written to table 101 of 6 registers
 * over a serial port:
 * 
 * <pre>
 * register 0  baud-rate code: 0=150 1=300 2=600 3=1200 4=2400 5=4800 6=9600 7=19200 8=38400
 * register 1  data format: 0 = 8 bits no parity, 1 = 8 bits + parity, 2 = 7 bits + parity
 * register 2  flags: bit 0 ASCII mode, bit 1 odd parity, bit 2 two stop bits
 * register 3  RTU end-of-frame time
 * register 4  ASCII end-of-frame time
 * register 5  Modbus watchdog time, 0 = off
 * </pre>
 */
public final class LegacyWatchdogDevice extends BitHelper {

	/**
	 * Baud rates; the ordinal is the code in register 0.
	 */
	public enum BaudRate {
		B150, B300, B600, B1200, B2400, B4800, B9600, B19200, B38400
	}

	/**
	 * Data formats; the ordinal is the code in register 1.
	 */
	public enum DataFormat {
		F8BitsNoParity, F8BitsPlusParity, F7BitsPlusParity
	}

	/**
	 * Baud rates keyed by their text without the 'B', e.g. "19200"
	 */
	private static final HashMap<String, BaudRate> baudRateMap = new HashMap<String, BaudRate>();

	static {
		for (BaudRate rate : BaudRate.values()) {
			baudRateMap.put(rate.name().substring(1), rate);
		}
	}

	/**
	 * Baud rate (register 0)
	 */
	private BaudRate baudRate;

	/**
	 * Data format (register 1)
	 */
	private DataFormat dataFormat;

	/**
	 * true for ASCII mode, false for RTU (register 2, bit 0)
	 */
	private boolean asciiMode;

	/**
	 * true for odd parity, false for even (register 2, bit 1)
	 */
	private boolean oddParity;

	/**
	 * true for two stop bits (register 2, bit 2)
	 */
	private boolean twoStopBits;

	/**
	 * RTU end-of-frame time (register 3)
	 */
	private Integer rtuEndOfFrame;

	/**
	 * ASCII end-of-frame time (register 4)
	 */
	private Integer asciiEndOfFrame;

	/**
	 * Modbus watchdog time, 0 = off (register 5)
	 */
	private Integer watchdogTime;

	/**
	 * The associated register table for retrieving / updating the settings
	 */
	private RegisterTable table;

	/**
	 * Creates the register table of 6 registers read through the serial port
	 */
	public LegacyWatchdogDevice(final SerialPortLocal serialPort) {
		table = new RegisterTable(serialPort, 0, 101, 6);
	}

	/**
	 * Reads the register table from the device and fills all data members from it
	 */
	@Override
	public final void update() {
		table.readAll();
		List<Integer> values = table.getValues();

		baudRate = BaudRate.values()[values.get(0)];
		dataFormat = DataFormat.values()[values.get(1)];
		int flags = values.get(2);
		asciiMode = isBitSet(0, flags);
		oddParity = isBitSet(1, flags);
		twoStopBits = isBitSet(2, flags);
		rtuEndOfFrame = values.get(3);
		asciiEndOfFrame = values.get(4);
		watchdogTime = values.get(5);
	}

	/**
	 * Writes all data members back into the register table and pushes the table to the device.
	 * update() must run first.
	 * 
	 * @return the result of the write
	 */
	@Override
	public final boolean writeToDevice() {
		List<Integer> values = table.getValues();

		// The other bits of register 2 keep what was last read.
		int flags = values.get(2);
		flags = withBit(0, flags, asciiMode);
		flags = withBit(1, flags, oddParity);
		flags = withBit(2, flags, twoStopBits);
		values.set(0, baudRate.ordinal());
		values.set(1, dataFormat.ordinal());
		values.set(2, flags);
		values.set(3, rtuEndOfFrame);
		values.set(4, asciiEndOfFrame);
		values.set(5, watchdogTime);
		return table.writeAll();
	}

	public final HashMap<String, BaudRate> getBaudRateMap() {
		return baudRateMap;
	}

	/**
	 * @return the baud rate as shown in the combo box, e.g. "19200"
	 */
	public final String getBaudRate() {
		return baudRate.name().substring(1);
	}

	public final BaudRate getBaudRateSetting() {
		return baudRate;
	}

	/**
	 * @param setValue
	 *            a key of getBaudRateMap, e.g. "19200"
	 */
	public final void setBaudRate(final String setValue) {
		baudRate = baudRateMap.get(setValue);
	}

	public final DataFormat getDataFormat() {
		return dataFormat;
	}

	public final void setDataFormat(final DataFormat setValue) {
		dataFormat = setValue;
	}

	public final boolean isAsciiMode() {
		return asciiMode;
	}

	public final void setAsciiMode(final boolean setValue) {
		asciiMode = setValue;
	}

	public final boolean isOddParity() {
		return oddParity;
	}

	public final void setOddParity(final boolean setValue) {
		oddParity = setValue;
	}

	public final boolean isTwoStopBits() {
		return twoStopBits;
	}

	public final void setTwoStopBits(final boolean setValue) {
		twoStopBits = setValue;
	}

	public final Integer getRtuEndOfFrame() {
		return rtuEndOfFrame;
	}

	public final void setRtuEndOfFrame(final Integer setValue) {
		rtuEndOfFrame = setValue;
	}

	public final Integer getAsciiEndOfFrame() {
		return asciiEndOfFrame;
	}

	public final void setAsciiEndOfFrame(final Integer setValue) {
		asciiEndOfFrame = setValue;
	}

	public final Integer getWatchdogTime() {
		return watchdogTime;
	}

	public final void setWatchdogTime(final Integer setValue) {
		watchdogTime = setValue;
	}
}
