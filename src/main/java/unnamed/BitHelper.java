/*
 * Abstract base for device objects that implement update and writeToDevice, with static helpers
 * that split, join and byte-swap 16-bit values and read or set single bits of an int.
 */
package unnamed;

public abstract class BitHelper
{
	public abstract void update();
	
	public abstract boolean writeToDevice();

	protected static int getHighByte(int word)
	{
		char result = (char) ((word >>> 8) & 0xFF);

		return result;
	}

	protected static int combineWords(int highWord, int lowWord)
	{
		assert ((highWord >= 0) && (highWord <= 0xFFFF));
		assert ((lowWord >= 0) && (lowWord <= 0xFFFF));

		int result = (highWord << 16) + lowWord;

		return result;
	}

	protected static int combineBytes(int highByte, int lowByte)
	{
		assert ((highByte >= 0) && (highByte <= 0xFF));
		assert ((lowByte >= 0) && (lowByte <= 0xFF));

		int result = (highByte << 8) + lowByte;

		return result;
	}

	protected static int swapBytes(int word)
	{
		assert ((word >= 0) && (word <= 0xFFFF));

		// Moves the low byte up and the high byte down, e.g. 0x1234 becomes 0x3412.
		int result = ((word & 0xFF) << 8) + ((word >>> 8) & 0xFF);

		return result;
	}

	protected static boolean isBitSet(int bit, int theWord)
	{
		int bitItem = 1 << bit;

		if ((theWord & bitItem) == bitItem) {
			return true;
		}
		else {
			return false;
		}
	}

	protected static int withBit(int bit, int theWord, boolean on)
	{
		int bitItem = 1 << bit;

		// Clearing before OR-ing lets on=false turn a set bit off; e.g. bit 3 off in 0x0F gives
		// 0x07.
		theWord &= ~bitItem;
		theWord |= (on ? bitItem : 0x0);

		return theWord;
	}
}
