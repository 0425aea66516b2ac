/*
 * Connects a ReplyListAdapter to one reply row. The constructor looks up fifteen views under the
 * given source view and writes each one into the adapter's matching field. unbind later sets those
 * same fields back to null. Every lookup is required, so the row layout must contain each id with
 * a view of the stated type, or construction fails. The views are stored on the adapter object
 * itself, so each new binding overwrites the fields written by the one before and leaves them
 * pointing at the latest row.
 */
package com.fenbedor.taolun.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.view.CircleImageView;
import com.fenbedor.taolun.view.XLHRatingBar;
import com.fenbedor.taolun.view.flowlayout.TagFlowLayout;

public class ReplyListAdapter_ViewBinding implements Unbinder {
    /**
     * Holds the adapter from construction until unbind. Once it is null, the binding counts as
     * already cleared.
     */
    private ReplyListAdapter target;

    public ReplyListAdapter_ViewBinding(ReplyListAdapter target, View source) {
        // The target is kept so that unbind can reach the same adapter fields that the lookups
        // below fill.
        this.target = target;

        // findRequiredViewAsType searches source for the id and casts the view to the class given.
        // If the view is missing, it throws an IllegalStateException naming the quoted field; the
        // quoted text is used only in that message.
        target.civReplylistHead = Utils.findRequiredViewAsType(source, R.id.civ_replylist_head, "field 'civReplylistHead'", CircleImageView.class);
        target.tvReplylistName = Utils.findRequiredViewAsType(source, R.id.tv_replylist_name, "field 'tvReplylistName'", TextView.class);
        target.tvReplylistTime = Utils.findRequiredViewAsType(source, R.id.tv_replylist_time, "field 'tvReplylistTime'", TextView.class);
        target.tvReplylistFloor = Utils.findRequiredViewAsType(source, R.id.tv_replylist_floor, "field 'tvReplylistFloor'", TextView.class);
        target.rbReplylistCount = Utils.findRequiredViewAsType(source, R.id.rb_replylist_count, "field 'rbReplylistCount'", XLHRatingBar.class);
        target.tvReplylistComment = Utils.findRequiredViewAsType(source, R.id.tv_replylist_comment, "field 'tvReplylistComment'", TextView.class);
        target.tvReplylistFlower = Utils.findRequiredViewAsType(source, R.id.tv_replylist_flower, "field 'tvReplylistFlower'", TextView.class);
        target.flReplylistTeashow = Utils.findRequiredViewAsType(source, R.id.fl_replylist_teashow, "field 'flReplylistTeashow'", TagFlowLayout.class);
        target.llReplylistTeashow = Utils.findRequiredViewAsType(source, R.id.ll_replylist_teashow, "field 'llReplylistTeashow'", LinearLayout.class);
        target.llReplylistTeacomment = Utils.findRequiredViewAsType(source, R.id.ll_replylist_teacomment, "field 'llReplylistTeacomment'", LinearLayout.class);
        target.rlReplylistTeacomment = Utils.findRequiredViewAsType(source, R.id.rl_replylist_teacomment, "field 'rlReplylistTeacomment'", RelativeLayout.class);
        target.rvReplylistContent = Utils.findRequiredViewAsType(source, R.id.rv_replylist_content, "field 'rvReplylistContent'", RecyclerView.class);
        target.rvReplylistTeashow = Utils.findRequiredViewAsType(source, R.id.rv_replylist_teashow, "field 'rvReplylistTeashow'", RecyclerView.class);
        target.btnEditComment = Utils.findRequiredViewAsType(source, R.id.btn_edit_comment, "field 'btnEditComment'", Button.class);
        target.ivReplylistMore = Utils.findRequiredViewAsType(source, R.id.iv_replylist_more, "field 'ivReplylistMore'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local before the field is nulled, so the clearing below still
        // has the adapter to work on.
        ReplyListAdapter target = this.target;
        // A second unbind finds the target already nulled and throws, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so the binding no longer refers to
        // the adapter once unbind returns.
        this.target = null;

        // Each field set in the constructor is cleared here, so the adapter stops holding views
        // from the row that was bound.
        target.civReplylistHead = null;
        target.tvReplylistName = null;
        target.tvReplylistTime = null;
        target.tvReplylistFloor = null;
        target.rbReplylistCount = null;
        target.tvReplylistComment = null;
        target.tvReplylistFlower = null;
        target.flReplylistTeashow = null;
        target.llReplylistTeashow = null;
        target.llReplylistTeacomment = null;
        target.rlReplylistTeacomment = null;
        target.rvReplylistContent = null;
        target.rvReplylistTeashow = null;
        target.btnEditComment = null;
        target.ivReplylistMore = null;
    }
}
