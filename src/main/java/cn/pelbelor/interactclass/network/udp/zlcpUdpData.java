/*
 * Packs and unpacks the 15-byte header that begins each UDP file data packet: a 4-byte block flag
 * at offset 0, a 1-byte data type at 4, the job ID, unit ID and unit size as 2 bytes each at 5, 7
 * and 9, and a 4-byte total size at 11. fromByte fills the fields from a received packet, and
 * IsValid checks the flag. toBytes writes the fields back, and joinDataByte also appends a payload
 * after them.
 */
package cn.pelbelor.interactclass.network.udp;

import cn.pelbelor.interactclass.network.BitConverter;

public class zlcpUdpData {
	 /**
	  * Starts as the flag constant, so a newly built header already passes IsValid.
	  */
	 public int BlockFlag = ZLCPDataFlag;
	 public byte DataType;
	 public int JobID=0;
	 public short UnitID=0;
	 public short UnitSize=0;
	 public int TotalSize=0;
	 public static final int ZLCPDataFlag=0x21560B5;
	 /**
	  * Header length in bytes is 4+1+2+2+2+4 = 15, and any payload starts at this offset.
	  */
	 public static final short ZLCPBlockSize=15;
	 
	 public zlcpUdpData()
	 {
	 }
	 
	public boolean IsValid() { return (BlockFlag == ZLCPDataFlag);	}
	 
	public void fromByte(byte[] btBuf)
	{
		BlockFlag = BitConverter.ToInt32(btBuf, 0);
		DataType = btBuf[4];
		JobID=BitConverter.ToInt32(btBuf, 5,2);
		UnitID = BitConverter.ToInt16(btBuf, 7);
		UnitSize = BitConverter.ToInt16(btBuf, 9);
		TotalSize = BitConverter.ToInt32(btBuf, 11);
	}
	
	public byte[] toBytes()
	{
		return toBytes(new byte[zlcpUdpData.ZLCPBlockSize]);
	}
	
	// Writes the header fields into the first ZLCPBlockSize bytes of btBuf
	public byte[] toBytes(byte[] btBuf)
	{
		byte[] btData = BitConverter.GetBytes(BlockFlag);
		BitConverter.BitWrite(btBuf, btData, 0, 0, 4);
		btBuf[4] = DataType;
		btData = BitConverter.GetBytes(JobID);
		BitConverter.BitWrite(btBuf, btData, 5, 0, 2);
		btData = BitConverter.GetBytes(UnitID);
		BitConverter.BitWrite(btBuf, btData, 7, 0, 2);
		btData = BitConverter.GetBytes(UnitSize);
		BitConverter.BitWrite(btBuf, btData, 9, 0, 2);
		btData = BitConverter.GetBytes(TotalSize);
		BitConverter.BitWrite(btBuf, btData, 11, 0, 4);
		
		return btBuf;
	}
	
	public byte[] joinDataByte(byte[] data,int length) {
		// The packet is sized as header plus payload, so a 1000-byte payload gives a 1015-byte
		// array with the header in bytes 0..14 and the data from byte 15 on.
		byte[] unValidData = toBytes(new byte[length + zlcpUdpData.ZLCPBlockSize]);
		BitConverter.BitWrite(unValidData, data, zlcpUdpData.ZLCPBlockSize, 0, length);
		return unValidData;
	}
	
	public byte[] joinDataByte(byte[] data) {		
		return joinDataByte(data, data.length);
	}
}
