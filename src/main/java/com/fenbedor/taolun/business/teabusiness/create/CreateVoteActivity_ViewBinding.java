/*
 * Connects the vote-creation layout to a CreateVoteActivity's fields and click handlers, and
 * removes that link on unbind. Unlike the other bindings in this package it implements Unbinder
 * directly, so it binds every view itself and its unbind has no parent to call. Clicks go to four
 * activity methods: onActionClick for cancel and publish, rightArrowClick for the subject and
 * scope arrows and rows, actionClick for adding an option, and multiChoiseSelect for the
 * maximum-option-size row. Each clickable view is also kept in a field here so its listener can be
 * removed later.
 */
package com.fenbedor.taolun.business.teabusiness.create;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;

public class CreateVoteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which clears it so a second call can be detected.
   */
  private CreateVoteActivity target;

  /**
   * The eight views with click listeners, kept only so unbind can clear those listeners.
   */
  private View tvCancelView;
  private View btnPublishView;
  private View ivSubjectArrowView;
  private View rlSubjectView;
  private View tvAddOptionContentView;
  private View ivScopeArrowView;
  private View rlSharedScopeView;
  private View maxOptionSizeView;

  /**
   * Uses the decor view, so every id below is looked up across the whole window.
   */
  public CreateVoteActivity_ViewBinding(CreateVoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateVoteActivity_ViewBinding(final CreateVoteActivity target, View source) {
    // There is no super call: every field below is filled here, including those whose names match
    // fields on the other create screens.
    this.target = target;

    View view;
    // Any missing id throws IllegalStateException at this point, with the field and method named
    // in the message, so a layout that lacks one of these ids fails as soon as the binding is
    // created.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onActionClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Cancel and publish share onActionClick, which must branch on the clicked view to know which
    // one was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onActionClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onActionClick'");
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
    btnPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onActionClick(clicked);
      }
    });
    // The arrow and its row share rightArrowClick, so tapping either one takes the same path, with
    // clicked being the view tapped.
    view = Utils.findRequiredView(source, R.id.iv_subject_arrow, "field 'ivSubjectArrow' and method 'rightArrowClick'");
    target.ivSubjectArrow = Utils.castView(view, R.id.iv_subject_arrow, "field 'ivSubjectArrow'", ImageView.class);
    ivSubjectArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rightArrowClick(clicked);
      }
    });
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_subject, "field 'rlSubject' and method 'rightArrowClick'");
    target.rlSubject = Utils.castView(view, R.id.rl_subject, "field 'rlSubject'", RelativeLayout.class);
    rlSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rightArrowClick(clicked);
      }
    });
    // Fields from here on that get no listener are found and cast in a single call.
    target.tvNameLength = Utils.findRequiredViewAsType(source, R.id.tv_name_length, "field 'tvNameLength'", TextView.class);
    target.etVetoDesc = Utils.findRequiredViewAsType(source, R.id.et_veto_desc, "field 'etVetoDesc'", EditText.class);
    target.tvDescLength = Utils.findRequiredViewAsType(source, R.id.tv_desc_length, "field 'tvDescLength'", TextView.class);
    target.rlVetoDesc = Utils.findRequiredViewAsType(source, R.id.rl_veto_desc, "field 'rlVetoDesc'", RelativeLayout.class);
    // Add option goes to actionClick, which is a different method from onActionClick above, and
    // this is the only view bound to it.
    view = Utils.findRequiredView(source, R.id.tv_add_option_content, "field 'tvAddOptionContent' and method 'actionClick'");
    target.tvAddOptionContent = Utils.castView(view, R.id.tv_add_option_content, "field 'tvAddOptionContent'", TextView.class);
    tvAddOptionContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actionClick(clicked);
      }
    });
    target.llVeto = Utils.findRequiredViewAsType(source, R.id.ll_veto, "field 'llVeto'", LinearLayout.class);
    target.tvVetoMethod = Utils.findRequiredViewAsType(source, R.id.tv_veto_method, "field 'tvVetoMethod'", TextView.class);
    // Both radio buttons and their group are plain fields; this binding installs no checked-change
    // listener on them.
    target.rbSingle = Utils.findRequiredViewAsType(source, R.id.rb_single, "field 'rbSingle'", RadioButton.class);
    target.rbMult = Utils.findRequiredViewAsType(source, R.id.rb_mult, "field 'rbMult'", RadioButton.class);
    target.rgVetoMethod = Utils.findRequiredViewAsType(source, R.id.rg_veto_method, "field 'rgVetoMethod'", RadioGroup.class);
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
    target.tvDropdown = Utils.findRequiredViewAsType(source, R.id.tv_dropdown, "field 'tvDropdown'", TextView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.rlVetoMethod = Utils.findRequiredViewAsType(source, R.id.rl_veto_method, "field 'rlVetoMethod'", RelativeLayout.class);
    target.tvSharedScope = Utils.findRequiredViewAsType(source, R.id.tv_shared_scope, "field 'tvSharedScope'", TextView.class);
    // The scope arrow and row join the subject pair on rightArrowClick, so that one method handles
    // four views and must tell subject from scope by the clicked view.
    view = Utils.findRequiredView(source, R.id.iv_scope_arrow, "field 'ivScopeArrow' and method 'rightArrowClick'");
    target.ivScopeArrow = Utils.castView(view, R.id.iv_scope_arrow, "field 'ivScopeArrow'", ImageView.class);
    ivScopeArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rightArrowClick(clicked);
      }
    });
    target.tvShared = Utils.findRequiredViewAsType(source, R.id.tv_shared, "field 'tvShared'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shared_scope, "field 'rlSharedScope' and method 'rightArrowClick'");
    target.rlSharedScope = Utils.castView(view, R.id.rl_shared_scope, "field 'rlSharedScope'", RelativeLayout.class);
    rlSharedScopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rightArrowClick(clicked);
      }
    });
    // The root layout and the scroll container are bound like any other view, so the layout must
    // contain these ids too.
    target.activityCreatevote = Utils.findRequiredViewAsType(source, R.id.activity_createvote, "field 'activityCreatevote'", RelativeLayout.class);
    target.llAddOptions = Utils.findRequiredViewAsType(source, R.id.ll_add_options, "field 'llAddOptions'", LinearLayout.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field name maxOptionSize differs from its id ll_max_option_size; the field is a
    // LinearLayout, and a click anywhere in it calls multiChoiseSelect.
    view = Utils.findRequiredView(source, R.id.ll_max_option_size, "field 'maxOptionSize' and method 'multiChoiseSelect'");
    target.maxOptionSize = Utils.castView(view, R.id.ll_max_option_size, "field 'maxOptionSize'", LinearLayout.class);
    maxOptionSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.multiChoiseSelect(clicked);
      }
    });
    // etVoteName is bound to the et_veto_name id, so a layout search by the field's name will not
    // find it.
    target.etVoteName = Utils.findRequiredViewAsType(source, R.id.et_veto_name, "field 'etVoteName'", EditText.class);
  }

  @Override
  public void unbind() {
    CreateVoteActivity target = this.target;
    // A second unbind throws here instead of working on fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 29 bound fields so the activity no longer holds the views after unbind.
    target.tvCancel = null;
    target.btnPublish = null;
    target.ivSubjectArrow = null;
    target.tvSubject = null;
    target.rlSubject = null;
    target.tvNameLength = null;
    target.etVetoDesc = null;
    target.tvDescLength = null;
    target.rlVetoDesc = null;
    target.tvAddOptionContent = null;
    target.llVeto = null;
    target.tvVetoMethod = null;
    target.rbSingle = null;
    target.rbMult = null;
    target.rgVetoMethod = null;
    target.tvMax = null;
    target.tvDropdown = null;
    target.tvItem = null;
    target.rlVetoMethod = null;
    target.tvSharedScope = null;
    target.ivScopeArrow = null;
    target.tvShared = null;
    target.rlSharedScope = null;
    target.activityCreatevote = null;
    target.llAddOptions = null;
    target.svContainer = null;
    target.tvTitle = null;
    target.maxOptionSize = null;
    target.etVoteName = null;

    // Each of the eight stored views drops its listener, which would otherwise keep a reference to
    // target.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
    ivSubjectArrowView.setOnClickListener(null);
    ivSubjectArrowView = null;
    rlSubjectView.setOnClickListener(null);
    rlSubjectView = null;
    tvAddOptionContentView.setOnClickListener(null);
    tvAddOptionContentView = null;
    ivScopeArrowView.setOnClickListener(null);
    ivScopeArrowView = null;
    rlSharedScopeView.setOnClickListener(null);
    rlSharedScopeView = null;
    maxOptionSizeView.setOnClickListener(null);
    maxOptionSizeView = null;
  }
}
