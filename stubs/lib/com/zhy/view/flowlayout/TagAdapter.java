/* Stand-in for hongyangAndroid's FlowLayout (com.hyman:flowlayout-lib, not served here): the
 * adapter that gives a TagFlowLayout one view per item. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;
    /** positions to show selected when the tags are next built (setSelectedList) */
    private final HashSet<Integer> mCheckedPosList = new HashSet<>();

    interface OnDataChangedListener {
        void onChanged();
    }

    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<>() : datas;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** Rebuilds the tags of the TagFlowLayout that shows this adapter. */
    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) mOnDataChangedListener.onChanged();
    }

    /** Selects these positions (and only these) in the TagFlowLayout, rebuilding its tags. */
    public void setSelectedList(int... poses) {
        Set<Integer> set = new HashSet<>();
        for (int pos : poses) set.add(pos);
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> set) {
        mCheckedPosList.clear();
        if (set != null) mCheckedPosList.addAll(set);
        notifyDataChanged();
    }

    HashSet<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
