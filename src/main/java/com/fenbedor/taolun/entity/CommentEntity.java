/*
 * Holds one comment record with a getter and setter for each JSON key. It also serves as a row of
 * the BaseRecyclerViewAdapterHelper multi-type adapters: getItemType returns the stored itemType,
 * which those adapters use to pick the row layout.
 */
package com.fenbedor.taolun.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class CommentEntity implements MultiItemEntity {
    private String id;
    private String content;
    /**
     * count is kept as a String, so any arithmetic must parse it first.
     */
    private String count;
    private String createTime;
    private String createrId;
    /**
     * Media entries of the comment; null when the key is absent from the JSON.
     */
    private List<EditorDataEntity> imageList;
    private String imageUrl;
    private String intro;
    /**
     * Defaults to 0 when absent; setItemType lets a caller assign the type after parsing.
     */
    private int itemType;
    private String mediaPath;
    private String userName;
    /**
     * Both flags default to false when their keys are missing.
     */
    private boolean hasAudio;
    private boolean hasVideo;
    /**
     * type is a separate string and has no link to itemType in this class.
     */
    private String type;

    public CommentEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreaterId() {
        return createrId;
    }

    public void setCreaterId(String createrId) {
        this.createrId = createrId;
    }

    public List<EditorDataEntity> getImageList() {
        return imageList;
    }

    public void setImageList(List<EditorDataEntity> imageList) {
        this.imageList = imageList;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Returns the stored value unchanged, so rows with the same itemType share a layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isHasAudio() {
        return hasAudio;
    }

    public void setHasAudio(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
