/*
 * Answers GET requests for Flash movies with a generated HTML page that embeds the movie, not with
 * the movie bytes. A request for .tfswf is treated as its .swf name, and a path that resolves
 * outside the server root is refused. A missing .swf is accepted when a readable .tfswf exists
 * beside it. Both the page script and the embed's flashvars carry a number derived from the
 * current date.
 */
package org.brarorel.http.workers.simple.implementations;

import com.pelbelor.common.Path;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Locale;

import org.brarorel.http.Server;
import org.brarorel.http.utils.HttpMethod;
import org.brarorel.http.utils.HttpStatus;
import org.brarorel.http.workers.simple.SimpleRequest;
import org.brarorel.http.workers.simple.SimpleResponse;
import org.brarorel.http.workers.simple.SimpleWorkerException;
import org.brarorel.http.workers.simple.SimpleWorkerInterface;
import org.brarorel.utils.ByteUtils;

public class SimpleFlashWorker implements SimpleWorkerInterface {
  /**
   * The file name is URL-encoded with spaces as %20, because URLEncoder emits '+', which a path
   * does not read as a space.
   */
  public String getFlashHtml(String file){
		Calendar curtime = Calendar.getInstance();
		// date-based value passed to the flash movie, same formula as setCipher in the page
		String strBret = (curtime.get(Calendar.YEAR)+(curtime.get(Calendar.MONTH)+1)*(curtime.get(Calendar.DAY_OF_MONTH)))*3754 +"";
		return "<html>\r\n<head><title>acme flash player</title>\r\n<style>html,body{ margin:0px; height:100%;}.container { height: 100%;}.c2{ width:100%; }</style><script language=\"javascript\" type=\"text/javascript\">\r\nfunction zhlflashplayer_DoFSCommand(command, args) {\r\nsetCipher('zhlflashplayer');\r\n}\r\nfunction setCipher(objid) {\r\nvar curtime = new Date();\r\nFlashCipher = (curtime.getFullYear() + (curtime.getMonth()+1) * curtime.getDate()) * 3754;\r\nvar flash = document.getElementById(objid);flash.SetVariable(\"tongfanghexindonghua\", FlashCipher);\r\nflash.SetVariable(\"qiaojiegaokaodagangban\", FlashCipher);\r\n}\r\nfunction checkLoaded(){\r\n\t    var total = zhlflashplayer.TotalFrames();\r\n\t\tif(total>0){\r\n   \t\treturn true;\r\n\t\t}else{\r\n   \t\treturn false;\r\n\t\t}\r\n}\r\nvar intervalID = setInterval(function(){\r\nif(checkLoaded()){\r\n   \tclearInterval(intervalID);\r\n   \tintervalID = null;\r\n   \twindow.flash.flashLoaded();\r\n\t  }\r\n},100)\r\n</script>\r\n<script language=\"javascript\" for=\"zhlflashplayer\" event=\"FSCommand(command, args)\">setCipher(\"zhlflashplayer\");</script></head><body><div class=\"container c2\" id=\"dvPlayer\">\r\n<embed id=\"zhlflashplayer\" quality=\"high\"\r\npluginspage=\"http://www.macromedia.com/go/getflashplayer\" type=\"application/x-shockwave-flash\"\r\nwidth=\"100%\" height=\"100%\" src=\""+URLEncoder.encode(file).replace("+", "%20")+"\" flashvars=\"tongfanghexindonghua="+strBret+"&qiaojiegaokaodagangban="+strBret+"\"></embed></div></body></html>";
	}
	@Override
	public SimpleResponse handlePackage(SimpleRequest request)
			throws SimpleWorkerException {
		// Any other method gets 405 before the path is examined.
		if(request.getMethod() != HttpMethod.GET) {
      throw new SimpleWorkerException(HttpStatus.HTTP405);
    }
		
		String fileName = request.getResource();
		int qmi = fileName.indexOf('?');
		if(qmi > 0) {
      fileName.substring(qmi + 1);
      fileName = fileName.substring(0, qmi);
    }
		String extension = Path.GetExtension(fileName).toLowerCase(Locale.getDefault());
		if(".tfswf".equals(extension))
		{
			fileName = Path.ChangeExtension(fileName, ".swf");
			extension = ".swf";
		}
		// The '+' is escaped first so URLDecoder keeps a literal plus: "a+b.swf" becomes
		// "a%2Bb.swf" and decodes back to "a+b.swf", not "a b.swf".
		File file = new File(Server.getRoot() + URLDecoder.decode(fileName.replace("+", "%2B")));
		if(!isInsideRoot(file))
		{
			throw new SimpleWorkerException(HttpStatus.HTTP404,file.toString() + " can not be read.");
		}
		// a missing .swf may be stored as .tfswf instead
		File timefile = null;
		if(!file.exists()&&".swf".equals(extension))
		{
			String strNewfileName = Path.ChangeExtension(fileName, ".tfswf");
			timefile = new File(Server.getRoot() + URLDecoder.decode(strNewfileName.replace("+", "%2B")));
			if(!isInsideRoot(timefile))
			{
				timefile = null;
			}
		}
		// This fails only when neither the .swf nor a usable .tfswf can be read; timefile stays
		// null when the extension isn't .swf or the file exists.
		if((!file.exists()||!file.canRead())&&(timefile==null||!timefile.exists()||!timefile.canRead()))
		{
			throw new SimpleWorkerException(HttpStatus.HTTP404,file.toString() + " can not be read.");
		}
		String strhtml = getFlashHtml(file.getName());
		return new SimpleResponse("text/html",ByteUtils.getBytesFromString(strhtml));
	}

	private static boolean isInsideRoot(File file) {
		try {
			// Canonical paths resolve ".." and symbolic links, so each path is compared by its
			// real location.
			String base = new File(String.valueOf(Server.getRoot())).getCanonicalPath();
			String path = file.getCanonicalPath();
			// The trailing separator stops a sibling such as "/srv/rootX" from passing as inside
			// "/srv/root".
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return path.equals(base) || path.startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}

}
