/*
 * Builds a vote either from scratch or from an existing one, depending on whether the "key" extra
 * is "create" or "edit". As the user types and picks, input is copied into two request objects:
 * createVoteEntity feeds the create call and uploadThemeDiscussEntity feeds the update call.
 * Option rows are inflated views tracked in the parallel lists etList and ivList. Text watchers,
 * the single/multi radio listener, the max-choice popup and the subject and share-scope picker
 * screens all write into that shared state. Publish or save first requires a subject id, then
 * either creates the vote and goes on to the publish screen or sends the update; cancel and back
 * route through a save-or-discard dialog.
 */
package com.fenbedor.taolun.business.teabusiness.create;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.fenbedor.taolun.business.teabusiness.publish.PublishThemeActivity;
import com.fenbedor.taolun.dialog.VerticalDialog;
import com.fenbedor.taolun.entity.CreateVoteEntity;
import com.fenbedor.taolun.entity.DiscussEntity;
import com.fenbedor.taolun.entity.DiscussSubjectEntity;
import com.fenbedor.taolun.entity.EditThemeDiscussEntity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.ShareScopeEntity;
import com.fenbedor.taolun.entity.UploadThemeDiscussEntity;
import com.fenbedor.taolun.entity.VoteOptionEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.utils.CustomOnGestureListener;
import com.fenbedor.taolun.utils.SpinnerPopWindow;
import com.fenbedor.taolun.utils.TextUtil;
import com.fenbedor.taolun.utils.ToastUtil;
import com.fenbedor.taolun.view.inputview.InputTools;
import com.luck.picture.lib.tools.ScreenUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建投票 activity
 */
public class CreateVoteActivity extends BaseActivity {

	@BindView(R.id.et_veto_name)
	EditText etVoteName;
	@BindView(R.id.tv_name_length)
	TextView tvNameLength;
	@BindView(R.id.et_veto_desc)
	EditText etVetoDesc;
	@BindView(R.id.tv_desc_length)
	TextView tvDescLength;
	@BindView(R.id.tv_subject)
	TextView tvSubject;
	@BindView(R.id.iv_subject_arrow)
	ImageView ivSubjectArrow;
	@BindView(R.id.tv_veto_method)
	TextView tvVetoMethod;
	@BindView(R.id.rb_single)
	RadioButton rbSingle;
	@BindView(R.id.rb_mult)
	RadioButton rbMult;
	@BindView(R.id.rg_veto_method)
	RadioGroup rgVetoMethod;
	@BindView(R.id.tv_max)
	TextView tvMax;
	@BindView(R.id.tv_dropdown)
	TextView tvDropdown;
	@BindView(R.id.max_option)
	LinearLayout maxOptionSize;
	@BindView(R.id.tv_shared)
	TextView tvShared;
	@BindView(R.id.tv_shared_scope)
	TextView tvSharedScope;
	@BindView(R.id.iv_scope_arrow)
	ImageView ivScopeArrow;
	@BindView(R.id.ll_veto)
	LinearLayout llVeto;
	@BindView(R.id.ll_add_options)
	LinearLayout llAddOptions;
	@BindView(R.id.tv_add_option_content)
	TextView tvAddOptionContent;
	@BindView(R.id.btn_publish)
	Button btnPublish;
	@BindView(R.id.tv_item)
	TextView tvItem;

