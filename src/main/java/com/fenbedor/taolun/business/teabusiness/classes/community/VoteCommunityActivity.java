/*
 * A form screen for composing and publishing a community vote with a title, a description, at
 * least two options, single or multiple choice, a share scope and an end time. Option rows are
 * inflated at runtime, and each is tracked in parallel lists of its text field and delete icon.
 * Text watchers and focus listeners recompute whether the publish button is enabled whenever the
 * title or an option changes. The VoteCommunityEntity is filled in step by step: scope, end time,
 * title and intro as they change, and options and maximum choices only at publish time. It is then
 * posted through MainApi and HttpManager, and the screen closes when the returned entity carries
 * an id.
 */
package com.fenbedor.taolun.business.teabusiness.classes.community;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.base.BaseActivity;
import com.fenbedor.taolun.business.teabusiness.create.SelectShareScopeActivity;
import com.fenbedor.taolun.entity.DiscussEntity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.ShareScopeEntity;
import com.fenbedor.taolun.entity.VoteCommunityEntity;
import com.fenbedor.taolun.entity.VoteOptionEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.utils.CustomOnGestureListener;
import com.fenbedor.taolun.utils.SharePreUtil;
import com.fenbedor.taolun.utils.SpinnerPopWindow;
import com.fenbedor.taolun.utils.TextUtil;
import com.fenbedor.taolun.utils.TimeUtil;
import com.fenbedor.taolun.utils.ToastUtil;
import com.fenbedor.taolun.view.datewidget.CustomDatePicker;
import com.fenbedor.taolun.view.inputview.InputTools;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class VoteCommunityActivity extends BaseActivity {

    /**
     * 分享范围返回ID
     */
    private static final int REQUEST_SELECT_SCOPE = 0x03e7;

    @BindView(R.id.activity_createvote)
    RelativeLayout activityCreatevote;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.btn_publish)
    Button btnPublish;

    @BindView(R.id.et_veto_name)
    EditText etVoteName;
    @BindView(R.id.tv_name_length)
    TextView tvNameLength;

    @BindView(R.id.et_veto_desc)
    EditText etVetoDesc;

    @BindView(R.id.tv_desc_length)
    TextView tvDescLength;

    @BindView(R.id.rg_veto_method)
    RadioGroup rgVetoMethod;

    @BindView(R.id.ll_add_options)
    LinearLayout llAddOptions;

    @BindView(R.id.tv_add_option_content)
    TextView tvAddOptionContent;

    @BindView(R.id.tv_shared)
    TextView tvShared;

    @BindView(R.id.rl_shared_scope)
    RelativeLayout rlSharedScope;

    @BindView(R.id.rl_veto_method)
    RelativeLayout rlVetoMethod;

    @BindView(R.id.ll_veto)
    LinearLayout llVeto;

    @BindView(R.id.rl_veto_desc)
    RelativeLayout rlVetoDesc;

    @BindView(R.id.tv_vetoMethod)
    TextView tvVetoMethod;

    @BindView(R.id.tv_sharedScope)
    TextView tvSharedScope;

    @BindView(R.id.iv_scope_arrow)
    ImageView ivScopeArrow;

    @BindView(R.id.rb_single)
    RadioButton rbSingle;
    @BindView(R.id.rb_mult)
    RadioButton rbMult;

    @BindView(R.id.max_option_size)
    LinearLayout maxOptionSize;
    @BindView(R.id.tv_item)
    TextView tvItem;
    @BindView(R.id.tv_dropdown)
    TextView tvDropdown;
    @BindView(R.id.tv_max)
    TextView tvMax;

    @BindView(R.id.tv_endtime)
    TextView tvEndtime;

    @BindView(R.id.sv_container)
    ScrollView svContainer;

    private CustomDatePicker datePicker;
    /**
     * Parallel to ivList: index i in both lists belongs to the same option row, and both are added
     * to and removed from together.
     */
    private List<EditText> etList;
    private List<ImageView> ivList;
    private List<String> spinnerList;

    private VoteCommunityEntity voteCommunityEntity;
    private List<VoteOptionEntity> optionContentList;
    private ShareScopeEntity shareScopeEntity;

    /**
     * Count of option rows currently in llAddOptions; it is also the insertion index for the next
     * row, so new rows go right after the existing ones.
     */
    private int optionIndex = 0;
    /**
     * Set only by the add-option click, so the two rows created in initView do not scroll the form
     * or take focus.
     */
    private boolean isScrollDown = false;

    private GestureDetector gestureDetector;
    private CustomOnGestureListener customOnGestureListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vote_community;
    }

    @Override
    public void initView() {
        etList = new ArrayList<>();
        ivList = new ArrayList<>();
        optionContentList = new ArrayList<>();

        tvTitle.setText("发表投票");
        tvNameLength.setText("0/40");
        tvDescLength.setText("0/200");
        initDatePicker();

        // Two rows are created before initSpinner runs, so the spinner starts with choices "1" and
        // "2" and the dropdown shows 2.
        addOptionContent();
        addOptionContent();

        initSpinner();
        initCondition();
        initListener();
        tvShared.setText("全站可见");

        // Touches are fed to the gesture detector, but returning false lets the ScrollView still
        // scroll normally.
        svContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                gestureDetector.onTouchEvent(motionEvent);
                return false;
            }
        });
    }

    private void initListener() {
        customOnGestureListener = new CustomOnGestureListener(activity);
        gestureDetector = new GestureDetector(this, customOnGestureListener);
        etVoteName.addTextChangedListener(new CustomTextWatcher(etVoteName));
        etVetoDesc.addTextChangedListener(new CustomTextWatcher(etVetoDesc));
        rbSingle.setOnCheckedChangeListener(onCheckedChangeListener);
        rbMult.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * Default state: visibleRange 1 matches the id of the default share scope, and mostOption 1
     * matches single choice, which is the mode until rb_mult is checked.
     */
    private void initCondition() {
        voteCommunityEntity = new VoteCommunityEntity();
        shareScopeEntity = new ShareScopeEntity();

        shareScopeEntity.setCheck(true);
        shareScopeEntity.setName("全站可见");
        shareScopeEntity.setId(1);
        voteCommunityEntity.setVisibleRange(1);

        voteCommunityEntity.setType(4);
        voteCommunityEntity.setClassId(SharePreUtil.getInstance().loadClassId());

        voteCommunityEntity.setMostOption(1);
    }

    /**
     * Both radio buttons share this listener, and switching mode fires it once for the button that
     * unchecks; that call is ignored so each switch is handled once. In multi mode the current
     * dropdown number becomes the cap, for example "3" with three rows.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (!isChecked) {
                return;
            }
            if (compoundButton.getId() == R.id.rb_mult) {
                maxOptionSize.setVisibility(View.VISIBLE);
                voteCommunityEntity.setMulti(true);
                voteCommunityEntity.setMostOption(Integer.parseInt(tvDropdown.getText().toString()));
            } else {
                maxOptionSize.setVisibility(View.GONE);
                voteCommunityEntity.setMulti(false);
                voteCommunityEntity.setMostOption(1);
            }
        }
    };

    private SpinnerPopWindow<String> spinnerPopWindow;

    /**
     * Builds choices "1".."n" from the current number of option rows; multiChoiseSelect rebuilds
     * this list each time the dropdown opens, because rows can be added or deleted afterwards.
     */
    private void initSpinner() {
        spinnerList = new ArrayList<>();
        for (int i = 0; i < etList.size(); i++) {
            spinnerList.add((i + 1) + "");
        }
        spinnerPopWindow = new SpinnerPopWindow<String>(this, spinnerList, spinnerItemClick);
        tvDropdown.setText(etList.size() + "");
    }

    OnItemClickListener spinnerItemClick = new OnItemClickListener() {
        @Override
        public void onItemClick(final BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
            // Only the label changes here; the entity's mostOption is read back from tvDropdown
            // when publishing.
            tvDropdown.setText((position + 1) + "");
            spinnerPopWindow.dismiss();
        }
    };

    /**
     * Inflates one option row, wires its focus, text and delete handlers, and records it in etList
     * and ivList.
     */
    private void addOptionContent() {

        View addView = LayoutInflater.from(this).inflate(R.layout.layout_veto_option, null);

        final EditText etOption = (EditText) addView.findViewById(R.id.et_veto_option);
        etOption.setOnFocusChangeListener(onFocusChangeListener);

        final ImageView ivVote = (ImageView) addView.findViewById(R.id.iv_vote_delete);
        // The row view and its EditText are stored as tags on the delete icon, so the shared
        // delete listener can tell which row to remove.
        ivVote.setTag(R.id.rl_veto_option, addView);
        ivVote.setTag(R.id.et_veto_option, etOption);
        ivVote.setOnClickListener(ivVoteDeleteListener);

        etOption.addTextChangedListener(new CustomTextWatcher(etOption));

        //底部添加一段间距
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 20);
        addView.setLayoutParams(params);

        llAddOptions.addView(addView, optionIndex);

        ivList.add(ivVote);
        etList.add(etOption);

        optionIndex++;

        if (isScrollDown) {
            // Posted to the handler so the scroll runs after the new row is laid out; otherwise
            // fullScroll would stop short of it.
            scrollHandler.post(new Runnable() {
                @Override
                public void run() {
                    svContainer.fullScroll(ScrollView.FOCUS_DOWN);
                    isScrollDown = false;
                    dynamicRequestVoteOptionFocus(etOption);
                }
            });
        }

        // Delete icons are shown only when there are more than two rows, so the user cannot reduce
        // the vote below two options from the UI.
        if (ivList.size() > 2) {
            hideOrShowDeleteAction(View.VISIBLE);
        } else {
            hideOrShowDeleteAction(View.INVISIBLE);
        }
        // Adding a row resets the maximum-choices label to the new row count, for example 3 after
        // a third row, even if a smaller number had been picked.
        tvDropdown.setText(etList.size() + "");
    }

    Handler scrollHandler = new Handler();

    /**
     * 动态获取焦点的时候使用
     */
    private void dynamicRequestVoteOptionFocus(EditText option) {
        // Focus moves only to rows beyond the first two, that is, rows the user added by hand.
        if (etList.size() > 2) {
            option.findFocus();
            option.requestFocus();
        }
    }

    /**
     * A field that is focused or empty gets the selector background and centered text. A filled
     * field that loses focus gets the gray-blue background and left-aligned text. Each focus
     * change also refreshes the publish button.
     */
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean focus) {
            EditText voteOptionEt = (EditText) view;
            if (voteOptionEt.getText() == null) {
                return;
            }
            if (focus || TextUtil.isEmpty(voteOptionEt.getText().toString())) {
                voteOptionEt.setBackgroundResource(R.drawable.drawable_veto_option_selector);
                voteOptionEt.setGravity(Gravity.CENTER);
            } else {
                voteOptionEt.setBackgroundResource(R.drawable.et_solid_gray_blue_shape);
                voteOptionEt.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }
            setPublishStatus();
        }
    };

    View.OnClickListener ivVoteDeleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            View deleteIv = (View) view.getTag(R.id.rl_veto_option);
            EditText etDeleteView = (EditText) view.getTag(R.id.et_veto_option);

            deleteOptionContent(deleteIv, etDeleteView, (ImageView) view);
            // After a delete, the maximum-choices label drops to the remaining row count.
            tvDropdown.setText(etList.size() + "");
        }
    };

    /**
     * 删除选项任务
     */
    private void deleteOptionContent(View item, EditText option, ImageView ivImageView) {
        // Two rows are the floor: with exactly two, the delete is ignored and the lists and layout
        // stay unchanged.
        if (optionIndex == 2) {
            return;
        }
        // The counter, both lists and the layout are updated together, so optionIndex keeps
        // matching the number of rows for later insertions.
        optionIndex--;
        etList.remove(option);
        ivList.remove(ivImageView);
        llAddOptions.removeView(item);

        if (ivList.size() > 2) {
            hideOrShowDeleteAction(View.VISIBLE);
        } else {
            hideOrShowDeleteAction(View.INVISIBLE);
        }

        // Removing a filled option can leave fewer than two non-empty ones, so the publish state
        // is rechecked.
        setPublishStatus();
    }

    /**
     * 显示/隐藏 选项 delete 视图
     */
    private void hideOrShowDeleteAction(int visibleType) {
        for (int i = 0; i < ivList.size(); i++) {
            ivList.get(i).setVisibility(visibleType);
        }
    }

    @OnClick({R.id.rl_shared_scope, R.id.iv_scope_arrow})
    public void rightArrowClick(View view) {
        switch (view.getId()) {
            case R.id.rl_shared_scope:
            case R.id.iv_scope_arrow:
                // 进入分享范围页面
                Intent intent = new Intent(this, SelectShareScopeActivity.class);
                // The current scope is sent so the selector can show it as chosen; type 2 is
                // passed along as shareScopeType.
                intent.putExtra("shareScope", shareScopeEntity);
                intent.putExtra("shareScopeType", 2);
                startActivityForResult(intent, REQUEST_SELECT_SCOPE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_SELECT_SCOPE:
                // The returned scope replaces the local one, so the next launch of the selector
                // starts from the latest choice; its id becomes the entity's visibleRange.
                shareScopeEntity = (ShareScopeEntity) data.getSerializableExtra("shareScope");
                tvShared.setText(shareScopeEntity.getName());
                voteCommunityEntity.setVisibleRange(shareScopeEntity.getId());
                break;
        }
    }

    @OnClick({R.id.max_option_size})
    public void multiChoiseSelect(View v) {
        // The list is rebuilt from etList on every open, so the dropdown offers exactly 1..n for
        // the current row count.
        spinnerList.clear();
        for (int i = 0; i < etList.size(); i++) {
            spinnerList.add((i + 1) + "");
        }
        spinnerPopWindow.setNewData(spinnerList);
        if (!spinnerPopWindow.isShowing()) {
            spinnerPopWindow.showAsDropDown(tvDropdown);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.btn_publish, R.id.tv_add_option_content, R.id.rl_endtime})
    public void onActionClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                //取消投票创建
                finish();
                break;
            case R.id.btn_publish:
                //发表投票
                publishVote();
                break;
            case R.id.tv_add_option_content:
                //添加新的投票项
                InputTools.hideKeyboard(v);
                // The flag must be set before addOptionContent, which reads it to decide whether
                // to scroll to and focus the new row.
                isScrollDown = true;
                addOptionContent();
                break;
            case R.id.rl_endtime:
                datePicker.show(getShowTime());
                break;
        }
    }

    private void publishVote() {
        // tvEndtime holds text only after the date picker's handler has run, and that handler also
        // sets the entity's end time. A missing or malformed date stops the publish here with a
        // toast.
        boolean validDate = TimeUtil.isValidDate(tvEndtime.getText() != null ? tvEndtime.getText().toString() : "", "yyyy-MM-dd HH:mm");
        if (!validDate) {
            ToastUtil.show(activity, getString(R.string.time_title));
            return;
        }

        // Options and the choice cap are collected only now, right before the entity is sent.
        setSubmitVoteOptionContent();
        voteCommunityEntity.setVoteOptions(optionContentList);

        MainApi mainApi = (MainApi) activity.obtainMainApi(MainApi.class);
        Observable<ResultEntity<DiscussEntity>> observable = mainApi.communityVote(voteCommunityEntity);
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<DiscussEntity>() {
            @Override
            public void onNext(DiscussEntity entity) {
                // Success is judged by a non-empty id on the returned discussion; only then is the
                // screen finished.
                if (!TextUtils.isEmpty(entity.getId())) {
                    ToastUtil.show(activity, "发表成功");
                    activity.finish();
                } else {
                    ToastUtil.show(activity, "发表失败，请重试");
                }
            }
        });
    }

    /**
     * Publishing needs a non-empty title and at least two non-empty options; the description is
     * not required.
     */
    private void setPublishStatus() {
        if (judgeEditText(etVoteName) && checkVoteOption()) {
            btnPublish.setEnabled(true);
            btnPublish.setBackgroundResource(R.drawable.btn_publish_blue_shape);
        } else {
            btnPublish.setEnabled(false);
            btnPublish.setBackgroundResource(R.drawable.btn_publish_gray_shape);
        }
    }

    private boolean judgeEditText(EditText etDate) {
        return etDate.getText() != null && !TextUtil.isEmpty(etDate.getText().toString());
    }

    /**
     * 设置投票选项提交的内容
     */
    private void setSubmitVoteOptionContent() {
        // Empty option fields are skipped and the rest are numbered 1, 2, 3 in order. For example,
        // with four rows, the third empty and the dropdown at "4" in multi mode, three options go
        // out and mostOption becomes min(4, 3) = 3.
        voteCommunityEntity.setMostOption(voteCommunityEntity.isMulti() ? Integer.parseInt(tvDropdown.getText().toString()) : 1);
        // 重新发表时避免选项重复提交
        optionContentList.clear();
        int optionValue = 0;
        for (int i = 0; i < etList.size(); i++) {
            if (judgeEditText(etList.get(i))) {
                optionValue++;
                VoteOptionEntity entity = new VoteOptionEntity(etList.get(i).getText().toString(), optionValue, 0, 0L);
                optionContentList.add(entity);
            }
        }
        // Max choices cannot exceed the number of options actually sent.
        if (voteCommunityEntity.isMulti()) {
            voteCommunityEntity.setMostOption(Math.min(Integer.parseInt(tvDropdown.getText().toString()), optionContentList.size()));
        }
    }

    /**
     * Scans the option fields in order and returns true as soon as two non-empty ones are found.
     */
    private boolean checkVoteOption() {
        int optionValue = 0;
        for (int i = 0; i < etList.size(); i++) {
            if (judgeEditText(etList.get(i))) {
                optionValue++;
            }
            if (optionValue >= 2) {
                return true;
            }
        }
        return false;
    }


    /**
     * The picker's bounds are computed once, here, from getStartTime; the chosen text goes to
     * tvEndtime and its converted time value goes to the entity.
     */
    private void initDatePicker() {
        String startTime = getStartTime();
        String endTime = TimeUtil.getWonderTime(startTime, 2, 3);

        datePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tvEndtime.setText(time);
                voteCommunityEntity.setEndTime(String.valueOf(TimeUtil.getTimeFromDateString(time)));
            }
        }, startTime, endTime, new CustomDatePicker.CancelResultHandler() {
            @Override
            public void handleCancel() {
                // nothing to do
            }
        });
        datePicker.showSpecificTime(true);
        datePicker.setIsLoop(true);
    }

    /**
     * Uses the end time already shown if it parses as "yyyy-MM-dd HH:mm", or else a time derived
     * from now through TimeUtil.getWonderTime.
     */
    private String getStartTime() {
        return TimeUtil.isValidDate(tvEndtime.getText() != null ? tvEndtime.getText().toString() : "", "yyyy-MM-dd HH:mm") ?
                tvEndtime.getText().toString() : TimeUtil.getWonderTime(TimeUtil.getNowDate(), 12, 5);
    }

    /**
     * Same rule as getStartTime but with different getWonderTime arguments; the result is the time
     * the picker opens at, not a bound.
     */
    private String getShowTime() {
        return TimeUtil.isValidDate(tvEndtime.getText() != null ? tvEndtime.getText().toString() : "", "yyyy-MM-dd HH:mm") ?
                tvEndtime.getText().toString() : TimeUtil.getWonderTime(TimeUtil.getNowDate(), 5, 1);
    }

    /**
     * 自定义的TextWatcher，按输入框区分处理
     */
    public class CustomTextWatcher implements TextWatcher {
        /**
         * Identifies which field this watcher serves, so one class can serve the title, the
         * description and every option field.
         */
        EditText etText;

        public CustomTextWatcher(EditText et) {
            etText = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            switch (etText.getId()) {
                case R.id.et_veto_name:
                    // Updates the length counter, and the title is copied into the entity as it is
                    // typed.
                    tvNameLength.setText(String.format(getString(R.string.theme_name_length), s.length() + ""));
                    voteCommunityEntity.setTitle(etVoteName.getText().toString());
                    setPublishStatus();
                    break;
                case R.id.et_veto_desc:
                    // The description only updates its counter and the entity's intro; it does not
                    // affect whether publish is enabled.
                    tvDescLength.setText(String.format(getString(R.string.theme_desc_length), s.length() + ""));
                    voteCommunityEntity.setIntro(etVetoDesc.getText().toString());
                    break;
                // Option fields fall through to here because their id matches neither case, so any
                // option edit rechecks the publish button.
                default:
                    setPublishStatus();
                    break;
            }
        }
    }
}
