package unnamed;

import Serialio.SerialPortLocal;

import java.io.IOException;

public class FrameReader extends RxMessage {
	private volatile boolean stopRequested = false;

	public FrameReader() {
	}

	public FrameReader(SerialPortLocal serialPortLocal) {
		super(serialPortLocal);
	}

	/**
	 * Syncs on byte 2 followed right away by byte 253, then reads the length byte and the rest of
	 * the frame. A length outside 3..48 leaves registers empty. An IOException ends the process.
	 * stop() breaks the sync loops and ends the read with registers empty.
	 */
	public final void readFrame() {
		assert this.getPort() != null;
		assert this.getPort().isOpen();
		try {
			this.getPort().setTimeoutRx(1000);
		} catch (IOException e) {
			e.printStackTrace();
		}
		this.rawBytes = new byte[48];
		try {
			while ((this.rawBytes[0] & 255) != 2 && !this.stopRequested) {
				this.getPort().getData(this.rawBytes, 0, 1);
			}
			while (((this.rawBytes[0] & 255) != 2 || (this.rawBytes[1] & 255) != 253) && !this.stopRequested) {
				this.getPort().getData(this.rawBytes, 1, 1);
				// A byte other than 253 ends the sync: it may be the next 2, or noise.
				if ((this.rawBytes[1] & 255) != 253) {
					this.rawBytes[0] = this.rawBytes[1];
				}
			}
			if (this.stopRequested) {
				this.registers = new int[0];
				return;
			}
			this.getPort().getData(this.rawBytes, 2, 1);
			// The length is a signed byte, so values of 128 and up turn negative and fail the < 3
			// check.
			byte length = this.rawBytes[2];
			if (length < 3 || length > this.rawBytes.length) {
				this.registers = new int[0];
				return;
			}
			this.getPort().getData(this.rawBytes, 3, length - 3);
			this.parseFrame();
		} catch (IOException e) {
			e.printStackTrace();
			System.exit(1);
		}
	}

	public final void stop() {
		this.stopRequested = true;
	}

	private void parseFrame() {
		assert this.rawBytes[0] == 2;
		assert (this.rawBytes[1] & 255) == 253;
		assert this.rawBytes[6] == 114;
		byte length = this.rawBytes[2];
		this.byteSum = 0;
		int i = 0;
		// The sum covers every byte except the last two.
		while (i < length - 2) {
			this.byteSum += this.rawBytes[i] & 255;
			++i;
		}
		assert this.rawBytes[length - 2] == (byte) this.byteSum;
		assert this.rawBytes[length - 1] == highByte(this.byteSum);
		this.byteCount = this.rawBytes[2];
		this.messageID = this.rawBytes[3];
		this.multipointAddress = this.rawBytes[4];
		this.numRegisters = Integer.valueOf(this.rawBytes[5]);
		this.railPosition = this.rawBytes[7];
		this.tableNumber = this.rawBytes[8] & 127;
		this.write = (this.rawBytes[8] & 128) == 128;
		this.offset = this.rawBytes[9];
		int registerCount = this.numRegisters;
		// Limits the count to what fits after the 10-byte header: 10 + 2 × 19 = 48.
		if (registerCount < 0 || 10 + 2 * registerCount > this.rawBytes.length) {
			registerCount = 0;
		}
		this.registers = new int[registerCount];
		int byteIndex = 10;
		int registerIndex = 0;
		while (registerIndex < this.registers.length) {
			// Low byte first, so bytes 0x34 0x12 give 0x1234.
			this.registers[registerIndex] = this.rawBytes[byteIndex++] & 255;
			this.registers[registerIndex++] += (this.rawBytes[byteIndex++] & 255) << 8;
		}
	}

	@Override
	public String toString() {
		// Parses the frame again so the fields shown match rawBytes.
		this.parseFrame();
		return super.toString();
	}
}
