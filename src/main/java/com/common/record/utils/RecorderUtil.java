/*
 * Picks the base directory for app files: the app's external files directory when external storage
 * is mounted or not removable, otherwise the internal files directory.
 */
package com.common.record.utils;

import android.content.Context;
import android.os.Environment;

public class RecorderUtil {

    /**
     * 获取app文件存储根目录:/mnt/external/Android/data/app包名/files/
     */
    public static String getFilesPath(Context context) {
        //判断是否存在sd卡
        boolean SDCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        // Built-in, non-removable storage is used even when it is not reported as mounted.
        if(SDCardExist || !Environment.isExternalStorageRemovable()){
            //路径1：storage/sdcard0/Android/data/app包名/files/filename
            return context.getExternalFilesDir(null).getPath();
        }else{
            //路径2：/data/app包名/files/filename
            return context.getFilesDir().getPath();
        }
    }
}
