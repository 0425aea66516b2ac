/*
 * Feeds a list of TaskEntity items to a list view, one row per task, using HdktHolder to inflate
 * each row once and refill it whenever the row is reused. The holder is stored as the row's tag,
 * so a recycled row gets its views back without searching the layout again.
 */
package com.nornevan.hdkt.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nornevan.hdkt.entity.TaskEntity;
import com.nornevan.hdkt.ui.activity.HdktActivity;

import java.util.ArrayList;

public class HdktAdapter extends BaseAdapter {

    private HdktActivity activity;
    private ArrayList<TaskEntity> tasks;

    public HdktAdapter(HdktActivity hdktActivity, ArrayList<TaskEntity> tasks){
        activity = hdktActivity;
        this.tasks = tasks;
    }

    @Override
    public int getCount() {
        return tasks.size();
    }

    @Override
    public Object getItem(int position) {
        return tasks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View ret;
        HdktHolder hdktHolder;
        TaskEntity task = tasks.get(position);
        // A new row is inflated only when the list offers no recycled view; otherwise the tag set
        // at creation returns that row's holder.
        if (convertView == null) {
            hdktHolder = new HdktHolder(activity, parent);
            ret = hdktHolder.getConvertView();
            ret.setTag(hdktHolder);
        } else {
            ret = convertView;
            hdktHolder = (HdktHolder) ret.getTag();
        }
        hdktHolder.setDisplayContent(task);
        return ret;
    }
}
