/* Stand-in for LFilePicker (com.leon:lfilepickerlibrary, JCenter only, not served here): the
 * result key of the picked paths. */
package com.leon.lfilepickerlibrary.utils;

public class Constant {
    /** the picked file paths, a String ArrayList extra of the result Intent */
    public static final String RESULT_INFO = "paths";
}
