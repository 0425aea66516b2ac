/*
 * Static file helpers for an Android app. They serialise objects into app-private storage, delete
 * files and directory trees, create directories, copy from assets or between paths, and read or
 * write whole files. Every method catches I/O errors, prints the stack trace and falls back to a
 * default (null, an empty string, false, or no action), so callers learn of failure only from that
 * value or from the file's state. Deletion runs from deleteFile through the recursive
 * deleteFileSub to renameToDelete, removing children before their directory.
 */
package com.nornevan.hdkt.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 文件操作工具类
 */
public class FileUtil {

	/**
	 * The path is checked as given: a relative name resolves against the process working
	 * directory, not the app files directory used by writeObject and readObject.
	 */
	public static boolean Exists(String fileName) {
		return new File(fileName).exists();
	}

	/**
	 * Writes aData with Java serialisation into the app's private files directory; aData must be
	 * Serializable, otherwise the exception is printed and a partial file may remain.
	 */
	public static void writeObject(Context ctx, Object aData, String aFile) {
		FileOutputStream os = null;
		try {
			// Mode 0 is Context.MODE_PRIVATE, which truncates any earlier content of the file.
			os = ctx.openFileOutput(aFile, 0);
			ObjectOutputStream oos = new ObjectOutputStream(os);
			oos.writeObject(aData);
			// Closing oos flushes the buffered stream header and object bytes into os; the later
			// closes of os do nothing more.
			oos.close();
			os.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (os != null) {
					os.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Mirror of writeObject: returns the deserialised object, or null when the file is missing or
	 * unreadable or its class cannot be resolved; the caller must cast the result.
	 */
	public static Object readObject(Context ctx, String aFile) {
		Object aData = null;
		FileInputStream is = null;
		try {
			is = ctx.openFileInput(aFile);
			ObjectInputStream ois = new ObjectInputStream(is);
			aData = ois.readObject();
			is.close();
			ois.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return aData;
	}

	/**
	 * 删除指定的文件或目录
	 *
	 * @param delFile
	 *            要删除的文件或目录的File对象
	 */
	// 增加了具体的安全认证代码，如果安全认证失败，抛出异常
	public static void deleteFile(File delFile) {

		SecurityManager checker = new SecurityManager();
		// A failed check throws SecurityException out of this method before anything is deleted.
		checker.checkDelete(delFile.toString());
		if (delFile.exists()) {
			if (delFile.isFile()) {
				renameToDelete(delFile);
			} else if (delFile.isDirectory()) {
				// 递归，对当前目录下面的所有文件和目录进行删除操作
				File delFiles[] = delFile.listFiles();
				// listFiles returns null for an unreadable directory; its children are then
				// skipped, and since File.delete removes only empty directories the directory
				// itself stays.
				if (delFiles != null)
					for (int i = 0; i < delFiles.length; i++)
						deleteFileSub(delFiles[i]);
				renameToDelete(delFile);
			}
		} else {
			System.out.println("所删除的文件不存在！\n");
		}
	}

	/**
	 * 递归删除指定的文件或目录，实现文件删除功能的子函数
	 *
	 * @param delFile
	 */
	private static void deleteFileSub(File delFile) {

		// Same check and traversal as deleteFile, applied to every entry below the top-level
		// directory.
		SecurityManager checker = new SecurityManager();
		checker.checkDelete(delFile.toString());
		if (delFile.exists()) {
			if (delFile.isFile()) {
				renameToDelete(delFile);
			} else if (delFile.isDirectory()) {
				// 递归，对当前目录下面的所有文件和目录进行删除操作
				File delFiles[] = delFile.listFiles();
				if (delFiles != null) {
					for (int i = 0; i < delFiles.length; i++) {
						deleteFileSub(delFiles[i]);
					}
				}
				renameToDelete(delFile);
			}
			renameToDelete(delFile);
		} else {
			System.out.println("所删除的文件不存在！\n");
		}
	}

	/**
	 * 先将文件重命名，再删除重命名后的文件
	 * 
	 * @param file
	 */
	private static void renameToDelete(File file) {
		// The new name is the absolute path with the current millisecond count appended, e.g.
		// /d/a.txt becomes /d/a.txt12345; the results of both renameTo and delete are ignored, so
		// if the rename fails the original file stays.
		File to = new File(file.getAbsolutePath() + System.currentTimeMillis());
		file.renameTo(to);
		to.delete();
	}

	/**
	 * 创建指定名称的目录（包括所需的父目录）
	 *
	 * @param destDirName
	 *            目标目录名
	 * @return 目录名不为空时返回true，否则返回false
	 */
	public static boolean createDirectory(String destDirName) {
		// Returns true for any non-empty name, whether mkdirs created the directory, found it
		// already present or failed.
		boolean flag = false;
		String dirName = destDirName;
		if (!(dirName == null || "".equals(dirName))) {
			File dir = new File(dirName);
			dir.mkdirs();
			flag = true;
		}
		return flag;
	}

	/**
	 * 复制assets目录下的文件，目标文件已存在时覆盖
	 * 
	 * @param context
	 *            context
	 * @param destDirName
	 *            目录名
	 * @param destFileName
	 *            文件名
	 * @param assertFileName
	 *            assets中的文件名
	 */
	public static void copyAssetsFile(Context context, String destDirName,
			String destFileName, String assertFileName) {
		InputStream in = null;
		try {
			in = context.getResources().getAssets().open(assertFileName);
		} catch (IOException e) {
			e.printStackTrace();
		}

		File destFile = new File(destDirName, destFileName);

		FileOutputStream out = null;

		// Prepares the directory; the FileOutputStream opened next truncates the target, so an
		// existing file is overwritten.
		createDirAndFile(destDirName, destFileName);

		try {
			out = new FileOutputStream(destFile);
			int byteread;
			byte[] buffer = new byte[1024];
			// Copies 1 KB at a time until read returns -1, writing only byteread bytes so the
			// last, shorter chunk is not padded.
			while ((byteread = in.read(buffer)) != -1) {
				out.write(buffer, 0, byteread);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {

				e.printStackTrace();

			}
		}
	}

	/**
	 * 创建目录和文件
	 * 
	 * @param destDirName
	 *            String 目录
	 * @param destFileName
	 *            String 文件名称
	 */
	public static void createDirAndFile(String destDirName, String destFileName) {
		if (destDirName != null && !"".equals(destDirName)) {
			File dir = new File(destDirName);
			if (!dir.exists()) {
				dir.mkdirs();
			}
		}

		if (destFileName != null && !"".equals(destFileName)) {
			// 创建目标文件
			File destFile = new File(destDirName, destFileName);
			if (!destFile.exists()) {
				try {
					destFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 读取文本文件
	 * 
	 * @param filePath
	 * @return String
	 */
	public static String readFile(String filePath) {
		// Lines are joined with no separators, so "a\nb" comes back as "ab"; a missing file gives
		// "" because FileNotFoundException is an IOException.
		BufferedReader bufReader = null;
		String content = "";
		String tempContent = "";
		try {
			bufReader = new BufferedReader(new InputStreamReader(
					new FileInputStream(filePath)));
			while ((tempContent = bufReader.readLine()) != null) {
				content += tempContent;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (bufReader != null) {
					bufReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return content;
	}

	/**
	 * 写入文件
	 * 
	 * @param byteArr
	 *            byte[]
	 * @param destDirName
	 *            String
	 * @param destFileName
	 *            String
	 */
	public static void writeFile(byte[] byteArr, String destDirName,
			String destFileName) {
		// destDirName must not be null: new File(null) throws NullPointerException here, outside
		// the try; an existing destFile is overwritten.
		File destDir = new File(destDirName);
		if (!destDir.exists()) {
			destDir.mkdirs();
		}

		// 创建目标文件
		File destFile = new File(destDirName, destFileName);

		FileOutputStream out = null;

		try {
			out = new FileOutputStream(destFile);
			out.write(byteArr);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 复制文件，如果路径不存在，则首先创建路径。
	 * 
	 * @param src
	 * @param dest
	 * @return 复制成功返回true，否则返回false
	 */

	public static boolean copyFile(String src, String dest) {
		boolean res = false;
		InputStream in = null;
		FileOutputStream out = null;
		try {
			// dest must contain "/"; "/a/b/c.txt" creates "/a/b", while a name without a slash
			// makes substring throw, which is caught and returns false.
			createDirectory(dest.substring(0, dest.lastIndexOf("/")));

			File file = new File(src);
			// A missing source returns false before any stream is opened, and no target file is
			// created.
			if (!file.exists())
				return false;
			in = new FileInputStream(src);
			out = new FileOutputStream(dest);

			byte[] buffer = new byte[1024];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			out.flush();
			out.close();
			in.close();
			// res becomes true only after every byte is written and both streams are closed.
			res = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return res;
	}

}
