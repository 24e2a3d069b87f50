package unnamed;

import Serialio.SerialPortLocal;

public class RxMessage {
	private SerialPortLocal port;
	protected int byteCount;
	protected int messageID = 0x00;
	protected int multipointAddress = 0x00;
	/** Denotes the total number of module registers */
	protected Integer numRegisters;
	protected int railPosition = 0x00;
	/** Denotes the table number corresponding to a specific module */
	protected Integer tableNumber;
	protected boolean write = false;
	/** Denotes the offset within the table */
	protected int offset = 0x00;
	protected int[] registers;
	protected int byteSum;
	protected byte[] rawBytes;

	/**
	 * With this constructor, port stays null.
	 */
	public RxMessage() {}
	
	/**
	 * Creates an RxMessage bound to the specified serial port.
	 */
	public RxMessage(SerialPortLocal port) {
		this.port = port;
	}
	
	
	/**
	 * Keeps only bits 8 to 15 of w. For example, 0x1234 gives 0x12, and 0x12345 gives 0x23 because
	 * the cast drops the higher bits.
	 */
	protected static byte highByte(int w) {
		return (byte) (w >> 8);
	}
	
	
	
	public final SerialPortLocal getPort() {
		return port;
	}

	/**
	 * Sets the total number of module register.
	 * 
	 * @param numRegisters The total number of module register
	 */
	public final void setNumRegisters(Integer numRegisters) {
		// Allows 0 to 18 registers. The assert runs only with -ea. Without it, any value, null
		// included, is stored.
		assert 0 <= numRegisters && numRegisters <= 2 * 9;
		this.numRegisters = numRegisters;
	}

	
	
	/**
	 * Sets the position of a I/O module in the rail stack.
	 * 
	 * @param railPosition The position of a I/O module in the rail stack
	 */
	public final void setRailPosition(Integer railPosition) {
		// The range 0 to 0xff keeps the position within one byte.
		assert 0 <= railPosition && railPosition <= 0xff;
		// Assigning to the int field unboxes the argument. A null railPosition therefore throws
		// NullPointerException even with assertions off, and setOffset and setWrite behave the
		// same way.
		this.railPosition = railPosition;
		
	}

	/**
	 * Sets the table number corresponding to a specific module.
	 * 
	 * @param tableNumber The table number corresponding to a specific module
	 */
	public final void setTableNumber(Integer tableNumber) {
		assert 0 <= tableNumber && tableNumber <= 0x7f;
		// tableNumber is an Integer field, so with assertions off a null argument is stored as-is.
		this.tableNumber = tableNumber;
		
	}

	/**
	 * Sets the write mode.
	 * 
	 * @param write
	 *            True for the write mode, false for the read mode
	 */
	public final void setWrite(Boolean write) {
		this.write = write;
	}

	/**
	 * Sets the offset within the table.
	 * 
	 * @param offset The offset within the table
	 */
	public final void setOffset(Integer offset) {
		assert 0 <= offset && offset <= 0xff;
		this.offset = offset;
		
	}

	/**
	 * Gets the registers.
	 * 
	 * @return The registers
	 */
	public final int[] getRegisters() {
		return registers;
	}

	/**
	 * Sets the registers.
	 * 
	 * @param registers The registers
	 */
	public final void setRegisters(int[] registers) {
		// Stores the caller's array itself, not a copy. Later changes made through either
		// reference are visible to both.
		this.registers = registers;
	}

	 /**
	  * registers and rawBytes are left out of the output. super.toString() adds Object's class
	  * name and hash code.
	  */
	 @Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append("RxMessage [byteCount=" + byteCount
					+ ", messageID=" + messageID
					+ ", multipointAddress=" + multipointAddress
					+ ", numRegisters=" + numRegisters
					+ ", railPosition=" + railPosition
					+ ", tableNumber=" + tableNumber
					+ ", write=" + write
					+ ", offset=" + offset
					+ ", byteSum=" + byteSum
					+ ", port=" + port
					+ ", \nsuper.toString()=" + super.toString()
					+ ", \n");
			return builder.toString();
		}
	
}
