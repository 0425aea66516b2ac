/*
 * Shows a screenshot question image with an answer grid and a timer, for single-choice,
 * multiple-choice and true/false questions. A ShotEntity that already carries a result opens
 * read-only, with its stored time and answer. Otherwise the timer starts and the grid can be
 * edited. Event bus messages drive the rest: a stop event ends answering, an answer event shows
 * and saves the correct answer, and submit success or failure closes the progress dialog and
 * updates the screen. Submitting pauses the timer, turns its text into seconds and sends the
 * result through HdktApi. Back is blocked unless canBack is set.
 */
package com.nornevan.hdkt.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.common.arms.base.BaseActivity;
import com.common.res.config.AppConfig;
import com.common.res.utils.EventBusUtilKt;
import com.common.res.utils.ToastUtilKt;
import com.nornevan.hdkt.R;
import com.nornevan.hdkt.api.HdktApi;
import com.nornevan.hdkt.databinding.ActivityObjectiveBinding;
import com.nornevan.hdkt.entity.ShotEntity;
import com.nornevan.hdkt.entity.ShotResultEntity;
import com.nornevan.hdkt.view.FixGridLayout;
import com.nornevan.hdkt.view.StopDialog;

import uk.co.senab.photoview.PhotoView;

public class ObjectiveActivity extends BaseActivity<ActivityObjectiveBinding> implements View.OnClickListener {


    private TextView tvTitle, tvTitle1, tvAnswer;
    private LinearLayout llSelect;
    private ImageView ivStatus;
    private Button btnSubmit;


    private ShotEntity shotEntity;
    /**
     * Starts empty and is replaced by the entity's stored result when one exists. The grid writes
     * the selected answer into it.
     */
    private ShotResultEntity shotResult = new ShotResultEntity();

    private Chronometer chronometer;
    private ProgressDialog progressDialog;
    private String useTime;

    private StopDialog stopDialog;

    /**
     * Comes from the intent and defaults to false, so back is blocked unless the caller allows it.
     */
    private boolean canBack;


    @Override
    public void initData(Bundle bundle) {

        shotEntity = (ShotEntity) getIntent().getSerializableExtra("shotEntity");
        canBack = getIntent().getBooleanExtra("canBack",false);

        tvTitle = findViewById(R.id.tvTitle);
        tvTitle1 = findViewById(R.id.tvTitle1);
        llSelect = findViewById(R.id.llSelect);
        tvAnswer = findViewById(R.id.tvAnswer);
        ivStatus = findViewById(R.id.ivStatus);
        chronometer = findViewById(R.id.chronometer);
        btnSubmit = findViewById(R.id.btnSubmit);

        PhotoView photoView = findViewById(R.id.photoView);

        btnSubmit.setOnClickListener(this);
        findViewById(R.id.ivDraftPaper).setOnClickListener(this);

        if (shotEntity != null) {
            loadImage(photoView, shotEntity.getLocalpath());
        }

        if (shotEntity.getShotResult() != null) {

            btnSubmit.setVisibility(View.GONE);

            shotResult = shotEntity.getShotResult();

            if (shotResult.getRightAns() != null) {
                showResult(shotResult.getRightAns());
            }

            // Setting the base usetime seconds in the past makes the stopped chronometer show the
            // stored time. For example, 90 gives 01:30, and because the chronometer is never
            // started it stays there.
            chronometer.setBase(SystemClock.elapsedRealtime() - shotResult.getUsetime() * 1000);

            initSelectQuesLayout(false);

        } else {

            startTime();

            initSelectQuesLayout(true);
        }

    }

    @Override
    public void eventObserve() {


        EventBusUtilKt.eventBusObserve("close_screenshot_event", activity, it -> {
            //通知直接关闭
            finish();
            return null;
        });

        EventBusUtilKt.eventBusObserve("stop_shot_event", activity, it -> {

            //如果提交按钮显示，就停止计时
            if (!isFinishing()) {
                if (btnSubmit.getVisibility() == View.VISIBLE) {
                    // The payload is cast to a long and matched to this screenshot id, so stop
                    // events for other screenshots are ignored. It only acts while the submit
                    // button is still visible, that is, before submitting.
                    if ((long) it == shotEntity.getScreenshotId()) {

                        stopDialog = new StopDialog(this);
                        stopDialog.show();

                        // Answering ends when the dialog is dismissed, not when it is shown.
                        stopDialog.setOnDismissListener(dialog -> {
                            if (!isFinishing()) {
                                btnSubmit.setVisibility(View.GONE);
                                pauseTime();
                            }
                        });

                    }
                }
            }

            return null;
        });

        EventBusUtilKt.eventBusObserve("show_shot_answer_event", activity, it -> {

            String rightAnser = (String) it;
            showResult(rightAnser);
            // The correct answer is stored in the result and the entity, then the save event is
            // posted so the stored copy holds it.
            shotResult.setRightAns(rightAnser);
            shotEntity.setShotResult(shotResult);
            EventBusUtilKt.eventBusPost("save_screenshot_event", shotEntity);
            return null;
        });


        EventBusUtilKt.eventBusObserve("submit_success_event", activity, it -> {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // After a successful submit the grid is rebuilt read-only and the result is saved with
            // the entity.
            initSelectQuesLayout(false);

            shotEntity.setShotResult(shotResult);

            EventBusUtilKt.eventBusPost("save_screenshot_event", shotEntity);

            ToastUtilKt.showShort("提交成功");
            return null;
        });

        EventBusUtilKt.eventBusObserve("submit_fail_event", activity, it -> {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // On failure the submit button comes back for a retry. The timer stays paused, and the
            // next submit reads the same text.
            btnSubmit.setVisibility(View.VISIBLE);

            ToastUtilKt.showShort("提交失败");
            return null;
        });


    }


