/*
 * Shows the marking records passed in the intent as a swipeable pager, with one WebView page per
 * record, starting at the requested index. initView reads the list and the index, then
 * initWebViews builds every page up front, loads each record's HTML with a stylesheet link
 * prepended, and sets a pager adapter over that fixed view list. A page listener keeps the name
 * label in step with the current record and toasts the position.
 */
package com.fenbedor.taolun.business.teabusiness.discuss.works;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.base.BaseActivity;
import com.fenbedor.taolun.entity.RemarkRecordEntity;
import com.fenbedor.taolun.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MarkRecordActivity extends BaseActivity {
    //标记记录列表
    List<RemarkRecordEntity> recordEntityList;
    //标记记录view列表
    List<View> viewList;
    Intent remarkIntent;
    /**
     * The index of the record to open first; it is 0 when the intent has no 'remark_position'.
     */
    int currentPosition = 0;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.vp_remark_records)
    ViewPager vpRemarkRecords;

    @Override
    public int getLayoutId() {
        return R.layout.activity_markrecord;
    }

    @Override
    public void initView() {
        remarkIntent = getIntent();
        // The 'remark_record' extra must hold a serializable list of RemarkRecordEntity; the cast
        // is not checked at runtime.
        recordEntityList = (List<RemarkRecordEntity>) remarkIntent.getSerializableExtra("remark_record");
        currentPosition = remarkIntent.getIntExtra("remark_position", 0);
        initWebViews();
    }

    private void initWebViews() {
        viewList = new ArrayList<>();
        // One page is built per record, so the indexes in viewList match those in
        // recordEntityList, and the page listener relies on that.
        for (int i = 0; i < recordEntityList.size(); i++) {
            //加载布局
            View v = LayoutInflater.from(activity).inflate(R.layout.activity_markrecord_item, null);
            WebView webView = v.findViewById(R.id.wv_remark_record);
            getWebSettings(webView);
            RemarkRecordEntity recordEntity = recordEntityList.get(i);
            //加载标记内容并引入css
            webView.loadDataWithBaseURL(null, "<link rel=\"stylesheet\" href=\"http://www.school.example:8181/discuss-annotation.css\"/>" + recordEntity.getContent(), "text/html", "utf-8", null);
            viewList.add(v);
        }
        //适配器
        PagerAdapter vpAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(viewList.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(viewList.get(position));
                return viewList.get(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        vpRemarkRecords.setAdapter(vpAdapter);
        vpRemarkRecords.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tvName.setText(recordEntityList.get(position).getUserName());
                ToastUtil.show(activity, (1 + position)+ "/" + recordEntityList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //跳转到指定的标记记录
        vpRemarkRecords.setCurrentItem(currentPosition);
        // The name is also set directly, so it shows when the pager opens at index 0, where no
        // page change is reported.
        tvName.setText(recordEntityList.get(currentPosition).getUserName());
    }

    /**
     * Turns on JavaScript, a wide viewport fitted to the screen, cache before network, file
     * access, the largest text size and zoom.
     */
    public WebSettings getWebSettings(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        // 开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        // 设置webview推荐使用的窗口
        webSettings.setUseWideViewPort(true);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //网页缓存
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //是否允许通过javascript脚本打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //图片是否自动加载
        webSettings.setLoadsImagesAutomatically(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置文本大小
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);
        //是否支持缩放
        webSettings.setSupportZoom(true);
        return webSettings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the back-button click handler.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onActionClick(View view) {
        finish();
    }
}
