/*
 * Screen for setting up and publishing an item of a discussion; the publish_type extra picks type
 * 1, type 2 or the vote variant. initView reads the extras, shows the condition rows that fit the
 * type, and loads the classes of this discussion that are not yet published. It also sets the
 * condition labels and the request entity to matching defaults. Each condition row opens a picker
 * for a result, and onActivityResult writes the returned label into its TextView and maps that
 * label onto a field of publishThemeDiscussEntity, so label and entity must stay in step.
 * Publishing runs three checks in order, then collects the ticked class ids and sends the entity.
 */
package com.fenbedor.taolun.business.teabusiness.publish;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.R2;
import com.fenbedor.taolun.adapter.ClassesAdapter;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.base.BaseActivity;
import com.fenbedor.taolun.entity.PublishThemeDiscussEntity;
import com.fenbedor.taolun.entity.RemarkPeopleEntity;
import com.fenbedor.taolun.entity.RemarkPeopleServerEntity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.SelectClassEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.utils.TimeUtil;
import com.fenbedor.taolun.utils.ToastUtil;
import com.fenbedor.taolun.view.TRecyclerView;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * desc:发布课题/写论文
 */

public class PublishThemeActivity extends BaseActivity {

    /**
     * Request codes for the condition pickers. onActivityResult switches on them to decide which
     * label and which entity field a returned condition_value belongs to, so each must stay
     * distinct.
     */
    public static final int REQUEST_CODE_VOTE_REASON = 994;
    public static final int REQUEST_CODE_REMARK_PEOPLE = 995;
    public static final int REQUEST_CODE_ACCESS_MANAGEMENT = 996;
    public static final int REQUEST_CODE_FINISH_TIME = 997;
    public static final int REQUEST_CODE_PUBLISH_TIME = 998;
    public static final int REQUEST_CODE_VISIBLE_RANGE = 999;

    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.btn_publish)
    Button btnPublish;
    @BindView(R2.id.tv_publish)
    TextView tvPublish;
    @BindView(R2.id.rvClasses)
    TRecyclerView rvClasses;
    @BindView(R2.id.rl_access_management)
    RelativeLayout rlAccessManagement;
    @BindView(R2.id.rl_remark_people)
    RelativeLayout rlRemarkPeople;
    @BindView(R2.id.rl_vote_reason)
    RelativeLayout rlVoteReason;
    @BindView(R2.id.tv_visible)
    TextView tvVisible;
    @BindView(R2.id.tv_finish)
    TextView tvFinish;
    @BindView(R2.id.tv_access)
    TextView tvAccess;
    @BindView(R2.id.tv_remark)
    TextView tvRemark;
    @BindView(R2.id.tv_vote)
    TextView tvVote;


    /**
     * Value of the publish_type extra. Types 1 and 2 each show their own condition row, and any
     * other value gets the vote layout.
     */
    private int activityType;
    /**
     * Discussion id as passed in. It is used unchanged for the class list request and parsed to a
     * long for the entity.
     */
    private String disccusionId;
    /**
     * Request body. Defaults are set first, picker results overwrite fields, and the whole entity
     * is sent on publish.
     */
    private PublishThemeDiscussEntity publishThemeDiscussEntity;
    Intent typeIntent;
    /**
     * Classes shown in the list. Each item's check flag records whether the user ticked it, and
     * this list is what every selection check reads.
     */
    List<SelectClassEntity.GradeEntity> classesList;
    /**
     * Ids of the ticked classes, rebuilt by setUpPublishClassIds in classesList order.
     */
    List<Long> classIds;
    /**
     * The ticked class entries themselves, kept in the same order as classIds and handed to the
     * remark picker.
     */
    List<SelectClassEntity.GradeEntity> publishClassList;
    /**
     * People picked for remarks under mark type 3. The list is passed back to the remark picker on
     * its next launch and cleared when another remark type is chosen.
     */
    private List<RemarkPeopleEntity > remarkList;


    @Override
    public int getLayoutId() {
        return R.layout.activity_publishtheme;
    }

    @Override
    public void initView() {
        // The button is enabled from the start; validation happens in onActionClick instead of by
        // disabling it.
        btnPublish.setEnabled(true);
        btnPublish.setBackgroundResource(R.drawable.btn_publish_blue_shape);
        typeIntent = getIntent();
        // The type is 1 when the extra is missing.
        activityType = typeIntent.getIntExtra("publish_type", 1);
        disccusionId = typeIntent.getStringExtra("discussId");
        if (activityType == 1) {//发布主题
            setTopTitle(getText(R.string.publish_theme).toString());
            rlAccessManagement.setVisibility(View.VISIBLE);
            rlRemarkPeople.setVisibility(View.GONE);
            rlVoteReason.setVisibility(View.GONE);
        } else if (activityType == 2) {//撰写论文
            setTopTitle(getText(R.string.publish_writing).toString());
            rlAccessManagement.setVisibility(View.GONE);
            rlRemarkPeople.setVisibility(View.VISIBLE);
            rlVoteReason.setVisibility(View.GONE);
        } else {
            rlAccessManagement.setVisibility(View.GONE);
            rlRemarkPeople.setVisibility(View.GONE);
            rlVoteReason.setVisibility(View.VISIBLE);
            setTopTitle(getText(R.string.publish_vote).toString());
        }
        // initClasses creates the lists before the request can fill them. initPublishCondition
        // runs before any click or result can touch the entity, and its defaults match the labels
        // set by initConditionText.
        initClasses();
        initConditionText();
        initPublishCondition();
    }


    /**
     * 初始化发布条件数据模型
     */
    public void initPublishCondition() {
        // Each default mirrors a label from initConditionText: visible range 1 goes with
        // total_visible, no appointment with publish_rightnow, no end setting with time_nolimit,
        // deletion allowed with allow_student, reason required with not_null, and mark type 1 with
        // only_teacher.
        publishThemeDiscussEntity = new PublishThemeDiscussEntity();
        publishThemeDiscussEntity.setType(activityType);//课题、论文或投票
        // Long.parseLong throws NumberFormatException when the discussId extra is null or not
        // numeric, so the caller must pass a numeric string.
        publishThemeDiscussEntity.setDiscussionId(Long.parseLong(disccusionId));
        publishThemeDiscussEntity.setVisibleRange(1);//全部可见
        publishThemeDiscussEntity.setAppoint(false);//立即发布
        publishThemeDiscussEntity.setSetting(false);//结束无时间限制
        publishThemeDiscussEntity.setAllowDelete(true);//允许前台删除
        publishThemeDiscussEntity.setVoteReason(true);//投票理由必填
        publishThemeDiscussEntity.setMarkType(1);//只教师点评
    }

    /**
     * 初始化班级
     */
    public void initClasses() {
        // All lists are created here, before the request and the click handler can use them, so
        // neither ever sees null.
        classesList = new ArrayList<>();
        classIds = new ArrayList<>();
        publishClassList = new ArrayList<>();
        remarkList = new ArrayList<>();
        rvClasses.setAdapter(ClassesAdapter.class);
        rvClasses.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row's checkbox and the model flag are toggled together, so classesList stays
                // the source that checkSelectedClass and setUpPublishClassIds read. The position
                // indexes classesList because that same list is handed to the recycler.
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_class_check);
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    classesList.get(position).setCheck(false);
                } else {
                    checkBox.setChecked(true);
                    classesList.get(position).setCheck(true);
                }
            }
        });
        getUnpublishedClassList();
    }

    /**
     * 获取课题/论文未开始班级
     */
    private void getUnpublishedClassList() {
        // Asks for the classes of this discussion. On success the list is cleared and refilled
        // rather than appended, so a repeat call does not duplicate rows. The refilled list is
        // then shown in the recycler.
        Observable<ResultEntity<List<SelectClassEntity.GradeEntity>>> classesObservable = obtainMainApi(MainApi.class)
                .getUnpublishedClassList(disccusionId);
        HttpManager.getInstance().doHttpRequest(activity, classesObservable,
                new HttpOnNextListener<List<SelectClassEntity.GradeEntity>>() {
                    @Override
                    public void onNext(List<SelectClassEntity.GradeEntity> classesEntities) {
                        classesList.clear();
                        classesList.addAll(classesEntities);
                        rvClasses.setData(classesList);
                    }
                });
    }

    /**
     * 初始化发布条件
     */
    public void initConditionText() {
        // onActivityResult and the helper methods compare against these same string resources, so
        // the pickers must return exactly these texts.
        tvVisible.setText(getText(R.string.total_visible));
        tvPublish.setText(getText(R.string.publish_rightnow));
        tvFinish.setText(getText(R.string.time_nolimit));
        tvAccess.setText(getText(R.string.allow_student));
        tvRemark.setText(getText(R.string.only_teacher));
        tvVote.setText(getText(R.string.not_null));
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTopTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * 字段选择事件（条件见R字段）
     *
     * @param view
     */
    @OnClick({R2.id.rl_visible_range, R2.id.rl_publish_time, R2.id.rl_finish_time, R2.id.rl_access_management, R2.id.rl_remark_people, R2.id.rl_vote_reason})
    public void conditionSelect(View view) {
        // Each branch sends the row's current label as condition_value, along with a distinct
        // condition_type number, and waits for a result under the matching request code.
        if (view.getId() == R.id.rl_visible_range) {//可见范围
            Intent intent = new Intent(this, SelectPublishedConditionActivity.class);
            intent.putExtra("condition_type", 101);
            intent.putExtra("condition_value", tvVisible.getText().toString());
            startActivityForResult(intent, REQUEST_CODE_VISIBLE_RANGE);
        } else if (view.getId() == R.id.rl_publish_time) {//发布时间
            // A new publish time resets the finish time to no limit in both the label and the
            // entity, so an earlier finish choice is not kept against the changed start.
            tvFinish.setText(getText(R.string.time_nolimit));
            publishThemeDiscussEntity.setSetting(false);
            Intent intent = new Intent(this, SelectPublishedConditionActivity.class);
            intent.putExtra("condition_type", 102);
            intent.putExtra("condition_value", tvPublish.getText().toString());
            startActivityForResult(intent, REQUEST_CODE_PUBLISH_TIME);
        } else if (view.getId() == R.id.rl_finish_time) { //结束时间
            Intent intent = new Intent(this, SelectPublishedConditionActivity.class);
            intent.putExtra("condition_type", 103);
            intent.putExtra("condition_value", tvFinish.getText().toString());
            // The finish picker also receives the current publish label as condition_extra.
            intent.putExtra("condition_extra", tvPublish.getText().toString());
            startActivityForResult(intent, REQUEST_CODE_FINISH_TIME);
        } else if (view.getId() == R.id.rl_access_management) {//权限管理
            Intent intent = new Intent(this, SelectPublishedConditionActivity.class);
            intent.putExtra("condition_type", 104);
            intent.putExtra("condition_value", tvAccess.getText().toString());
            startActivityForResult(intent, REQUEST_CODE_ACCESS_MANAGEMENT);
        } else if (view.getId() == R.id.rl_remark_people) {//点评人管理
            // Ticked classes are collected first. With none ticked, a toast is shown and the
            // picker does not open. The lists are cast to Serializable so they can go into the
            // Intent.
            setUpPublishClassIds();
            if (publishClassList.size() <= 0) {
                ToastUtil.show(activity, getString(R.string.select_class_tip));
                return;
            }
            Intent intent = new Intent(this, RemarkPeopleActivity.class);
            intent.putExtra("condition_type", 105);
            intent.putExtra("condition_value", tvRemark.getText().toString());
            intent.putExtra("classIds", (Serializable)classIds);
            intent.putExtra("publishclasslist", (Serializable)publishClassList);
            intent.putExtra("remark_people", (Serializable)remarkList);
            startActivityForResult(intent, REQUEST_CODE_REMARK_PEOPLE);
        } else if (view.getId() == R.id.rl_vote_reason) {//投票理由
            Intent intent = new Intent(this, SelectPublishedConditionActivity.class);
            intent.putExtra("condition_type", 106);
            intent.putExtra("condition_value", tvVote.getText().toString());
            startActivityForResult(intent, REQUEST_CODE_VOTE_REASON);
        }
    }

    @OnClick({R2.id.tv_cancel, R2.id.btn_publish})
    public void onActionClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            // -1 equals RESULT_OK, so cancelling returns the same result code as a successful
            // publish.
            setResult(-1);
            finish();
        } else if (view.getId() == R.id.btn_publish) {
            // The first check that fails stops the publish. The checks are: at least one ticked
            // class, neither chosen time already past, then the minimum gap between publish and
            // finish.
            if (!checkSelectedClass()) {
                ToastUtil.show(activity, getString(R.string.select_publish_class));
                return;
            }
            if (isOutDate()) {//判定过期
                return;
            }
            if (!judgeFinishTime()) {
                return;
            }
            publishThemeDiscuss();
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any result other than RESULT_OK, such as a back press, leaves the labels and the entity
        // unchanged.
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != RESULT_OK) {
            return;
        }
        String conditionValue = intent.getStringExtra("condition_value");
        switch (requestCode) {
            case REQUEST_CODE_VOTE_REASON:
                // Only the can_null text makes the reason optional; any other value, null
                // included, keeps it required.
                if (getString(R.string.can_null).equals(conditionValue)) {
                    publishThemeDiscussEntity.setVoteReason(false);
                } else {
                    publishThemeDiscussEntity.setVoteReason(true);
                }
                tvVote.setText(conditionValue);
                break;
            case REQUEST_CODE_REMARK_PEOPLE:
                // The label is set first and the type is derived from it. getMarkType calls equals
                // on the value, so the value must not be null here.
                tvRemark.setText(conditionValue);
                int markType = getMarkType(conditionValue);
                publishThemeDiscussEntity.setMarkType(markType);//评论人
                //指定人点评
                setUpRemarkPeople(markType, intent);
                break;
            case REQUEST_CODE_ACCESS_MANAGEMENT:
                // Deletion stays allowed only when the text equals allow_student; any other text
                // turns it off.
                if (!getString(R.string.allow_student).equals(conditionValue)) {
                    publishThemeDiscussEntity.setAllowDelete(false);
                } else {
                    publishThemeDiscussEntity.setAllowDelete(true);
                }
                tvAccess.setText(conditionValue);
                break;
            case REQUEST_CODE_FINISH_TIME:
                tvFinish.setText(conditionValue);
                // Any text other than time_nolimit is parsed by TimeUtil as the end time, so the
                // picker must return a date string in the format that TimeUtil reads.
                if (getString(R.string.time_nolimit).equals(conditionValue)) {
                    publishThemeDiscussEntity.setSetting(false);
                } else {
                    publishThemeDiscussEntity.setSetting(true);
                    publishThemeDiscussEntity.setEndTime(TimeUtil.getTimeFromDateString(conditionValue));
                }
                break;
            case REQUEST_CODE_PUBLISH_TIME:
                tvPublish.setText(conditionValue);
                // Any text other than publish_rightnow schedules the release, and the text is
                // parsed as the release time.
                if (getString(R.string.publish_rightnow).equals(conditionValue)) {//无定时
                    publishThemeDiscussEntity.setAppoint(false);
                } else {
                    publishThemeDiscussEntity.setAppoint(true);
                    publishThemeDiscussEntity.setReleaseTime(TimeUtil.getTimeFromDateString(conditionValue));
                }
                break;
            case REQUEST_CODE_VISIBLE_RANGE:
                tvVisible.setText(conditionValue);
                // The label maps to visible range 1 to 4, and unknown text falls back to 1.
                int visibleRangeNum = setVisibleRangeNum(conditionValue);
                publishThemeDiscussEntity.setVisibleRange(visibleRangeNum);//可见范围
                break;
            default:
                break;
        }
    }

    /**
     * For mark type 3, the chosen people come back under appointpeople. Each entry is reduced to
     * its id and class id for the request, while remarkList keeps the full entries for the next
     * picker launch. The extra must be present, since its size is read. For any other type, the
     * old picks are cleared and markPersons is set to null.
     */
    private void setUpRemarkPeople(int markType, Intent intent) {
        if (markType == 3) {//指定人
            List<RemarkPeopleServerEntity> remarkPeopleServerEntities = new ArrayList<>();
            remarkList = (List<RemarkPeopleEntity>)intent.getSerializableExtra("appointpeople");
            for (int i = 0; i < remarkList.size(); i++) {
                remarkPeopleServerEntities.add(new RemarkPeopleServerEntity(remarkList.get(i).getId(), remarkList.get(i).getClassId()));
            }
            publishThemeDiscussEntity.setMarkPersons(remarkPeopleServerEntities);
        } else {
            if (remarkList != null) {
                remarkList.clear();
            }
            publishThemeDiscussEntity.setMarkPersons(null);
        }
    }

    /**
     * Maps the remark label to a mark type: only_teacher gives 1, each_other_remark gives 2,
     * appoint_people gives 3, and any other text gives 1.
     */
    private int getMarkType(String conditionValue) {
        int markType = 1;
        if (conditionValue.equals(getString(R.string.only_teacher))) {
            markType = 1;//教师点评
        } else if (conditionValue.equals(getString(R.string.each_other_remark))) {
            markType = 2;//学生互评
        } else if (conditionValue.equals(getString(R.string.appoint_people))) {
            markType = 3;//指定人点评
        }
        return  markType;
    }

    /**
     * Maps the label to a visible range: total_visible gives 1, distinct_visible 2, school_visible
     * 3, class_secret 4, and unknown text 1. It only returns the number; onActivityResult stores
     * it.
     */
    public int setVisibleRangeNum(String conditionValue) {
        int visibleRangeNum = 1;//默认全部可见
        if (conditionValue.equals(getString(R.string.total_visible))) {
            visibleRangeNum = 1;//全部可见
        } else if (conditionValue.equals(getString(R.string.distinct_visible))) {
            visibleRangeNum = 2;
        } else if (conditionValue.equals(getString(R.string.school_visible))) {
            visibleRangeNum = 3;//校级可见
        } else if (conditionValue.equals(getString(R.string.class_secret))) {
            visibleRangeNum = 4;//班级保密
        }
        return visibleRangeNum;
    }

    /**
     * 判断是否选中班级
     */
    private boolean checkSelectedClass() {
        // Returns at the first ticked class. An empty list, as before the class request returns,
        // gives false.
        for (SelectClassEntity.GradeEntity selectClass : classesList) {
            if (selectClass.isCheck()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 更新班级id列表
     */
    private void setUpPublishClassIds() {
        // Both lists are cleared and refilled in classesList order, so classIds.get(i) is the id
        // of publishClassList.get(i). With nothing ticked, both end up empty.
        classIds.clear();
        publishClassList.clear();

        for (SelectClassEntity.GradeEntity selectClass : classesList) {
            if (selectClass.isCheck()) {
                classIds.add(selectClass.getId());
                publishClassList.add(selectClass);
            }
        }
        publishThemeDiscussEntity.setClassIds(classIds);
    }


    private void publishThemeDiscuss() {
        // Class ids are rebuilt just before the request so the body reflects the current ticks,
        // even when the remark picker was never opened.
        setUpPublishClassIds();
        Observable<ResultEntity<String>> publishTheme = obtainMainApi(MainApi.class).publishThemeDiscuss(publishThemeDiscussEntity);
        HttpManager.getInstance().doHttpRequest(activity, publishTheme, new HttpOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                // The screen closes only when the returned data equals the add string resource.
                // Any other data leaves it open with no message.
                if(getString(R.string.add).equals(data)) {
                    ToastUtil.show(activity, getString(R.string.publish_success));
                    setResult(-1);
                    finish();
                }

            }

        },true);
    }

    /**
     * 判断是否过期
     * @return
     */
    private boolean isOutDate() {
        // Only labels that TimeUtil accepts as yyyy-MM-dd HH:mm dates are compared with the
        // current time. A past publish time is reset to publish now, a tip is shown and true is
        // returned at once; only after that is the finish time checked the same way. True blocks
        // this attempt, so the user must tap publish again after the reset.
        String publishTime = tvPublish.getText().toString();//发布时间
        String finishTime = tvFinish.getText().toString();//结束时间
        if (TimeUtil.isValidDate(publishTime, "yyyy-MM-dd HH:mm")) {
            if (TimeUtil.getTimeFromDateString(publishTime) < TimeUtil.getTimeFromDateString(TimeUtil.getNowDate())) {
                tvPublish.setText(getText(R.string.publish_rightnow));
                publishThemeDiscussEntity.setAppoint(false);
                ToastUtil.show(activity, getString(R.string.publish_time_tip));
                return true;
            }
        }
        //结束时间
        if (TimeUtil.isValidDate(finishTime, "yyyy-MM-dd HH:mm")) {
            if (TimeUtil.getTimeFromDateString(finishTime) < TimeUtil.getTimeFromDateString(TimeUtil.getNowDate())) {
                tvFinish.setText(getText(R.string.time_nolimit));
                publishThemeDiscussEntity.setSetting(false);
                ToastUtil.show(activity, getString(R.string.finish_time_tip));
                return true;
            }
        }
        return false;
    }

    /**
     * 判断截止时间与发布时间差是否大于5分钟
     * @return
     */
    private boolean judgeFinishTime() {
        // Applies only when both labels are dates; if either is not, the check passes. Finish
        // minus publish must be at least 5 * 60 * 1000 = 300000, which is five minutes in
        // milliseconds. So publishing at 10:00 with finish 10:04 fails, and finish 10:05 passes.
        if (TimeUtil.isValidDate(tvPublish.getText().toString(), "yyyy-MM-dd HH:mm")) {
            if (TimeUtil.isValidDate(tvFinish.getText().toString(), "yyyy-MM-dd HH:mm")) {
                if (TimeUtil.getTimeFromDateString(tvFinish.getText().toString())
                        - TimeUtil.getTimeFromDateString(tvPublish.getText().toString()) >= 5 * 60 * 1000) {
                } else {
                    ToastUtil.show(activity, getString(R.string.finishtime_tip));
                    return false;
                }
            }
        }
       return true;
    }


    /**
     * Handles a change on a class checkbox. Any change resets a non-default remark type to
     * only_teacher and drops the picked people, so remark picks never outlive the class set they
     * were made for. The class whose id matches the checkbox tag then takes the new state, so each
     * checkbox's tag must hold its GradeEntity.
     */
    public CompoundButton.OnCheckedChangeListener classChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            if (publishThemeDiscussEntity.getMarkType() != 1) {
                tvRemark.setText(getString(R.string.only_teacher));
                publishThemeDiscussEntity.setMarkType(1);
                if (remarkList != null) {
                    remarkList.clear();
                }
                publishThemeDiscussEntity.setMarkPersons(null);
            }

            for (int i = 0; i < classesList.size(); i++) {
                if (classesList.get(i).getId() ==  ((SelectClassEntity.GradeEntity)buttonView.getTag()).getId()) {
                    classesList.get(i).setCheck(isChecked);
                }
            }
        }
    };

}
