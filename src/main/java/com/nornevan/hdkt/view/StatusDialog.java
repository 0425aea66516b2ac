/*
 * Shows a diagnostic panel for the classroom connection: logs of heartbeats, commands and network
 * errors, the progress of the current file transfer, the receive speed, the IP addresses and the
 * Wi-Fi name. The public setters post messages to a handler, and the message's what code (1 to 6)
 * picks which view to update. Callers on any thread therefore have their text applied on the
 * handler's thread. A Timer samples received traffic every two seconds and posts the speed as code
 * 4. onStop cancels the Timer and onStart recreates it.
 */
package com.nornevan.hdkt.view;

import android.app.Dialog;
import android.content.Context;
import android.net.TrafficStats;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.res.config.AppConfig;
import com.nornevan.hdkt.R;
import com.nornevan.hdkt.entity.JobEntity;
import com.nornevan.hdkt.service.HdktService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class StatusDialog extends Dialog {

    private Context context;
    private LinearLayout layoutBeat, layoutCommand, layoutStatus;
    private TextView tvBeat, tvCommand, tvStatus, tvSpeed, tvTeacherIp, tvStudentIp, tvCurrFile, tvTrueName, tvCurrWifi, tvCurrCommand;
    private long lastTotalRxBytes;
    private long lastTimeStamp;
    private Timer timer;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the dialog, and
     * every view update below runs there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String text;
            String time;
            switch (msg.what) {
                case 1:
                    // Once the text is at least as tall as its container, the log is cleared
                    // before appending, so it restarts rather than growing past the box.
                    if (tvBeat.getHeight() >= layoutBeat.getHeight())
                        tvBeat.setText("");
                    text = (String) msg.obj;
                    time = new SimpleDateFormat("HH:mm:ss:SSS").format(new Date());
                    String oldText = tvBeat.getText().toString();
                    // Each entry is a timestamp line followed by a text line, and the first entry
                    // has no leading newline.
                    String newText = TextUtils.isEmpty(oldText) ? time + "\n" + text : oldText + "\n" + time + "\n" + text;
                    tvBeat.setText(newText);
                    // Each heartbeat also refreshes the teacher IP, local IP and Wi-Fi labels.
                    setText();
                    break;
                case 2:
                    if (tvCommand.getHeight() >= layoutCommand.getHeight())
                        tvCommand.setText("");
                    text = (String) msg.obj;
                    time = new SimpleDateFormat("HH:mm:ss:SSS").format(new Date());
                    oldText = tvCommand.getText().toString();
                    newText = TextUtils.isEmpty(oldText) ? time + "\n" + text : oldText + "\n" + time + "\n" + text;
                    tvCommand.setText(newText);
                    break;
                case 3:
                    // setFile boxes the job id as a Long, which is unboxed here to look it up in
                    // HdktService.jobs.
                    long jobId = (long) msg.obj;
                    JobEntity job = HdktService.jobs.get(jobId);
                    if (job != null) {
                        // A zero JobSize is skipped so the percentage never divides by zero. The
                        // percentage uses integer math: 512 of 2048 received gives 100*512/2048 =
                        // 25%.
                        if (job.JobSize != 0) {
                            String progress = job.JobID + "---" + job.JobReceiveSize + "/" + job.JobSize + "---" + 100 * job.JobReceiveSize / job.JobSize + "%";
                            tvCurrFile.setText("正在接收文件JobID：" + progress);
                        }
                    }
                    break;
                case 4:
                    String speed = (String) msg.obj;
                    tvSpeed.setText(speed);
                    break;
                case 5:
                    if (tvStatus.getHeight() >= layoutStatus.getHeight())
                        tvStatus.setText("");
                    text = (String) msg.obj;
                    time = new SimpleDateFormat("HH:mm:ss:SSS").format(new Date());
                    oldText = tvStatus.getText().toString();
                    newText = TextUtils.isEmpty(oldText) ? time + "\n" + text : oldText + "\n" + time + "\n" + text;
                    tvStatus.setText(newText);
                    break;
                case 6:
                    text = (String) msg.obj;
                    tvCurrCommand.setText("当前指令：" + text);
                    break;
            }
        }
    };

    public StatusDialog(final Context context) {
        super(context, R.style.custom_dialog);
        this.context = context;
        View view = View.inflate(context, R.layout.layout_status_dialog, null);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        layoutBeat = (LinearLayout) findViewById(R.id.layoutBeat);
        layoutCommand = (LinearLayout) findViewById(R.id.layoutCommand);
        layoutStatus = (LinearLayout) findViewById(R.id.layoutStatus);

        tvBeat = (TextView) findViewById(R.id.tvBeat);
        tvCommand = (TextView) findViewById(R.id.tvCommand);
        tvStatus = (TextView) findViewById(R.id.tvStatus);
        tvSpeed = (TextView) findViewById(R.id.tvSpeed);
        tvTeacherIp = (TextView) findViewById(R.id.tvTeacherIp);
        tvStudentIp = (TextView) findViewById(R.id.tvStudentIp);
        tvCurrFile = (TextView) findViewById(R.id.tvCurrFile);
        tvTrueName = (TextView) findViewById(R.id.tvTrueName);
        tvCurrWifi = (TextView) findViewById(R.id.tvCurrWifi);
        tvCurrCommand = (TextView) findViewById(R.id.tvCurrCommand);

        tvTrueName.setText("真实姓名：" + AppConfig.INSTANCE.getUser().getFullName());

        Button btnClearBeat = (Button) findViewById(R.id.btnClearBeat);
        Button btnClearCommand = (Button) findViewById(R.id.btnClearCommand);
        Button btnClearFile = (Button) findViewById(R.id.btnClearFile);
        Button btnClose = (Button) findViewById(R.id.btnClose);

        btnClose.setOnClickListener(v -> dismiss());

        btnClearBeat.setOnClickListener(v -> tvBeat.setText(""));

        btnClearCommand.setOnClickListener(v -> tvCommand.setText(""));

        btnClearFile.setOnClickListener(v -> tvStatus.setText(""));

        //开机获取所有接收流量数
        lastTotalRxBytes = getTotalRxBytes();
        // These values are the baseline for the first speed sample, which the timer takes after
        // one second.
        lastTimeStamp = System.currentTimeMillis();
        //1秒后开始，每2秒执行一次run()方法
        timer = new Timer();
        timer.schedule(task, 1000, 2000);

    }

    public void setBeat(String text) {
        Message msg = handler.obtainMessage();
        msg.what = 1;
        msg.obj = text;
        handler.sendMessage(msg);
    }

    public void setCommand(String text) {
        Message msg = handler.obtainMessage();
        msg.what = 2;
        msg.obj = text;
        handler.sendMessage(msg);
    }

    public void setFile(long jobId) {
        Message msg = handler.obtainMessage();
        msg.what = 3;
        msg.obj = jobId;
        handler.sendMessage(msg);
    }

    public void setNetworkError(String text) {
        Message msg = handler.obtainMessage();
        msg.what = 5;
        msg.obj = text;
        handler.sendMessage(msg);
    }

    public void setCurrCommand(String text) {
        Message msg = handler.obtainMessage();
        msg.what = 6;
        msg.obj = text;
        handler.sendMessage(msg);
    }

    TimerTask task = new TimerTask() {
        public void run() {
            showNetSpeed();
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // The constructor already schedules a timer, so only a restart after onStop gets here. A
        // new TimerTask is created because a TimerTask can be scheduled only once.
        if (timer == null) {
            timer = new Timer();
            task = new TimerTask() {
                public void run() {
                    showNetSpeed();
                }
            };
            timer.schedule(task, 1000, 2000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling stops the sampling thread while the dialog is hidden, and setting timer to
        // null tells onStart that a restart is needed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 计算自上次统计以来的接收速度（kb/s）并显示
     */
    private void showNetSpeed() {
        long nowTotalRxBytes = getTotalRxBytes();
        long nowTimeStamp = System.currentTimeMillis();
        // The counts are already in KB, so the KB difference times 1000, divided by the elapsed
        // milliseconds, gives KB per second; for example, 300 KB over 2000 ms gives 150 kb/s. This
        // runs on the Timer thread, so the text is posted to the handler rather than set directly.
        long speed = ((nowTotalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp));//毫秒转换
        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = nowTotalRxBytes;

        Message msg = handler.obtainMessage();
        msg.what = 4;
        msg.obj = String.valueOf(speed) + " kb/s";
        handler.sendMessage(msg);
    }

    /**
     * 获取当前接收流量大小（KB）
     */
    private long getTotalRxBytes() {
        // The per-uid call only checks whether traffic stats are supported. The value returned is
        // the device-wide received total divided by 1024, or 0 when stats are unsupported.
        return TrafficStats.getUidRxBytes(context.getApplicationInfo().uid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalRxBytes() / 1024);
    }

    private String intToIp(int i) {
        // WifiInfo gives the IPv4 address as an int with the first octet in the low byte, so bytes
        // are read from low to high; 0x0100A8C0 becomes 192.168.0.1.
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }

    private void setText() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        // 从wifi管理器获取ip 地址
        //ip

        tvTeacherIp.setText("教师机IP：" + AppConfig.INSTANCE.getTeacherIp());
        // With no WifiInfo, the labels display the text "null".
        String ip = wifiInfo == null ? null : intToIp(wifiInfo.getIpAddress());
        tvStudentIp.setText("本  机  IP：" + ip);
        //name
        String name = wifiInfo == null ? null : wifiInfo.getSSID();
        tvCurrWifi.setText("Wifi名称：" + name);
    }

}
