/*
 * Connects TeaCommentActivity to its layout. The constructor finds the required views, stores them
 * in the activity's fields and sends clicks on cancel, publish and the rich-editor area to the
 * activity's onClick. The base binding is set up first. unbind undoes all of this, clearing the
 * base binding last.
 */
package com.fenbedor.taolun.business.teabusiness.discuss.works;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.business.teabusiness.create.BaseCreateActivity_ViewBinding;
import com.fenbedor.taolun.view.flowlayout.TagFlowLayout;

public class TeaCommentActivity_ViewBinding extends BaseCreateActivity_ViewBinding{
    private TeaCommentActivity target;
    /**
     * The clicked views are kept only so that unbind can remove their listeners.
     */
    private View viewCancel;
    private View viewPublish;
    private View viewRichEditor;

    public TeaCommentActivity_ViewBinding(TeaCommentActivity target) {
        // Without an explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public TeaCommentActivity_ViewBinding(final TeaCommentActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws an exception naming this field and method if the id is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewCancel = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
        // passing one on to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onClick'");
        target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
        viewPublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);

            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.flLabel = Utils.findRequiredViewAsType(source, R.id.fl_label, "field 'flLabel'", TagFlowLayout.class);
        // This area is bound only for clicks; no activity field holds it.
        view = Utils.findRequiredView(source, R.id.ll_richeditor, "method 'onClick'");
        viewRichEditor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TeaCommentActivity target = this.target;
        // A second unbind is rejected with an exception rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.btnPublish = null;
        target.tvTitle = null;
        target.flLabel = null;

        // Removing the listeners stops these views from calling into the activity after unbinding.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewPublish.setOnClickListener(null);
        viewPublish = null;
        viewRichEditor.setOnClickListener(null);
        viewRichEditor = null;

        // The base binding's fields are cleared after this class's own.
        super.unbind();
    }
}
