/*
 * Binds an AudioPlayer's child views to its fields and routes clicks on the play/pause button and
 * the completion text to its onActionClick handler. The constructor must run before those fields
 * are used, and unbind reverses it once by nulling the fields and detaching the listeners.
 */
package com.fenbedor.taolun.editor;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;

public class AudioPlayer_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private AudioPlayer target;

  /**
   * Kept so that unbind can detach the click listener after the target's field has been nulled.
   */
  private View btnPlayPauseView;

  private View tvCompleteView;

  public AudioPlayer_ViewBinding(AudioPlayer target) {
    // The AudioPlayer serves as its own root view, so its child views are searched inside it.
    this(target, target);
  }

  public AudioPlayer_ViewBinding(final AudioPlayer target, View source) {
    this.target = target;

    View view;
    // The required lookup throws if the layout has no view with this id, naming the field and
    // method in the message.
    view = Utils.findRequiredView(source, R.id.btn_record_over_pause, "field 'btnPlayPause' and method 'onActionClick'");
    target.btnPlayPause = Utils.castView(view, R.id.btn_record_over_pause, "field 'btnPlayPause'", Button.class);
    btnPlayPauseView = view;
    // Both clickable views call the same handler, which gets the clicked view and can tell them
    // apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onActionClick(clicked);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onActionClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onActionClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AudioPlayer target = this.target;
    // A second unbind fails fast instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPlayPause = null;
    target.progressBar = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.tvComplete = null;

    // Removing the listeners drops the anonymous classes' hold on the former target.
    btnPlayPauseView.setOnClickListener(null);
    btnPlayPauseView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
