/*
 * A list widget that wraps a SmartRefreshLayout and a RecyclerView and routes adapter, refresh,
 * load-more and placeholder calls to them. setAdapter must come before any method that touches
 * quickAdapter. Paging runs as a cycle: the caller asks getPage or putPageNumber for the page to
 * request, passing a LOAD_ type that resets or keeps pageNumber, then hands the result to
 * onResponse. load then advances pageNumber while pages remain. MiddleViewHelper, when set,
 * becomes the adapter's empty view and switches between loading, empty and error views.
 */
package com.fenbedor.taolun.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.common.res.view.RefreshLottieHeader;
import com.fenbedor.taolun.R;
import com.common.res.entity.PageEntity;
import com.fenbedor.taolun.entity.PageParamEntity;
import com.fenbedor.taolun.utils.DividerGridItemDecoration;
import com.fenbedor.taolun.utils.DividerItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Map;

public class TRecyclerView<T> extends LinearLayout {

    /**
     * Total item count below which a single-page result hides the load-more end view.
     */
    private static final int ITEMSIZE = 6;
    //正常状态
    public static final int LOAD_NORMAL = 0;
    //下拉刷新
    public static final int LOAD_REFRESH = 1;
    //上拉加载
    public static final int LOAD_LOADMORE = 2;

    private static final String PAGE_NUM = "page_num";
    private static final String CURRENT_PAGE = "currentPage";
    @BindView(R.id.prl_recycler)
    SmartRefreshLayout prlRecycler;
    @BindView(R.id.rv_recycler)
    public RecyclerView rvRecycler;

    //用于分页查询
    public int pageNumber;
    private Context context;
    public BaseQuickAdapter quickAdapter;
    private MiddleViewHelper middleViewHelper;
    private RecyclerView.ItemDecoration itemDecoration;

