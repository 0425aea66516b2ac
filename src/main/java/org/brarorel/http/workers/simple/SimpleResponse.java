/*
 * Carries a worker's result: a MIME type, the body bytes and an optional ZHLStreamEncoder, which
 * stays null unless setEncryptFile is called. All three can be replaced after construction.
 */
package org.brarorel.http.workers.simple;

import com.pelbelor.media.ZHLStreamEncoder;

public class SimpleResponse {
	public ZHLStreamEncoder getEncryptFile() {
		return encryptFile;
	}

	public void setEncryptFile(ZHLStreamEncoder encryptFile) {
		this.encryptFile = encryptFile;
	}

	/**
	 * The array is stored by reference, not copied, so later changes to it show in the response.
	 */
	private byte[] mResponse;
  private String mMimeType;
  private ZHLStreamEncoder encryptFile;

  public SimpleResponse(String mimeType, byte[] response) {
    mResponse = response;
    mMimeType = mimeType;
  }

  public byte[] getResponse() {
    return mResponse;
  }

  public void setResponse(byte[] response) {
    mResponse = response;
  }

  public String getMimeType() {
    return mMimeType;
  }

  public void setMimeType(String mimeType) {
    mMimeType = mimeType;
  }
}
