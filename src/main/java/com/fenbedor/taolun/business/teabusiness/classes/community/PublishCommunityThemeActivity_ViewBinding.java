/*
 * Connects PublishCommunityThemeActivity to its layout: finds the required views, stores them in
 * the activity's fields, and routes clicks on publish, cancel, the editor area and the scope row
 * to the activity's onClick. The base class binding runs first for the inherited views. unbind
 * reverses this by clearing the fields and listeners, and may run only once.
 */
package com.fenbedor.taolun.business.teabusiness.classes.community;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.business.teabusiness.create.BaseCreateActivity_ViewBinding;

public class PublishCommunityThemeActivity_ViewBinding extends BaseCreateActivity_ViewBinding {
  private PublishCommunityThemeActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View viewPublish;
  private View viewCancel;
  private View viewRichEditor;
  private View viewSharedScope;

  public PublishCommunityThemeActivity_ViewBinding(PublishCommunityThemeActivity target) {
    // Binding an activity without an explicit root uses its window's decor view as the search
    // root.
    this(target, target.getWindow().getDecorView());
  }

  public PublishCommunityThemeActivity_ViewBinding(PublishCommunityThemeActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The publish button is both a bound field and a click target, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onClick'");
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
    viewPublish = view;
    // DebouncingOnClickListener drops clicks that arrive while a previous click is still being
    // handled, which limits double publishing from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNameLength = Utils.findRequiredViewAsType(source, R.id.tv_name_length, "field 'tvNameLength'", TextView.class);
    target.tvShared = Utils.findRequiredViewAsType(source, R.id.tv_shared, "field 'tvShared'", TextView.class);
    target.etThemeName = Utils.findRequiredViewAsType(source, R.id.et_theme_name, "field 'etThemeName'", EditText.class);
    target.tvSharedScope = Utils.findRequiredViewAsType(source, R.id.tv_shared_scope, "field 'tvSharedScope'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_richeditor, "method 'onClick'");
    viewRichEditor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shared_scope, "method 'onClick'");
    viewSharedScope = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublishCommunityThemeActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnPublish = null;
    target.tvNameLength = null;
    target.tvShared = null;
    target.etThemeName = null;
    target.tvSharedScope = null;

    viewPublish.setOnClickListener(null);
    viewPublish = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewRichEditor.setOnClickListener(null);
    viewRichEditor = null;
    viewSharedScope.setOnClickListener(null);
    viewSharedScope = null;

    // The base binding is released last, after this class has dropped its own references and
    // listeners.
    super.unbind();
  }
}
