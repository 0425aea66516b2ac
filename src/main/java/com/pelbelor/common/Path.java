package com.pelbelor.common;

/**
 * File-name helpers in the manner of .NET's System.IO.Path: extensions include their dot, and
 * both '/' and '\' separate directories.
 */
public final class Path {

    private Path() {
    }

    private static int lastSeparator(String path) {
        return Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
    }

    /** Index of the extension's dot in the last path segment, or -1 when it has none. */
    private static int extensionDot(String path) {
        int dot = path.lastIndexOf('.');
        return dot > lastSeparator(path) ? dot : -1;
    }

    /**
     * The extension with its leading dot (".swf"), or "" when the last segment has none or ends
     * with the dot. Never null for a non-null path.
     */
    public static String GetExtension(String path) {
        if (path == null) {
            return null;
        }
        int dot = extensionDot(path);
        if (dot < 0 || dot == path.length() - 1) {
            return "";
        }
        return path.substring(dot);
    }

    /** The last segment of the path: the name after the last directory separator. */
    public static String GetFileName(String path) {
        if (path == null) {
            return null;
        }
        return path.substring(lastSeparator(path) + 1);
    }

    /**
     * The path with its extension replaced by extension (given with or without its dot); a null
     * extension removes it.
     */
    public static String ChangeExtension(String path, String extension) {
        if (path == null) {
            return null;
        }
        int dot = extensionDot(path);
        String stem = dot < 0 ? path : path.substring(0, dot);
        if (extension == null) {
            return stem;
        }
        if (extension.length() == 0 || extension.charAt(0) != '.') {
            extension = "." + extension;
        }
        return stem + extension;
    }
}