	@BindView(R.id.activity_createvote)
	RelativeLayout activityCreatevote;
	@BindView(R.id.sv_container)
	ScrollView svContainer;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.rl_veto_desc)
	RelativeLayout rlVetoDesc;
	@BindView(R.id.rl_subject)
	RelativeLayout rlSubject;
	@BindView(R.id.rl_veto_method)
	RelativeLayout rlVetoMethod;
	@BindView(R.id.rl_shared_scope)
	RelativeLayout rlSharedScope;
	@BindView(R.id.tv_cancel)
	TextView tvCancel;

	/**
	 * Visual states for an option field: style 1 is the filled, unfocused look with left-aligned
	 * text; style 2 is the centred look used while a field is focused or empty.
	 */
	private static final int EDIT_TEXT_STYLE_1 = 0X00000001;
	private static final int EDIT_TEXT_STYLE_2 = 0X00000002;

	/**
	 * Request codes for the share-scope and subject picker screens, matched again in
	 * onActivityResult.
	 */
	private static final int REQUEST_SELECT_SCOPE = 999;
	private static final int REQUEST_SELECT_SUBJECT = 888;

	// key :
	// 1. create
	// 2. edit
	private String voteType; // 操作方式

	private Intent voteIntent;
	/**
	 * Set only when the caller passes a "discussEntity" extra; edit mode, the special-activity
	 * link and the released-option check all read it.
	 */
	private DiscussEntity discussEntity; // 动态活动
	private String discussId;

	private List<String> spinnerList;
	/**
	 * Tell saveVoteInfo whether a successful create should just close with RESULT_OK or continue
	 * to the publish screen.
	 */
	private static final int TYPE_SAVE = 600;
	private static final int TYPE_PUBLISH = 700;
	private GestureDetector gestureDetector;
	private CustomOnGestureListener customOnGestureListener;

	/**
	 * Request body for the update call in edit mode; its type is fixed to 4 when it is built.
	 */
	private UploadThemeDiscussEntity uploadThemeDiscussEntity;
	/**
	 * Request body for the create call, seeded with default values in initCondition.
	 */
	private CreateVoteEntity createVoteEntity;
	private ShareScopeEntity shareScopeEntity;
	/**
	 * Subject shown on screen; while its id is empty, checkSubject blocks both save and publish.
	 */
	private DiscussSubjectEntity currentSubject;

	private List<EditText> etList; // 编辑文本集合(投票选项)
	private List<ImageView> ivList; // 投票选项清空按钮集合
	/**
	 * Number of option rows currently in llAddOptions, also used as the insert position, so each
	 * new row lands right after the existing ones.
	 */
	private int optionIndex = 0;

	private List<VoteOptionEntity> optionContentList;
	/**
	 * Set only by the add-option button, so rows added in code do not scroll the page.
	 */
	private boolean isScrollDown = false;
	private SpinnerPopWindow<String> spinnerPopWindow;

	/**
	 * Reacts only to the button that became checked. Multi shows the max-choice row; in create
	 * mode it resets the limit to 2, while in edit mode it keeps the dropdown's current number,
	 * which must parse as an integer. Single hides the row and fixes the limit at 1.
	 */
	CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton button, boolean isChecked) {
			if (!isChecked) {
				return;
			}
			if (button.getId() == R.id.rb_mult) {
				maxOptionSize.setVisibility(View.VISIBLE);
				if (voteType.equals("edit")) {
					uploadThemeDiscussEntity.setMulti(true);
					uploadThemeDiscussEntity.setMostOption(Integer.parseInt(tvDropdown.getText().toString()));
				} else {
					tvDropdown.setText("2");
					createVoteEntity.setMulti(true);
					createVoteEntity.setMostOption(Integer.parseInt(tvDropdown.getText().toString().equals("") ? "2" : tvDropdown.getText().toString()));
				}

			} else {
				maxOptionSize.setVisibility(View.GONE);
				if (voteType.equals("edit")) {
					uploadThemeDiscussEntity.setMulti(false);
					uploadThemeDiscussEntity.setMostOption(1);
				} else {
					createVoteEntity.setMulti(false);
					createVoteEntity.setMostOption(1);
				}
			}
		}
	};

	@Override
	public int getLayoutId() {
		return R.layout.activity_createvote;
	}

	@Override
	public void initView() {
		// initCondition must run first, because initIntentData writes into currentSubject and the
		// request objects it creates.
		initCondition();
		initIntentData();
		// The option lists are created before initVoteOption appends to them; in edit mode the
		// rows arrive later from the asynchronous load.
		etList = new ArrayList<>();
		ivList = new ArrayList<>();
		optionContentList = new ArrayList<>();
		tvNameLength.setText("0/40");
		tvDescLength.setText("0/200");

		initVoteOption();

		// initSpinner counts filled options, so in create mode with two empty rows the dropdown
		// starts at 0 until multi choice is picked.
		initSpinner();
		initListener();
		// Touches on the scroll view are passed to the gesture detector but not consumed, so
		// normal scrolling still works.
		svContainer.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				gestureDetector.onTouchEvent(event);
				return false;
			}
		});
	}

	private void initVoteOption() {
		// A new vote starts with two empty option rows, the minimum that deleteOptionContent
		// keeps.
		if (voteType.equals("create")) {
			addOptionContent(null, false);
			addOptionContent(null, false);
		}
	}

	private void initIntentData() {
		voteIntent = getIntent();
		uploadThemeDiscussEntity = new UploadThemeDiscussEntity();
		uploadThemeDiscussEntity.setType(4);
		voteType = voteIntent.getStringExtra("key");
		// With a discussEntity extra, the subject id comes from that entity and the subject picker
		// row is hidden; otherwise the subject list is fetched and its first entry becomes the
		// default.
		if (voteIntent.getSerializableExtra("discussEntity") != null) {
			// 动态活动类型进入到该页面
			discussEntity =	(DiscussEntity) voteIntent.getSerializableExtra("discussEntity");
			uploadThemeDiscussEntity.setSpecialId(discussEntity.getSpecialId());
			rlSubject.setVisibility(View.GONE);
			currentSubject.setId(discussEntity.getSubjectId());
		} else {
			requestSubjects(); // 请求学科数据，默认选择第一个
		}
		// Edit mode relies on discussEntity being set, since loadVoteContent reads its id.
		if (voteType.equals("edit")) {
			// 编辑状态
			loadVoteContent();
			btnPublish.setText(getString(R.string.save));
			tvTitle.setText(getString(R.string.edit_vote));
		} else {
			// 创建状态
			tvTitle.setText(getString(R.string.create_vote));
		}
	}

	private void initListener() {
		customOnGestureListener = new CustomOnGestureListener(activity);
		gestureDetector = new GestureDetector(this, customOnGestureListener);

		// Both fields share one watcher class, which tells them apart by view id.
		etVoteName.addTextChangedListener(new CustomTextWatcher(etVoteName));
		etVetoDesc.addTextChangedListener(new CustomTextWatcher(etVetoDesc));
		rbSingle.setOnCheckedChangeListener(onCheckedChangeListener);
		rbMult.setOnCheckedChangeListener(onCheckedChangeListener);
	}

	public class CustomTextWatcher implements TextWatcher {
		EditText etText;

		public CustomTextWatcher(EditText editText) {
			this.etText = editText;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		/**
		 * The name field updates its counter, both titles and the publish button. The description
		 * updates its counter and both intros. Any other field is an option row and only re-checks
		 * the publish button.
		 */
		@Override
		public void afterTextChanged(Editable editable) {
			int resId = etText.getId();
			if (resId == R.id.et_veto_name) {
				tvNameLength.setText(String.format(getString(R.string.theme_name_length), editable.length() + ""));
				createVoteEntity.setTitle(etVoteName.getText().toString());
				uploadThemeDiscussEntity.setTitle(etVoteName.getText().toString());
				setPublishStatus();
			} else if (resId == R.id.et_veto_desc) {
				tvDescLength.setText(String.format(getString(R.string.theme_desc_length), editable.length() + ""));
				createVoteEntity.setIntro(etVetoDesc.getText().toString());
				uploadThemeDiscussEntity.setIntro(etVetoDesc.getText().toString());
			} else {
				setPublishStatus();
			}
		}
	}

	private void initCondition() {
		createVoteEntity = new CreateVoteEntity();
		shareScopeEntity = new ShareScopeEntity();
		shareScopeEntity.setCheck(true);
		shareScopeEntity.setName("全站共享");
		shareScopeEntity.setId(1);

		// Defaults before any input: subject id 1, share range 1, type 4, and single choice with a
		// limit of 1.
		createVoteEntity.setSubjectId(1);
		createVoteEntity.setSharedRange(1);
		createVoteEntity.setType(4);
		createVoteEntity.setMulti(false);
		createVoteEntity.setMostOption(1);

		currentSubject = new DiscussSubjectEntity();
	}

	private void requestSubjects() {
		Observable<ResultEntity<List<DiscussSubjectEntity>>> observable = activity.obtainMainApi(MainApi.class).queryDiscussSubject();
		HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<List<DiscussSubjectEntity>>() {
			@Override
			public void onNext(List<DiscussSubjectEntity> discussSubjectEntities) {
				// An empty or missing list leaves currentSubject without an id, so saving stays
				// blocked until a subject is picked.
				if (discussSubjectEntities == null || discussSubjectEntities.size() == 0) {
					return;
				}
				currentSubject.setId(discussSubjectEntities.get(0).getId()); // 初始化第一个现状
				currentSubject.setCheck(true);
				currentSubject.setName(discussSubjectEntities.get(0).getName());
				tvSubject.setText(discussSubjectEntities.get(0).getName());
				// Subject ids are held as strings but the create request takes an int, so the id
				// must be numeric.
				createVoteEntity.setSubjectId(Integer.parseInt(currentSubject.getId()));
			}
		}, true);
	}

	private void initSpinner() {
		spinnerList = new ArrayList<>();
		// Entries are the 1-based positions of non-empty option rows; multiChoiseSelect rebuilds
		// the same list each time the popup opens.
		for (int index = 0; index < etList.size(); index++) {
			if (!TextUtils.isEmpty(etList.get(index).getText())) {
				spinnerList.add("" + (index + 1));
			}
		}
		tvDropdown.setText("" + spinnerList.size());
		spinnerPopWindow = new SpinnerPopWindow<>(this, spinnerList, spinnerItemClick);
	}

	/**
	 * The stored limit is the clicked row's position plus one, not its label, so picking the
	 * second entry always gives 2. The mode decides which request object receives it.
	 */
	OnItemClickListener spinnerItemClick = new OnItemClickListener() {
		@Override
		public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
			tvDropdown.setText("" + (position + 1));
			if (voteType.equals("edit")) {
				uploadThemeDiscussEntity.setMostOption(position + 1);
			} else {
				createVoteEntity.setMostOption(position + 1);
			}
			spinnerPopWindow.dismiss();

		}
	};

	/**
	 * The post-insert scroll is posted to the main thread so that it runs after the new row has
	 * been laid out.
	 */
	Handler scrollHandler = new Handler();

	@OnClick(R.id.tv_add_option_content)
	public void actionClick(View v) {
		InputTools.hideKeyboard(v);
		if (v.getId() == R.id.tv_add_option_content) {
			// Adds one empty row, marks it for scrolling, then refreshes the delete icons and the
			// dropdown text.
			isScrollDown = true;
			addOptionContent(null, false);
			dynamicCheckDeleteIcon();
		}
	}

	/**
	 * Inflates one option row and inserts it at optionIndex. The delete icon carries its row and
	 * its field as tags, so one shared listener can remove the right pair. Released options
	 * (isRelease true) get no delete or focus listener. Returns the field so callers can style or
	 * disable it.
	 */
	private EditText addOptionContent(String content, boolean isRelease) {
		View optionItem = LayoutInflater.from(this).inflate(R.layout.layout_veto_option, null);
		final EditText etOption = optionItem.findViewById(R.id.et_veto_option);
		etOption.addTextChangedListener(new CustomTextWatcher(etOption));
		final ImageView ivDelete = optionItem.findViewById(R.id.iv_vote_delete);
		ivDelete.setTag(R.id.rl_veto_option, optionItem);
		ivDelete.setTag(R.id.et_veto_option, etOption);
		if (!isRelease) {
			ivDelete.setOnClickListener(ivVoteDeleteListener);
			etOption.setOnFocusChangeListener(onFocusChangeListener);
			etOption.addTextChangedListener(new CustomTextWatcher(etOption));
		}
		if (content != null) {
			etOption.setText(content);
		}
		// Margins here are in pixels; the 20 at the bottom separates consecutive rows.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, 0, 0, 20);
		optionItem.setLayoutParams(layoutParams);
		llAddOptions.addView(optionItem, optionIndex);

		// Both lists are appended in the same order as the rows, so index i in each list refers to
		// the same row.
		ivList.add(ivDelete);
		etList.add(etOption);
		optionIndex++;

		// Only user-added empty rows scroll to the bottom, and only rows beyond the first two take
		// focus.
		if (content == null && isScrollDown) {
			scrollHandler.post(new Runnable() {
				@Override
				public void run() {
					svContainer.fullScroll(View.FOCUS_DOWN);
					isScrollDown = false;
					dynamicRequestVoteOptionFocus(etOption);
				}
			});
		}
		return etOption;
	}

	private void dynamicRequestVoteOptionFocus(EditText editText) {
		if (etList.size() > 2) {
			editText.findFocus();
			editText.requestFocus();
		}
	}

	private void dynamicCheckDeleteIcon() {
		// Delete icons show only while more than two rows exist: three rows show them, two hide
		// them.
		if (ivList.size() > 2) {
			hideOrShowDeleteAction(View.VISIBLE);
		} else {
			hideOrShowDeleteAction(View.INVISIBLE);
		}

		// On create the dropdown shows the stored limit; in edit mode its text is left as it is.
		if (!voteType.equals("edit")) {
			tvDropdown.setText("" + createVoteEntity.getMostOption());
		}
	}

	/**
	 * An option that lost focus while holding text takes style 1; a focused or empty one takes
	 * style 2.
	 */
	View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			EditText child = (EditText) v;
			if (child.getText() == null) {
				return;
			}
			if (!hasFocus && !TextUtil.isEmpty(child.getText().toString())) {
				// 已输入部分内容
				setEditTextShowStyle(child, EDIT_TEXT_STYLE_1);
			} else {
				setEditTextShowStyle(child, EDIT_TEXT_STYLE_2);
			}
		}
	};

	private void etVoteRequestFocus(EditText editText) {
		editText.requestFocus();
		editText.setSelection(0, editText.getText().length());
	}

	private void setEditTextShowStyle(EditText editText, int style) {
		switch (style) {
			case EDIT_TEXT_STYLE_2:
				editText.setBackgroundResource(R.drawable.drawable_veto_option_selector);
				editText.setGravity(Gravity.CENTER);
				break;
			case EDIT_TEXT_STYLE_1:
				editText.setBackgroundResource(R.drawable.et_solid_gray_blue_shape);
				editText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
				break;
		}
	}

	/**
	 * Reads the row and field back from the tags set in addOptionContent, removes them, then
	 * updates the icons.
	 */
	View.OnClickListener ivVoteDeleteListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			View removeView = (View) v.getTag(R.id.rl_veto_option);
			EditText removeEditText = (EditText) v.getTag(R.id.et_veto_option);
			ImageView removeIcon = (ImageView) v;
			deleteOptionContent(removeView, removeEditText, removeIcon);
			dynamicCheckDeleteIcon();
		}
	};

	private void deleteOptionContent(View view, EditText editText, ImageView imageView) {
		// 至少保留两个选项
		if (optionIndex == 2) return;
		// With three rows, deleting one drops optionIndex to 2 and removes the field and icon from
		// both lists before the row view goes, then re-checks the publish button.
		optionIndex--;
		etList.remove(editText);
		ivList.remove(imageView);
		llAddOptions.removeView(view);
		setPublishStatus();
	}

	private void hideOrShowDeleteAction(int visibility) {
		for (int index = 0; index < ivList.size(); index++) {
			ivList.get(index).setVisibility(visibility);
		}
	}

	/**
	 * Opens the subject or share-scope picker with the current choice passed in; the answer comes
	 * back through onActivityResult.
	 */
	@OnClick({R.id.iv_subject_arrow, R.id.iv_scope_arrow, R.id.rl_subject, R.id.rl_shared_scope})
	public void rightArrowClick(View v) {
		int id = v.getId();
		if (id == R.id.rl_subject || id == R.id.iv_subject_arrow) {
			// 选择学科
			Intent intent = new Intent(this, SelectSubjectActivity.class);
			intent.putExtra("subject", currentSubject);
			startActivityForResult(intent, REQUEST_SELECT_SUBJECT);
		} else if (id == R.id.rl_shared_scope || id == R.id.iv_scope_arrow) {
			// 选择分享范围
			Intent intent = new Intent(this, SelectShareScopeActivity.class);
			intent.putExtra("shareScope", shareScopeEntity);
			startActivityForResult(intent, REQUEST_SELECT_SCOPE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker leaves every current choice unchanged.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
			case REQUEST_SELECT_SUBJECT:
				// 选择学科
				currentSubject = (DiscussSubjectEntity) data.getSerializableExtra("subject");
				tvSubject.setText(currentSubject.getName());
				// Both request objects get the new id, whichever mode is active; it must parse as
				// an integer.
				createVoteEntity.setSubjectId(Integer.parseInt(currentSubject.getId()));
				uploadThemeDiscussEntity.setSubjectId(Integer.parseInt(currentSubject.getId()));
				break;
			case REQUEST_SELECT_SCOPE:
				// The picked scope's id is used as the share range in both requests, and its name
				// is shown on screen.
				shareScopeEntity = (ShareScopeEntity) data.getSerializableExtra("shareScope");
				tvShared.setText(shareScopeEntity.getName());
				createVoteEntity.setSharedRange(shareScopeEntity.getId());
				uploadThemeDiscussEntity.setSharedRange(shareScopeEntity.getId());
				break;
		}

	}

	@OnClick(R.id.max_option)
	public void multiChoiseSelect(View v) {
		// Rebuilt from the current rows on every open: options "A", "", "B" give the entries "1"
		// and "3".
		spinnerList.clear();
		for (int index = 0; index < etList.size(); index++) {
			if (!TextUtils.isEmpty(etList.get(index).getText())) {
				spinnerList.add("" + (index + 1));
			}
		}
		spinnerPopWindow.setNewData(spinnerList);
		if (!spinnerPopWindow.isShowing()) {
			// The x from calculatePopWindowPos is moved 100 px left before showing, e.g. 880
			// becomes 780.
			int[] positions = calculatePopWindowPos(v, spinnerPopWindow.view);

			positions[0] = positions[0] - 100;
			spinnerPopWindow.showAtLocation(v, Gravity.START
					| Gravity.TOP, positions[0], positions[1]);
		}
	}

	/**
	 * Places the popup at the right edge of the screen, below the anchor when it fits and above it
	 * otherwise. Example: a 1080x1920 screen, an anchor at y 1700 that is 100 tall, and a 200x300
	 * popup: 1920 - 1700 - 100 = 120 is less than 300, so it opens upward at x 880, y 1400.
	 */
	private static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
		final int windowPos[] = new int[2];
		final int[] anchorLoc = new int[2];
		// 获取锚点View在屏幕上的左上角坐标位置
		anchorView.getLocationOnScreen(anchorLoc);
		final int anchorHeight = anchorView.getHeight();
		// 获取屏幕的高宽
		final int screenHeight = ScreenUtils.getScreenHeight(anchorView.getContext());
		final int screenWidth = ScreenUtils.getScreenWidth(anchorView.getContext());
		// UNSPECIFIED lets the content view report its natural size, which decides both the
		// direction and the x position.
		contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		// 计算contentView的高宽
		final int windowHeight = contentView.getMeasuredHeight();
		final int windowWidth = contentView.getMeasuredWidth();
		// 判断需要向上弹出还是向下弹出显示
		final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
		if (isNeedShowUp) {
			windowPos[0] = screenWidth - windowWidth;
			windowPos[1] = anchorLoc[1] - windowHeight;
		} else {
			windowPos[0] = screenWidth - windowWidth;
			windowPos[1] = anchorLoc[1] + anchorHeight;
		}
		return windowPos;
	}

	/**
	 * Offers save or discard when leaving. Save runs only if checkCanSave passes and then goes
	 * through finishAction like the publish button does; discard just closes the screen.
	 */
	public void showVerticalDialog() {
		Bundle bundle = new Bundle();
		bundle.putString("dialog_text_top", "保存");
		bundle.putString("dialog_text_bottom", "不保存");
		VerticalDialog verticalDialog = VerticalDialog.newInstance(bundle, new VerticalDialog.ClickAction1Listener() {
			@Override
			public void click() {
				// 保存
				if (checkCanSave()) {
					finishAction(TYPE_SAVE);
				}
			}
		}, new VerticalDialog.ClickAction2Listener() {
			@Override
			public void click() {
				finish();
			}
		});
		verticalDialog.show(getFragmentManager(), "");
	}

	/**
	 * Back is always consumed and routed to the dialog; every other key gets the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				//返回
				showVerticalDialog();
				break;
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@OnClick({R.id.tv_cancel, R.id.btn_publish})
	public void onActionClick(View view) {
		int id = view.getId();
		if (id == R.id.tv_cancel) {
			// Cancel asks only when the name or description has non-blank text; text in the option
			// rows alone closes the screen directly.
			boolean isCached = judgeEditText(etVoteName) || judgeEditText(etVetoDesc);
			if (isCached) {
				showVerticalDialog();
			} else {
				finish();
			}
		} else if (id == R.id.btn_publish) {
			finishAction(TYPE_PUBLISH);
		}
	}

	/**
	 * 校验学科是否选择
	 */
	private boolean checkSubject() {
		if (TextUtils.isEmpty(currentSubject.getId())) {
			ToastUtil.show(activity, "请选择学科");
			return false;
		}
		return true;
	}

	/**
	 * 创建时保存投票信息，编辑时提交更新
	 */
	private void finishAction(int tpye) {
		if (!checkSubject()) {
			return;
		}
		// In edit mode the save/publish type is ignored: updateVoteContent always sends the update
		// and closes on success.
		if (voteType.equals("create")) {
			saveVoteInfo(tpye);
		} else if (voteType.equals("edit")) {
			updateVoteContent();
		}
	}

	/**
	 * The button is enabled only with a non-blank name and at least two non-blank options.
	 */
	private void setPublishStatus() {
		boolean isOK = judgeEditText(etVoteName) && checkVoteOption();
		if (isOK) {
			btnPublish.setEnabled(true);
			btnPublish.setBackgroundResource(R.drawable.btn_publish_blue_shape);
		} else {
			btnPublish.setEnabled(false);
			btnPublish.setBackgroundResource(R.drawable.btn_publish_gray_shape);
		}
	}

	/**
	 * 保存投票信息
	 */
	public void saveVoteInfo(final int methodType) {
		// 校验条件
		if(createVoteEntity.isMulti() && createVoteEntity.getMostOption() < 2) {
			ToastUtil.show(activity, "请设置多选项最少为2！");
			return;
		}
		// Options are rebuilt from the visible rows right before sending, so blank rows are left
		// out.
		setSubmitVoteOptionContent();
		// Inside a special activity the vote is linked to it by the entity id, and the subject
		// comes from currentSubject.
		if (discussEntity != null) {
			createVoteEntity.setSpecialId(Long.parseLong(discussEntity.getId()));
			createVoteEntity.setSubjectId(Integer.parseInt(currentSubject.getId()));
		}
		createVoteEntity.setVoteOptions(optionContentList);
		Observable<ResultEntity<DiscussEntity>> observable = activity.obtainMainApi(MainApi.class)
				.createVote(createVoteEntity);
		HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<DiscussEntity>() {
			@Override
			public void onNext(DiscussEntity discussEntity) {
				// A null body leaves the screen open.
				if (discussEntity == null) {
					return;
				}
				discussId = String.valueOf(discussEntity.getId());
				// TYPE_SAVE returns RESULT_OK to the caller. TYPE_PUBLISH opens the publish screen
				// with the new id and forwards its eventual result past this screen. Both then
				// close this screen.
				switch (methodType) {
					case TYPE_SAVE:
						// 保存
						ToastUtil.show(activity, "保存成功！");
						setResult(RESULT_OK);
						break;
					case TYPE_PUBLISH:
						// 发布（4）
						Intent intent = new Intent(CreateVoteActivity.this, PublishThemeActivity.class);
						intent.putExtra("publish_type", 4); // send type
						intent.putExtra("discussId", discussId);
						intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
						startActivity(intent);
						break;
				}
				finish();
			}
		}, true);
	}

	/**
	 * Applies the same rules as setPublishStatus, but reports the first failure as a toast.
	 */
	public boolean checkCanSave() {
		if (!judgeEditText(etVoteName)) {
			ToastUtil.show(activity, "请填写标题");
			return false;
		}
		if (checkVoteOption()) {
			return true;
		} else {
			ToastUtil.show(activity, "投票选项不能少于2项");
			return false;
		}
	}

	/**
	 * Whitespace-only text counts as empty.
	 */
	private boolean judgeEditText(EditText editText) {
		return !(editText.getText() == null || TextUtil.isEmpty(editText.getText().toString().trim()));

	}

	/**
	 * Sort numbers count only non-blank rows: "A", "  ", "B" become A with sort 1 and B with sort
	 * 2. The text is sent untrimmed.
	 */
	private void setSubmitVoteOptionContent() {
		optionContentList.clear();
		int voteOptionIndex = 0;
		for (int index = 0; index < etList.size(); index++) {
			if (judgeEditText(etList.get(index))) {
				voteOptionIndex++;
				VoteOptionEntity optionEntity = new VoteOptionEntity(etList.get(index).getText().toString(),
						voteOptionIndex, 0, 0L);
				optionContentList.add(optionEntity);
			}
		}
	}

	/**
	 * Stops as soon as a second non-blank row is found; fewer than two, including no rows at all,
	 * returns false.
	 */
	private boolean checkVoteOption() {
		int contentIndex = 0;
		for (int index = 0; index < etList.size(); index++) {
			if (judgeEditText(etList.get(index))) {
				contentIndex++;
			}
			if (contentIndex >= 2) {
				return true;
			}
		}
		return false;
	}

	// =========================== 编辑相关 =================================================
	private void loadVoteContent() {
		// Type 4 and the entity id select the vote to edit; the result fills the form through
		// writebackVoteData.
		Observable<ResultEntity<EditThemeDiscussEntity>> observable = activity.obtainMainApi(MainApi.class)
				.queryEditThemeDiscuss(4, Long.parseLong(discussEntity.getId()));
		HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<EditThemeDiscussEntity>() {
			@Override
			public void onNext(EditThemeDiscussEntity editThemeDiscussEntity) {
				writebackVoteData(editThemeDiscussEntity);
			}
		}, true);
	}

	private void updateVoteContent() {
		// The option list is rebuilt from the current rows, replacing the one filled during the
		// load.
		setSubmitVoteOptionContent();
		uploadThemeDiscussEntity.setSubjectId(Long.parseLong(currentSubject.getId()));
		uploadThemeDiscussEntity.setVoteOptions(optionContentList);
		Observable<ResultEntity<String>> observable = activity.obtainMainApi(MainApi.class)
				.updateThemeDiscuss(uploadThemeDiscussEntity);
		HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<String>() {
			@Override
			public void onNext(String result) {
				// The screen closes only when the reply equals the edit_success string; any other
				// reply leaves it open.
				if (result.equals(getString(R.string.edit_success))) {
					ToastUtil.show(activity, getString(R.string.edit_success));
					finish();
				}
			}
		}, true);
	}

	private void writebackVoteData(EditThemeDiscussEntity editThemeDiscussEntity) {
		// Setting the title and intro text fires the watchers, which also copy both values into
		// the request objects and refresh the publish button.
		setupVetoOptionContent(editThemeDiscussEntity.getContentDTOs());
		etVoteName.setText(editThemeDiscussEntity.getTitle());
		etVetoDesc.setText(editThemeDiscussEntity.getIntro());

		currentSubject.setId(editThemeDiscussEntity.getSubjectId() + "");
		currentSubject.setName(editThemeDiscussEntity.getSubjectName());
		currentSubject.setCheck(true);
		tvSubject.setText(currentSubject.getName());
		uploadThemeDiscussEntity.setId(editThemeDiscussEntity.getId());
		uploadThemeDiscussEntity.setTitle(editThemeDiscussEntity.getTitle());
		uploadThemeDiscussEntity.setIntro(editThemeDiscussEntity.getIntro());

		// Checking rbMult fires onCheckedChangeListener in edit mode first; the lines after it
		// then overwrite the limit with the server's value.
		if (editThemeDiscussEntity.isMulti()) {
			rbMult.setChecked(true);
			tvDropdown.setText("" + editThemeDiscussEntity.getMostOption());
			uploadThemeDiscussEntity.setMulti(true);
			uploadThemeDiscussEntity.setMostOption(editThemeDiscussEntity.getMostOption());
		} else {
			rbSingle.setChecked(true);
			tvDropdown.setText("2");
			uploadThemeDiscussEntity.setMulti(false);
			uploadThemeDiscussEntity.setMostOption(1);
		}

		tvShared.setText(getShareRangeText(editThemeDiscussEntity.getSharedRange()));
		uploadThemeDiscussEntity.setSharedRange(editThemeDiscussEntity.getSharedRange());

		// shareScopeEntity is kept in step, so the scope picker opens with the loaded range
		// selected.
		shareScopeEntity.setId(editThemeDiscussEntity.getSharedRange());
		shareScopeEntity.setName(getShareRangeText(editThemeDiscussEntity.getSharedRange()));
		shareScopeEntity.setCheck(true);
	}

	/**
	 * 创建否选项编辑文本
	 */
	private void setupVetoOptionContent(List<EditThemeDiscussEntity.EditContent> vetoContentList) {
		// For a released vote the loaded options are shown disabled, with no delete or focus
		// handling, and no new options can be added.
		boolean isRelease = discussEntity.isRelease();
		for (int index = 0; index < vetoContentList.size(); index++) {
			EditText optionEdit = addOptionContent(vetoContentList.get(index).getContent(), isRelease);
			setEditTextShowStyle(optionEdit, EDIT_TEXT_STYLE_1);

			if (isRelease) {
				optionEdit.setEnabled(false);
			}

			VoteOptionEntity optionEntity = new VoteOptionEntity();
			// The server's sort value arrives as a string and must parse as an integer.
			optionEntity.setSort(Integer.parseInt(vetoContentList.get(index).getSort()));
			optionEntity.setContent(vetoContentList.get(index).getContent());
			optionContentList.add(optionEntity);
		}
		uploadThemeDiscussEntity.setVoteOptions(optionContentList);
		if (isRelease) {
			// 禁用
			tvAddOptionContent.setEnabled(false);
			hideOrShowDeleteAction(View.INVISIBLE);
		}
	}

	/**
	 * Maps share ranges 1 to 4 to their labels; any other value shows the full-site label.
	 */
	private String getShareRangeText(int shareRange) {
		switch (shareRange) {
			case 1:
				return getString(R.string.total_share);
			case 2:
				return getString(R.string.area_share);
			case 3:
				return getString(R.string.school_share);
			case 4:
				return getString(R.string.no_share);
			default:
				return getString(R.string.total_share);
		}
	}
}
