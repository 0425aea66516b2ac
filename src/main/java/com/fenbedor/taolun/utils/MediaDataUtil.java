/*
 * Parses rich-text HTML from comments, posts and vote options into EditorDataEntity blocks using
 * RichTextEditorManager. The blocks are then mapped onto entities or views. handleMediaData parses
 * a whole list on a background thread through RxJavaUtil, changes each CommentEntity in place, and
 * then calls the listener. getEditorData rebuilds display order by interleaving text blocks with
 * media blocks. loadStudentVoteList turns that ordered list into vote rows, and the writing-item
 * loaders show the first text block and an image grid.
 */
package com.fenbedor.taolun.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.res.config.AppConfig;
import com.fenbedor.taolun.adapter.ItemImageAdapter;
import com.fenbedor.taolun.editor.RichTextEditorManager;
import com.fenbedor.taolun.entity.CommentEntity;
import com.fenbedor.taolun.entity.EditorDataEntity;
import com.fenbedor.taolun.entity.VoteEntity;
import com.fenbedor.taolun.entity.VoteItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 类描述: 数据处理及转化工具
 */
public class MediaDataUtil {
    public static final int COMMUNITY = 0;
    public static final int COMMENT = 1;

    /**
     * Every item in entities is cast to CommentEntity, whichever type is passed. The onError
     * handler is empty, so if parsing throws, the listener is never called.
     */
    public static void handleMediaData(Context context, int type, List entities, MediaDataListener listener) {
        RxJavaUtil.run(new RxJavaUtil.OnRxAndroidListener<String>() {
            @Override
            public String doInBackground() throws Throwable {
                getMediaData(context, type, entities);
                return "ok";
            }

            @Override
            public void onFinish(String s) {
                listener.onNext();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    private static void getMediaData(Context context, int type, List entities) {
        for (int i = 0; i < entities.size(); i++) {
            List<EditorDataEntity> images = new ArrayList();
            RichTextEditorManager manager = new RichTextEditorManager(context);
            if (type == COMMUNITY) {
                // COMMUNITY parses the intro and skips entities whose intro is null. COMMENT
                // parses the content with no null check.
                if (((CommentEntity) entities.get(i)).getIntro() == null) {
                    continue;
                }
                manager.filterData(((CommentEntity) entities.get(i)).getIntro());
            } else if (type == COMMENT) {
                manager.filterData(((CommentEntity) entities.get(i)).getContent());
            }
            for (int j = 0; j < manager.getEditShowList().size(); j++) {
                EditorDataEntity dataEntity = (EditorDataEntity) manager.getEditShowList().get(j);

                // Each non-blank text block overwrites the content, so the last non-blank one
                // wins. For COMMENT, any text block, even a blank one, sets the type to "textTag".
                if (dataEntity.getType().equals("textTag")) {
                    if (!TextUtils.isEmpty(dataEntity.getText().trim())) {
                        ((CommentEntity) entities.get(i)).setContent(dataEntity.getText());
                    }
                    if (type == COMMENT) {
                        ((CommentEntity) entities.get(i)).setType(dataEntity.getType());
                    }
                }
            }
            for (int j = 0; j < manager.getEditorDataList().size(); j++) {
                EditorDataEntity dataEntity = (EditorDataEntity) manager.getEditorDataList().get(j);
                // The same list object is passed to setImageList each time, so the entity ends up
                // holding all its images in parse order. Also, a later audio block replaces the
                // media path of an earlier one.
                if (dataEntity.getType().equals("imageTag")) {
                    images.add(dataEntity);
                    ((CommentEntity) entities.get(i)).setImageList(images);
                }
                if (dataEntity.getType().equals("audioTag")) {
                    ((CommentEntity) entities.get(i)).setHasAudio(true);
                    ((CommentEntity) entities.get(i)).setMediaPath(dataEntity.getUrl());
                }
                if (dataEntity.getType().equals("videoTag")) {
                    ((CommentEntity) entities.get(i)).setHasVideo(true);
                }
                // For COMMENT, the type ends up as the type of the last block in the editor data
                // list, which overrides the "textTag" set in the loop above.
                if (type == COMMENT) {
                    ((CommentEntity) entities.get(i)).setType(dataEntity.getType());
                }
            }
        }
    }

    /**
     * 编辑框数据解析
     *
     * @param context
     * @param html
     * @return
     */
    public static List<EditorDataEntity> getEditorData(Context context, String html) {
        // Null or empty html returns a new empty list without creating a manager.
        if (TextUtil.isEmpty(html)) {
            return new ArrayList<>();
        }
        RichTextEditorManager manager = new RichTextEditorManager(context);
        manager.filterData(html);
        List<EditorDataEntity> tempEditList = manager.getEditShowList();
        List<EditorDataEntity> dataList = manager.getEditorDataList();
        // Media blocks are sorted by position and then inserted at indexes 1, 3, 5 and so on, so
        // they alternate with text blocks. For example, [T0, T1] with [M0, M1] becomes T0, M0, T1,
        // M1. When the text runs short, the remaining media are appended, so [T0] with [M0, M1]
        // becomes T0, M0, M1. The manager's own show list is modified in place.
        Collections.sort(dataList, new Comparator<EditorDataEntity>() {
            @Override
            public int compare(EditorDataEntity o1, EditorDataEntity o2) {
                return o1.getPosition() - o2.getPosition();
            }
        });
        for (int i = 0; i < dataList.size(); i++) {
            int index = 1 + i * 2;
            if (index > tempEditList.size()) {
                tempEditList.add(dataList.get(i));
            } else {
                tempEditList.add(1 + i * 2, dataList.get(i));
            }
        }
        List<EditorDataEntity> temp = new ArrayList<>();
        for (int i = 0; i < tempEditList.size(); i++) {
            EditorDataEntity entity = tempEditList.get(i);
            // Blank text blocks are dropped. Link blocks whose text has no "http" get the file
            // server and "/nor/" prefix, which changes that entity itself.
            if (entity.getType().equals("textTag") && TextUtil.isEmpty(entity.getText().trim())) {
                continue;
            }
            if (entity.getType().equals("alinkTag")) {
                String name = entity.getText();
                if (!name.contains("http")) {
                    String naw = entity.getText();
                    entity.setText(AppConfig.INSTANCE.getFileServerUrl() + "/nor/" + naw);
                }
            }
            temp.add(entity);
        }
        return temp;
    }

    /**
     * 加载写作全文阅读文本内容
     *
     * @param manager
     * @param content
     * @param textView
     * @param context
     */
    public static void loadWritingItemTextContent(RichTextEditorManager manager, String content, TextView textView, Context context) {
        // Only the first text block is used. The view is hidden when there is no text block or its
        // text is empty.
        manager.filterData(content);
        String text = "";
        for (int j = 0; j < manager.getEditShowList().size(); j++) {
            EditorDataEntity dataEntity = (EditorDataEntity) manager.getEditShowList().get(j);
            if (dataEntity.getType().equals("textTag")) {
                text = dataEntity.getText();
                break;
            }
        }
        if (TextUtil.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * 全文阅读加载写作图片内容
     *
     * @param list
     * @param recyclerView
     */
    public static void loadWritingItemImageContent(List<EditorDataEntity> list, RecyclerView recyclerView, Context context, int span) {
        List<EditorDataEntity> temp = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            EditorDataEntity entity = list.get(i);
            if (entity.getType().equals("imageTag")) {
                temp.add(entity);
            }
        }
        if (temp.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            // The grid has span + 1 columns.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, span + 1);
            gridLayoutManager.setAutoMeasureEnabled(true);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setNestedScrollingEnabled(false);      //禁止嵌套滑动
            ItemImageAdapter itemImageAdapter;
            // With more than two images, only the first span + 1 go to the adapter, while setCount
            // receives the full total. For example, span 2 with 5 images shows 3 images and a
            // count of "5". This requires span + 1 to be no greater than the number of images.
            if (temp.size() > 2) {
                List<EditorDataEntity> list1 = temp.subList(0, span + 1);
                itemImageAdapter = new ItemImageAdapter(list1, span);
            } else {
                itemImageAdapter = new ItemImageAdapter(temp, span);
            }
            itemImageAdapter.setCount(String.valueOf(temp.size()));
            recyclerView.setAdapter(itemImageAdapter);
            itemImageAdapter.notifyDataSetChanged();
        }
    }

    public interface MediaDataListener {
        void onNext();
    }

    /**
     * Each parsed block of the option becomes one row that shares the option's sort and selected
     * state. Text rows carry text, image rows carry the URL, and rows of other types carry
     * neither.
     */
    public static List<VoteItemEntity> loadStudentVoteList(Context context, VoteEntity.OptionsEntity entity) {
        List<VoteItemEntity> temp = new ArrayList<>();
        List<EditorDataEntity> list = getEditorData(context, entity.getContent());

        for (EditorDataEntity entity1 : list) {
            VoteItemEntity voteItemEntity = new VoteItemEntity();
            voteItemEntity.setSort(entity.getSort());
            voteItemEntity.setSelected(entity.isSelected());
            voteItemEntity.setType(entity1.getType());
            voteItemEntity.setText(entity1.getType().equals("textTag") ? entity1.getText() : null);
            voteItemEntity.setImg(entity1.getType().equals("imageTag") ? entity1.getUrl() : null);
            temp.add(voteItemEntity);
        }
        return temp;
    }
}
