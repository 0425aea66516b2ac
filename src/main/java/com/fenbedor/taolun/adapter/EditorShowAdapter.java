/*
 * Shows rich editor content as a list of typed pieces: text, image, audio, video and link items,
 * each with its own layout. The display type given at construction decides the image layout and
 * whether the first text item gets a vote number. Clicks on media play or preview files from the
 * file server. isNeedDisable blocks those clicks and text touches while the host comment or create
 * screen reports input as disabled.
 */
package com.fenbedor.taolun.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.emoji.EmojiUtil;
import com.common.res.config.AppConfig;
import com.common.res.media.MediaHelper;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.business.teabusiness.create.BaseCreateActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.BaseCommentActivity;
import com.fenbedor.taolun.editor.AudioPlayer;
import com.fenbedor.taolun.entity.EditorDataEntity;
import com.fenbedor.taolun.utils.GlideUtil;
import com.fenbedor.taolun.utils.ImageOptions;
import com.fenbedor.taolun.utils.TextUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class EditorShowAdapter extends BaseMultiItemQuickAdapter<EditorDataEntity, BaseViewHolder> implements LoadMoreModule {

    // 展示的类型
    // 普通
    public final static int TYPE_COMMON = 100;
    // 投票 带编号
    public final static int TYPE_VOTE_NUM = 200;
    // 投票 没编号
    public final static int TYPE_VOTE_NO_NUM = 300;

    /**
     * These are the item types of EditorDataEntity.
     */
    private final static int IMG = 1;
    /**
     * TEXT and ALINK share the text view layout; every other type has a layout of its own.
     */
    private final static int TEXT = 0;
    private final static int AUDIO = 2;
    private final static int VIDEO = 3;
    private final static int ALINK = 4;

    // 是的老师点评 ADAPTER
    private boolean isTeaComment;

    /**
     * In TYPE_VOTE_NUM mode this number is formatted into the first text item; it stays -1 when
     * unused.
     */
    private int itemSort = -1;//投票类型的时候这个有用

    // 展示类型 默认普通
    private int type = TYPE_COMMON;

    public EditorShowAdapter() {
        super(null);
        addItemTypes();
    }

    /**
     * type must be assigned before addItemTypes runs, because the image layout is chosen from it
     * once and never changed later.
     */
    public EditorShowAdapter(int itemSort, int type) {
        super(null);
        this.itemSort = itemSort;
        this.type = type;
        addItemTypes();
    }

    private void addItemTypes() {
        // 图文混排类型
        addItemType(TEXT, R.layout.layout_editorshow_textview);
        // 图片类型
        if (type == TYPE_VOTE_NUM) {
            addItemType(IMG, R.layout.layout_editorshow_imageview_vote_num);
        } else if (type == TYPE_VOTE_NO_NUM) {
            addItemType(IMG, R.layout.layout_editorshow_imageview_vote_nonum);
        } else {
            addItemType(IMG, R.layout.layout_editorshow_imageview);
        }
        // 音频类型
        addItemType(AUDIO, R.layout.layout_editorshow_audio);
        // 视频类型
        addItemType(VIDEO, R.layout.layout_editorshow_video);
        // alink类型
        addItemType(ALINK, R.layout.layout_editorshow_textview);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final EditorDataEntity item) {
        switch (item.getItemType()) {
            case AUDIO:
                helper.getView(R.id.image_close).setVisibility(View.GONE);
                final AudioPlayer audioPlayer = helper.getView(R.id.ap_editorshow_audio);
                FrameLayout frameLayout = helper.getView(R.id.layout_editorshow_audio);
                frameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!isNeedDisable()) {
                            // The path is built on each click from the file server URL, the /nor/
                            // prefix and the item's relative URL, and is then played.
                            audioPlayer.setRecordPath(AppConfig.INSTANCE.getFileServerUrl() + "/nor/" + item.getUrl());
                            audioPlayer.play();
                        }
                    }
                });
                break;
            case VIDEO:
                // 视频封面路径
                String videoUrl = AppConfig.INSTANCE.getFileServerUrl() + "/nor/" + item.getPoster();
                // The cover comes from the item's poster path, while the video itself is opened
                // only when the play button is clicked.
                GlideUtil.show(getContext(), R.drawable.bg_edit_default, R.drawable.bg_edit_default, videoUrl, (ImageView) helper.getView(R.id.iv_editorshow));
                // 点击播放视频
                helper.getView(R.id.image_play).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!isNeedDisable()) {
                            String playvideoUrl = AppConfig.INSTANCE.getFileServerUrl() + "/nor/" + item.getUrl();
                            MediaHelper.INSTANCE.openVideoFile(getContext(), playvideoUrl, "", false);
                        }
                    }
                });
                break;
            case IMG:
                ImageView imageView = helper.getView(R.id.iv_editorshow);
                // The view tag holds the common margin in TYPE_COMMON mode and the vote margin in
                // either vote mode, and it is set before fillContentImg is called.
                imageView.setTag(type == TYPE_COMMON ? getContext().getResources().getInteger(R.integer.common_margin) : getContext().getResources().getInteger(R.integer.vote_margin));
                ImageOptions.fillContentImg(getContext(), imageView, item.getUrl());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds the preview list from every image item with a non-empty URL, in
                        // list order, and opens the previewer at the clicked image's index.
                        List<LocalMedia> selectList = new ArrayList<>();
                        List<EditorDataEntity> editorDataEntityList = getData();
                        List<EditorDataEntity> list = new ArrayList<>();
                        for (int i = 0; i < editorDataEntityList.size(); i++) {
                            EditorDataEntity editorDataEntity = editorDataEntityList.get(i);
                            if (!TextUtil.isEmpty(editorDataEntity.getUrl()) && editorDataEntity.getItemType() == IMG) {
                                list.add(editorDataEntity);
                            }
                        }
                        int currentPosition = 0;
                        for (int i = 0; i < list.size(); i++) {
                            EditorDataEntity editorDataEntity = list.get(i);
                            // Matching is by URL and the loop never stops early, so the last match
                            // wins. For example, with images A, B, A, clicking either A opens the
                            // preview at index 2.
                            if (editorDataEntity.getUrl().equals(item.getUrl())) {
                                currentPosition = i;
                            }
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(AppConfig.INSTANCE.getFileServerUrl() + "/nor/" + editorDataEntity.getUrl());
                            selectList.add(localMedia);
                        }
                        MediaHelper.INSTANCE.picturePreview((Activity) getContext(), currentPosition, selectList);
                    }
                });
                break;
            case TEXT:
                // A null text is treated as empty, so the helpers below never receive null.
                String text = item.getText() != null ? item.getText() : "";
                text = TextUtil.removeSomeChar(text, "\n");
                TextView textView = helper.getView(R.id.tv_textview);
                textView.setTextIsSelectable(true);
                // Only in TYPE_VOTE_NUM mode, and only for the item at layout position 0, is the
                // text run through the vote number format. The span then colours the first one or
                // two characters: one when itemSort is 9 or less and two above that, so itemSort
                // 12 colours two characters.
                EmojiUtil.fitEmojiText(textView, type == TYPE_VOTE_NUM ? helper.getLayoutPosition() == 0 ? setPartialTextColor(String.format(getContext().getString(R.string.vote_item_num), String.valueOf(itemSort), text), itemSort <= 9 ? 1 : 2) : text : text, getContext());
                // 老师的点评颜色
                if (isTeaComment) {
                    // isTeaComment must be set before items are drawn for the red colour to apply.
                    textView.setTextColor(getContext().getResources().getColor(R.color.colorRed6));
                }
                disableTextView(helper);
                break;
            case ALINK:
                helper.setText(R.id.tv_textview, item.getText());
                disableTextView(helper);
                break;
        }
    }

    private void disableTextView(BaseViewHolder helper) {
        helper.getView(R.id.tv_textview).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, which blocks selection and link taps while
                // the host reports input as disabled.
                return isNeedDisable();
            }
        });
    }

    /**
     * The flag is read only when text items are drawn, so it should be set before data is shown.
     */
    public void isTeaComment(boolean isTeaComment) {
        this.isTeaComment = isTeaComment;
    }

    /**
     * 设置TextView的部分文字颜色
     *
     * @param content       对应的文本内容
     * @param foregroundEnd 指定部分字体的结束位置
     * @return 只是颜色改变后的文本内容
     */
    public SpannableStringBuilder setPartialTextColor(String content, int foregroundEnd) {
        SpannableStringBuilder text = new SpannableStringBuilder(content);
        int color = getContext().getResources().getColor(R.color.colorBlue1);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted right at the end of the range take the
        // colour as well. foregroundEnd must not exceed the content length.
        text.setSpan(span, 0, foregroundEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return text;
    }

    private boolean isNeedDisable() {
        // Only these two host activity types can disable interaction. In any other context this
        // returns false, so clicks always act.
        return (getContext() instanceof BaseCommentActivity && ((BaseCommentActivity) getContext()).inputComment.isNeedDisable()) ||
                (getContext() instanceof BaseCreateActivity && ((BaseCreateActivity) getContext()).richbar.isNeedDisable());
    }
}
