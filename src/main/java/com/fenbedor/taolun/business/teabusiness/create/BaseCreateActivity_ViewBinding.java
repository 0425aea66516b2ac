/*
 * Binds BaseCreateActivity's views by id. The constructor looks up six required views under a root
 * view and stores them in the activity's fields, and unbind sets those fields back to null. The
 * target reference also works as a guard, so unbind succeeds only once per binding.
 */
package com.fenbedor.taolun.business.teabusiness.create;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.editor.AudioPlayer;
import com.fenbedor.taolun.editor.RichTextEditor;
import com.fenbedor.taolun.view.inputview.RichInputBar;

public class BaseCreateActivity_ViewBinding implements Unbinder {
  private BaseCreateActivity target;

  public BaseCreateActivity_ViewBinding(BaseCreateActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BaseCreateActivity_ViewBinding(BaseCreateActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the requested
    // class, and the message names the field.
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.svRich = Utils.findRequiredViewAsType(source, R.id.sv_rich, "field 'svRich'", ScrollView.class);
    target.audioPlayer = Utils.findRequiredViewAsType(source, R.id.audioPlayer, "field 'audioPlayer'", AudioPlayer.class);
    target.richbar = Utils.findRequiredViewAsType(source, R.id.richbar, "field 'richbar'", RichInputBar.class);
    target.richTextEditor = Utils.findRequiredViewAsType(source, R.id.richtexteditor, "field 'richTextEditor'", RichTextEditor.class);
  }

  @Override
  public void unbind() {
    BaseCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTop = null;
    target.rlContent = null;
    target.svRich = null;
    target.audioPlayer = null;
    target.richbar = null;
    target.richTextEditor = null;
  }
}
