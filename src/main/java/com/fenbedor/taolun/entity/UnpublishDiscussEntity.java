/*
 * Holds a discussion's numeric type, its title and a list of content parts, with plain accessors
 * and no logic.
 */
package com.fenbedor.taolun.entity;

import java.util.List;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class UnpublishDiscussEntity {
    /**
     * An int reads as 0 when the key is absent, so 0 cannot be told apart from a missing type.
     */
    private int type;
    private String title;
    /**
     * The element type comes from EditThemeDiscussEntity, so changing EditContent's fields also
     * changes how this list is read.
     */
    private List<EditThemeDiscussEntity.EditContent> contentDTOs;

    public UnpublishDiscussEntity() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<EditThemeDiscussEntity.EditContent> getContentDTOs() {
        return contentDTOs;
    }

    public void setContentDTOs(List<EditThemeDiscussEntity.EditContent> contentDTOs) {
        this.contentDTOs = contentDTOs;
    }
}
