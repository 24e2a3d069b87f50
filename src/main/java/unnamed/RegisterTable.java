package unnamed;

import Serialio.SerialPortLocal;

import java.util.ArrayList;

/**
 * Reads and writes a device table of size values through one channel, in blocks of at most 18.
 */
public final class RegisterTable {
	private ArrayList values;
	private RegisterChannel channel;
	private Integer size;
	private DeviceConfigChecker client;

	public RegisterTable(SerialPortLocal port, Integer n, Integer registerLoopSize, Integer registerTypeOpCode) {
		this.size = registerTypeOpCode;
		this.channel = new RegisterChannel(port, Integer.valueOf(n.intValue()),
				Integer.valueOf(registerLoopSize.intValue()));
		this.client = new DeviceConfigChecker(port);
	}

	/**
	 * Starts a fresh value list and stops at the first block that fails. Values arrive in address
	 * order.
	 */
	public final boolean readAll() {
		boolean result = true;
		this.values = new ArrayList();
		this.channel.setFlag(Boolean.valueOf(false));
		this.channel.setData(null);
		// Full blocks of 18 values first; the rest comes in the remainder block below.
		for (int i = 0; i + 18 <= this.size && result; i += 18) {
			this.channel.setCount(Integer.valueOf(Math.min(18, this.size - i)));
			this.channel.setAddress(Integer.valueOf(i));
			if (result &= this.channel.executeRead()) {
				int[] data = this.channel.getData();
				int length = data.length;
				int index = 0;
				while (index < length) {
					Integer integer = data[index];
					this.values.add(integer);
					++index;
				}
			}
		}
		if (result && this.size % 18 > 0) {
			int remainingCount = this.size % 18;
			int lastAddress = this.size - remainingCount;
			this.channel.setAddress(Integer.valueOf(lastAddress));
			this.channel.setCount(Integer.valueOf(remainingCount));
			if (result &= this.channel.executeRead()) {
				int[] data = this.channel.getData();
				int length = data.length;
				int index = 0;
				while (index < length) {
					Integer integer = data[index];
					this.values.add(integer);
					++index;
				}
			}
		}
		return result;
	}

	/**
	 * Writes happen only after verifyPartOne passes, as full 18-value blocks followed by the
	 * remainder, if any. The flag set to true makes executeRead send data. The block results are
	 * not checked, so the result comes from verifyPartOne and the unit-99 steps.
	 */
	public final boolean writeAll() {
		boolean result;
		if (result = this.client.verifyPartOne()) {
			this.channel.setFlag(Boolean.valueOf(true));
			// A table under 18 values goes straight to the remainder block.
			if (this.size >= 18) {
				this.channel.setCount(Integer.valueOf(18));
				int address = 0;
				while (true) {
					if (address + 18 > this.size)
						break;
					this.channel.setAddress(Integer.valueOf(address));
					int[] block = new int[18];
					Integer index = 0;
					while (index < 18) {
						block[index] = (Integer) this.values.get(address + index);
						index = index + 1;
					}
					this.channel.setData(block);
					this.channel.executeRead();
					address = address + 18;
				}
			}
			int remainingCount = this.size % 18;
			int lastAddress = this.size - remainingCount;
			if (remainingCount > 0) {
				this.channel.setAddress(Integer.valueOf(lastAddress));
				this.channel.setCount(Integer.valueOf(remainingCount));
				int[] block = new int[remainingCount];
				Integer index = 0;
				while (index < remainingCount) {
					block[index] = (Integer) this.values.get(lastAddress + index);
					index = index + 1;
				}
				this.channel.setData(block);
				this.channel.executeRead();
			}
			DeviceConfigChecker deviceConfigChecker = this.client;
			// On unit 99 this writes 1, 0, 0 at address 1, then 257 at address 0, then reads 4
			// values back. Each step runs only if the one before it succeeded.
			RegisterChannel ch40 = new RegisterChannel(deviceConfigChecker.serialPort, 0, 99);
			ch40.setFlag(Boolean.valueOf(true));
			ch40.setCount(Integer.valueOf(3));
			ch40.setAddress(Integer.valueOf(1));
			ch40.setData(new int[] { 1, 0, 0 });
			result &= ch40.executeRead();
			if (result) {
				ch40.setCount(Integer.valueOf(1));
				ch40.setAddress(Integer.valueOf(0));
				ch40.setData(new int[] { 257 });
				result &= ch40.executeRead();
			}
			if (result) {
				ch40.setFlag(Boolean.valueOf(false));
				ch40.setData(null);
				ch40.setCount(Integer.valueOf(4));
				ch40.setAddress(Integer.valueOf(0));
				result &= ch40.executeRead();
			}
		}
		return result;
	}

	public final ArrayList getValues() {
		return this.values;
	}
}