    private void showResult(String rightAnser) {

        if (shotEntity == null || shotResult == null) {
            return;
        }

        ivStatus.setVisibility(View.VISIBLE);
        tvAnswer.setVisibility(View.VISIBLE);


        // For true/false questions (proType 3) "T" and "F" are shown as 对 and 错. Any other answer
        // string is shown as is.
        if (shotEntity.getProType() == 3 && "T".equals(rightAnser)) {
            tvAnswer.setText("正确答案：对");
        } else if (shotEntity.getProType() == 3 && "F".equals(rightAnser)) {
            tvAnswer.setText("正确答案：错");
        } else {
            tvAnswer.setText("正确答案：" + rightAnser);
        }


        // Correct only on an exact string match with the submitted answer. A multiple-choice
        // answer with the same letters in another order counts as wrong.
        if (rightAnser.equals(shotResult.getAnswer())) {
            ivStatus.setImageResource(R.drawable.ic_right_icon1);
        } else {
            ivStatus.setImageResource(R.drawable.ic_error_icon);
        }
    }

    private void initSelectQuesLayout(boolean editable) {
        llSelect.removeAllViews();

        int ansLen = 0;
        int proType = 0;
        if (shotEntity != null) {

            // Entity type 0 maps to grid type 1 and type 2 to grid type 2, both using optionNum
            // options. Type 3 maps to grid type 3 with 2 options. Any other type leaves zero
            // options and grid type 0.
            if (shotEntity.getProType() == 0) {
                proType = 1;
                ansLen = shotEntity.getOptionNum();
                tvTitle.setText("单选题：");
                tvTitle1.setText("单选题");
            }

            if (shotEntity.getProType() == 2) {
                proType = 2;
                ansLen = shotEntity.getOptionNum();
                tvTitle.setText("多选题：");
                tvTitle1.setText("多选题");
            }

            if (shotEntity.getProType() == 3) {
                proType = 3;
                ansLen = 2;
                tvTitle.setText("判断题：");
                tvTitle1.setText("判断题");
            }

        }

        // An empty string stands in for no answer, so the grid never receives null.
        if (shotResult.getAnswer() == null) {
            shotResult.setAnswer("");
        }

        FixGridLayout gridLayout = new FixGridLayout(this, ansLen, shotResult.getAnswer(), proType, editable);
        // Each change in the grid replaces the whole stored answer.
        gridLayout.setOnCheckLinstener(anser -> shotResult.setAnswer(anser));

        llSelect.addView(gridLayout);

    }

    /**
     * Each part multiplies the running total by 60 before adding itself, so "1:02:03" gives
     * (1*60+2)*60+3 = 3723. A part that is not numeric throws NumberFormatException.
     */
    private static long toSeconds(String[] parts) {
        long seconds = 0;
        for (String part : parts) {
            seconds = seconds * 60 + Long.parseLong(part);
        }
        return seconds;
    }

    private void startTime() {
        long time = 0;
        // useTime is null on the first start, so the timer begins at zero. Text without a colon
        // also counts from zero.
        if (useTime != null && !"".equals(useTime)) {
            String[] timeStr = useTime.split(":");

            if (timeStr.length > 1) {
                time = toSeconds(timeStr) * 1000;
            }

        }
        chronometer.setBase(SystemClock.elapsedRealtime() - time);
        chronometer.start();
    }


    private void pauseTime() {
        chronometer.stop();
        // Spaces are stripped so the text splits on ":" into purely numeric parts for toSeconds.
        useTime = chronometer.getText().toString().replace(" ", "");
    }

    private void resetTime() {
        chronometer.setBase(SystemClock.elapsedRealtime());
    }

    private void loadImage(ImageView imageView, String url) {
        // Loads at original size with no memory or disk cache, so a changed file at the same path
        // is read again. RGB_565 uses half the bytes per pixel of ARGB_8888.
        RequestOptions options = new RequestOptions()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .format(DecodeFormat.PREFER_RGB_565);
        Glide.with(activity).setDefaultRequestOptions(options).load(url).into(imageView);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // When canBack is false the back key is consumed and the screen stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(canBack){
                return super.onKeyDown(keyCode, event);
            }else{
                return true;
            }

        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        // The dialogs are dismissed before super.onDestroy so no dialog window outlives the
        // activity.
        if (stopDialog != null) {
            stopDialog.dismiss();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btnSubmit) {
            if (!isFinishing()) {
                // The dialog is shown only while the activity is not finishing. The back key can
                // cancel it, but a touch outside cannot.
                progressDialog = ProgressDialog.show(this, "请稍等", "正在提交...", true);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            // The button is hidden at once, which also makes later stop events ignore this
            // screenshot.
            btnSubmit.setVisibility(View.GONE);
            pauseTime();

            // Turns the paused "mm:ss" or "h:mm:ss" text into seconds: "03:20" gives 200.
            int useTime = (int) toSeconds(this.useTime.split(":"));


            // The result is tagged with the screenshot id and the current user before it is sent.
            shotResult.setId(shotEntity.getScreenshotId());
            shotResult.setUserid(AppConfig.INSTANCE.getUserId());
            shotResult.setType(0);
            shotResult.setUsetime(useTime);

            HdktApi.submitTcpShotData(shotResult);
        } else if (v.getId() == R.id.ivDraftPaper) {

        }
    }
}
