/*
 * Binds the activity_aiwork_list screen: a LinearLayout root holding a DropDownMenu, a
 * SmartRefreshLayout and a RecyclerView. inflate creates the root and hands it to bind, which
 * looks the three views up in declared order and only then calls the private constructor, so every
 * public field is non-null once a binding exists.
 */
package org.nornevan.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wdeo3601.dropdownmenu.DropDownMenu;
import org.nornevan.work.R;

/**
 * View binding for activity_aiwork_list.
 */
public final class ActivityAiworkListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final DropDownMenu dropdownMenu;

  public final SmartRefreshLayout refreshlayout;

  public final RecyclerView recyclerview;

  private ActivityAiworkListBinding(LinearLayout rootView,
      DropDownMenu dropdownMenu,
      SmartRefreshLayout refreshlayout,
      RecyclerView recyclerview) {
    this.rootView = rootView;
    this.dropdownMenu = dropdownMenu;
    this.refreshlayout = refreshlayout;
    this.recyclerview = recyclerview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAiworkListBinding inflate(LayoutInflater inflater) {
    // For setContentView use: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  public static ActivityAiworkListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_aiwork_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAiworkListBinding bind(View rootView) {
    int id;
    // Every null lookup breaks out of this labeled block to the throw below; a full set of views
    // returns from inside it.
    missingId: {
      id = R.id.dropdown_menu;
      DropDownMenu dropdownMenu = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenu == null) {
        break missingId;
      }

      // The refresh layout is checked after the menu, so a layout missing both reports
      // dropdown_menu.
      id = R.id.refreshlayout;
      SmartRefreshLayout refreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new ActivityAiworkListBinding((LinearLayout) rootView, dropdownMenu, refreshlayout, recyclerview);
    }
    // The reported name is that of the first missing view only; later ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
