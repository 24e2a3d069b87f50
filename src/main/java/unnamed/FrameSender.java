/*
 * Sends one serial frame made from the fields inherited from RxMessage. sendFrame calls buildFrame
 * to fill rawBytes and byteSum, writes the whole array to the port from getPort and then calls
 * txDrain. Any failure is printed and reported as false. buildFrame reads numRegisters,
 * tableNumber, write, registers, offset and the address fields, so these must be set before
 * sendFrame or toString is called. toString rebuilds the frame first, so the inherited text always
 * matches the current fields.
 */
package unnamed;

import Serialio.SerialPortLocal;

import java.io.IOException;

public class FrameSender extends RxMessage {
	
	public FrameSender(SerialPortLocal port) {
		super(port);
	}
	
	public FrameSender() {
		super();
	}
	
	//SEND FRAME
	public final boolean sendFrame() {
		assert( this.getPort() != null );
		assert( this.getPort().isOpen() );
		try {
			buildFrame();
			this.getPort().putData(this.rawBytes, 0, rawBytes.length);
			this.getPort().txDrain();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} catch (Throwable t) {
			// any other failure is reported as not sent too
			t.printStackTrace();
			return false;
		}
	}
    private void buildFrame() {    	    
		//build the frame and calculate the checksum
    	assert(this.numRegisters != null);
    	assert(this.tableNumber != null);
    	assert(this.write==false || this.registers != null);
    	assert(this.write==false || this.registers.length == this.numRegisters);
    	
    	//basic byte length of frame
		byteCount = 12;
		if (this.write) byteCount += (this.numRegisters<<1); 
		this.rawBytes = new byte[byteCount];
		rawBytes[0]=(byte)0xfd;
		rawBytes[1]=(byte)0x02;
		rawBytes[2]=(byte)this.byteCount;
		rawBytes[3]=(byte)messageID;			    		
		rawBytes[4]=(byte)this.multipointAddress;
		rawBytes[5]=(byte)this.numRegisters.intValue();
		rawBytes[6]=(byte)0x52;
		rawBytes[7]=(byte)this.railPosition;
		rawBytes[8]=(byte)((this.tableNumber)|(this.write?0x80:0));
		rawBytes[9]=(byte)this.offset;	    	
		int iByte = 10;
		if( this.write && registers != null ){			
			for ( int register : registers) {
				rawBytes[iByte++]=(byte)register;
				rawBytes[iByte++]= this.highByte(register);	
			}		
		} 
		// The checksum adds every byte before it as an unsigned value (masked with 0xff), then
		// stores its low byte followed by the highByte value.
		this.byteSum = 0;
		for (int i=0; i<iByte; i++) {
			this.byteSum += rawBytes[i] & 0x000000ff;
		}
		rawBytes[iByte++]=(byte)this.byteSum;
		rawBytes[iByte++]=this.highByte(this.byteSum);
		assert(iByte==byteCount);
    }
    
	@Override
	public String toString() {
		this.buildFrame();
		return super.toString();
	}

}
