/*
 * Builds per-user folder paths under a fixed app folder on shared external storage, creating each
 * folder through FileUtil.createDirectory before returning its path, which always ends in "/".
 */
package com.nornevan.hdkt.utils;

import android.os.Environment;

public class Dir {
    public final static String appdir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lvyaebag/";

    public final static String usersDir = appdir + "users/";

    public static String getForumDir(String userId){
        String dir = usersDir + userId + "/interactclass/forum/";
        FileUtil.createDirectory(dir);
        return dir;
    }

    public static String getInteractClassDir(String userId){
        String dir = usersDir + userId + "/interactclass/";
        FileUtil.createDirectory(dir);
        return dir;
    }
}
