package unnamed;

import Serialio.SerialPortLocal;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Performs one request and response per call. Rail position, table number, count, offset, write mode
 * and data stay set between calls.
 */
public class RegisterChannel {
	private FrameSender request;
	private FrameReader reader;

	public RegisterChannel(SerialPortLocal serialPort, Integer railPosition, Integer tableNumber) {
		assert serialPort != null;
		assert !(railPosition < 0 || railPosition > 255);
		assert !(tableNumber < 0 || tableNumber > 127);
		this.request = new FrameSender(serialPort);
		this.reader = new FrameReader(serialPort);
		this.request.setRailPosition(railPosition);
		this.request.setTableNumber(tableNumber);
		this.request.setNumRegisters(18);
		this.request.setOffset(0);
	}

	public final void setCount(Integer count) {
		// A frame carries 1 to 18 registers.
		assert !(1 > count || count > 18);
		this.request.setNumRegisters(count);
	}

	public final void setAddress(Integer offset) {
		assert !(0 > offset);
		this.request.setOffset(offset);
	}

	public final int[] getData() {
		return this.reader.getRegisters();
	}

	public final void setData(int[] data) {
		this.request.setRegisters(data);
	}

	public final void setWrite(Boolean write) {
		this.request.setWrite(write);
	}

	/**
	 * Performs a write when setWrite(true) was called. Each call runs on a new single thread with a 5 s
	 * limit. A timeout or error stops the reader so its sync loops end, and the call returns
	 * false.
	 */
	public final boolean execute() {
		boolean bReadOk = false;
		ReadTask task = new ReadTask();
		ExecutorService executor = Executors.newSingleThreadExecutor();
		Future<Boolean> future = executor.submit(task);
		try {
			int timeout = 5; // expressed in seconds
			bReadOk = future.get(timeout, TimeUnit.SECONDS);
		} catch (Exception e) {
			AppLogger.logError(e);
			this.reader.stop();
		} finally {
			executor.shutdownNow();
		}
		return bReadOk;
	}

	final class ReadTask implements Callable<Boolean> {
		private RegisterChannel owner;

		ReadTask() {
			this.owner = RegisterChannel.this;
		}

		@Override
		public final Boolean call() {
			boolean bReadOk = true;
			// The reply is read only if the send succeeded. The result reports the send, not the
			// reply's contents.
			if (bReadOk &= owner.request.sendFrame()) {
				owner.reader.readFrame();
			}
			return bReadOk;
		}

	}
}
