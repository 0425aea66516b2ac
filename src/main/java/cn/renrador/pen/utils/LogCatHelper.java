/*
 * Captures log lines tagged testpoint from a logcat child process and appends those containing
 * this process's id to a per-day text file in a fixed directory. The single instance, made on the
 * first getInstance call, creates the directory. start builds a LogcatReader and runs it on its
 * own thread, which opens the day's file, reads the process output line by line and writes
 * matching lines with a timestamp. stop sets the reader's stop flag and destroys the child
 * process, which ends the blocking read loop and lets the reader close its streams.
 */
package cn.renrador.pen.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;

public class LogCatHelper {

    /**
     * Created lazily by the first getInstance call; no shown code resets it.
     */
    private static LogCatHelper instance = null;

    private String dirPath;

    /**
     * Process id of the current app, turned into the substring filter each reader matches against.
     */
    private int appid;

    private Thread logThread;

    private LogcatReader logReader;

    /**
     * Set to the day's log file path each time a LogcatReader is constructed.
     */
    private static String filePath;


    public static LogCatHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LogCatHelper(context.getApplicationContext());
        }
        return instance;
    }

    private LogCatHelper(Context context) {
        appid = android.os.Process.myPid();
        // If the directory cannot be created, createNewFile in the reader throws and is caught,
        // leaving the output stream null so no lines are written.
        dirPath = "/storage/emulated/0/Android/data/cn.robotdemo.dragron.chanxian/files" + "/renraDorLog";
        File fileDir = new File(dirPath);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
    }

    /**
     * 开始日志捕获
     */
    public void start() {
        // After stop both fields are null, so a later start builds a fresh reader, which opens the
        // file named for the current day.
        if (logThread == null) {
            logReader = new LogcatReader(appid, dirPath);
            logThread = new Thread(logReader);
        }
        if (!logThread.isAlive()) {
            logThread.start();
        }
    }

    /**
     * 结束日志捕获
     */
    public void stop() {
        // Interrupting alone does not unblock a stream read; stopLogs destroys the child process
        // so the reader's readLine returns or throws and run can finish.
        if (logThread != null) {
            if (logReader != null) {
                logReader.stopLogs();
                logReader = null;
            }
            logThread.interrupt();
            logThread = null;

        }
    }

    private class LogcatReader implements Runnable {
        private File logFile;
        private FileOutputStream outputStream;
        // 进程
        private volatile java.lang.Process process;

        /**
         * Written by stopLogs on the caller's thread and read by run, hence volatile.
         */
        private volatile boolean stopped;
        // 读取缓冲区
        private BufferedReader reader;

        // logcat命令
        private String command;
        // 匹配进程号的字符串
        private String filter;

        public File getLogFile() {
            return logFile;
        }

        private void stopLogs() {
            stopped = true;
            // Reads the field once, so the finally block in run setting it to null between the
            // check and destroy cannot cause a null dereference.
            java.lang.Process p = process;
            if (p != null) {
                p.destroy();
            }
        }

        public LogcatReader(int appid, String dirPath) {
            // Matching is a plain substring test: pid 123 also matches lines containing 1234 or
            // any other text holding those digits.
            this.filter = appid + "";
            try {
                // The name comes from the yyyyMMdd stamp taken here, so a reader running past
                // midnight keeps writing to the earlier day's file.
                logFile = new File(dirPath, LogDateFormat.getDayStamp() + ".txt");
                if (!logFile.exists()) {
                    logFile.createNewFile();
                }
                filePath = logFile.getPath();
                // Opened in append mode, so several starts on the same day add to one file.
                outputStream = new FileOutputStream(logFile, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 只输出 testpoint 标签的日志
            command = "logcat -s testpoint";
        }

        @Override
        public void run() {
            try {
                process = Runtime.getRuntime().exec(command);
                // If stopLogs ran before the process was assigned it found null and destroyed
                // nothing; returning here lets the finally block destroy the new process.
                if (stopped) {
                    return;
                }
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.length() == 0) {
                        continue;
                    }
                    // outputStream is null when opening the file failed; each kept line is
                    // prefixed with a wall-clock time and a tab and ended with CRLF.
                    if (outputStream != null && line.contains(filter)) {
                        outputStream.write((LogDateFormat.getTimestamp() + "\t" + line + "\r\n").getBytes());
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs whether the loop ended at end of stream, by stop, or by an exception, so
                // the process and both streams are released in every case.
                if (process != null) {
                    process.destroy();
                    process = null;
                }
                try {
                    if (reader != null) {
                        reader.close();
                        reader = null;
                    }
                    if (outputStream != null) {
                        outputStream.close();
                        outputStream = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    private static class LogDateFormat {
        /**
         * A new formatter per call, because SimpleDateFormat instances are not thread-safe and
         * this runs on the reader thread.
         */
        public static String getTimestamp() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
        }

        public static String getDayStamp() {
            return new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
        }
    }

}
