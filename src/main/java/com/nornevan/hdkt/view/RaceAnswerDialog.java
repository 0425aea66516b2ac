/*
 * Runs a race-to-answer dialog. An intro animation plays, and then an answer button appears.
 * Pressing the button sends one raceanswer command over TCP with the current user id. When a
 * result arrives, stopRaceAnswer switches to the result background and to a success or fail image,
 * depending on whether the winning id matches this user. The flags isEnd and isSend only ever go
 * from false to true, so the animation handoff and the send each happen at most once.
 */
package com.nornevan.hdkt.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.common.res.config.AppConfig;
import com.nornevan.hdkt.R;
import com.nornevan.hdkt.api.HdktApi;

public class RaceAnswerDialog extends Dialog implements View.OnClickListener {

    private boolean isEnd = false;
    private boolean isSend = false;


    private View rootView;
    private ImageButton ibRaceAnswerClose;
    private ImageButton ibRaceAnswer;
    private ImageView ivRaceAnswer;

    private MyAnimationDrawable mad;

    private Activity activity;


    public RaceAnswerDialog(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.layout_raceanswer_dialog);

        // The context must be an Activity, or this cast throws; dismiss uses it to check whether
        // the activity is finishing.
        this.activity = (Activity) context;

        rootView = findViewById(R.id.rootView);
        ibRaceAnswerClose = (ImageButton)findViewById(R.id.ibRaceAnswerClose);
        ibRaceAnswerClose.setOnClickListener(this);
        ibRaceAnswer = (ImageButton)findViewById(R.id.ibRaceAnswer);
        ibRaceAnswer.setOnClickListener(this);

        ivRaceAnswer = (ImageView)findViewById(R.id.ivRaceAnswer);

        AnimationDrawable anim = (AnimationDrawable) context.getResources().getDrawable(R.drawable.anim_raceanswer);
        mad = new MyAnimationDrawable(anim) {
            @Override
            void onAnimationEnd() {
                // If a result has already arrived, isEnd is set, so the end callback leaves the
                // result image visible instead of revealing the answer button.
                if (!isEnd) {
                    ivRaceAnswer.setVisibility(View.GONE);
                    ibRaceAnswer.setVisibility(View.VISIBLE);
                    isEnd = true;
                }
            }
        };
        ivRaceAnswer.setBackgroundDrawable(mad);
        mad.start();

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibRaceAnswerClose) {
            dismiss();
        } else if (id == R.id.ibRaceAnswer) {
            // isSend turns later taps into no-ops, so at most one command is sent per dialog.
            if (!isSend) {
                String cmd = "{\"method\":\"raceanswer\",\"className\":\"raceanswer\",\"userId\":\"" + AppConfig.INSTANCE.getUserId() + "\"}";
                HdktApi.submitTcpData(cmd);
                isSend = true;
            }
        }
    }

    public void stopRaceAnswer(String userId) {
        isEnd = true;
        ibRaceAnswer.setVisibility(View.GONE);
        ivRaceAnswer.setVisibility(View.VISIBLE);
        rootView.setBackgroundResource(R.drawable.ic_raceanswer_result_bg);
        // userId must not be null here, since equals is called on it.
        if (userId.equals(AppConfig.INSTANCE.getUserId())) {
            ivRaceAnswer.setBackgroundResource(R.drawable.ic_raceanswer_success);
        } else {
            ivRaceAnswer.setBackgroundResource(R.drawable.ic_raceanswer_fail);
        }
    }

    @Override
    public void dismiss(){
        // Dismiss has no effect while the owning activity is finishing, for the close button and
        // for any other caller.
        if(activity != null && !activity.isFinishing()){
            super.dismiss();
        }
    }
}
