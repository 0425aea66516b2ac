/*
 * Lists the interactive-class tasks held in HdktService's static taskQueue and refreshes them once
 * a second while the screen is in the foreground. onResume starts a Handler loop and onPause
 * removes it. Each tick copies HdktService.currCommad, rebuilds the task list and sorts it with
 * TaskSort. Tapping a task whose in-progress label is visible hands it to HdktService.hdktHandle,
 * with the action chosen by task type.
 */
package com.nornevan.hdkt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.common.arms.base.BaseActivity;
import com.common.res.utils.ToastUtilKt;
import com.nornevan.hdkt.R;
import com.nornevan.hdkt.databinding.ActivityHdktBinding;
import com.nornevan.hdkt.entity.CommandEntity;
import com.nornevan.hdkt.entity.TaskEntity;
import com.nornevan.hdkt.entity.TaskSort;
import com.nornevan.hdkt.service.HdktService;
import com.nornevan.hdkt.ui.adapter.HdktAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class HdktActivity extends BaseActivity<ActivityHdktBinding> {

    private TextView tvTitle;
    private ListView lvTask;
    private HdktAdapter hdktAdapter;
    /**
     * The adapter holds this same list object, so it is refilled in place rather than replaced.
     */
    private ArrayList<TaskEntity> tasks = new ArrayList<>();
    public CommandEntity currCommad;
    private ImageView ivEmpty;

    @Override
    public void initData(Bundle bundle) {
        tvTitle = findViewById(R.id.tv_title);
        lvTask = findViewById(R.id.lvTask);
        ivEmpty = findViewById(R.id.ivEmpty);
        tvTitle.setText("互动课堂");

        // Calls the no-argument overload, which creates the adapter. The timer loop does nothing
        // until the adapter exists.
        initData();
    }

    Handler handler = new Handler();
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // handler自带方法实现定时器

            if (hdktAdapter != null) {

                currCommad = HdktService.currCommad;
                initTasks();

                hdktAdapter.notifyDataSetChanged();

            }

            // The runnable reposts itself, so the one-second loop continues until removePost
            // removes it.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        startPost();
    }

    @Override
    public void onPause() {
        super.onPause();
        removePost();
    }


    public static void start(Context context) {
        context.startActivity(new Intent(context, HdktActivity.class));
    }

    private void initData() {
        hdktAdapter = new HdktAdapter(this, tasks);
        lvTask.setAdapter(hdktAdapter);

        lvTask.setOnItemClickListener((parent, view, position, id) -> {

            TextView textView = view.findViewById(R.id.tvLearning);
            int visibility = textView.getVisibility();
            // The row's tvLearning visibility is the in-progress flag. Rows with that label hidden
            // only show a toast.
            if (visibility != View.VISIBLE) {

                ToastUtilKt.showShort("这个活动当前不在进行中，不能打开哦~");

            } else {
                TaskEntity taskEntity = tasks.get(position);
                // Types 1 to 5 each map to one handler call, while type 6 and any other type do
                // nothing. Nothing runs at all while hdktHandle is null.
                if (HdktService.hdktHandle != null) {
                    if (taskEntity.getTaskType() == 1) {
                        HdktService.hdktHandle.openScreenShotFromTask(taskEntity, true);
                    }
                    if (taskEntity.getTaskType() == 2) {
                        HdktService.hdktHandle.openForum(taskEntity, "start", true);
                    }
                    if (taskEntity.getTaskType() == 3) {
                        HdktService.hdktHandle.openFile(taskEntity);
                    }
                    if (taskEntity.getTaskType() == 4) {
                        HdktService.hdktHandle.openResource(taskEntity);
                    }
                    if (taskEntity.getTaskType() == 5){
                        HdktService.hdktHandle.openPeerTest(taskEntity.getKey(),true,null);
                    }
                    if (taskEntity.getTaskType() == 6){
                    }
                }
            }

        });
    }

    public void startPost() {
        // The first tick comes after 100 ms; after that the runnable repeats itself every second.
        handler.postDelayed(runnable, 100);
    }

    public void removePost() {
        handler.removeCallbacks(runnable);
    }

    private void initTasks() {

        // The list is cleared and refilled in place so the adapter, which holds this list, sees
        // the new contents on notifyDataSetChanged.
        tasks.clear();

        List<Map.Entry<String, TaskEntity>> changeList =
                new ArrayList<Map.Entry<String, TaskEntity>>(HdktService.taskQueue.entrySet());

        int count = HdktService.taskQueue.size();
        //这是倒顺
        for (ListIterator<Map.Entry<String, TaskEntity>> iter = changeList.listIterator(count); iter.hasPrevious(); ) {
            Map.Entry<String, TaskEntity> ele = iter.previous();
            tasks.add(ele.getValue());
        }

        TaskSort taskSort = new TaskSort();
        Collections.sort(tasks, taskSort);

        // The empty image is shown only when the queue had no tasks.
        if (tasks.size() == 0)
            ivEmpty.setVisibility(View.VISIBLE);
        else
            ivEmpty.setVisibility(View.GONE);

    }


}
