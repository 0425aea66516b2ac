/*
 * Registered with ARouter under RouterHub.TAOLUN_SERVICE so code outside the module can open
 * discussion screens by id. init keeps a context. Each start method builds an Intent with the top
 * activity as its source when one exists and hands it to start, which launches it from that
 * activity or else from the stored context in a new task.
 */
package com.fenbedor.taolun.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.arms.integration.AppManager;
import com.common.res.router.RouterHub;
import com.common.res.router.service.ITaolunService;
import com.fenbedor.taolun.business.stubusiness.StudentGroupDetailActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.StudentWorkActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.WritingDiscussActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.vote.AloneVoteActivty;
import com.fenbedor.taolun.entity.SelectClassEntity;
import com.fenbedor.taolun.utils.SharePreUtil;

/**
 * Opens a discussion from outside the module (the message centre), as the module's own message
 * list does: theme / writing centre, group, vote results, a student's work.
 */
@Route(path = RouterHub.TAOLUN_SERVICE)
public class TaolunServiceImpl implements ITaolunService {
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    /**
     * Wraps an id in a SelectClassEntity and gives it a grade built from an empty name, so the
     * grade object itself is not null.
     */
    private static SelectClassEntity classEntity(String releaseId) {
        SelectClassEntity classEntity = new SelectClassEntity();
        classEntity.setReleaseId(releaseId);
        classEntity.setGrade(new SelectClassEntity.GradeEntity(""));
        return classEntity;
    }

    /**
     * Starting from an activity keeps the new screen in that activity's task; a non-Activity
     * context needs FLAG_ACTIVITY_NEW_TASK to start an activity. When neither exists, the Intent
     * is not started.
     */
    private void start(Intent intent) {
        Activity top = AppManager.getAppManager().getTopActivity();
        if (top != null) {
            top.startActivity(intent);
        } else if (context != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private Context from() {
        Activity top = AppManager.getAppManager().getTopActivity();
        return top != null ? top : context;
    }

    @Override
    public void startTaolunTheme(String releaseId) {
        start(new Intent(from(), WritingDiscussActivity.class)
                .putExtra("classEntity", classEntity(releaseId)).putExtra("type", 1));
    }

    @Override
    public void startTaolunWriting(String sourceId) {
        // Same screen as startTaolunTheme; only the type extra differs, 2 here against 1 there.
        start(new Intent(from(), WritingDiscussActivity.class)
                .putExtra("classEntity", classEntity(sourceId)).putExtra("type", 2));
    }

    @Override
    public void startTaolunGroup(String sourceId) {
        start(new Intent(from(), StudentGroupDetailActivity.class).putExtra("classEntity", classEntity(sourceId)));
    }

    @Override
    public void startTaolunVote(String sourceId) {
        // Unlike the other routes, this entity gets a release id but no grade.
        SelectClassEntity classEntity = new SelectClassEntity();
        classEntity.setReleaseId(sourceId);
        // A loadUserType of "2" gives type 1002; any other value, null included because
        // "2".equals(null) is false, gives 1001.
        start(new Intent(from(), AloneVoteActivty.class).putExtra("classEntity", classEntity)
                .putExtra("type", "2".equals(SharePreUtil.getInstance().loadUserType()) ? 1002 : 1001));
    }

    @Override
    public void startTaolunWork(String sourceId, String releaseId) {
        // No SelectClassEntity here: the work screen gets sourceId as opusId and releaseId as
        // plain string extras.
        start(new Intent(from(), StudentWorkActivity.class).putExtra("opusId", sourceId).putExtra("releaseId", releaseId));
    }
}
