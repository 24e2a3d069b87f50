/*
 * Stand-in for the Serialio library's PortDriverInfo: the driver description and maker of one
 * port, as listed by SerialPortLocal.getDriverInfoList().
 */
package Serialio;

/**
 * Driver details of one serial port.
 */
public class PortDriverInfo {
	private final String portName;
	private final String driverDesc;
	private final String driverMfgr;

	PortDriverInfo(String portName, String driverDesc, String driverMfgr) {
		this.portName = portName;
		this.driverDesc = driverDesc;
		this.driverMfgr = driverMfgr;
	}

	public String getPortName() {
		return portName;
	}

	public String getDriverDesc() {
		return driverDesc;
	}

	public String getDriverMfgr() {
		return driverMfgr;
	}
}
