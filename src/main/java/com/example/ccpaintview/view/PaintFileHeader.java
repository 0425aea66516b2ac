/*
 * Reads and writes a fixed 20-byte big-endian file header: four tag bytes, then the record count,
 * version and flags as ints, then four zero padding bytes. read returns null when the tag doesn't
 * match MAGIC. The two write methods emit the same layout, one to a stream and one to a
 * random-access file.
 */
package com.example.ccpaintview.view;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class PaintFileHeader {
	public  static String MAGIC = "CCPA";
	public static int defaultVersion = 2;
	public static int version = defaultVersion;
        public String tag = MAGIC;

        public int count = 0;

	private int flags = 0;

	public static PaintFileHeader read(DataInputStream dataInputStream) throws IOException {
                PaintFileHeader fileHeader = new PaintFileHeader();

                byte[] chunk = new byte[4];
                dataInputStream.read(chunk, 0, chunk.length);

                fileHeader.tag = new String(chunk);
                if (!fileHeader.tag.equals(MAGIC))
                        return null;

                fileHeader.count = dataInputStream.readInt();
                // This stores into the static field, not the instance, so the version of the last
                // header read replaces defaultVersion for every later write.
                version = dataInputStream.readInt();
                fileHeader.flags = dataInputStream.readInt();

                // Skips the four padding bytes that write emits, so the stream is left at the
                // first byte after the header.
                dataInputStream.skipBytes(4);

                return fileHeader;
        }

	public int getFlags() {
		return flags;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public void write(DataOutputStream dataOutputStream) throws IOException {
                // writeBytes keeps only the low byte of each char, so the header stays 20 bytes
                // only while the tag is four characters long.
                dataOutputStream.writeBytes(tag);
                dataOutputStream.writeInt(count);
                dataOutputStream.writeInt(version);
                dataOutputStream.writeInt(flags);

                byte[] bs = new byte[4];
                dataOutputStream.write(bs, 0, 4);
        }
        public void write(RandomAccessFile dataOutputStream) throws IOException {
                dataOutputStream.writeBytes(tag);
                dataOutputStream.writeInt(count);
                dataOutputStream.writeInt(version);
                dataOutputStream.writeInt(flags);

                byte[] bs = new byte[4];
                dataOutputStream.write(bs, 0, 4);
        }

	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder();
		// Fields are joined with no separator: count 3, version 2 and flags 0 give CCPA320.
		sb.append(MAGIC).append(Integer.toString(count)).append(Integer.toString(version)).append(Integer.toString(flags));
		return new String(sb);
	}
}