    public TRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public TRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_refresh_recyclerview, null);
        inflate.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(inflate);
        // Binds the @BindView fields against the inflated child, so prlRecycler and rvRecycler are
        // set before initView uses them.
        ButterKnife.bind(this, inflate);

        initView(context);
    }

    private void initView(Context context) {
        rvRecycler.setLayoutManager(new LinearLayoutManager(context));
        // Pull-to-refresh stays off until setOnRefreshListener or setRefreshEnable(true).
        prlRecycler.setEnabled(false);
        prlRecycler.setRefreshHeader(new RefreshLottieHeader(context));
    }

    public void setRefreshEnable(boolean isEnable) {
        prlRecycler.setEnabled(isEnable);
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        rvRecycler.setLayoutManager(manager);
    }

    public void setAdapter(BaseQuickAdapter quickAdapter) {
        this.quickAdapter = quickAdapter;
        this.quickAdapter.setAnimationEnable(true);
        this.quickAdapter.setHeaderWithEmptyEnable(true);
        // Both setAdapter overloads apply the same animation, header-with-empty and load-more view
        // settings.
        this.quickAdapter.getLoadMoreModule().setLoadMoreView(new SimpleLoadMoreView());
        rvRecycler.setAdapter(this.quickAdapter);
    }

    public void setAdapter(Class adapterClass) {

        try {
            // Needs an accessible no-argument constructor; on failure the stack trace is printed
            // and quickAdapter keeps its previous value.
            quickAdapter = (BaseQuickAdapter) adapterClass.newInstance();
            quickAdapter.setAnimationEnable(true);
            quickAdapter.setHeaderWithEmptyEnable(true);
            quickAdapter.getLoadMoreModule().setLoadMoreView(new SimpleLoadMoreView());
            rvRecycler.setAdapter(quickAdapter);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void setSelection(int position) {
        rvRecycler.smoothScrollToPosition(position);
    }

    public void addItemDecoration(boolean beginDraw, boolean endDraw) {
        DividerItemDecoration divider = new DividerItemDecoration(context, 1, beginDraw, endDraw);
        itemDecoration = divider;
        rvRecycler.addItemDecoration(divider);
    }

    public void addGridItemDecoration() {
        itemDecoration = new DividerGridItemDecoration(context);
        rvRecycler.addItemDecoration((DividerGridItemDecoration) itemDecoration);
    }

    public void setData(List<T> data) {
        if (middleViewHelper != null) {
            middleViewHelper.onResponse();
        }
        // The placeholder switches from loading to empty first, so an empty list shows the empty
        // view rather than the spinner.
        quickAdapter.setNewInstance(data);
    }

    public List<T> getData() {
        return quickAdapter.getData();
    }

    public void addHeaderView(View view) {
        quickAdapter.addHeaderView(view);
    }

    public void addFooterView(View view) {
        quickAdapter.addFooterView(view);
    }

    public void removeAllFooterView() {
        quickAdapter.removeAllFooterView();
    }

    public void setMiddleView(int layoutId) {
        View emptyView = LayoutInflater.from(context).inflate(layoutId, null);
        setMiddleView(emptyView);
    }

    public void setMiddleView(View emptyView) {
        setMiddleView(emptyView, -1);
    }

    public void setMiddleView(int layoutId, int index) {
        View emptyView = LayoutInflater.from(context).inflate(layoutId, null);
        setMiddleView(emptyView, index);
    }


    public void setMiddleView(View emptyView, int index) {
        View loadingView = LayoutInflater.from(context).inflate(R.layout.layout_refresh_loading, null);
        View errorView = LayoutInflater.from(context).inflate(R.layout.layout_refresh_error, null);

        // Loading and error views are always the built-in layouts; the helper starts in the
        // loading state.
        middleViewHelper = new MiddleViewHelper(loadingView, emptyView, errorView);
        quickAdapter.setEmptyView(middleViewHelper.frameLayout);
    }

    /**
     * 点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        quickAdapter.setOnItemClickListener(listener);
    }

    /**
     * 子控件点击事件
     */
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        quickAdapter.setOnItemChildClickListener(listener);
    }

    /**
     * 长按事件
     */
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        quickAdapter.setOnItemLongClickListener(listener);
    }

    /**
     * 设置下拉刷新监听器
     */
    public void setOnRefreshListener(final OnRefreshListener listener) {
        prlRecycler.setEnabled(true);
        prlRecycler.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean isRefreshing) {
        prlRecycler.finishRefresh(isRefreshing);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        quickAdapter.getLoadMoreModule().setOnLoadMoreListener(loadMoreListener);
    }

    /**
     * 清除ItemDecoration
     */
    public void removeItemDecoration() {
        // Removes only the decoration from the most recent addItemDecoration or
        // addGridItemDecoration call.
        rvRecycler.removeItemDecoration(itemDecoration);
    }

    public void notifyDataSetChanged() {
        quickAdapter.notifyDataSetChanged();
    }

    /**
     * 分页查询,封装PageEntity
     */
    public PageEntity getPage(int type) {
        // Every type except LOAD_LOADMORE restarts at page 1; pageNumber is 0 until the first such
        // reset.
        if (type != LOAD_LOADMORE) {
            pageNumber = 1;
        }
        PageEntity pageEntity = new PageEntity();
        pageEntity.setCurrentPage(pageNumber);
        return pageEntity;
    }

    /**
     * 分页查询,往map中put参数，参数名为currentPage
     */
    public Map putPageNumber(int type, Map map) {
        if (type != LOAD_LOADMORE) {
            pageNumber = 1;
        }
        map.put(CURRENT_PAGE, pageNumber);
        return map;
    }

    /**
     * 分页查询,往map中put参数，参数名为page_num
     */
    public Map putPageNumber1(int type, Map map) {
        if (type != LOAD_LOADMORE) {
            pageNumber = 1;
        }
        map.put(PAGE_NUM, pageNumber);
        return map;
    }

    /**
     * 分页查询,封装PageParamEntity
     */
    public PageParamEntity putPageNumber(int type, PageParamEntity entity) {
        if (type != LOAD_LOADMORE) {
            pageNumber = 1;
        }
        entity.setCurrentPage(pageNumber);
        return entity;
    }

    /**
     * 拿到数据后的对返回的数据的具体处理
     */
    public void onResponse(final PageEntity pageEntity, final List<T> data, int type) {
        if (middleViewHelper != null) {
            middleViewHelper.onResponse();
        }

        switch (type) {
            case LOAD_NORMAL:
                load(pageEntity, data, false);
                break;
            case LOAD_REFRESH:
                load(pageEntity, data, false);
                prlRecycler.finishRefresh(true);
                break;
            case LOAD_LOADMORE:
                load(pageEntity, data, true);
                break;
        }
    }

    private void load(final PageEntity pageEntity, final List<T> data, boolean isLoadMore) {
        // When the response's page is the last, load-more is ended; otherwise pageNumber goes up
        // by one for the next request. Example: page 1 of 3 sets pageNumber to 2 and marks
        // load-more complete, and page 3 of 3 ends load-more.
        if (pageEntity.getCurrentPage() >= pageEntity.getPageCount()) {
            /*如果当前页大于分页数*/
            if (isLoadMore) {
                quickAdapter.addData(data);
            } else {
                quickAdapter.setNewData(data);
            }

            // The true flag is passed only when a single page holds fewer than ITEMSIZE (6) items
            // in total.
            if (pageEntity.getPageCount() == 1 && pageEntity.getTotalCount() < ITEMSIZE) {
                quickAdapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                quickAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        } else {
            /*如果当前页小于分页数*/
            pageNumber++;
            if (isLoadMore) {
                quickAdapter.addData(data);
            } else {
                quickAdapter.setNewData(data);
            }
            quickAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    public void onError(final OnErrorListener listener) {
        // Requires a prior setMiddleView, since middleViewHelper is otherwise null.
        middleViewHelper.onError();
        middleViewHelper.errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.click();
                    // After the retry callback, the placeholder goes back to the loading view.
                    middleViewHelper.onLoading();
                }
            }
        });
    }

    /**
     * Keeps the three placeholders stacked in one FrameLayout and shows exactly one at a time.
     */
    class MiddleViewHelper {
        FrameLayout frameLayout;
        View loadingView;
        View emptyView;
        View errorView;

        public MiddleViewHelper(View loadingView, View emptyView, View errorView) {
            frameLayout = new FrameLayout(context);
            this.loadingView = loadingView;
            this.emptyView = emptyView;
            this.errorView = errorView;
            addView();
            onLoading();
        }

        private void addView() {
            frameLayout.addView(loadingView);
            frameLayout.addView(emptyView);
            frameLayout.addView(errorView);
        }

        private void onLoading() {
            loadingView.setVisibility(VISIBLE);
            // INVISIBLE rather than GONE keeps hidden views in layout, so the frame's size does
            // not change between states.
            emptyView.setVisibility(View.INVISIBLE);
            errorView.setVisibility(View.INVISIBLE);
        }

        private void onResponse() {
            emptyView.setVisibility(VISIBLE);
            loadingView.setVisibility(View.INVISIBLE);
            errorView.setVisibility(View.INVISIBLE);
        }

        private void onError() {
            emptyView.setVisibility(View.INVISIBLE);
            loadingView.setVisibility(View.INVISIBLE);
            errorView.setVisibility(VISIBLE);
        }
    }

    public interface OnErrorListener {
        void click();
    }
}
