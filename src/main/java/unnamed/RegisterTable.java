/*
 * Reads and writes one table of a fixed size through a RegisterChannel, at most 18 values per
 * request. readAll replaces values with what the device returns, in address order. writeAll sends
 * values back, so values must first hold size entries; before any readAll it is null.
 */
package unnamed;

import Serialio.SerialPortLocal;

import java.util.ArrayList;

public final class RegisterTable {
	private ArrayList<Integer> values;
	private RegisterChannel channel;
	private Integer size;
	private DeviceConfigChecker checker;

	public RegisterTable(SerialPortLocal port, Integer railPosition, Integer tableNumber, Integer size) {
		this.size = size;
		this.channel = new RegisterChannel(port, railPosition, tableNumber);
		this.checker = new DeviceConfigChecker(port);
	}

	public final boolean readAll() {
		boolean result = true;
		this.values = new ArrayList<Integer>();
		this.channel.setWrite(false);
		this.channel.setData(null);
		// Full blocks of 18 values first; the rest comes in the remainder block below.
		for (int i = 0; i + 18 <= this.size && result; i += 18) {
			this.channel.setCount(Math.min(18, this.size - i));
			this.channel.setAddress(i);
			if (result &= this.channel.execute()) {
				for (int value : this.channel.getData()) {
					this.values.add(value);
				}
			}
		}
		if (result && this.size % 18 > 0) {
			int remainingCount = this.size % 18;
			int lastAddress = this.size - remainingCount;
			this.channel.setAddress(lastAddress);
			this.channel.setCount(remainingCount);
			if (result &= this.channel.execute()) {
				for (int value : this.channel.getData()) {
					this.values.add(value);
				}
			}
		}
		return result;
	}

	/**
	 * Writes happen only after verifyPartOne passes, as full 18-value blocks followed by the
	 * remainder, if any. Write mode makes execute send data. The block results are
	 * not checked, so the result comes from verifyPartOne and the unit-99 steps.
	 */
	public final boolean writeAll() {
		boolean result;
		if (result = this.checker.verifyPartOne()) {
			this.channel.setWrite(true);
			// Each block copies values from its address, so values needs at least size entries or
			// get throws.
			if (this.size >= 18) {
				this.channel.setCount(18);
				int address = 0;
				while (true) {
					if (address + 18 > this.size)
						break;
					this.channel.setAddress(address);
					int[] block = new int[18];
					int index = 0;
					while (index < 18) {
						block[index] = this.values.get(address + index);
						index = index + 1;
					}
					this.channel.setData(block);
					this.channel.execute();
					address = address + 18;
				}
			}
			int remainingCount = this.size % 18;
			int lastAddress = this.size - remainingCount;
			if (remainingCount > 0) {
				this.channel.setAddress(lastAddress);
				this.channel.setCount(remainingCount);
				int[] block = new int[remainingCount];
				int index = 0;
				while (index < remainingCount) {
					block[index] = this.values.get(lastAddress + index);
					index = index + 1;
				}
				this.channel.setData(block);
				this.channel.execute();
			}
			// A separate channel to table 99 at rail 0 runs three steps, each only if the previous
			// one succeeded. It writes 1, 0, 0 at offsets 1..3, then 257 at offset 0, then reads 4
			// values back.
			RegisterChannel regChannel = new RegisterChannel(this.checker.serialPort, 0, 99);
			regChannel.setWrite(true);
			regChannel.setCount(3);
			regChannel.setAddress(1);
			regChannel.setData(new int[] { 1, 0, 0 });
			result &= regChannel.execute();
			if (result) {
				regChannel.setCount(1);
				regChannel.setAddress(0);
				regChannel.setData(new int[] { 257 });
				result &= regChannel.execute();
			}
			if (result) {
				regChannel.setWrite(false);
				regChannel.setData(null);
				regChannel.setCount(4);
				regChannel.setAddress(0);
				result &= regChannel.execute();
			}
		}
		return result;
	}

	public final ArrayList<Integer> getValues() {
		return this.values;
	}
}
