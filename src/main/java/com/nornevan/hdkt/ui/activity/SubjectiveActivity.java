/*
 * Shows a screenshot question and lets the user answer it by drawing over the image, typing text,
 * or picking a photo, while a chronometer measures the answering time. initData either prepares a
 * fresh answer, with one pager page, an unlocked paint view and a running timer, or, when the
 * entity already carries a result, calls setContent to show that result read-only. submit stops
 * the timer, fills shotResult according to answerType and hands it to HdktApi. The outcome comes
 * back through event-bus callbacks registered in eventObserve, which either finalize the answer
 * and post it for saving, or reopen the answer for editing. answerType, photoPath, useTime and
 * shotResult are shared between the click handlers, submit and these callbacks.
 */
package com.nornevan.hdkt.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.common.arms.base.BaseActivity;
import com.common.res.config.AppConfig;
import com.common.res.entity.PictureSelectorEntity;
import com.common.res.ext.ViewExtKt;
import com.common.res.media.MediaHelper;
import com.common.res.utils.EventBusUtilKt;
import com.common.res.utils.ToastUtilKt;
import com.example.ccpaintview.view.CcPaintView;
import com.example.ccpaintview.view.PathInfo;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.luck.picture.lib.entity.LocalMedia;
import com.nornevan.hdkt.R;
import com.nornevan.hdkt.api.HdktApi;
import com.nornevan.hdkt.databinding.ActivitySubjectiveBinding;
import com.nornevan.hdkt.entity.ShotEntity;
import com.nornevan.hdkt.entity.ShotResultEntity;
import com.nornevan.hdkt.entity.TitleStruct;
import com.nornevan.hdkt.ui.adapter.ColorAdapter;
import com.nornevan.hdkt.utils.Utils;
import com.nornevan.hdkt.view.PhotoViewPager;
import com.nornevan.hdkt.view.StopDialog;
import com.nornevan.hdkt.view.UnderlinePageIndicatorEx;
import com.nornevan.hdkt.view.ZoomImageView;
import com.nornevan.hdkt.view.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 主观题解答界面
 */
