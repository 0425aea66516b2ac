/*
 * Binds the activity_discuss_vote layout: a submit button, a reason EditText, a LinearLayout,
 * three RecyclerViews, five TextViews and a platform WebView, all under a LinearLayout root.
 * inflate creates the tree, and bind finds the twelve children one by one, building the holder
 * only when all of them exist. The first missing id ends the search and is named in a
 * NullPointerException. Resource ids are snake_case while fields are camelCase; for example,
 * R.id.rv_join fills rvJoin.
 */
package com.nornevan.hdkt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornevan.hdkt.R;

public final class ActivityDiscussVoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final RecyclerView rvJoin;

  @NonNull
  public final RecyclerView rvUnjoin;

  @NonNull
  public final RecyclerView rvVote;

  @NonNull
  public final TextView tvCharCount;

  @NonNull
  public final TextView tvDiscussTitle;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvReasonLabel;

  @NonNull
  public final TextView tvUnjoin;

  /**
   * This is android.webkit.WebView, not the SDK WebView used by the discuss and browser layouts.
   */
  @NonNull
  public final WebView wvVote;

  /**
   * Only bind constructs this, so every field is set and non-null.
   */
  private ActivityDiscussVoteBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etReason, @NonNull LinearLayout layoutNoData, @NonNull RecyclerView rvJoin,
      @NonNull RecyclerView rvUnjoin, @NonNull RecyclerView rvVote, @NonNull TextView tvCharCount,
      @NonNull TextView tvDiscussTitle, @NonNull TextView tvJoin, @NonNull TextView tvReasonLabel,
      @NonNull TextView tvUnjoin, @NonNull WebView wvVote) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etReason = etReason;
    this.layoutNoData = layoutNoData;
    this.rvJoin = rvJoin;
    this.rvUnjoin = rvUnjoin;
    this.rvVote = rvVote;
    this.tvCharCount = tvCharCount;
    this.tvDiscussTitle = tvDiscussTitle;
    this.tvJoin = tvJoin;
    this.tvReasonLabel = tvReasonLabel;
    this.tvUnjoin = tvUnjoin;
    this.wvVote = wvVote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscussVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the XML root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscussVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView after inflation, so passing true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_discuss_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscussVoteBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Ids are checked in this order. The first null one skips the rest and goes to the error
      // path.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Lookups go through ViewBindings.findChildViewById, which searches the root's descendants,
      // not the root itself.
      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.rv_join;
      RecyclerView rvJoin = ViewBindings.findChildViewById(rootView, id);
      if (rvJoin == null) {
        break missingId;
      }

      id = R.id.rv_unjoin;
      RecyclerView rvUnjoin = ViewBindings.findChildViewById(rootView, id);
      if (rvUnjoin == null) {
        break missingId;
      }

      id = R.id.rv_vote;
      RecyclerView rvVote = ViewBindings.findChildViewById(rootView, id);
      if (rvVote == null) {
        break missingId;
      }

      id = R.id.tv_char_count;
      TextView tvCharCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCharCount == null) {
        break missingId;
      }

      id = R.id.tv_discuss_title;
      TextView tvDiscussTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussTitle == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_reason_label;
      TextView tvReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonLabel == null) {
        break missingId;
      }

      id = R.id.tv_unjoin;
      TextView tvUnjoin = ViewBindings.findChildViewById(rootView, id);
      if (tvUnjoin == null) {
        break missingId;
      }

      id = R.id.wv_vote;
      // The lookup type must match the XML view; a different view type at this id fails with
      // ClassCastException on assignment.
      WebView wvVote = ViewBindings.findChildViewById(rootView, id);
      if (wvVote == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout root changes type.
      return new ActivityDiscussVoteBinding((LinearLayout) rootView, btnSubmit, etReason,
          layoutNoData, rvJoin, rvUnjoin, rvVote, tvCharCount, tvDiscussTitle, tvJoin,
          tvReasonLabel, tvUnjoin, wvVote);
    }
    // getResourceName gives the full name, such as com.nornevan.hdkt:id/btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
