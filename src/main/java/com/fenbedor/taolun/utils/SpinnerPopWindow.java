/*
 * Shows a list of options in a dropdown-style PopupWindow. The constructor stores the context, the
 * option list and the click listener, then calls init(). init() inflates layout_spinnerpopwindow,
 * sizes the popup to its content and fills its RecyclerView through an inner BaseQuickAdapter that
 * shows each item's toString() text. Item clicks go straight to the caller's OnItemClickListener,
 * and setNewData swaps the adapter's list after construction.
 */
package com.fenbedor.taolun.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbedor.taolun.R;

import java.util.List;

public class SpinnerPopWindow<T> extends PopupWindow {

    private Context context;
    private RecyclerView rvOptionSize;
    private SpinnerPopAdapter spinnerPopAdapter;
    private List<T> optionList;
    public View view;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    /**
     * The fields must be assigned before init() runs, because init() reads optionList, inflater
     * and onItemClickListener.
     */
    public SpinnerPopWindow(Context context, List<T> optionList, OnItemClickListener onItemClickListener) {
        super(context);
        this.context = context;
        this.optionList = optionList;
        inflater = LayoutInflater.from(context);
        this.onItemClickListener = onItemClickListener;
        init();
    }

    public void init() {
        spinnerPopAdapter = new SpinnerPopAdapter(
                R.layout.spinnerpopwindow_item,
                optionList);

        view = inflater.inflate(R.layout.layout_spinnerpopwindow, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes key and touch focus from the window below it, and with the
        // background drawable set, a touch outside closes it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.colorWhite1)));
        rvOptionSize = view.findViewById(R.id.rv_option_list);
        rvOptionSize.setAdapter(spinnerPopAdapter);
        rvOptionSize.setLayoutManager(
                new LinearLayoutManager(
                        context,
                        RecyclerView.VERTICAL,
                        false));

        spinnerPopAdapter.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Replaces only the list held by the adapter; the optionList field keeps the list given to the
     * constructor.
     */
    public void setNewData(List<T> newData) {
        spinnerPopAdapter.setNewData(newData);
        spinnerPopAdapter.notifyDataSetChanged();
    }

    class SpinnerPopAdapter extends BaseQuickAdapter<T, BaseViewHolder> implements LoadMoreModule {

        public SpinnerPopAdapter(int layoutResId, @Nullable List<T> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, T item) {
            // Any T works as long as its toString() gives the label to show; for example, a String
            // option shows itself.
            helper.setText(R.id.tv_pop_item, item.toString());
        }
    }
}
