/*
 * Acts as this module's data binding mapper: it resolves layout ids and binding-resource ids and
 * lists the mappers of six other modules. Its own layout tables are never filled, so both
 * getDataBinder overloads return null and getLayoutId returns 0 for any tag.
 */
package org.nornevan.sheettea;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A generated class to automatically create the binding components in the appropriate module.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
/**
 * Empty, so get returns its default of 0 for every layout id and the tag checks below never run.
 */
private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
  /**
   * Holds the single binding-resource entry, id 0 for _all.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);
    static {
      sKeys.put(0, "_all");
    }
  }
  public DataBinderMapperImpl() {
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown one both yield 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  @Override
  public String convertBrIdToString(int localId) {
      // SparseArray.get returns null for any id other than 0.
      return InnerBrLookup.sKeys.get(localId);
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Six mappers are added, matching the capacity given.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.common.arms.DataBinderMapperImpl());
    result.add(new com.common.res.DataBinderMapperImpl());
    result.add(new com.dylanc.viewbinding.DataBinderMapperImpl());
    result.add(new com.dylanc.viewbinding.base.DataBinderMapperImpl());
    return result;
  }
}
