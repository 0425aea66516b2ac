/*
 * Connects VoteCommunityActivity to its layout. Each required view is looked up by id, cast to its
 * widget type and stored in the activity's field. Seven clickable views get debounced listeners
 * that forward to the activity's onActionClick, rightArrowClick or multiChoiseSelect, and these
 * seven are also kept in this object's own fields so unbind can remove the listeners later. unbind
 * clears the activity's view fields and the listeners, and it works only once: a second call
 * throws IllegalStateException. Binding must happen after the layout is inflated, because any
 * missing id throws during construction.
 */
package com.fenbedor.taolun.business.teabusiness.classes.community;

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

public class VoteCommunityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which treats a null value as proof that unbinding already happened and
   * rejects the call.
   */
  private VoteCommunityActivity target;

  /**
   * This field and the six View fields below hold the views that received click listeners, so
   * unbind can detach them. The typed copies on the activity are nulled separately.
   */
  private View tvCancelView;

  private View btnPublishView;

  private View tvAddOptionContentView;

  private View ivScopeArrowView;

  private View rlSharedScopeView;

  private View maxOptionSizeView;

  private View rlEndtimeView;

  /**
   * Searches the window's decor view, so it suits an activity whose content view is already set.
   * Any id the layout lacks makes findRequiredView throw.
   */
  public VoteCommunityActivity_ViewBinding(VoteCommunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoteCommunityActivity_ViewBinding(VoteCommunityActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is not found, where
    // it names the field and the handler that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onActionClick'");
    // castView throws if the found view is not a TextView, so a changed widget type in the layout
    // fails here at bind time rather than later in the activity.
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onActionClick(clicked);
      }
    });
    // Cancel, publish, add-option and end-time all share onActionClick. Each one passes its own
    // view as clicked.
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onActionClick'");
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
    btnPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onActionClick(clicked);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call and keeps no extra reference here.
    target.tvNameLength = Utils.findRequiredViewAsType(source, R.id.tv_name_length, "field 'tvNameLength'", TextView.class);
    target.etVetoDesc = Utils.findRequiredViewAsType(source, R.id.et_veto_desc, "field 'etVetoDesc'", EditText.class);
    target.tvDescLength = Utils.findRequiredViewAsType(source, R.id.tv_desc_length, "field 'tvDescLength'", TextView.class);
    target.rlVetoDesc = Utils.findRequiredViewAsType(source, R.id.rl_veto_desc, "field 'rlVetoDesc'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_option_content, "field 'tvAddOptionContent' and method 'onActionClick'");
    target.tvAddOptionContent = Utils.castView(view, R.id.tv_add_option_content, "field 'tvAddOptionContent'", TextView.class);
    tvAddOptionContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onActionClick(clicked);
      }
    });
    target.llVeto = Utils.findRequiredViewAsType(source, R.id.ll_veto, "field 'llVeto'", LinearLayout.class);
    target.tvVetoMethod = Utils.findRequiredViewAsType(source, R.id.tv_veto_method, "field 'tvVetoMethod'", TextView.class);
    target.rbSingle = Utils.findRequiredViewAsType(source, R.id.rb_single, "field 'rbSingle'", RadioButton.class);
    target.rbMult = Utils.findRequiredViewAsType(source, R.id.rb_mult, "field 'rbMult'", RadioButton.class);
    target.rgVetoMethod = Utils.findRequiredViewAsType(source, R.id.rg_veto_method, "field 'rgVetoMethod'", RadioGroup.class);
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
    target.tvDropdown = Utils.findRequiredViewAsType(source, R.id.tv_dropdown, "field 'tvDropdown'", TextView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.rlVetoMethod = Utils.findRequiredViewAsType(source, R.id.rl_veto_method, "field 'rlVetoMethod'", RelativeLayout.class);
    target.tvSharedScope = Utils.findRequiredViewAsType(source, R.id.tv_shared_scope, "field 'tvSharedScope'", TextView.class);
    // The arrow icon and the rl_shared_scope row further down both call rightArrowClick, so that
    // handler receives either of the two views as clicked.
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
    target.activityCreatevote = Utils.findRequiredViewAsType(source, R.id.activity_createvote, "field 'activityCreatevote'", RelativeLayout.class);
    target.llAddOptions = Utils.findRequiredViewAsType(source, R.id.ll_add_options, "field 'llAddOptions'", LinearLayout.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScrollView.class);
    // The field maxOptionSize is bound to id ll_max_option_size. Renaming either the id or the
    // field means changing this line and the matching line in unbind.
    view = Utils.findRequiredView(source, R.id.ll_max_option_size, "field 'maxOptionSize' and method 'multiChoiseSelect'");
    target.maxOptionSize = Utils.castView(view, R.id.ll_max_option_size, "field 'maxOptionSize'", LinearLayout.class);
    maxOptionSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.multiChoiseSelect(clicked);
      }
    });
    // The field etVoteName reads id et_veto_name.
    target.etVoteName = Utils.findRequiredViewAsType(source, R.id.et_veto_name, "field 'etVoteName'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    // rl_endtime sets no activity field, so only its View is kept here, for unbind to clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_endtime, "method 'onActionClick'");
    rlEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onActionClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is cleared before anything else. A repeated unbind therefore fails at the check
    // instead of calling setOnClickListener on view fields that are already null.
    VoteCommunityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's view fields are null, so any activity code that touches
    // them once unbound gets a NullPointerException.
    target.tvCancel = null;
    target.btnPublish = null;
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
    target.maxOptionSize = null;
    target.etVoteName = null;
    target.tvTitle = null;
    target.tvEndtime = null;

    // Each listener captured target, so detaching it stops the views from keeping the activity
    // reachable through their click handlers.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
    tvAddOptionContentView.setOnClickListener(null);
    tvAddOptionContentView = null;
    ivScopeArrowView.setOnClickListener(null);
    ivScopeArrowView = null;
    rlSharedScopeView.setOnClickListener(null);
    rlSharedScopeView = null;
    maxOptionSizeView.setOnClickListener(null);
    maxOptionSizeView = null;
    rlEndtimeView.setOnClickListener(null);
    rlEndtimeView = null;
  }
}
