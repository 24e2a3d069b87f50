/*
 * Stand-in for the Serialio library's SerialPortLocal (the serial-port library the program uses;
 * no registry serves it). Ports come from system properties read on each call:
 *   serialio.ports           comma-separated port names, e.g. COM3,COM4
 *   serialio.<PORT>.maker    driver maker (default FTDI)
 *   serialio.<PORT>.desc     driver description (default "USB Serial Port")
 *   serialio.<PORT>.rail     the device behind the port (see ProtosXDevice); none: it never answers
 *   serialio.<PORT>.busy     true: held by another program, opening it fails
 * Bytes written go to the port's ProtosXDevice; its replies wait here until read.
 */
package Serialio;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * One serial port of this machine.
 */
public class SerialPortLocal {
	/** Names of the ports open in this program. */
	private static final Set<String> OPEN_PORTS = new HashSet<>();

	private final SerialConfig config;
	/** Bytes the device sent that are not read yet. */
	private final ArrayDeque<Byte> received = new ArrayDeque<>();
	private ProtosXDevice device;
	private volatile boolean open;
	private volatile int timeoutRx;

	/**
	 * Opens the port; fails when it is busy or already open in this program.
	 */
	public SerialPortLocal(SerialConfig config) throws IOException {
		this.config = config;
		open();
	}

	/**
	 * @return the names listed in serialio.ports
	 */
	public static String[] getPortList() throws IOException {
		ArrayList<String> names = new ArrayList<>();
		for (String name : System.getProperty("serialio.ports", "").split(",")) {
			if (!name.trim().isEmpty()) {
				names.add(name.trim());
			}
		}
		return names.toArray(new String[0]);
	}

	/**
	 * @return the driver description and maker of every listed port
	 */
	public static PortDriverInfo[] getDriverInfoList() throws IOException {
		String[] names = getPortList();
		PortDriverInfo[] info = new PortDriverInfo[names.length];
		for (int i = 0; i < names.length; i++) {
			info[i] = new PortDriverInfo(names[i],
					System.getProperty("serialio." + names[i] + ".desc", "USB Serial Port"),
					System.getProperty("serialio." + names[i] + ".maker", "FTDI"));
		}
		return info;
	}

	/**
	 * Fails when the port is busy or already open in this program.
	 */
	public void open() throws IOException {
		String name = config.portName;
		synchronized (OPEN_PORTS) {
			if (Boolean.getBoolean("serialio." + name + ".busy") || !OPEN_PORTS.add(name)) {
				throw new IOException("Port in use: " + name);
			}
		}
		device = ProtosXDevice.forPort(name);
		open = true;
	}

	public void close() throws IOException {
		synchronized (OPEN_PORTS) {
			if (open) {
				OPEN_PORTS.remove(config.portName);
			}
		}
		open = false;
		synchronized (this) {
			received.clear();
		}
	}

	public boolean isOpen() {
		return open;
	}

	/**
	 * @param timeout how long getData waits for bytes, in milliseconds
	 */
	public void setTimeoutRx(int timeout) throws IOException {
		this.timeoutRx = timeout;
	}

	/**
	 * Sends the bytes to the device behind the port; a reply it gives is queued for getData.
	 */
	public void putData(byte[] data, int offset, int length) throws IOException {
		if (!open) {
			throw new IOException("Port not open: " + config.portName);
		}
		if (device == null) {
			// Nothing behind the port: the bytes go nowhere.
			return;
		}
		byte[] reply = device.receive(data, offset, length);
		synchronized (this) {
			for (byte b : reply) {
				received.add(b);
			}
			notifyAll();
		}
	}

	/**
	 * The stand-in hands bytes over at putData, so there is nothing left to send.
	 */
	public void txDrain() throws IOException {
	}

	/**
	 * Waits up to the receive time-out for length bytes. An interrupt ends the wait early (the
	 * interrupt stays set).
	 *
	 * @return the number of bytes read into data
	 */
	public synchronized int getData(byte[] data, int offset, int length) throws IOException {
		long end = System.currentTimeMillis() + timeoutRx;
		int count = 0;
		try {
			while (count < length) {
				if (!received.isEmpty()) {
					data[offset + count++] = received.poll();
					continue;
				}
				long left = end - System.currentTimeMillis();
				if (left <= 0) {
					break;
				}
				wait(left);
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return count;
	}
}
