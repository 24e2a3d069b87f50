/*
 * Stand-in for the Serialio library's SerialConfig (the serial-port library the program uses; no
 * registry serves it). Holds the port name and the settings the program sets.
 */
package Serialio;

/**
 * Settings of one serial port, named at creation.
 */
public class SerialConfig {
	final String portName;
	int bitRate;
	int parity;

	public SerialConfig(String portName) {
		this.portName = portName;
	}

	public void setBitRate(int bitRate) {
		this.bitRate = bitRate;
	}

	public void setParity(int parity) {
		this.parity = parity;
	}
}
