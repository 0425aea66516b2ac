/*
 * Binds RemarkPeopleActivity's views through Butter Knife. The constructor finds each required
 * view under a root and stores typed references in the activity's fields. It wires three check
 * boxes to checkBoxCheckChanged, two buttons to onActionClick and three rows to onItemClick. Plain
 * View references are kept here so that unbind can detach every listener it attached. unbind may
 * run only once: it clears the activity's fields and these references, and a second call throws.
 */
package com.fenbedor.taolun.business.teabusiness.publish;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.TRecyclerView;
import com.fenbedor.taolun.view.autolabel.AutoLabelUI;

public class RemarkPeopleActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the bindings; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private RemarkPeopleActivity target;

  /**
   * Stored as a plain View so that unbind can remove its listener after the matching activity
   * field has been nulled.
   */
  private View cbTeacherCheckView;

  private View cbEachCheckView;

  private View cbAppointPeopleView;

  private View tvCancelView;

  private View btnCompleteView;

  private View rlAppointPeopleView;

  private View rlTeacherView;

  private View rlEachOtherView;

  public RemarkPeopleActivity_ViewBinding(RemarkPeopleActivity target) {
    // Uses the activity window's decor view as the root, so each id is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public RemarkPeopleActivity_ViewBinding(final RemarkPeopleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent, so the layout must contain
    // every id bound here.
    view = Utils.findRequiredView(source, R.id.cb_teacher_check, "field 'cbTeacherCheck' and method 'checkBoxCheckChanged'");
    target.cbTeacherCheck = Utils.castView(view, R.id.cb_teacher_check, "field 'cbTeacherCheck'", CheckBox.class);
    cbTeacherCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.checkBoxCheckChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_each_check, "field 'cbEachCheck' and method 'checkBoxCheckChanged'");
    target.cbEachCheck = Utils.castView(view, R.id.cb_each_check, "field 'cbEachCheck'", CheckBox.class);
    cbEachCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.checkBoxCheckChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_appoint_people, "field 'cbAppointPeople' and method 'checkBoxCheckChanged'");
    target.cbAppointPeople = Utils.castView(view, R.id.cb_appoint_people, "field 'cbAppointPeople'", CheckBox.class);
    cbAppointPeopleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.checkBoxCheckChanged(button, isChecked);
      }
    });
    // These four are bound to fields only, with no listener, so no extra view reference is kept
    // for unbind.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.autoLabel = Utils.findRequiredViewAsType(source, R.id.auto_label, "field 'autoLabel'", AutoLabelUI.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rvSearchName = Utils.findRequiredViewAsType(source, R.id.rv_searchname, "field 'rvSearchName'", TRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onActionClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Butter Knife's DebouncingOnClickListener suppresses a rapid repeat click before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onActionClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onActionClick'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onActionClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_appoint_people, "field 'rlAppointPeople' and method 'onItemClick'");
    target.rlAppointPeople = Utils.castView(view, R.id.rl_appoint_people, "field 'rlAppointPeople'", RelativeLayout.class);
    rlAppointPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
    // rl_teacher and rl_each_other get a click handler but no activity field, so only this object
    // holds them.
    view = Utils.findRequiredView(source, R.id.rl_teacher, "method 'onItemClick'");
    rlTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_each_other, "method 'onItemClick'");
    rlEachOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RemarkPeopleActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above.
    this.target = null;

    // Nulls the activity's view fields, then removes each listener before dropping the reference
    // kept here, so no view can still call into the activity.
    target.cbTeacherCheck = null;
    target.cbEachCheck = null;
    target.cbAppointPeople = null;
    target.etInput = null;
    target.autoLabel = null;
    target.vLine = null;
    target.rvSearchName = null;
    target.tvCancel = null;
    target.btnComplete = null;
    target.rlAppointPeople = null;

    ((CompoundButton) cbTeacherCheckView).setOnCheckedChangeListener(null);
    cbTeacherCheckView = null;
    ((CompoundButton) cbEachCheckView).setOnCheckedChangeListener(null);
    cbEachCheckView = null;
    ((CompoundButton) cbAppointPeopleView).setOnCheckedChangeListener(null);
    cbAppointPeopleView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
    rlAppointPeopleView.setOnClickListener(null);
    rlAppointPeopleView = null;
    rlTeacherView.setOnClickListener(null);
    rlTeacherView = null;
    rlEachOtherView.setOnClickListener(null);
    rlEachOtherView = null;
  }
}
