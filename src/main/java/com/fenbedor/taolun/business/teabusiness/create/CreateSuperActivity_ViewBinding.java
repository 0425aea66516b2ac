/*
 * Connects the views of a CreateSuperActivity layout to the activity's fields and sends their
 * clicks to its single onClick method, after the parent binding has done its own part. The
 * constructor looks up each view by id in the source view and casts it to the field's type. For
 * clickable views it installs a debouncing listener and keeps the view in a field of this class so
 * unbind can detach the listener later. unbind works in the opposite order: it clears this class's
 * fields and listeners first, then hands off to the parent's unbind.
 */
package com.fenbedor.taolun.business.teabusiness.create;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;

public class CreateSuperActivity_ViewBinding extends BaseCreateActivity_ViewBinding {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CreateSuperActivity target;

  /**
   * Views that carry click listeners, held only so unbind can remove those listeners;
   * rl_shared_scope and ll_richeditor have no activity field, so these are the only references to
   * them here.
   */
  private View tvCancelView;
  private View ivSubjectArrowView;
  private View ivScopeArrowView;
  private View btnPublishView;
  private View rlSubjectView;
  private View rlSharedScopeView;
  private View llRichEditorView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window; the
   * content view must already be set when this runs.
   */
  public CreateSuperActivity_ViewBinding(CreateSuperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateSuperActivity_ViewBinding(final CreateSuperActivity target, View source) {
    // The parent binds its own views first, so its fields are filled before this class touches the
    // layout.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent; the description string
    // only feeds that error message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // All seven listeners in this constructor call the same target.onClick, so that method must
    // tell the views apart, for example by clicked.getId(). DebouncingOnClickListener drops any
    // click that arrives before the re-enable it posts after the previous click has run, so a fast
    // double tap on publish reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_subject_arrow, "field 'ivSubjectArrow' and method 'onClick'");
    target.ivSubjectArrow = Utils.castView(view, R.id.iv_subject_arrow, "field 'ivSubjectArrow'", ImageView.class);
    ivSubjectArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without click handling are found and cast in one step.
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.etThemeName = Utils.findRequiredViewAsType(source, R.id.et_theme_name, "field 'etThemeName'", EditText.class);
    target.tvNameLength = Utils.findRequiredViewAsType(source, R.id.tv_name_length, "field 'tvNameLength'", TextView.class);
    target.rlDiscussTitle = Utils.findRequiredViewAsType(source, R.id.rl_discuss_title, "field 'rlDiscussTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_scope_arrow, "field 'ivScopeArrow' and method 'onClick'");
    target.ivScopeArrow = Utils.castView(view, R.id.iv_scope_arrow, "field 'ivScopeArrow'", ImageView.class);
    ivScopeArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvShared = Utils.findRequiredViewAsType(source, R.id.tv_shared, "field 'tvShared'", TextView.class);
    target.etSpecialDescription = Utils.findRequiredViewAsType(source, R.id.et_special_description, "field 'etSpecialDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onClick'");
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
    btnPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_subject, "field 'rlSubject' and method 'onClick'");
    target.rlSubject = Utils.castView(view, R.id.rl_subject, "field 'rlSubject'", RelativeLayout.class);
    rlSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound for its click only: the activity has no field for this row.
    view = Utils.findRequiredView(source, R.id.rl_shared_scope, "method 'onClick'");
    rlSharedScopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_richeditor, "method 'onClick'");
    llRichEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CreateSuperActivity target = this.target;
    // Calling unbind twice throws here rather than working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.ivSubjectArrow = null;
    target.tvSubject = null;
    target.etThemeName = null;
    target.tvNameLength = null;
    target.rlDiscussTitle = null;
    target.ivScopeArrow = null;
    target.tvShared = null;
    target.etSpecialDescription = null;
    target.btnPublish = null;
    target.rlSubject = null;

    // Removing each listener drops the view's reference to the activity, so a view that outlives
    // this binding no longer calls into it.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivSubjectArrowView.setOnClickListener(null);
    ivSubjectArrowView = null;
    ivScopeArrowView.setOnClickListener(null);
    ivScopeArrowView = null;
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
    rlSubjectView.setOnClickListener(null);
    rlSubjectView = null;
    rlSharedScopeView.setOnClickListener(null);
    rlSharedScopeView = null;
    llRichEditorView.setOnClickListener(null);
    llRichEditorView = null;

    // The parent is cleared last, the reverse of the constructor, where the parent binds first.
    super.unbind();
  }
}
