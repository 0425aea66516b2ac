/*
 * Holds one page of a paged list result: page number and size, total row and page counts, and the
 * VideoOnlineEntity items on that page. The four counters are stored as given and never checked
 * against each other or against the list size. Both the outer class and the item class implement
 * Serializable, so a filled page can be written with Java serialization. That works only if the
 * List implementation stored in it is serializable too.
 */
package org.nornevan.sheettea.entity;

import java.io.Serializable;
import java.util.List;

public class VideoOnlineListEntity implements Serializable {

    private int page_num;
    private int page_size;
    private int total_rows;
    private int total_pages;
    /**
     * Stored by reference, not copied, and null until set. Serializing the page needs the List
     * implementation and each item to be serializable, or writeObject throws
     * NotSerializableException.
     */
    private List<VideoOnlineEntity> list;

    public int getPage_num() {
        return page_num;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public int getTotal_rows() {
        return total_rows;
    }

    public void setTotal_rows(int total_rows) {
        this.total_rows = total_rows;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    public List<VideoOnlineEntity> getList() {
        return list;
    }

    public void setList(List<VideoOnlineEntity> list) {
        this.list = list;
    }

    /**
     * Also Serializable, because each item is written out along with the outer page's list.
     */
    public static class VideoOnlineEntity implements Serializable {

        private int recommendTypeId;
        /**
         * FileExt, IsLocal and FileCode start with a capital letter while their setter parameters
         * are lowercase, which is why those setters assign without this. Renaming a parameter to
         * the field's exact name would turn the assignment into a self-assignment that leaves the
         * field unchanged.
         */
        private String FileExt;
        private int navId;
        private int IsLocal;
        private String format;
        private String title;
        private String recommendTypeName;
        private String FileCode;
        /**
         * A float here, unlike the String assetsize in AssetDetailEntity.MyAssetBean; it reads 0.0
         * when unset.
         */
        private float assetSize;
        private String createTime;
        private String assetPath;
        /**
         * A String here, while MyAssetBean.id is an int, so comparing the two needs a conversion.
         */
        private String id;
        private int fromFlag;
        private int subjectId;
        private String resTime;
        private String outNodeKey;

        /**
         * Per-item checked state, false until setChecked is called. It is not transient, so it is
         * written out with the item when the page is serialized.
         */
        private boolean checked;

        public int getRecommendTypeId() {
            return recommendTypeId;
        }

        public void setRecommendTypeId(int recommendTypeId) {
            this.recommendTypeId = recommendTypeId;
        }

        public String getFileExt() {
            return FileExt;
        }

        public void setFileExt(String fileExt) {
            FileExt = fileExt;
        }

        public int getNavId() {
            return navId;
        }

        public void setNavId(int navId) {
            this.navId = navId;
        }

        public int getIsLocal() {
            return IsLocal;
        }

        public void setIsLocal(int isLocal) {
            IsLocal = isLocal;
        }

        public String getOutNodeKey() {
            return outNodeKey;
        }

        public void setOutNodeKey(String outNodeKey) {
            this.outNodeKey = outNodeKey;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRecommendTypeName() {
            return recommendTypeName;
        }

        public void setRecommendTypeName(String recommendTypeName) {
            this.recommendTypeName = recommendTypeName;
        }

        public String getResTime() {
            return resTime;
        }

        public void setResTime(String resTime) {
            this.resTime = resTime;
        }

        public String getFileCode() {
            return FileCode;
        }

        public void setFileCode(String fileCode) {
            FileCode = fileCode;
        }

        public float getAssetSize() {
            return assetSize;
        }

        public void setAssetSize(float assetSize) {
            this.assetSize = assetSize;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getAssetPath() {
            return assetPath;
        }

        public void setAssetPath(String assetPath) {
            this.assetPath = assetPath;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getFromFlag() {
            return fromFlag;
        }

        public void setFromFlag(int fromFlag) {
            this.fromFlag = fromFlag;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
