/*
 * Shows a paged list of replies to one discussion release: either every reply, or only the current
 * user's replies, as chosen by the "type" argument. The host must be a WritingDiscussActivity,
 * since the release id, the writeEntity and the reload calls all come from it. requestData builds
 * the query, lets TRecyclerView add paging, and parses each reply's rich content before passing
 * the page to the list. Row buttons open the comment, detail and edit screens under request codes.
 * onActivityResult routes each result back, either patching the matching row in place or reloading
 * the list.
 */
package com.fenbedor.taolun.business.teabusiness.discuss.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.adapter.ReplyListAdapter;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.base.MListFragment;
import com.fenbedor.taolun.business.stubusiness.ReplyThemeActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.ReplyDetailActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.WritingDiscussActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.works.TeaCommentActivity;
import com.fenbedor.taolun.dialog.ThreeItemDialog;
import com.fenbedor.taolun.editor.RichTextEditorManager;
import com.common.res.entity.ListEntity;
import com.fenbedor.taolun.entity.ReplyThemeEntity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.WriteEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.utils.CommonRequest;
import com.fenbedor.taolun.utils.MediaDataUtil;
import com.fenbedor.taolun.utils.SharePreUtil;
import com.fenbedor.taolun.utils.ShareUtil;
import com.fenbedor.taolun.utils.ToastUtil;
import com.fenbedor.taolun.view.TRecyclerView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class DiscussListFragment extends MListFragment implements OnLoadMoreListener {
  /**
   * Result code any started screen can return to force a reload from loadType 1, whichever request
   * code it came back under.
   */
  public static final int RESULT_REFRESH = 11;
  /**
   * Values for the "type" argument: TYPE_ALL also shows the header with the total count, and
   * TYPE_MY adds a studentId filter to the query.
   */
  public static final int TYPE_ALL = 1;
  public static final int TYPE_MY = 2;
  /**
   * Request codes that onActivityResult uses to decide how to apply a returned result.
   */
  public static final int REQUEST_COMMENT = 101;
  public static final int REQUEST_DETAIL = 102;
  public static final int REQUEST_REPLY = 103;
  @BindView(R.id.trv_discusslist)
  TRecyclerView<ReplyThemeEntity> trvDiscusslist;
  private String releaseId;
  private int type;
  private TextView tvWorksHead;
  private View headview;

  /**
   * The tab goes into the arguments so it survives fragment re-creation; initRecylerView reads it
   * back as "type".
   */
  public static DiscussListFragment newInstance(int tab) {
    DiscussListFragment fg = new DiscussListFragment();
    Bundle args = new Bundle();
    args.putInt("type", tab);
    fg.setArguments(args);
    return fg;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_discusslist;
  }

  @Override
  protected void initRecylerView() {
    // releaseId is filled here, so it must run before any requestData call or the query would
    // carry a null releaseId.
    releaseId = ((WritingDiscussActivity) activity).classEntity.getReleaseId();
    type = getArguments().getInt("type");

    trvDiscusslist.setAdapter(ReplyListAdapter.class);
    // The header is created invisible and only appears after a TYPE_ALL load succeeds.
    trvDiscusslist.addHeaderView(getHeadView());
    trvDiscusslist.setMiddleView(R.layout.empty_discusslist);
    trvDiscusslist.addFooterView(LayoutInflater.from(activity).inflate(R.layout.view_list_foot,
        null));
    trvDiscusslist.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks up the row that owns the tapped child view, then dispatches on that child's id.
        ReplyThemeEntity entity = trvDiscusslist.getData().get(position);
        if (view.getId() == R.id.ll_replylist_teacomment) {
          toTeaComment(entity, false);
        } else if (view.getId() == R.id.ll_replylist_flower) {
          // A user may not send a flower to their own reply, so the stored user id is compared
          // with the reply's studentId.
          if (SharePreUtil.getInstance().loadUserId().equals(entity.getStudentId())) {
            ToastUtil.show(activity, getString(R.string.flower_me));
            return;
          }
          // When the request finishes, the returned count is added to the row's stored count. For
          // example, "3" plus a count of 1 becomes "4". getFlowerCount must hold a numeric string,
          // or parseInt throws NumberFormatException.
          CommonRequest.queryIsSendFlower(activity, entity.getRepliesId(), 1,
              new CommonRequest.SendFinishListener() {
                @Override
                public void sendFinish(int count) {
                  ReplyThemeEntity entity1 = trvDiscusslist.getData().get(position);
                  int flowerCount = Integer.parseInt(entity1.getFlowerCount());
                  flowerCount += count;
                  entity1.setFlowerCount(String.valueOf(flowerCount));
                  trvDiscusslist.notifyDataSetChanged();
                }
              });
        } else if (view.getId() == R.id.ll_replylist_share) {
          share(entity);
        } else if (view.getId() == R.id.ll_replylist_comment) {
          // The detail screen opens in edit mode and returns the full updated entity under
          // REQUEST_DETAIL.
          Intent intent = new Intent(activity, ReplyDetailActivity.class);
          intent.putExtra("isEdit", true);
          intent.putExtra("ReplyEntity", entity);
          startActivityForResult(intent, REQUEST_DETAIL);
        } else if (view.getId() == R.id.btn_edit_comment) {
          // Editing the teacher's comment is only allowed when the flag string is exactly "true";
          // null or any other value shows the tip instead.
          if (!"true".equals(entity.getAppraiseEditPhone())) {
            ToastUtil.show(activity, getString(R.string.can_not_edit_tip));
            return;
          }
          toTeaComment(entity, true);
        } else if (view.getId() == R.id.iv_replylist_more) {
          clickReplyMore(entity);
        }
      }
    });
    trvDiscusslist.setOnLoadMoreListener(this);
  }

  /**
   * The comment screen is opened for type 1 with the reply id and its appraiseId. Its result comes
   * back under REQUEST_COMMENT, for both a new comment and an edit.
   */
  private void toTeaComment(ReplyThemeEntity entity, boolean isEdit) {
    Intent intent = new Intent(activity, TeaCommentActivity.class);
    intent.putExtra("type", 1);
    intent.putExtra("objectId", entity.getRepliesId());
    intent.putExtra("isEdit", isEdit);
    intent.putExtra("appraiseId", entity.getAppraiseId());
    startActivityForResult(intent, REQUEST_COMMENT);
  }

  /**
   * Tapping the header reloads with loadType 1. The view is kept in a field so onNext can show it
   * and set its text.
   */
  private View getHeadView() {
    headview = LayoutInflater.from(activity).inflate(R.layout.layout_worklist_head, null);
    headview.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        requestData(1);
      }
    });
    headview.setVisibility(View.INVISIBLE);
    tvWorksHead = headview.findViewById(R.id.tv_works_head);
    return headview;
  }

  @Override
  public void requestData(final int loadType) {
    Map<String, String> map = new HashMap<>();
    map.put("releaseId", releaseId);
    map.put("sortType", "0");
    map.put("descend", "false");//顺序
    if (type == DiscussListFragment.TYPE_MY) {
      map.put("studentId", SharePreUtil.getInstance().loadUserId());
    }
    trvDiscusslist.putPageNumber(loadType, map);

    Observable<ResultEntity<ListEntity<ReplyThemeEntity>>> observable = activity.obtainMainApi
        (MainApi.class).queryReplyTheme(map);
    HttpManager.getInstance().doHttpRequest(activity, observable,
        new HttpOnNextListener<ListEntity<ReplyThemeEntity>>() {
          @Override
          public void onNext(ListEntity<ReplyThemeEntity> result) {
            // Every reply's student content and teacher content are parsed into editor item lists
            // before the page reaches the adapter.
            for (int i = 0; i < result.getList().size(); i++) {
              ReplyThemeEntity entity = result.getList().get(i);
              entity.setContentList(MediaDataUtil.getEditorData(activity, entity.getContent()));
              entity.setTeacontentList(MediaDataUtil.getEditorData(activity, entity
                  .getTeacherContent()));
            }
            trvDiscusslist.onResponse(result.getPage(), result.getList(), loadType);
            // Only the all-replies tab shows the header, filled with the page's totalCount; for
            // example, a total of 25 formats the string with "25".
            if (type == TYPE_ALL) {
              headview.setVisibility(View.VISIBLE);
              tvWorksHead.setText(getString(R.string.discusslist_allhead,
                  String.valueOf(result.getPage().getTotalCount())));
            }
          }

          @Override
          public void onError(Throwable e) {
            // On failure the list shows its error state; its retry repeats the request with the
            // same loadType.
            trvDiscusslist.onError(new TRecyclerView.OnErrorListener() {
              @Override
              public void click() {
                requestData(loadType);
              }
            });
          }
        });
  }

  @Override
  public void onLoadMore() {
    requestData(2);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled screen returns nothing to apply. RESULT_REFRESH wins over every request code and
    // always reloads the list.
    if (resultCode == Activity.RESULT_CANCELED) {
      return;
    }
    if (resultCode == RESULT_REFRESH) {
      requestData(1);
      return;
    }
    // The comment screen returns loose extras, so a partial entity is built from them and only
    // those fields are copied onto the matching row. data must be non-null here.
    if (requestCode == REQUEST_COMMENT) {
      String repliesId = data.getStringExtra("objectId");
      String sealName = data.getStringExtra("sealName");
      String content = data.getStringExtra("content");
      String appraiseId = data.getStringExtra("appraiseId");

      ReplyThemeEntity entity = new ReplyThemeEntity();
      entity.setRepliesId(repliesId);
      entity.setSealName(sealName);
      entity.setTeacherContent(content);
      entity.setAppraiseId(appraiseId);
      setTeaComment(entity, false);
    } else if (requestCode == REQUEST_DETAIL) {
      // The detail screen returns a whole entity, so setTeaComment is told to copy the star,
      // comment and flower counts as well.
      ReplyThemeEntity entity = data.getParcelableExtra("ReplyEntity");
      setTeaComment(entity, true);
    } else if (requestCode == REQUEST_REPLY) {
      // The host may already be gone when the result arrives, and the cast below needs it.
      if (activity == null || activity.isFinishing()) {
        return;
      }
      ((WritingDiscussActivity) activity).isStuEdit = true;
      requestData(0);
    }
  }

  /**
   * Finds the row by linear search on repliesId and updates only the first match; if no row
   * matches, the list stays unchanged. Both edit flags become "true", so the edit-comment check in
   * the click handler then passes for this row. The parsed teacher content list is rebuilt so the
   * adapter shows the new text.
   */
  private void setTeaComment(ReplyThemeEntity entity, boolean isEdit) {
    for (int i = 0; i < trvDiscusslist.getData().size(); i++) {
      ReplyThemeEntity entity1 = trvDiscusslist.getData().get(i);
      if (entity.getRepliesId().equals(entity1.getRepliesId())) {
        entity1.setSealName(entity.getSealName());
        entity1.setTeacherContent(entity.getTeacherContent());
        entity1.setAppraiseId(entity.getAppraiseId());
        entity1.setAppraiseEditPhone("true");
        entity1.setEditPhone("true");
        entity1.setTeacontentList(MediaDataUtil.getEditorData(activity,
            entity1.getTeacherContent()));
        if (isEdit) {
          entity1.setStarCount(entity.getStarCount());
          entity1.setCommentCount(entity.getCommentCount());
          entity1.setFlowerCount(entity.getFlowerCount());
        }
        trvDiscusslist.notifyDataSetChanged();
        return;
      }
    }
  }

  /**
   * Opens a dialog with share, delete and edit actions for one reply. After a successful delete,
   * the host's requestData is asked to reload, not this list directly.
   */
  private void clickReplyMore(ReplyThemeEntity entity) {
    ThreeItemDialog.newInstance(null, new ThreeItemDialog.ClickActionShareListener() {
      @Override
      public void click() {
        share(entity);
      }
    }, new ThreeItemDialog.ClickActionDelListener() {
      @Override
      public void click() {
        Observable<ResultEntity<String>> observable = activity.obtainMainApi(MainApi.class)
            .delReply(entity.getRepliesId());
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<String>() {
          @Override
          public void onNext(String s) {
            ToastUtil.show(activity, getString(R.string.delete_success));
            ((WritingDiscussActivity) activity).requestData();
          }
        });
      }
    }, new ThreeItemDialog.ClickActionEditListener() {
      @Override
      public void click() {
        doEditReply(entity);
      }
    }).show(activity.getFragmentManager(), "DiscussListFragment");
  }

  /**
   * The edit screen gets both the host's writeEntity and the reply; its result returns under
   * REQUEST_REPLY.
   */
  private void doEditReply(ReplyThemeEntity entity) {
    Intent intent = new Intent(activity, ReplyThemeActivity.class);
    intent.putExtra("writeEntity", ((WritingDiscussActivity) activity).writeEntity);
    intent.putExtra("ReplyEntity", entity);
    startActivityForResult(intent, REQUEST_REPLY);
  }

  /**
   * The share summary is the first text found in the reply's rich content; the ids and title come
   * from the host's writeEntity.
   */
  private void share(ReplyThemeEntity entity) {
    WriteEntity writeEntity = ((WritingDiscussActivity) getActivity()).writeEntity;
    String fstText = new RichTextEditorManager(activity).getFirstTextData(entity.getContent());
    ShareUtil.shareTopicReply(activity, writeEntity.getReleaseId(), writeEntity.getDiscussionId(),
        entity.getRepliesId(), writeEntity.getTitle(), fstText);
  }

}
