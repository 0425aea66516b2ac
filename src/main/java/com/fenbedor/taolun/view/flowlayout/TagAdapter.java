/*
 * Holds a list of items, builds one view per item on request and keeps the set of positions that
 * should start selected; setSelectedList asks the attached layout to rebuild so that the new set
 * takes effect.
 */
package com.fenbedor.taolun.view.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The tags a TagFlowLayout shows, and which of them start selected.
 */
public abstract class TagAdapter<T> {
    private final List<T> data;
    private final Set<Integer> preChecked = new HashSet<>();
    /**
     * Set by TagFlowLayout.setAdapter; null until then, in which case setSelectedList only stores
     * the set.
     */
    TagFlowLayout owner;

    public TagAdapter(T[] data) {
        this(Arrays.asList(data));
    }

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void setSelectedList(Set<Integer> set) {
        preChecked.clear();
        if (set != null) preChecked.addAll(set);
        // Rebuilding replaces every tag view and also discards selections the user made since the
        // last rebuild.
        if (owner != null) owner.changeAdapter();
    }

    Set<Integer> getPreCheckedList() {
        return preChecked;
    }
}
