/*
 * Lets the user pick who may annotate a room being published: only the teacher, everyone mutually,
 * or a hand-picked set of people. initIntentData restores the earlier mode and any people picked
 * before. Choosing the third mode fetches the members of the selected classes and flattens them
 * into remarkPeopleEntityList, and the text field filters that list into search results. Tapping a
 * result adds a label to autoLabel whose child view carries the person as its tag, and those
 * labels are the only record of the picks. The screen ends with RESULT_OK carrying the mode
 * string, plus the picked people for the third mode.
 */
package com.fenbedor.taolun.business.teabusiness.publish;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.adapter.RemarkPeopleAdapter;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.base.BaseActivity;
import com.fenbedor.taolun.entity.ClassMembersEntity;
import com.fenbedor.taolun.entity.RemarkPeopleEntity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.SelectClassEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.utils.ToastUtil;
import com.fenbedor.taolun.view.TRecyclerView;
import com.fenbedor.taolun.view.autolabel.AutoLabelUI;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布房间，批注人配置
 */
public class RemarkPeopleActivity extends BaseActivity {


    @BindView(R.id.rv_search_name)
    TRecyclerView rvSearchName;
    @BindView(R.id.auto_label)
    AutoLabelUI autoLabel;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.rl_appoint_people)
    RelativeLayout rlAppointPeople;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.cb_teacher_check)
    CheckBox cbTeacherCheck;
    @BindView(R.id.cb_each_check)
    CheckBox cbEachCheck;
    @BindView(R.id.cb_appoint_people)
    CheckBox cbAppointPeople;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.v_line)
    View vLine;

    /**
     * Current filtered results shown under the input, rebuilt from remarkPeopleEntityList on each
     * non-empty edit.
     */
    List<RemarkPeopleEntity> searchList;
    /**
     * Every member of all requested classes, one entry per user, filled by convertData.
     */
    List<RemarkPeopleEntity> remarkPeopleEntityList;
    List<ClassMembersEntity> classMembersEntityList;
    List<SelectClassEntity.GradeEntity> publishClassList;
    private List<Long> publishClassIds;
    List<RemarkPeopleEntity> remarkList;       //要发布的整个批注人列表
    Intent publishIntent;
    public static final int ONLY_TEACHER = 1;     //只有老师可以批注
    public static final int EACH_OTHER = 2;      //相互批注
    public static final int APPOINT_PEOPLE = 3;  //指定人员

    /**
     * Runs when the last label is removed. Graying out and disabling the button keeps appoint mode
     * from being confirmed with nobody picked.
     */
    AutoLabelUI.OnLabelsEmptyListener onLabelEmpltyListener = new AutoLabelUI.OnLabelsEmptyListener() {
        @Override
        public void onLabelsEmpty() {
            btnComplete.setEnabled(false);
            btnComplete.setBackgroundResource(R.drawable.btn_publish_gray_shape);
        }
    };

    private String conditionValue;
    @Override
    public int getLayoutId() {
        return R.layout.activity_remarkpeople;
    }

    @Override
    public void initView() {
        autoLabel.setOnLabelsEmptyListener(onLabelEmpltyListener);
        initIntentData();
        remarkPeopleEntityList = new ArrayList<>();
        classMembersEntityList = new ArrayList<>();
        searchList = new ArrayList<>();
        etInput.addTextChangedListener(textWatcher);
        rvSearchName.setAdapter(RemarkPeopleAdapter.class);
        rvSearchName.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Rejects a person already shown as a label, matched by id. Otherwise the new
                // label is the last child, so its index is the label count minus one, and that
                // child takes the person as its tag.
                RemarkPeopleEntity remarkPeopleEntity = (RemarkPeopleEntity) view.getTag();
                boolean isContain = isAppointed(remarkPeopleEntity);
                if(isContain){
                    ToastUtil.show(activity, getString(R.string.appointed));
                } else {
                    autoLabel.addLabel(remarkPeopleEntity.getName());
                    autoLabel.getChildAt(autoLabel.getLabels().size() - 1).setTag(remarkPeopleEntity);
                    btnComplete.setEnabled(true);
                    btnComplete.setBackgroundResource(R.drawable.btn_publish_blue_shape);
                }
            }
        });
    }

    /**
     * Walks the label children by index and reads each tag. This relies on every child carrying a
     * RemarkPeopleEntity tag, which both places that add labels set.
     */
    private boolean isAppointed(RemarkPeopleEntity entity){
        boolean contain = false;
        for (int i = 0; i < autoLabel.getLabels().size(); i++) {
            RemarkPeopleEntity peopleEntity = (RemarkPeopleEntity) autoLabel.getChildAt(i).getTag();
            if(peopleEntity.getId() == entity.getId()){
                contain = true;
                break;
            }
        }
        return contain;
    }

    public void initIntentData() {
        publishIntent = getIntent();
        // Expects classIds and condition_value to be present: a null id list fails on size, and a
        // null condition string fails on equals. An empty id list disables the appoint-people row.
        publishClassIds = (List<Long>) publishIntent.getSerializableExtra("classIds");
        publishClassList = (List<SelectClassEntity.GradeEntity>) publishIntent.getSerializableExtra("publishclasslist");
        remarkList = (List<RemarkPeopleEntity>) publishIntent.getSerializableExtra("remark_people");
        if(remarkList == null){
            remarkList = new ArrayList<>();
        }
        if(publishClassIds.size() <= 0 ){
            rlAppointPeople.setEnabled(false);
        } else {
            rlAppointPeople.setEnabled(true);
        }
        conditionValue = publishIntent.getStringExtra("condition_value");
        // Compares against the same string resources the mode names use, so the stored choice
        // ticks the matching box. A value that matches none ticks nothing.
        if(conditionValue.equals(getString(R.string.only_teacher))){
            cbTeacherCheck.setChecked(true);
        } else if(conditionValue.equals(getString(R.string.each_other_remark))){
            cbEachCheck.setChecked(true);
        } else if(conditionValue.equals(getString(R.string.appoint_people))){
            cbAppointPeople.setChecked(true);
        }
        if (remarkList.size() > 0){
            autoLabel.setVisibility(View.VISIBLE);
            btnComplete.setEnabled(true);
            btnComplete.setBackgroundResource(R.drawable.btn_publish_blue_shape);
            // Labels are added in list order, so child i lines up with remarkList entry i and
            // takes it as its tag.
            for (int i = 0; i < remarkList.size(); i++) {
                autoLabel.addLabel(remarkList.get(i).getName());
                autoLabel.getChildAt(i).setTag(remarkList.get(i));
            }
        }
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only a non-empty query searches. Clearing the text hides the results but leaves the
            // labels visible.
            if (s.length() > 0) {
                rvSearchName.setVisibility(View.VISIBLE);
                autoLabel.setVisibility(View.VISIBLE);
                loadSearchList(etInput.getText().toString());
            } else {
                rvSearchName.setVisibility(View.GONE);
            }
        }
    };

    private void loadSearchList(String condition) {
        searchList.clear();
        for (int i = 0; i < remarkPeopleEntityList.size(); i++) {
            // Substring match on the true name with String.contains, so it is case-sensitive; the
            // query "an" keeps every name containing "an". Until the member request returns, the
            // source list is empty and nothing matches.
            if (remarkPeopleEntityList.get(i).getTrueName().contains(condition)) {
                searchList.add(remarkPeopleEntityList.get(i));
            }
        }
        rvSearchName.setData(searchList);
    }

    @OnClick({R.id.rl_teacher ,R.id.rl_each_other, R.id.rl_appoint_people})
    public void onItemClick(View view) {
        switch (view.getId()){
            case R.id.rl_teacher:
                setCheck((CheckBox) view.findViewById(R.id.cb_teacher_check));
                break;
            case R.id.rl_each_other:
                setCheck((CheckBox) view.findViewById(R.id.cb_each_check));
                break;
            case R.id.rl_appoint_people:
                setCheck((CheckBox) view.findViewById(R.id.cb_appoint_people));
                break;
        }
    }

    private void setCheck(CheckBox checkBox){
        // Tapping a row that is already checked does nothing. For the first two modes the choice
        // is final and the screen returns at once; appoint-people only ticks the box and waits for
        // the complete button.
        if(!checkBox.isChecked()){
            checkBox.setChecked(true);
            String name = checkBox.getTag().toString();
            if(name.equals(getString(R.string.appoint_people))){
                return;
            }
            toPublishThemeActivity(name);
        }
    }


    public void toPublishThemeActivity(String tag){
        Intent intent = new Intent();
        intent.putExtra("condition_value", tag);
        // Rebuilds remarkList from the labels just before sending, so the result carries exactly
        // the people shown, in label order.
        if(getString(R.string.appoint_people).equals(tag)){
            setUpRemarkPeople();
            intent.putExtra("appointpeople", (Serializable) remarkList);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnCheckedChanged({R.id.cb_teacher_check, R.id.cb_each_check, R.id.cb_appoint_people})
    public void checkBoxCheckChanged(CompoundButton button, boolean isChecked){
        // Unchecks are ignored, which also stops the setChecked(false) calls below from
        // re-entering the switch. The result is that only one box stays checked at a time.
        if(!isChecked){
            return;
        }
        switch (button.getId()){
            case R.id.cb_teacher_check:
                cbEachCheck.setChecked(false);
                cbAppointPeople.setChecked(false);
                etInput.setVisibility(View.GONE);
                vLine.setVisibility(View.GONE);
                break;
            case R.id.cb_each_check:
                cbTeacherCheck.setChecked(false);
                cbAppointPeople.setChecked(false);
                etInput.setVisibility(View.GONE);
                vLine.setVisibility(View.GONE);
                break;
            case R.id.cb_appoint_people:
                cbTeacherCheck.setChecked(false);
                cbEachCheck.setChecked(false);
                etInput.setVisibility(View.VISIBLE);
                vLine.setVisibility(View.VISIBLE);
                etInput.requestFocus();
                // Every switch into appoint mode fetches the members again.
                loadClassesMembers();
                break;
        }
    }

    public void loadClassesMembers(){
        Observable<ResultEntity<List<ClassMembersEntity>>> observable =((MainApi)activity.obtainMainApi(MainApi.class)).getRemarkPeopleList(publishClassIds);
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<List<ClassMembersEntity>>() {
            @Override
            public void onNext(List<ClassMembersEntity> classMembersEntities) {
                // Replaces the member data wholesale. The search list on screen is not refreshed
                // until the next edit.
                classMembersEntityList.clear();
                classMembersEntityList.addAll(classMembersEntities);
                convertData();
            }
        });
    }

    private void convertData(){
        remarkPeopleEntityList.clear();
        // Flattens the class groups into one list and stamps each user with its class id. For
        // example, two classes holding 2 and 3 users yield 5 entries.
        for (int i = 0; i < classMembersEntityList.size(); i++) {
            ClassMembersEntity classMembersEntity = classMembersEntityList.get(i);
            for (int j = 0; j < classMembersEntity.getUserList().size(); j++) {
                RemarkPeopleEntity peopleEntity = classMembersEntity.getUserList().get(j);
                peopleEntity.setClassId(classMembersEntity.getClassId());
                remarkPeopleEntityList.add(peopleEntity);
            }
        }

        // Fills in class names by matching class ids against the classes passed in the intent. A
        // user whose class id has no match keeps the name it already had.
        for (int i = 0; i < remarkPeopleEntityList.size(); i++) {
            RemarkPeopleEntity peopleEntity = remarkPeopleEntityList.get(i);
            for (int j = 0; j < publishClassList.size(); j++) {
                if(peopleEntity.getClassId() == publishClassList.get(j).getId()){
                    peopleEntity.setClassName(publishClassList.get(j).getClassName());
                }
            }
        }
    }

    @OnClick({R.id.tv_cancel ,R.id.btn_complete})
    public void onActionClick(View view){
        switch (view.getId()){
            case R.id.tv_cancel:
                // Finishing without setResult leaves the caller with RESULT_CANCELED.
                finish();
                break;
            case R.id.btn_complete:
                 // Confirms appoint mode with the current labels. The button is turned on when a
                 // label is added and off when the last label is removed.
                 toPublishThemeActivity(getString(R.string.appoint_people));
                break;
        }
    }

    private void setUpRemarkPeople(){
        // Clears the list received from the intent in place and refills it from the label tags.
        remarkList.clear();
        for (int i = 0; i < autoLabel.getLabels().size(); i++) {
            remarkList.add((RemarkPeopleEntity)autoLabel.getChildAt(i).getTag());
        }
    }


}
