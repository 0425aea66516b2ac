/*
 * Picks a MIME type from the requested file's extension and returns a response with an empty body
 * that carries a new ZHLStreamEncoder built from the cipher given at construction. It reads no
 * file and accepts any HTTP method.
 */
package org.brarorel.http.workers.simple.implementations;

import android.webkit.MimeTypeMap;

import com.pelbelor.common.Path;
import com.pelbelor.media.ZHLStreamEncoder;

import java.net.URLDecoder;
import java.util.Locale;

import org.brarorel.http.workers.simple.SimpleRequest;
import org.brarorel.http.workers.simple.SimpleResponse;
import org.brarorel.http.workers.simple.SimpleWorkerException;
import org.brarorel.http.workers.simple.SimpleWorkerInterface;

public class SimpleEncryptWorker implements SimpleWorkerInterface {
	private String cipher ;

	public SimpleEncryptWorker(String cipher){
		this.cipher = cipher;	
		
	}
	@Override
	public SimpleResponse handlePackage(SimpleRequest request)
			throws SimpleWorkerException {
		String mimeType = null;
		String fileName = request.getResource();
		// Strips the query string; a '?' at index 0 leaves the name whole.
		int qmi = fileName.indexOf('?');
		if (qmi > 0) {
			fileName = fileName.substring(0, qmi);
		}

		fileName = URLDecoder.decode(fileName);
		// Example: "/v/clip.tfmp4?x=1" is cut to "/v/clip.tfmp4"; an extension of ".tfmp4" then
		// loses its dot to become "tfmp4", and loses its prefix to become "mp4".
		String extension = Path.GetExtension(fileName).toLowerCase(Locale.getDefault());
		
		if(extension != null && extension.indexOf('.') == 0) {
      extension = extension.substring(1);
    }
		// "tf"-prefixed extensions are encrypted variants of the plain type
		if(extension.indexOf("tf") == 0 && extension.length()>2)
		{
			extension = extension.substring(2);
		}
		mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		// The fixed table is used only when Android's map returns nothing; any extension outside
		// it, including an empty one, is served as text/html.
		if(mimeType == null || "".equals(mimeType)) {
      if(extension.equals("mp4")) {
        mimeType = "video/mp4";
      } else if(extension.equals("mp3")) {
        mimeType = "audio/mp3";
      } else if(extension.equals("swf")) {
        mimeType = "application/x-shockwave-flash";
      } else if(extension.equals("js")) {
        mimeType = "application/javascript";
      } else if(extension.equals("css")) {
        mimeType = "text/css";
      } else if(extension.equals("json")) {
        mimeType = "application/json";
      } else if(extension.equals("png")) {
        mimeType = "image/png";
      } else if(extension.equals("jpg")) {
        mimeType = "image/jpg";
      } else if(extension.equals("html")) {
        mimeType = "text/html";
      } else if(extension.equals("pdf")) {
        mimeType = "application/pdf";
      } else {
        mimeType = "text/html";
      }
    }
		SimpleResponse response = new SimpleResponse(mimeType, new byte[0]);
		response.setEncryptFile(new ZHLStreamEncoder(false,cipher));
		return response;
	}

}
