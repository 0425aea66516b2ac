/*
 * Fills one task row: it picks an icon and a title from the task's numeric type, shows the publish
 * date, and shows the tvLearning marker only when the activity's current command points at this
 * exact item. setDisplayContent hides the marker first, then the per-type state check reads
 * activity.currCommad and may show it again. The views are looked up once in the constructor and
 * reused for every task bound later.
 */
package com.nornevan.hdkt.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevan.hdkt.R;
import com.nornevan.hdkt.entity.CommandEntity;
import com.nornevan.hdkt.entity.ForumReceivedEntity;
import com.nornevan.hdkt.entity.ResEntity;
import com.nornevan.hdkt.entity.ShotEntity;
import com.nornevan.hdkt.entity.TaskEntity;
import com.nornevan.hdkt.service.HdktService;
import com.nornevan.hdkt.ui.activity.HdktActivity;

public class HdktHolder {

    HdktActivity activity;
    private ImageView ivIcon;
    private TextView tvTitle;
    private TextView tvDate;
    private TextView tvLearning;

    private View convertView;

    /**
     * Inflates with attachToRoot false so the list view, not this code, adds the row to parent;
     * callers take the row from getConvertView.
     */
    public HdktHolder(HdktActivity activity, ViewGroup parent) {
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.layout_hdkt_item, parent, false);
        ivIcon = convertView.findViewById(R.id.ivIcon);
        tvTitle = convertView.findViewById(R.id.tvTitle);
        tvDate = convertView.findViewById(R.id.tvDate);
        tvLearning = convertView.findViewById(R.id.tvLearning);
    }

    public void setDisplayContent(TaskEntity task) {
        int icon = 0;
        String title = "";
        String receiveDate = "";
        // Hidden first because a recycled row may still show the marker from an earlier task;
        // branches that set no state leave it hidden.
        tvLearning.setVisibility(View.GONE);
        // Type 1 expects a ShotEntity value: proType 0, 2 and 3 each get their own label, 1 and 5
        // share the subjective label, and any other proType leaves the title empty.
        if(task.getTaskType() == 1){
            icon = R.drawable.ic_screenshot_icon;
            ShotEntity shotEntity = (ShotEntity) task.getValue();
            if(shotEntity.getProType() == 0){
                title = "截图题（单选题）";
            }
            if(shotEntity.getProType() == 1 || shotEntity.getProType() == 5){
                title = "截图题（主观题）";
            }
            if(shotEntity.getProType() == 2){
                title = "截图题（多选题）";
            }
            if(shotEntity.getProType() == 3){
                title = "截图题（判断题）";
            }
            setScreenShotState(shotEntity);
        }

        if(task.getTaskType() == 2){
            icon = R.drawable.ic_forum_icon;
            // A forum row gets a title and marker state only when the service handle exists and
            // resolves the task key; otherwise only the icon and date are shown.
            if(HdktService.hdktHandle != null) {
                ForumReceivedEntity forumReceivedEntity = HdktService.hdktHandle.handleForumReceivedContent(task.getKey());
                if (forumReceivedEntity != null) {
                    title = forumReceivedEntity.getForumName();
                    setForumState(forumReceivedEntity);
                }
            }
        }

        if(task.getTaskType() == 3){
            icon = R.drawable.ic_resource_icon;
            String filePath = (String) task.getValue();
            // The title is the last path segment, e.g. "a/b/c.pdf" gives "c.pdf"; with no slash
            // lastIndexOf returns -1, so the whole string is kept.
            title = filePath.substring(filePath.lastIndexOf("/") + 1);
            setFileState(task);
        }

        if(task.getTaskType() == 4){
            icon = R.drawable.ic_resource_icon;
            ResEntity res = (ResEntity) task.getValue() ;
            title = res.getResName();
            setResState(res);
        }

        if(task.getTaskType() == 5){
            icon = R.drawable.ic_work_icon;
            String path = (String) task.getValue();
            if(path != null){
                title = path;
                setWorkState();
            }
        }

        if(task.getTaskType() == 7){
            icon = R.drawable.ic_work_icon;
        }
        receiveDate = task.getReceiveDate();
        ivIcon.setImageResource(icon);
        tvTitle.setText(title);
        tvDate.setText("发布时间：" + receiveDate);
    }

    /**
     * Shows the marker for a "screenshot" "start" command whose item index equals this shot's id;
     * any other command, or none, hides it.
     */
    private void setScreenShotState(ShotEntity shot){
        CommandEntity command = activity.currCommad;
        if(command == null){
            tvLearning.setVisibility(View.GONE);
        }else{
            if("screenshot".equals(command.getColumn()) && "start".equals(command.getCommand())
                    && shot.getScreenshotId() == command.getItemIndex()){
                tvLearning.setVisibility(View.VISIBLE);
            }else{
                tvLearning.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same rule as setScreenShotState, but for "forum" "start" commands matched on the forum id.
     */
    private void setForumState(ForumReceivedEntity forum){
        CommandEntity command = activity.currCommad;
        if(command == null){
            tvLearning.setVisibility(View.GONE);
        }else{
            if("forum".equals(command.getColumn()) && "start".equals(command.getCommand())
                    && command.getItemIndex() == forum.getForumId()){
                tvLearning.setVisibility(View.VISIBLE);
            }else{
                tvLearning.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Matches "resource" "teach" commands; the key is parsed as a long only after both string
     * tests pass, so a non-numeric key throws NumberFormatException only while such a command is
     * current.
     */
    private void setFileState(TaskEntity task){
        CommandEntity command = activity.currCommad;
        if(command == null){
            tvLearning.setVisibility(View.GONE);
        }else{
            if("resource".equals(command.getColumn()) && "teach".equals(command.getCommand())
                    && command.getItemIndex() == Long.parseLong(task.getKey())){
                tvLearning.setVisibility(View.VISIBLE);
            }else{
                tvLearning.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same match as setFileState, using the resource id parsed as a long.
     */
    private void setResState(ResEntity res){
        CommandEntity command = activity.currCommad;
        if(command == null){
            tvLearning.setVisibility(View.GONE);
        }else{
            if("resource".equals(command.getColumn()) && "teach".equals(command.getCommand())
                    && command.getItemIndex() == Long.parseLong(res.getResId())){
                tvLearning.setVisibility(View.VISIBLE);
            }else{
                tvLearning.setVisibility(View.GONE);
            }
        }
    }

    private void setWorkState(){

    }

    public View getConvertView() {
        return convertView;
    }
}
