/*
 * A single stroke sample with public x, y and pressure floats; it is written either by Java
 * serialization or as three big-endian floats (12 bytes), always in x, y, pressure order.
 */
package com.example.ccpaintview.view;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;

@SuppressWarnings("serial")
public class PathPoint implements Serializable, Cloneable{
	public float x = 0f, y = 0f,pressure = 0f;
	
	/**
	 * This form leaves pressure at 0.
	 */
	public PathPoint(float cx,float cy)
	{
		x = cx;
		y = cy;
		pressure = 0;
	}
	

	public PathPoint(float cx,float cy,float cs)
	{
		x = cx;
		y = cy;
		pressure = cs;
	}
	
	/**
	 * Must mirror write and writeToFile field by field, or PathData records lose alignment.
	 */
	static PathPoint read(DataInputStream dis) throws IOException {
		float x = dis.readFloat();
		float y = dis.readFloat();
		float pressure = dis.readFloat();
		return new PathPoint(x, y, pressure);
	}

	public float getPressure() {
		return pressure;
	}

	void write(DataOutputStream dos) throws IOException {
		dos.writeFloat(this.x);
		dos.writeFloat(this.y);
		dos.writeFloat(this.pressure);
	}

	void writeToFile(RandomAccessFile randomFile) throws IOException {
		randomFile.writeFloat(this.x);
		randomFile.writeFloat(this.y);
		randomFile.writeFloat(this.pressure);
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		PathPoint tempPoint = null;
		try
		{
			tempPoint = (PathPoint) super.clone();
		}
		catch (CloneNotSupportedException e) {
		}
		return tempPoint;
	}
	
	@Override
	public int hashCode() {
		// Weighting the Float hashes by 7, 11 and 13 keeps points with x and y swapped from
		// colliding automatically.
		return (new Float(x).hashCode()) * 7 + (new Float(y).hashCode()) * 11 + (new Float(pressure).hashCode()) * 13;
	}
}
