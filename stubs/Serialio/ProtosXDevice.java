/*
 * Stand-in for the Protos X bus coupler behind a serial port (no such device is attached here).
 * It answers the register frames the program sends from its own tables:
 *   request 0xFD 0x02, length, message id, multipoint address, register count, 0x52, rail position,
 *   table number (0x80 = write), offset, registers low byte first, 16-bit byte sum low byte first;
 *   reply 0x02 0xFD ... 0x72 in the same layout, carrying the registers read or written.
 * The rail comes from the system property serialio.<PORT>.rail: hex signatures in rail order,
 * coupler first, the 2328 coupler with its variant after a colon, e.g. 2328:235a,8801,8802,0d4c.
 * Tables: 9 the rail (bus end terminal 0 appended, 8-channel analog modules twice), 0 with the
 * coupler variant in register 53, 100 the Ethernet settings (2328 couplers), 101 the serial
 * settings (1cb6 coupler); any other table starts as zeros. The rail position is only echoed.
 */
package Serialio;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The device behind one port; its tables live as long as the program.
 */
final class ProtosXDevice {
	/** Devices by port name. */
	private static final Map<String, ProtosXDevice> DEVICES = new HashMap<>();
	/** Registers per table: any offset of one byte plus a full frame of 18. */
	private static final int TABLE_SPAN = 256 + 18;

	private final Map<Integer, int[]> tables = new HashMap<>();
	/** Bytes received that do not make a whole frame yet. */
	private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

	private ProtosXDevice(String rail) {
		int[] modules = table(9);
		int count = 0;
		int coupler = 0;
		int variant = 0;
		for (String entry : rail.split(",")) {
			String[] parts = entry.trim().split(":");
			int signature = Integer.parseInt(parts[0], 16);
			if (count == 0) {
				coupler = signature;
				variant = parts.length > 1 ? Integer.parseInt(parts[1], 16) : 0;
			}
			modules[count++] = signature;
			if (signature == 0x0d50 || signature == 0x0d82 || signature == 0x1156 || signature == 0x114c) {
				modules[count++] = signature;
			}
		}
		// modules[count] stays 0: the bus end terminal.
		table(0)[53] = variant;
		if (coupler == 0x2328) {
			setEthernetDefaults(table(100), variant == 0x238c ? "BK9100" : variant == 0x235f ? "BK9055-0000" : "BK9050");
		} else if (coupler == 0x1cb6) {
			// baud 19200, 8 bits no parity, RTU, end-of-frame times 4 and 100, watchdog 1
			System.arraycopy(new int[] { 7, 0, 0, 4, 100, 1 }, 0, table(101), 0, 6);
		}
	}

	/**
	 * @return the device behind the port, or null when serialio.&lt;PORT&gt;.rail names none
	 */
	static synchronized ProtosXDevice forPort(String portName) {
		ProtosXDevice device = DEVICES.get(portName);
		String rail = System.getProperty("serialio." + portName + ".rail");
		if (device == null && rail != null) {
			device = new ProtosXDevice(rail);
			DEVICES.put(portName, device);
		}
		return device;
	}

	/**
	 * IP 192.168.1.10, mask 255.255.255.0, gateway 192.168.1.1, MAC 00:01:05:1A:2B:3C; the first
	 * octet of an address sits in the low byte of its first register.
	 */
	private static void setEthernetDefaults(int[] t, String name) {
		t[0] = 168 << 8 | 192;
		t[1] = 10 << 8 | 1;
		t[2] = 0xffff;
		t[3] = 0x00ff;
		// two characters per register, the earlier one in the low byte
		for (int i = 0; i < name.length(); i++) {
			t[4 + i / 2] |= name.charAt(i) << (i % 2 * 8);
		}
		t[14] = 1; // watchdog
		t[15] = 0; // Modbus TCP and AMS/ADS enabled (bits cleared)
		t[16] = 1 << 12; // auto speed
		t[17] = 168 << 8 | 192;
		t[18] = 1 << 8 | 1;
		t[24] = 1; // Modbus watchdog time
		t[26] = 502; // Modbus TCP port
		t[40] = 0x2b3c;
		t[41] = 0x051a;
		t[42] = 0x0001;
	}

	private int[] table(int number) {
		return tables.computeIfAbsent(number, n -> new int[TABLE_SPAN]);
	}

	/**
	 * Takes bytes sent to the device and answers every whole request among them.
	 *
	 * @return the reply bytes, empty when no request is complete yet
	 */
	synchronized byte[] receive(byte[] data, int offset, int length) {
		pending.write(data, offset, length);
		byte[] in = pending.toByteArray();
		ByteArrayOutputStream replies = new ByteArrayOutputStream();
		int start = 0;
		while (in.length - start >= 3) {
			int size = in[start + 2] & 0xff;
			if ((in[start] & 0xff) != 0xfd || in[start + 1] != 0x02 || size < 12) {
				start++; // not the start of a request
			} else if (in.length - start < size) {
				break;
			} else {
				answer(Arrays.copyOfRange(in, start, start + size), replies);
				start += size;
			}
		}
		pending.reset();
		pending.write(in, start, in.length - start);
		return replies.toByteArray();
	}

	/**
	 * Reads or writes the asked registers; a frame with a wrong sum, opcode or length gets no
	 * answer.
	 */
	private void answer(byte[] request, ByteArrayOutputStream replies) {
		int count = request[5] & 0xff;
		boolean write = (request[8] & 0x80) != 0;
		int offset = request[9] & 0xff;
		if (request[6] != 0x52 || count > 18 || request.length != 12 + (write ? 2 * count : 0)
				|| sum(request) != word(request, request.length - 2)) {
			return;
		}
		int[] registers = table(request[8] & 0x7f);
		if (write) {
			for (int i = 0; i < count; i++) {
				registers[offset + i] = word(request, 10 + 2 * i);
			}
		}
		byte[] reply = new byte[12 + 2 * count];
		System.arraycopy(request, 0, reply, 0, 10);
		reply[0] = 0x02;
		reply[1] = (byte) 0xfd;
		reply[2] = (byte) reply.length;
		reply[6] = 0x72;
		for (int i = 0; i < count; i++) {
			reply[10 + 2 * i] = (byte) registers[offset + i];
			reply[11 + 2 * i] = (byte) (registers[offset + i] >> 8);
		}
		int sum = sum(reply);
		reply[reply.length - 2] = (byte) sum;
		reply[reply.length - 1] = (byte) (sum >> 8);
		replies.write(reply, 0, reply.length);
	}

	/** The 16-bit sum of all bytes but the last two. */
	private static int sum(byte[] frame) {
		int sum = 0;
		for (int i = 0; i < frame.length - 2; i++) {
			sum += frame[i] & 0xff;
		}
		return sum & 0xffff;
	}

	/** The register stored low byte first at index. */
	private static int word(byte[] frame, int index) {
		return (frame[index] & 0xff) | (frame[index + 1] & 0xff) << 8;
	}
}
