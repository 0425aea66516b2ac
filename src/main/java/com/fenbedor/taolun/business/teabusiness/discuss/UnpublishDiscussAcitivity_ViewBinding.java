/*
 * Binds the five annotated views of UnpublishDiscussAcitivity and sends taps on the back area to
 * its onClick(View). unbind nulls those fields and detaches the listener, and may be called only
 * once.
 */
package com.fenbedor.taolun.business.teabusiness.discuss;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;

public class UnpublishDiscussAcitivity_ViewBinding implements Unbinder {
  private UnpublishDiscussAcitivity target;

  private View rlDiscussBackView;

  /**
   * Searches from the window's decor view, so the content view must be set first, or the required
   * lookups throw.
   */
  public UnpublishDiscussAcitivity_ViewBinding(UnpublishDiscussAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnpublishDiscussAcitivity_ViewBinding(final UnpublishDiscussAcitivity target,
      View source) {
    this.target = target;

    View view;
    // Field names differ from ids here: tvWritingdiscussTitle is bound to tv_discuss_title. If the
    // layout lacks any of these ids, an IllegalStateException is thrown when the screen binds.
    target.tvWritingdiscussTitle = Utils.findRequiredViewAsType(source, R.id.tv_discuss_title, "field 'tvWritingdiscussTitle'", TextView.class);
    target.tvDiscussHeadline = Utils.findRequiredViewAsType(source, R.id.tv_discuss_headline, "field 'tvDiscussHeadline'", TextView.class);
    target.tvWritingdiscussName = Utils.findRequiredViewAsType(source, R.id.tv_writingdiscuss_name, "field 'tvWritingdiscussName'", TextView.class);
    target.tvWritingdiscussTime = Utils.findRequiredViewAsType(source, R.id.tv_writingdiscuss_time, "field 'tvWritingdiscussTime'", TextView.class);
    target.rvWritingdiscussContent = Utils.findRequiredViewAsType(source, R.id.rv_writingdiscuss_content, "field 'rvWritingdiscussContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_discuss_back, "method 'onClick'");
    rlDiscussBackView = view;
    // Debouncing means a quick double tap on back calls onClick, and so finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UnpublishDiscussAcitivity target = this.target;
    // The null check makes a repeated unbind throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWritingdiscussTitle = null;
    target.tvDiscussHeadline = null;
    target.tvWritingdiscussName = null;
    target.tvWritingdiscussTime = null;
    target.rvWritingdiscussContent = null;

    // Clearing the listener releases the reference it holds to the activity.
    rlDiscussBackView.setOnClickListener(null);
    rlDiscussBackView = null;
  }
}
