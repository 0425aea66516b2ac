/*
 * Wraps zip4j to pack a file or folder into a zip, and to unpack a zip into a target folder while
 * reporting progress through IExtractFile. unZip validates the archive, decodes each entry name,
 * and refuses any entry that would land outside the target folder. It then extracts entries one by
 * one, calling setMax, onExtract per entry and finally onSuccess, or onError on any exception.
 */
package com.nornevan.hdkt.utils;

import java.io.File;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.UnzipParameters;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

public class ExtractUtil {
    private File sourceFile;
    private File desDir;

    public ExtractUtil(String sourcePath, String desPath) {
        sourceFile = new File(sourcePath);
        desDir = new File(desPath);
    }

    /**
     * Returns zipTo on success or null when zip4j throws; a directory source is added as a folder,
     * anything else as a single file.
     */
    public static String zip(String from, String zipTo) {
        File sourceFile = new File(from);

        ZipParameters zipParameters = new ZipParameters();
        zipParameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
        zipParameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
        try {
            ZipFile zipFile = new ZipFile(zipTo);
            if (sourceFile.isDirectory()) {
                zipFile.addFolder(sourceFile, zipParameters);
            } else {
                zipFile.addFile(sourceFile, zipParameters);
            }
        } catch (ZipException e) {
            e.printStackTrace();
            return null;
        }

        return zipTo;
    }

    public void unZip(IExtractFile iExtract) {
        // A missing source returns without any callback, so a listener waiting for onSuccess or
        // onError gets neither.
        if (!sourceFile.exists()) return;
        if (!desDir.exists()) desDir.mkdirs();

        try {
            ZipFile zipFile = new ZipFile(sourceFile);
            UnzipParameters unzipParameters = new UnzipParameters();
            // Names are read as ISO8859-1 so the loop below gets their raw bytes back unchanged
            // for re-decoding.
            zipFile.setFileNameCharset("ISO8859-1");
            if (!zipFile.isValidZipFile())
                throw new ZipException("文件不合法!");
            zipFile.isEncrypted();
            List<FileHeader> fileHeaders = zipFile.getFileHeaders();
            int size = zipFile.getFileHeaders().size();
            if (iExtract != null) iExtract.setMax(size);
            String desCanonicalPath = desDir.getCanonicalPath();
            for (int i = 0; i < zipFile.getFileHeaders().size(); i++) {
                FileHeader fileHeader = fileHeaders.get(i);
                // 文件名按 UTF-8 解码，未标记 UTF-8 时按 GBK 解码
                byte[] originalFile = fileHeader.getFileName().getBytes("ISO8859-1");
                String convertedFileName = new String(originalFile, "UTF-8");
                if (!fileHeader.isFileNameUTF8Encoded()) {
                    convertedFileName = new String(originalFile, "GBK");
                }
                String targetPath = new File(desDir, convertedFileName).getCanonicalPath();
                // Canonical paths resolve "..", so an entry like "../x" lands outside desDir and
                // stops the whole extraction before that entry is written; the separator suffix
                // stops a sibling such as "out2" from passing as inside "out".
                if (!targetPath.equals(desCanonicalPath)
                        && !targetPath.startsWith(desCanonicalPath + File.separator)) {
                    throw new ZipException("文件不合法!");
                }
                zipFile.extractFile(fileHeader, desDir.getAbsolutePath(), unzipParameters, convertedFileName);
                if (iExtract != null) iExtract.onExtract(i);
            }
            if (iExtract != null) iExtract.onSuccess();
        } catch (Exception e) {
            if (iExtract != null) iExtract.onError(e.getMessage());
            e.printStackTrace();
        }
    }

    //解压接口
    public interface IExtractFile {

        void onSuccess();

        void onError(String errMsg);

        void setMax(int max);

        void onExtract(int index);
    }
}