public class SubjectiveActivity extends BaseActivity<ActivitySubjectiveBinding> implements
        View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Maps the three action buttons fab1, fab2 and fab3 (indexes 0 to 2) to the answerType codes
     * 1, 2 and 3.
     */
    private static final int ITEM_ANSWERTYPE[] = new int[]{1, 2, 3};

    private FloatingActionMenu actionMenu;
    private com.github.clans.fab.FloatingActionButton fab1;
    private com.github.clans.fab.FloatingActionButton fab2;
    private FloatingActionButton fab3;
    /**
     * Chooses the branch submit takes, and whether initViewPager tries to jump to the photo page.
     */
    private int answerType = 1;  //1手绘,2文字,3拍照
    private RelativeLayout toolbarLayout;
    private RelativeLayout drawLayout;
    private RelativeLayout bottomLayout;
    private PhotoView mPhotoView;
    private EditText etAnswer;
    private LinearLayout photoLayout;
    /**
     * Compressed path of the picked photo, or the stored file path when reviewing a type-3 result;
     * initViewPager loads it into the second page only when it is non-empty.
     */
    private String photoPath;

    private CcPaintView paintView;
    private ProgressDialog progressDialog;
    /**
     * Pages served by MyPagerAdapter, rebuilt on every initViewPager call; entry i pairs with
     * mTitleList entry i.
     */
    private ArrayList<View> views = new ArrayList<>();
    private PhotoViewPager mPager;
    private List<TitleStruct> mTitleList = new ArrayList<TitleStruct>();
    private RadioGroup rgTool;
    private RadioGroup rgSize;
    private ImageButton btnEraser;
    private ImageButton btnClear;
    private Button btnSubmit;
    private Chronometer chronometer;
    private InputMethodManager imm;

    private ZoomImageView zoomImageView;
    /**
     * Stroke container handed to paintView by initPaintView; submit reads its path count to decide
     * whether there is a drawing to save.
     */
    private PathInfo mPathInfo;

    private RelativeLayout rlColor;
    private GridView gvColor;
    private ImageButton btnHideToolbar;
    private ShotEntity shotEntity;
    /**
     * Chronometer text with spaces removed, captured by pauseTime; startTime resumes counting from
     * it.
     */
    private String useTime;
    private int currColor = Color.BLACK;
    /**
     * Comes from the "canBack" extra, default false; while false, onKeyDown swallows the Back key.
     */
    private boolean canBack;
    /**
     * Pen width chosen in rg_size: 2, 4 or 8.
     */
    private int currSize;
    /**
     * Twelve colour ints displayed by ColorAdapter; a tapped grid position indexes straight into
     * this array.
     */
    private int colors[] = {-2618588, -4110197, -5686058, -10596407, -13972517, -11870843, -16777216, -10066330,
            -3355444, -550628, -1908172, -6956230};
    private StopDialog stopDialog;

    /**
     * Built up by submit and sent; in review mode it is replaced by the stored result, and on
     * success it is attached to shotEntity.
     */
    private ShotResultEntity shotResult = new ShotResultEntity();

    /**
     * Reads the intent extras, binds the views and listeners, then picks review or fresh-answer
     * mode from whether the entity already has a result.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        shotEntity = (ShotEntity) getIntent().getSerializableExtra("shotEntity");
        canBack = getIntent().getBooleanExtra("canBack", false);
        chronometer = findViewById(R.id.chronometer);
        photoLayout = findViewById(R.id.photoLayout);

        mPhotoView = findViewById(R.id.mPhotoView);
        zoomImageView = findViewById(R.id.imageView);
        paintView = findViewById(R.id.paintView);
        drawLayout = findViewById(R.id.drawLayout);
        toolbarLayout = findViewById(R.id.toolbarLayout);
        bottomLayout = findViewById(R.id.bottomLayout);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);

        etAnswer = findViewById(R.id.etAnswer);
        btnClear = findViewById(R.id.btnClear);
        btnClear.setOnClickListener(this);
        btnEraser = findViewById(R.id.btnEraser);
        btnEraser.setOnClickListener(this);
        btnHideToolbar = findViewById(R.id.btnHideToolbar);
        btnHideToolbar.setOnClickListener(this);
        rgTool = findViewById(R.id.rg_tool);
        rgTool.setOnCheckedChangeListener(this);
        rgSize = findViewById(R.id.rg_size);
        rgSize.setOnCheckedChangeListener(this);

        findViewById(R.id.ivDraftPaper).setOnClickListener(this);

        actionMenu = findViewById(R.id.actionMenu);
        fab1 = findViewById(R.id.fab1);
        fab2 = findViewById(R.id.fab2);
        fab3 = findViewById(R.id.fab3);
        fab1.setOnClickListener(this);
        fab2.setOnClickListener(this);
        fab3.setOnClickListener(this);

        rlColor = findViewById(R.id.rlColor);
        rlColor.setOnClickListener(this);
        gvColor = findViewById(R.id.gvColor);
        ColorAdapter colorAdapter = new ColorAdapter(this, colors);
        gvColor.setAdapter(colorAdapter);
        // Picking a colour also leaves eraser mode and resets the eraser image, so the next stroke
        // draws in the new colour.
        gvColor.setOnItemClickListener((parent, view, position, id) -> {
            currColor = colors[position];
            paintView.setPenColor(currColor);
            paintView.setEraserMode(false);
            rlColor.setBackgroundColor(currColor);
            btnEraser.setBackgroundResource(R.drawable.ic_btn_eraser_up);
        });
        // The swatch starts at currColor, Color.BLACK, matching the pen colour set in
        // initPaintView.
        rlColor.setBackgroundColor(currColor);

        if (shotEntity != null) {
            String localpath = shotEntity.getLocalpath();
            loadImage(mPhotoView, localpath);
        }

        // A stored result means review mode: Submit is hidden and the chronometer base is moved
        // back by the stored seconds, so usetime 95 sets the base 95000 ms earlier and displays
        // 01:35 without starting.
        if (shotEntity.getShotResult() != null) {
            btnSubmit.setVisibility(View.GONE);
            shotResult = shotEntity.getShotResult();
            chronometer.setBase(SystemClock.elapsedRealtime() - shotResult.getUsetime() * 1000);
            setContent();
        } else {
            // Fresh answer: one page holding the question image, a paint view over that image, and
            // a running timer.
            initViewPager(1);
            initPaintView(shotEntity.getLocalpath());
            startTime();
        }

        ((RadioButton) rgTool.getChildAt(2)).setChecked(true);
        ((RadioButton) rgSize.getChildAt(1)).setChecked(true);

        ViewExtKt.controlKeyboardLayout(findViewById(android.R.id.content), etAnswer);
    }

    /**
     * Rebuilds a read-only view of a stored result, loading its file path into the zoom image and
     * showing only the area that matches the stored type.
     */
    private void setContent() {
        initPaintView(shotResult.getFilePath());
        actionMenu.setVisibility(View.GONE);
        toolbarLayout.setVisibility(View.GONE);

        if (shotResult.getType() == 1) {
            paintView.lockCanvas(true);
            bottomLayout.setVisibility(View.GONE);
            etAnswer.setVisibility(View.GONE);
            drawLayout.setVisibility(View.VISIBLE);
            mPhotoView.setVisibility(View.GONE);
            photoLayout.setVisibility(View.GONE);
            initViewPager(1);
        } else if (shotResult.getType() == 2) {
            bottomLayout.setVisibility(View.VISIBLE);
            mPhotoView.setVisibility(View.VISIBLE);
            drawLayout.setVisibility(View.GONE);
            photoLayout.setVisibility(View.GONE);
            etAnswer.setVisibility(View.VISIBLE);
            // Backslashes are stripped and the cleaned text is stored back, so the filter below
            // reads the same string the field shows.
            shotResult.setAnswer(shotResult.getAnswer().replace("\\", ""));
            etAnswer.setText(shotResult.getAnswer());
            // Makes the field read-only: every edit is replaced with the current text of the range
            // it touches. Typing at position 3 gives dstart = dend = 3 and inserts "", while
            // deleting characters 2..4 returns those same characters.
            etAnswer.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    return shotResult.getAnswer().substring(dstart, dend);
                }
            }});
            initViewPager(1);
        } else if (shotResult.getType() == 3) {
            bottomLayout.setVisibility(View.GONE);
            etAnswer.setVisibility(View.GONE);
            photoLayout.setVisibility(View.VISIBLE);
            mPhotoView.setVisibility(View.GONE);
            drawLayout.setVisibility(View.GONE);
            photoPath = shotResult.getFilePath();
            // Two pages: the question image at index 0 and the photo at index 1.
            initViewPager(2);
        }
    }

    /**
     * Creates size PhotoView pages titled from R.array.sections, which must hold at least size
     * entries, then binds the tab and underline indicators to the pager.
     */
    private void initViewPager(int size) {
        views.clear();
        mTitleList.clear();
        mPager = findViewById(R.id.pager);

        String[] CONTENT = getResources().getStringArray(
                R.array.sections);
        for (int i = 0; i < size; i++) {
            PhotoView imageView = new PhotoView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            views.add(imageView);
            // Only page 0 gets the question image, and only page 1 gets the photo.
            if (shotEntity != null && i == 0) {
                loadImage(imageView, shotEntity.getLocalpath());
            }
            if (!TextUtils.isEmpty(photoPath) && i == 1) {
                loadImage(imageView, photoPath);
            }
            TitleStruct titleStruct = new TitleStruct(CONTENT[i]);
            mTitleList.add(titleStruct);
        }
        MyPagerAdapter mPageAdapter = new MyPagerAdapter();
        mPager.setAdapter(mPageAdapter);
        TabPageIndicator indicator = findViewById(R.id.tab_indicator);
        indicator.setViewPager(mPager);
        indicator.notifyDataSetChanged();
        UnderlinePageIndicatorEx titleIndicator = findViewById(R.id.underline_indicator);
        titleIndicator.setViewPager(mPager);
        titleIndicator.setFades(false);
        // The underline indicator receives page changes through the tab indicator's listener.
        indicator.setOnPageChangeListener(titleIndicator);
        if (answerType == 3) {
            // The jump to the photo page happens only when the pager already holds more than one
            // child view.
            if (mPager.getChildCount() > 1) {
                mPager.setCurrentItem(1);
            }
        }

    }

    /**
     * rg_size sets the pen width; rg_tool sets the pen mode and whether the zoom image can be
     * dragged. Both branches switch the eraser off.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getId() == R.id.rg_size) {

            if (checkedId == R.id.btnPoint1) {
                currSize = 2;
            } else if (checkedId == R.id.btnPoint2) {
                currSize = 4;
            } else if (checkedId == R.id.btnPoint3) {
                currSize = 8;
            }
            // A checkedId that matches no button leaves currSize at its previous value.
            paintView.setPenSize(currSize);
            paintView.setEraserMode(false);
            btnEraser.setBackgroundResource(R.drawable.ic_btn_eraser_up);
            paintView.setEraserMode(false);

        } else if (group.getId() == R.id.rg_tool) {

            if (checkedId == R.id.btnTool1) {
                if (paintView.getPenMode() == 1) {
                    paintView.setPenMode(2);
                }
                // Tool 1 enables dragging and turns pen mode 1 into 2; tools 2 and 3 disable
                // dragging and set modes 2 and 1.
                zoomImageView.setDrag(true);
            } else if (checkedId == R.id.btnTool2) {
                paintView.setPenMode(2);
                zoomImageView.setDrag(false);
            } else if (checkedId == R.id.btnTool3) {
                paintView.setPenMode(1);
                zoomImageView.setDrag(false);
            }
            paintView.setEraserMode(false);
            btnEraser.setBackgroundResource(R.drawable.ic_btn_eraser_up);
        }

    }

    @Override
    public void onClick(View v) {

        // The checks below are independent ifs, each matching at most one view id.
        int Id = v.getId();

        if (Id == R.id.btnEraser) {
            // Toggles eraser mode and keeps the button image in step with it.
            if (paintView.getEraserMode()) {
                paintView.setEraserMode(false);
                btnEraser.setBackgroundResource(R.drawable.ic_btn_eraser_up);
            } else {
                paintView.setEraserMode(true);
                btnEraser.setBackgroundResource(R.drawable.ic_btn_eraser_down);
            }
        }

        if (Id == R.id.btnClear) {
            // Clears every stroke and leaves eraser mode, so drawing resumes with the pen.
            paintView.clearAll();
            paintView.setEraserMode(false);
            btnEraser.setBackgroundResource(R.drawable.ic_btn_eraser_up);
            paintView.setEraserMode(false);

        }

        // Tapping the swatch only leaves eraser mode; the colour itself is picked in gvColor.
        if (Id == R.id.rlColor) {
            paintView.setEraserMode(false);
            btnEraser.setBackgroundResource(R.drawable.ic_btn_eraser_up);
            paintView.setEraserMode(false);

        }

        if (Id == R.id.btnSubmit) {
            submit();
        }

        if (Id == R.id.btnHideToolbar) {
            toolbarLayout.setVisibility(View.GONE);
        }

        // Each fab closes the menu, sets answerType, and shows only the answer area for that type.
        if (Id == R.id.fab1) {
            actionMenu.close(true);
            answerType = ITEM_ANSWERTYPE[0];
            toolbarLayout.setVisibility(View.VISIBLE);
            etAnswer.setVisibility(View.GONE);
            drawLayout.setVisibility(View.VISIBLE);
            mPhotoView.setVisibility(View.GONE);
            photoLayout.setVisibility(View.GONE);
        }
        if (Id == R.id.fab2) {
            actionMenu.close(true);
            answerType = ITEM_ANSWERTYPE[1];
            toolbarLayout.setVisibility(View.GONE);
            etAnswer.setVisibility(View.VISIBLE);
            mPhotoView.setVisibility(View.VISIBLE);
            drawLayout.setVisibility(View.GONE);
            photoLayout.setVisibility(View.GONE);
        }

        // Opens a single-image picker; the callback takes the first item's compressed path and
        // rebuilds the pager with two pages.
        if (Id == R.id.fab3) {
            actionMenu.close(true);
            answerType = ITEM_ANSWERTYPE[2];
            toolbarLayout.setVisibility(View.GONE);
            etAnswer.setVisibility(View.GONE);
            photoLayout.setVisibility(View.VISIBLE);
            mPhotoView.setVisibility(View.GONE);
            drawLayout.setVisibility(View.GONE);
            PictureSelectorEntity pictureSelectorEntity = new PictureSelectorEntity();
            pictureSelectorEntity.setSelectionMode(1);
            MediaHelper.INSTANCE.openSelectImage(this, pictureSelectorEntity, medias -> {
                photoPath = ((LocalMedia) medias.get(0)).getCompressPath();
                initViewPager(2);
            }, null);
        }
    }

    /**
     * Shows a cancelable progress dialog, hides Submit and locks the canvas, then fills shotResult
     * and sends it. The result arrives as submit_success_event or submit_fail_event.
     */
    private void submit() {

        progressDialog = ProgressDialog.show(this, "请稍等", "正在提交...", true);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);

        btnSubmit.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        paintView.lockCanvas(true);

        // Has to run before the split, since it is what sets useTime.
        pauseTime();
        // useTime is the chronometer text with spaces removed. Its ':' fields are read as hours,
        // minutes and seconds: "01:35" gives 1 * 60 + 35 = 95.
        String timeArr[] = useTime.split(":");
        // hours, minutes and seconds to total seconds
        final int[] usetime = {(int) toSeconds(timeArr)};

        // The result carries the screenshot id, the chosen type, the user id from AppConfig and
        // the elapsed seconds.
        shotResult.setId(shotEntity.getScreenshotId());
        shotResult.setType(answerType);
        shotResult.setUserid(AppConfig.INSTANCE.getUserId());
        shotResult.setUsetime(usetime[0]);
        if (answerType == 1) {
            // With strokes present, drawLayout and its children are drawn onto a white ARGB_8888
            // bitmap the size of that layout and saved as pen.jpg, overwriting any earlier file;
            // with no strokes, the path is left empty.
            if (mPathInfo.getPathsSize() != 0) {
                String strFilePath = Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + "/pen.jpg";
                Bitmap bmp = Bitmap.createBitmap(drawLayout.getWidth(),
                        drawLayout.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                canvas.drawColor(Color.WHITE);
                drawLayout.draw(canvas);

                Utils.saveBitmap(strFilePath, bmp);
                // The bitmap is recycled right after saving, so saveBitmap must be finished with
                // it when it returns.
                bmp.recycle();
                shotResult.setFilePath(strFilePath);
            } else {
                shotResult.setFilePath("");
            }
            shotResult.setAnswer("");
        } else if (answerType == 2) {
            String answerStr = etAnswer.getText().toString();
            shotResult.setAnswer(answerStr);
            shotResult.setFilePath("");
            // Hides the keyboard that the text answer may have left open.
            imm.hideSoftInputFromWindow(etAnswer.getWindowToken(), 0);
        } else if (answerType == 3) {
            shotResult.setAnswer("");
            shotResult.setFilePath(photoPath);
        }
        // Sends the result; the UI stays locked until one of the submit events arrives.
        HdktApi.submitTcpShotData(shotResult);

    }

    /**
     * Serves the prebuilt views list. Each page object is the view itself, so isViewFromObject
     * compares identity, and destroyItem removes the view stored at that position.
     */
    private class MyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // The page is not inflated; the view made in initViewPager is attached to the pager.
            View view = views.get(position);
            ((ViewGroup) container).addView(view);
            return view;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (mTitleList != null) {
                // The tab text is the toString of the TitleStruct built from R.array.sections.
                TitleStruct titleStruct = mTitleList.get(position);
                return titleStruct.toString();
            } else {
                return super.getPageTitle(position);
            }

        }
    }

    @Override
    public void eventObserve() {

        EventBusUtilKt.eventBusObserve("close_screenshot_event", activity, o -> {
            // Closes this screen when another part of the app broadcasts close_screenshot_event.
            activity.finish();
            return null;
        });

        EventBusUtilKt.eventBusObserve("stop_shot_event", activity, o -> {
            // Reacts only while Submit is still visible, meaning not yet submitted, and only to
            // its own screenshot id. Dismissing the dialog hides Submit and stops the timer,
            // ending the answer.
            if (!isFinishing()) {
                if (btnSubmit.getVisibility() == View.VISIBLE) {
                    // The payload is expected to be a boxed long screenshot id.
                    long id = (long) o;
                    if (id == shotEntity.getScreenshotId()) {
                        stopDialog = new StopDialog(SubjectiveActivity.this);
                        stopDialog.show();
                        stopDialog.setOnDismissListener(dialog -> {
                            if (!isFinishing()) {
                                btnSubmit.setVisibility(View.GONE);
                                pauseTime();
                            }
                        });
                    }
                }
            }
            return null;
        });

        // On success, hides the menu and dismisses the progress dialog; text answers get the
        // bottom bar back with a read-only filter. The result is then attached to shotEntity and
        // posted as save_screenshot_event.
        EventBusUtilKt.eventBusObserve("submit_success_event", activity, s -> {
            actionMenu.setVisibility(View.GONE);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (answerType == 2) {
                bottomLayout.setVisibility(View.VISIBLE);
                etAnswer.setFilters(new InputFilter[]{new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        return shotResult.getAnswer().substring(dstart, dend);
                    }
                }});
            }
            shotEntity.setShotResult(shotResult);
            EventBusUtilKt.eventBusPost("save_screenshot_event", shotEntity);
            ToastUtilKt.showShort("提交成功");
            return null;
        });

        // Undoes the lockdown from submit: Submit and the bottom bar reappear, the canvas unlocks
        // and timing resumes.
        EventBusUtilKt.eventBusObserve("submit_fail_event", activity, s -> {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            btnSubmit.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            paintView.lockCanvas(false);
            // Resumes from the useTime saved by pauseTime, so "01:35" sets the base 95000 ms back
            // instead of restarting at zero.
            startTime();
            ToastUtilKt.showShort("提交失败");
            return null;
        });

    }

    /**
     * 初始化paintview
     */
    private void initPaintView(String filePath) {
        // Each call creates a new PathInfo, so earlier strokes are dropped, then restores the pen
        // defaults and loads filePath as the background image. Nothing happens when shotEntity is
        // null.
        if (shotEntity != null) {
            mPathInfo = new PathInfo();
            paintView.setPenMode(2);
            paintView.setPenColor(Color.BLACK);
            paintView.setPathInfo(mPathInfo);
            paintView.setPenSize(2);
            paintView.setPenType(8);
            paintView.setGlobalPenFlag(false);
            loadImage(zoomImageView, filePath);
        }
    }

    /**
     * 答题计时
     */
    private void startTime() {
        // A useTime with fewer than two ':' fields leaves time at 0, so the chronometer counts
        // from zero.
        long time = 0;
        if (null != useTime && !"".equals(useTime)) {
            String[] strs = useTime.split(":");
            if (strs.length > 1) {
                time = toSeconds(strs) * 1000;
            }
        }
        chronometer.setBase(SystemClock.elapsedRealtime() - time);
        chronometer.start();
    }

    /**
     * Folds the fields in base 60, so "1:02:03" gives ((0 * 60 + 1) * 60 + 2) * 60 + 3 = 3723; a
     * non-numeric field makes Long.parseLong throw NumberFormatException.
     */
    private static long toSeconds(String[] parts) {
        long seconds = 0;
        for (String part : parts) {
            seconds = seconds * 60 + Long.parseLong(part);
        }
        return seconds;
    }

    /**
     * 暂停答题计时
     */
    private void pauseTime() {
        // Stops the chronometer first, so the captured text matches the time at which it stopped.
        chronometer.stop();
        useTime = chronometer.getText().toString().replace(" ", "");
    }

    /**
     * 重置答题计时
     */
    private void resetTime() {
        // Moves the base to now so the display reads zero; the running state is left unchanged.
        chronometer.setBase(SystemClock.elapsedRealtime());
    }

    private void loadImage(ImageView imageView, String photoPath) {
        // Both caches are skipped so a reused path such as pen.jpg is always reread.
        // Integer.MIN_VALUE is Glide's original-size marker, and RGB_565 uses 2 bytes per pixel
        // instead of 4.
        RequestOptions options = new RequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).format(DecodeFormat.PREFER_RGB_565);
        Glide.with(activity).setDefaultRequestOptions(options)
                .load(photoPath).into(imageView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While canBack is false, Back is consumed and the activity stays open.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && !canBack) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the paint view and dismisses any dialog still open, so no window outlives the
        // activity.
        paintView.recycle();
        if (stopDialog != null) {
            stopDialog.dismiss();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

}
