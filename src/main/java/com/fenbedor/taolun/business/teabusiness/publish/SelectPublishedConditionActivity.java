/*
 * Shows a single-choice list of publishing conditions of the type named in the launching intent,
 * and returns the choice as the "condition_value" extra with RESULT_OK. initView reads the type
 * and the current value, plus a start value for the finish-time type. It then builds one entity
 * per string-array name, inflates a check-box row for each and sets the title. Checking a plain
 * option returns its name at once. Checking the date option opens a CustomDatePicker: a picked
 * time is returned, while cancelling returns a type-specific text. Under access management a row
 * can also be unchecked, which returns an empty string.
 */
package com.fenbedor.taolun.business.teabusiness.publish;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.base.BaseActivity;
import com.fenbedor.taolun.entity.PublishCondditionEntity;
import com.fenbedor.taolun.utils.TimeUtil;
import com.fenbedor.taolun.view.datewidget.CustomDatePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectPublishedConditionActivity extends BaseActivity {
    /**
     * Values for the "condition_type" extra; they choose the string array, the title and the
     * date-range rules.
     */
    public static final int TYPE_VISIBLE_RANGE = 101;
    public static final int TYPE_PUBLISH_TIME = 102;
    public static final int TYPE_FINISH_TIME = 103;
    public static final int TYPE_ACCESS_MANAGEMENT = 104;
    public static final int TYPE_REMARK_PEOPLE = 105;
    public static final int TYPE_VOTE_REASON = 106;

    private int conditionType;
    private String conditionValue;
    /**
     * Starts empty and is read from the intent only for TYPE_FINISH_TIME; getStartTime replaces it
     * with now when it is not a "yyyy-MM-dd HH:mm" value.
     */
    private String conditionExtra = "";
    @BindView(R.id.ll_condition_range)
    LinearLayout llConditionRange;
    /**
     * Reassigned for every inflated row, so after addConditionLayout it refers to the last row's
     * date text, which the picker handlers and the check listener write to.
     */
    TextView tvDate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    List<CheckBox> cbOptionList;
    List<PublishCondditionEntity> conditions;
    Intent conditionIntent;
    private CustomDatePicker datePicker;
    /**
     * Filled by getStartTime and getEndTime. The publish pair bounds the picker for
     * TYPE_PUBLISH_TIME and the finish pair for every other type, and finishSelectTime is the time
     * preselected in that case.
     */
    private String publishStart, publishEnd, finishSelectTime, finishStart, finishEnd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_selectpublishcondition;
    }

    @Override
    public void initView() {
        conditionIntent = getIntent();
        // Defaults to TYPE_VISIBLE_RANGE when the caller passes no type.
        conditionType = conditionIntent.getIntExtra("condition_type", TYPE_VISIBLE_RANGE);
        conditionValue = conditionIntent.getStringExtra("condition_value");
        if (conditionType == TYPE_FINISH_TIME) {
            conditionExtra = conditionIntent.getStringExtra("condition_extra");
        }

        // Order matters: the rows are built from the entities made here, and the title depends on
        // the conditionType read above.
        initConditionOptions();
        addConditionLayout();
        initTopTitle();
    }

    /**
     * 初始化条件选项
     */
    private void initConditionOptions() {
        conditions = new ArrayList<>();
        String[] conditionNames = getConditionNames();
        for (int i = 0; i < conditionNames.length; i++) {
            PublishCondditionEntity entity = new PublishCondditionEntity(conditionType, conditionNames[i]);
            // Only the select-date entry can show a date, and only when the incoming value parses
            // as "yyyy-MM-dd"; otherwise it is listed like a plain option.
            if (getString(R.string.select_date).equals(conditionNames[i])) {
                if (TimeUtil.isValidDate(conditionValue, "yyyy-MM-dd")) {
                    entity.setShowDate(true);
                }
            }
            conditions.add(entity);
        }
    }

    /**
     * 初始化条件条目控件
     */
    private void addConditionLayout() {
        cbOptionList = new ArrayList<>();
        // Created before the loop because a row whose entity shows a date calls datePicker.show
        // right away.
        initDatePicker();
        for (int i = 0; i < conditions.size(); i++) {
            RelativeLayout itemLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_selectsharescope_item, null);
            tvDate =  itemLayout.findViewById(R.id.tv_date);
            CheckBox cbOption = itemLayout.findViewById(R.id.cb_scope_check);
            // The untagged tag holds the display name that is returned as the result. The keyed
            // tag, "cb" plus the index, identifies the row in selectCondition, so rows with equal
            // names stay distinct.
            cbOption.setTag(conditions.get(i).getName());
            cbOption.setTag(R.id.cb_scope_check, "cb" + i);
            // Checked before the listener is attached below, so preselecting the current value
            // does not close the screen. If the value equals the second name, that row starts
            // checked; if it is a "yyyy-MM-dd" date, the select-date row starts checked instead.
            if (conditionValue.equals(conditions.get(i).getName())) {

                cbOption.setChecked(true);
            } else if (conditions.get(i).isShowDate()) {

                cbOption.setChecked(true);
            }
            cbOption.setOnCheckedChangeListener(checkedChangeListener);

            itemLayout.setOnClickListener(conditionItemClickListener);

            cbOptionList.add(cbOption);
            TextView tvScopeName = itemLayout.findViewById(R.id.tv_scope_name);
            tvScopeName.setText(conditions.get(i).getName());
            tvDate.setText(conditionValue);
            // For a date row, the incoming value is shown and the picker opens at it immediately.
            if (conditions.get(i).isShowDate()) {
                tvDate.setVisibility(View.VISIBLE);
                datePicker.show(conditionValue);
            } else {
                tvDate.setVisibility(View.GONE);
            }
            // add into layout
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 130);
            itemLayout.setLayoutParams(layoutParams);
            llConditionRange.addView(itemLayout);
        }
    }

    /**
     * 根据类型获取条件名称数组
     */
    private String[] getConditionNames() {
        // Stays null for any type without a case here, such as TYPE_REMARK_PEOPLE.
        String[] conditionArray = null;
        switch (conditionType) {
            case TYPE_ACCESS_MANAGEMENT:
                conditionArray = getResources().getStringArray(R.array.access_management);
                break;
            case TYPE_FINISH_TIME:
                conditionArray = getResources().getStringArray(R.array.finish_time);
                break;
            case TYPE_PUBLISH_TIME:
                conditionArray = getResources().getStringArray(R.array.publish_time);
                break;
            case TYPE_VISIBLE_RANGE:
                conditionArray = getResources().getStringArray(R.array.visible_range);
                break;
            case TYPE_VOTE_REASON:
                conditionArray = getResources().getStringArray(R.array.vote_reason);
                break;
                default:
                    break;
        }
        return conditionArray;
    }

    /**
     * Must run after getStartTime, since the end comes from publishStart or finishStart passed to
     * TimeUtil.getWonderTime with Calendar.MONTH and 3.
     */
    private String getEndTime() {
        if (conditionType == TYPE_PUBLISH_TIME) {
            publishEnd = TimeUtil.getWonderTime(publishStart, Calendar.MONTH, 3);
            return publishEnd;
        } else {
            finishEnd = TimeUtil.getWonderTime(finishStart, Calendar.MONTH, 3);
            return finishEnd;
        }
    }

    private String getStartTime() {
        if (conditionType == TYPE_PUBLISH_TIME) {
            // Keeps the current value when it parses as "yyyy-MM-dd HH:mm"; otherwise it uses the
            // current time passed through getWonderTime with Calendar.MINUTE and 5.
            String current = (TimeUtil.isValidDate(conditionValue, "yyyy-MM-dd HH:mm") ?
                    conditionValue : TimeUtil.getWonderTime(TimeUtil.getNowDate(), Calendar.MINUTE, 5));

            publishStart = current;
            return publishStart;
        } else {
            // Every type except TYPE_PUBLISH_TIME takes this branch. conditionExtra becomes the
            // incoming start or now, and finishStart is derived from it with Calendar.MINUTE and
            // 5. The preselected time uses MINUTE and 5 when the current value is a full
            // date-time, and DATE and 1 otherwise.
            String defaultStart = (TimeUtil.isValidDate(conditionExtra, "yyyy-MM-dd HH:mm") ?
                    conditionExtra : TimeUtil.getNowDate());
            conditionExtra = defaultStart;
            finishStart = TimeUtil.getWonderTime((TimeUtil.isValidDate(conditionExtra, "yyyy-MM-dd HH:mm") ?
                    conditionExtra : TimeUtil.getNowDate()), Calendar.MINUTE, 5);
            finishSelectTime = (TimeUtil.isValidDate(conditionValue, "yyyy-MM-dd HH:mm") ?
                    TimeUtil.getWonderTime(conditionExtra, Calendar.MINUTE, 5) :
                    TimeUtil.getWonderTime(conditionExtra, Calendar.DATE, 1));
            return finishStart;
        }

    }

    /**
     * 日历控件初始化，设置开始时间和结束时间
     */
    private void initDatePicker() {
        // The start is computed first because getEndTime reads the field that getStartTime sets.
        String startTime = getStartTime();
        String endTime = getEndTime();

        CustomDatePicker.ResultHandler resultHandler = new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // A picked time is shown and returned at once, which closes the screen.
                tvDate.setText(time);
                finishActivity(time);
            }
        };
        CustomDatePicker.CancelResultHandler cancelHandler = new CustomDatePicker.CancelResultHandler() {
            @Override
            public void handleCancel() {
                // Cancelling returns the "publish right now" text for TYPE_PUBLISH_TIME or the "no
                // limit" text for TYPE_FINISH_TIME; for other types the screen stays open.
                showTimeTextByType();
            }
        };
        datePicker = new CustomDatePicker(this, resultHandler, startTime, endTime, cancelHandler);
        datePicker.showSpecificTime(true); // 显示时和分
        datePicker.setIsLoop(true); // 允许循环滚动
    }

    private void showTimeTextByType() {
        switch (conditionType) {
            case TYPE_PUBLISH_TIME: {
                finishActivity(getString(R.string.publish_rightnow));
                break;
            }
            case TYPE_FINISH_TIME: {
                finishActivity(getString(R.string.time_nolimit));
                break;
            }
            default:
                break;
        }
    }

    public void initTopTitle() {
        switch (conditionType) {
            case TYPE_ACCESS_MANAGEMENT:
                setTopTitleText(getText(R.string.access_management).toString());
                break;
            case TYPE_FINISH_TIME:
                setTopTitleText(getText(R.string.finish_time).toString());
                break;
            case TYPE_PUBLISH_TIME:
                setTopTitleText(getText(R.string.publish_time).toString());
                break;
            case TYPE_VISIBLE_RANGE:
                setTopTitleText(getText(R.string.visible_range).toString());
                break;
            case TYPE_VOTE_REASON:
                setTopTitleText(getText(R.string.vote_reason).toString());
                break;
                default:
                    break;
        }
    }

    View.OnClickListener conditionItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked view is the row layout, so its own check box is found inside it.
            CheckBox cbCondition = v.findViewById(R.id.cb_scope_check);
            // Access management toggles the box. Other types only check it, so clicking the row
            // that is already selected changes nothing and fires no listener.
            if (conditionType == TYPE_ACCESS_MANAGEMENT) {
                if (cbCondition.isChecked()) {
                    cbCondition.setChecked(false);
                } else {
                    cbCondition.setChecked(true);
                }
            } else {
                if (!cbCondition.isChecked()) {
                    cbCondition.setChecked(true);
                }
            }
        }
    };

    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The display name set in addConditionLayout.
            String tag = buttonView.getTag().toString();
            if (!isChecked) {
                // Unchecking is acted on only for access management, where it returns an empty
                // value.
                if (conditionType == TYPE_ACCESS_MANAGEMENT) {
                    finishActivity("");
                }
            }
            if (isChecked) {
                // selectCondition unchecks every other box, which calls this listener again with
                // isChecked false for any box that was checked.
                selectCondition((CheckBox) buttonView);
                // A row counts as the date option when its name is a "yyyy-MM-dd" date or the
                // select-date text. The picker then opens at publishStart for TYPE_PUBLISH_TIME
                // and at finishSelectTime otherwise.
                if (TimeUtil.isValidDate(tag, "yyyy-MM-dd") || getString(R.string.select_date).equals(tag)) {
                    tvDate.setVisibility(View.VISIBLE);
                    if (conditionType == TYPE_PUBLISH_TIME) {
                        tvDate.setText(publishStart);
                        datePicker.show(publishStart);
                    } else {
                        tvDate.setText(finishSelectTime);
                        datePicker.show(finishSelectTime);
                    }
                } else {
                    tvDate.setVisibility(View.GONE);
                    // Any other option is returned by name straight away.
                    finishActivity(tag);
                }
            }

        }
    };

    /**
     * Returns condition under "condition_value" with RESULT_OK and closes the screen.
     */
    public void finishActivity(String condition) {
        Intent intent = new Intent();
        intent.putExtra("condition_value", condition);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 选择情况
     */
    public void selectCondition(CheckBox cbScope) {
        for (int i = 0; i < cbOptionList.size(); i++) {
            // Matches on the keyed "cb" index tag, so exactly one box ends up checked.
            if (cbOptionList.get(i).getTag(R.id.cb_scope_check).equals(cbScope.getTag(R.id.cb_scope_check))) {
                cbOptionList.get(i).setChecked(true);
            } else {
                cbOptionList.get(i).setChecked(false);
            }
        }
    }

    public void setTopTitleText(String text) {
        tvTitle.setText(text);
    }

    @OnClick(R.id.iv_back)
    public void onActionClick(View v) {
        // Closes without calling setResult, so the caller gets no condition_value.
        finish();
    }
}
