/*
 * Describes one fixed 24-byte record: kind, level and the x and y offsets as big-endian ints,
 * followed by eight zero padding bytes. read fills all four fields from a stream. The write
 * methods take kind and level as arguments and write the same layout to a stream or a
 * random-access file.
 */
package com.example.ccpaintview.view;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class PaintFileRecord {
	public int kind=0;
	public int level=1;
	private int offsetX = 0;
	private int offsetY = 0;

	public static PaintFileRecord read(DataInputStream dataInputStream)
			throws IOException {
		PaintFileRecord fileRecord = new PaintFileRecord();

		fileRecord.kind = dataInputStream.readInt();
		fileRecord.level = dataInputStream.readInt();
		
		fileRecord.offsetX = dataInputStream.readInt();
		fileRecord.offsetY = dataInputStream.readInt();
		// Skips the padding so the next read starts at the following record.
		dataInputStream.skipBytes(8);

		return fileRecord;
	}

	public void setOffsetX(int offsetX){
		this.offsetX = offsetX;
	}
	public void setOffsetY(int offsetY){
		this.offsetY = offsetY;
	}


	/**
	 * The object's own kind and level fields are ignored here; only the offsets come from the
	 * instance.
	 */
	public void write(DataOutputStream dataOutputStream, int kind, int level) throws IOException {
		dataOutputStream.writeInt(kind);
		dataOutputStream.writeInt(level);
		dataOutputStream.writeInt(this.offsetX);
		dataOutputStream.writeInt(this.offsetY);



		byte[] bs = new byte[8];
		dataOutputStream.write(bs, 0, bs.length);

	}


	public void write(RandomAccessFile dataOutputStream, int kind, int level) throws IOException {
		dataOutputStream.writeInt(kind);
		dataOutputStream.writeInt(level);
		dataOutputStream.writeInt(this.offsetX);
		dataOutputStream.writeInt(this.offsetY);

		byte[] bs = new byte[8];
		dataOutputStream.write(bs, 0, bs.length);

	}

}
