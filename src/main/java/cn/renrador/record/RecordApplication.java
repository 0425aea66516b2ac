package cn.renrador.record;

/**
 * Loads the recorder's native libraries (FFmpeg 3 and RecordImageUtil) once, in the same order
 * RecordBoardView's static block does. RecordHelper calls it before recording.
 */
public class RecordApplication {

    private static boolean sLoaded;

    public static synchronized void init() {
        if (sLoaded) {
            return;
        }
        System.loadLibrary("avutil-55");
        System.loadLibrary("postproc-54");
        System.loadLibrary("swscale-4");
        System.loadLibrary("swresample-2");
        System.loadLibrary("avresample-3");
        System.loadLibrary("avfilter-6");
        System.loadLibrary("avcodec-57");
        System.loadLibrary("avformat-57");
        System.loadLibrary("RecordImageUtil");
        sLoaded = true;
    }
}
