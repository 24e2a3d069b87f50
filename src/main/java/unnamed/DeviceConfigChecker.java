package unnamed;

import Serialio.SerialPortLocal;

/**
 * Runs fixed register request sequences over the serial port to check the device configuration;
 * each step runs only if all earlier ones succeeded.
 */
public class DeviceConfigChecker {
	//Serial Port object
	SerialPortLocal serialPort;

	//Constructor
	public DeviceConfigChecker(SerialPortLocal serialPort) {
		this.serialPort = serialPort;
	}

	/**
	 * verifyPartOne()
	 * Runs three register requests against the device; each one only runs
	 * if the previous one succeeded
	 * @return success true if all requests succeeded
	 */
	protected final boolean verifyPartOne() {

		//Assume it works
		boolean success = true;
		// One channel serves all three requests, so each step must reset every setting it depends
		// on.
		RegisterChannel regChannel;

		//Set up a request for 3 registers at 1 with the given data
		regChannel = new RegisterChannel(serialPort, 0, 99);
		regChannel.setWrite(true);
		regChannel.setCount(3);
		regChannel.setAddress(1);
		int[] data = { 1, 45054, 0 };
		regChannel.setData(data);
		//Execute request, success only if returned value true
		success &= regChannel.execute();

		//If the first part was successful, continue
		if (success) {
			//Set up a request for 1 register at 0 with the given data
			regChannel.setCount(1);
			// Write mode stays on from the first request.
			regChannel.setAddress(0);
			int[] data2 = { 0x0101 };
			regChannel.setData(data2);
			//Execute request.  success &= here we use the success of the last operation
			success &= regChannel.execute();
		}
		//If the second part was succesful, continue with verifying
		if (success) {
			//Set up a request for 4 registers at 0 without data
			regChannel.setWrite(false);
			// Write mode and data both change here, so this request carries no data from the previous
			// ones.
			regChannel.setData(null);
			regChannel.setCount(4);
			regChannel.setAddress(0);
			//Execute request, updates success as before
			success &= regChannel.execute();
		}

		return success;
	}

	/**
	 * rebootCoupler()
	 * Runs verifyPartOne() and then two more register requests, each one only
	 * if everything before it succeeded
	 * @return success result of the last request that ran
	 */
	public final boolean rebootCoupler() {
		//Assume it works
		boolean success = true;

		//Check the first part, again
		success = verifyPartOne();

		// Every call repeats the three requests of verifyPartOne, so a full pass sends up to five
		// requests. Here each step uses a new channel.
		RegisterChannel regChannel;

		//If first part is successful, continue
		if (success) {
			//Set up a request for 3 registers at 1 with the given data
			regChannel = new RegisterChannel(serialPort, 0, 99);
			regChannel.setWrite(true);
			regChannel.setCount(3);
			regChannel.setAddress(1);
			int[] data = { 1, 0, 0 };
			regChannel.setData(data);
			//Execute request, success only if returned value true
			success &= regChannel.execute();
		}

		//If the second part was successful, continue with verifying
		if (success) {
			//Set up a request for 1 register at 0 with the given data
			regChannel = new RegisterChannel(serialPort, 0, 99);
			regChannel.setWrite(true);
			regChannel.setCount(1);
			regChannel.setAddress(0);
			// This step runs only when success is true, so the plain assignment below gives the
			// same result as &=.
			int[] data = { 0x0201 };
			regChannel.setData(data);
			//Execute request, success only if returned value true (not previous "success" value)
			success = regChannel.execute();
		}

		//returns results of last operation
		return success;
	}

	/**
	 * Get a text value from the UI Text Table
	 * @param name - key of the text
	 * @param format - format passed on to the lookup
	 * @return value from table 
	 */
	public static String getUiText(String name, String format) {
		// When the key is missing, the lookup's "UI Text Not Found" text is returned as is.
		return ResourceUtils.getText(name, format);
	}

	/**
	 * Get a text value from the UI Text table
	 * @param key - key of the text
	 * @param format - format passed on to the lookup
	 * @return value from table or NULL if not found
	 */
	public static String getUiTextOrNull(String key, String format) {
		String tmp;

		if ((tmp = ResourceUtils.getText(key, format)) != null) {
			// This exact text marks a missing key and is mapped to null.
			if (tmp.compareTo("UI Text Not Found") != 0) {
				return tmp;
			}
		}
		return null;
	}

	/**
	 * Get a integer value from the UI Text Table 
	 * @param key - key of the text
	 * @param format - format passed on to the lookup
	 * @return value from table or -1 if not found
	 */
	public static int getUiInt(String key, String format) {
		String tmp;

		tmp = ResourceUtils.getText(key, format);
		if (tmp != null) {
			if (tmp.compareTo("UI Text Not Found") != 0) {
				// Text that is not a decimal integer throws NumberFormatException. A stored -1
				// cannot be told apart from a missing key.
				return Integer.parseInt(tmp);
			}
		}
		//NOT FOUND
		return -1;
	}

	/**
	 * Get a boolean value from the UI Text Table
	 * @param key - key of the text
	 * @param format - format passed on to the lookup
	 * @param defBool unused
	 * @return false if text is off, false, no, or not found.  Else, true
	 */
	public static boolean getUiBoolean(String key, String format, boolean defBool) {
		String tmp;

		tmp = ResourceUtils.getText(key, format);
		if (tmp != null) {
			if (tmp.compareTo("UI Text Not Found") != 0) {
				// Compared case-insensitively; any other text, even empty, counts as true. defBool
				// is never used, so a missing key is always false.
				if (tmp.equalsIgnoreCase("off") || tmp.equalsIgnoreCase("false") || tmp.equalsIgnoreCase("no")) {
					return false;
				} else {
					return true;
				}
			}
		}
		//NOT FOUND
		return false;
	}

}
