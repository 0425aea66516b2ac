/*
 * Binds the subject screen's back button and list from a root view into the activity and sends
 * back-button clicks to backClick. The click view is kept so that unbind can detach its listener.
 * unbind clears both fields once and throws on a second call.
 */
package com.fenbedor.taolun.business.teabusiness.create;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.TRecyclerView;

public class SelectSubjectActivity_ViewBinding implements Unbinder {

    private SelectSubjectActivity target;

    private View ivBackView;

    public SelectSubjectActivity_ViewBinding(SelectSubjectActivity target) {
        // Defaults the lookup root to the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SelectSubjectActivity_ViewBinding(final SelectSubjectActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'backClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Repeated taps within the debounce window reach backClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.backClick(clicked);
            }
        });

        // Throws with a message naming rvSubjects if the id is missing or the view is not a
        // TRecyclerView.
        target.rvSubjects = Utils.findRequiredViewAsType(source, R.id.rvSubjects, "field 'rvSubjects'", TRecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectSubjectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first turns a second unbind into an IllegalStateException.
        this.target = null;

        target.ivBack = null;
        target.rvSubjects = null;

        // Removing the listener releases its captured reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
