package com.fenbedor.taolun.utils;

/**
 * Where the discussion module keeps its uploads on the file server.
 */
public class FileUtil {
    /** The folder sent with common/fileserver/getuploadurl. */
    public static String getUploadUrlPath() {
        return "taolun";
    }
}
