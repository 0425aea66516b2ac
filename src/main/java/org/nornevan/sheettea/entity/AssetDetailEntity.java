/*
 * Plain data holder for one asset's detail: a single MyAssetBean record, a list of MyAssetNavBean
 * entries, a recommend type name and a list whose element type is left open. Every field is
 * private, with a getter and setter that store and return the value as given, with no checks,
 * copies or derived values. Whatever fills the object therefore decides its content. Unset fields
 * keep Java defaults: null for strings, objects and lists, 0 for numbers and false for booleans.
 * Unlike VideoOnlineListEntity, neither this class nor its nested classes implement Serializable.
 */
package org.nornevan.sheettea.entity;

import java.util.List;

public class AssetDetailEntity {
    private String recommendTypeName;
    private MyAssetBean myAsset;
    private List<MyAssetNavBean> myAssetNav;
    /**
     * Wildcard element type: the setter accepts a list of any element type, and readers get
     * elements back as Object. Reading them needs an instanceof check or a cast that may throw
     * ClassCastException.
     */
    private List<?> listKnowledge;

    public String getRecommendTypeName() {
        return recommendTypeName;
    }

    public void setRecommendTypeName(String recommendTypeName) {
        this.recommendTypeName = recommendTypeName;
    }

    /**
     * Returns the single nested record, or null when none was set, so callers must check it before
     * reading its fields.
     */
    public MyAssetBean getMyAsset() {
        return myAsset;
    }

    public void setMyAsset(MyAssetBean myAsset) {
        this.myAsset = myAsset;
    }

    /**
     * Returns the stored list itself, not a copy. Changes made through it are seen by everyone
     * holding this entity, and it is null until set.
     */
    public List<MyAssetNavBean> getMyAssetNav() {
        return myAssetNav;
    }

    public void setMyAssetNav(List<MyAssetNavBean> myAssetNav) {
        this.myAssetNav = myAssetNav;
    }

    public List<?> getListKnowledge() {
        return listKnowledge;
    }

    public void setListKnowledge(List<?> listKnowledge) {
        this.listKnowledge = listKnowledge;
    }

    /**
     * Flat record of one asset. Create, update and check times and the size are kept as Strings
     * with no parsing, so their format is whatever was stored. Flags come in two kinds: boolean
     * ones, and int ones such as islocal and isfinished whose values are not range-checked.
     */
    public static class MyAssetBean {

        private int id;
        private String resourceid;
        private int typeid;
        /**
         * userid is a long while id and typeid are int. A value above 2147483647 fits in userid
         * but would overflow either of the int fields.
         */
        private long userid;
        private String createtime;
        private String updatetime;
        private String filetype;
        /**
         * Boolean flags default to false, so an unset flag reads the same as one explicitly set to
         * false.
         */
        private boolean isissue;
        private String notes;
        private String name;
        private String assetpath;
        private String assetdesc;
        private String keyword;
        private String filename;
        private String filepath;
        private boolean issysres;
        private String attachement;
        private String attachpath;
        /**
         * Held as a String, so any arithmetic on it needs parsing by the caller. VideoOnlineEntity
         * keeps its size as a float instead.
         */
        private String assetsize;
        private String checktime;
        private String checkman;
        private boolean checkflag;
        private boolean stustate;
        private boolean flag;
        private String filecode;
        private String format;
        private boolean iswjb;
        private String wjbname;
        /**
         * An int, not a boolean like the neighbouring flags, so any integer is accepted. 0 is
         * returned when it was never set.
         */
        private int islocal;
        private boolean iscourseware;
        private int isfinished;
        private int unifytypeid;
        private int recommendTypeId;
        private String resTime;

        public int getId() {
            return id;
        }

        /**
         * Stores the int as given, with no check for zero or negative values. Because 0 is also
         * the unset default, an unset id and an id of 0 look the same.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getResourceid() {
            return resourceid;
        }

        public void setResourceid(String resourceid) {
            this.resourceid = resourceid;
        }

        public int getTypeid() {
            return typeid;
        }

        public void setTypeid(int typeid) {
            this.typeid = typeid;
        }

        public long getUserid() {
            return userid;
        }

        public void setUserid(long userid) {
            this.userid = userid;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getFiletype() {
            return filetype;
        }

        public void setFiletype(String filetype) {
            this.filetype = filetype;
        }

        /**
         * The accessor keeps the field's own leading "is", giving isIsissue. The same pattern
         * gives isIssysres, isIswjb and isIscourseware.
         */
        public boolean isIsissue() {
            return isissue;
        }

        public void setIsissue(boolean isissue) {
            this.isissue = isissue;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAssetpath() {
            return assetpath;
        }

        public void setAssetpath(String assetpath) {
            this.assetpath = assetpath;
        }

        public String getAssetdesc() {
            return assetdesc;
        }

        public void setAssetdesc(String assetdesc) {
            this.assetdesc = assetdesc;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public String getFilepath() {
            return filepath;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }

        public boolean isIssysres() {
            return issysres;
        }

        public void setIssysres(boolean issysres) {
            this.issysres = issysres;
        }

        public String getAttachement() {
            return attachement;
        }

        public void setAttachement(String attachement) {
            this.attachement = attachement;
        }

        public String getAttachpath() {
            return attachpath;
        }

        public void setAttachpath(String attachpath) {
            this.attachpath = attachpath;
        }

        public String getAssetsize() {
            return assetsize;
        }

        public void setAssetsize(String assetsize) {
            this.assetsize = assetsize;
        }

        public String getChecktime() {
            return checktime;
        }

        public void setChecktime(String checktime) {
            this.checktime = checktime;
        }

        public String getCheckman() {
            return checkman;
        }

        public void setCheckman(String checkman) {
            this.checkman = checkman;
        }

        public boolean isCheckflag() {
            return checkflag;
        }

        public void setCheckflag(boolean checkflag) {
            this.checkflag = checkflag;
        }

        public boolean isStustate() {
            return stustate;
        }

        public void setStustate(boolean stustate) {
            this.stustate = stustate;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public String getFilecode() {
            return filecode;
        }

        public void setFilecode(String filecode) {
            this.filecode = filecode;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public boolean isIswjb() {
            return iswjb;
        }

        public void setIswjb(boolean iswjb) {
            this.iswjb = iswjb;
        }

        public String getWjbname() {
            return wjbname;
        }

        public void setWjbname(String wjbname) {
            this.wjbname = wjbname;
        }

        public int getIslocal() {
            return islocal;
        }

        public void setIslocal(int islocal) {
            this.islocal = islocal;
        }

        public boolean isIscourseware() {
            return iscourseware;
        }

        public void setIscourseware(boolean iscourseware) {
            this.iscourseware = iscourseware;
        }

        public int getIsfinished() {
            return isfinished;
        }

        public void setIsfinished(int isfinished) {
            this.isfinished = isfinished;
        }

        public int getUnifytypeid() {
            return unifytypeid;
        }

        public void setUnifytypeid(int unifytypeid) {
            this.unifytypeid = unifytypeid;
        }

        public int getRecommendTypeId() {
            return recommendTypeId;
        }

        public void setRecommendTypeId(int recommendTypeId) {
            this.recommendTypeId = recommendTypeId;
        }

        public String getResTime() {
            return resTime;
        }

        public void setResTime(String resTime) {
            this.resTime = resTime;
        }
    }

    /**
     * One navigation entry for an asset. Field and accessor names keep their underscores, so the
     * getter is getAsset_id and not getAssetId, and the same goes for node_key, node_type,
     * gmt_create and gmt_update.
     */
    public static class MyAssetNavBean {

        private int id;
        /**
         * Same int type as MyAssetBean.id, so the two values compare directly without conversion.
         */
        private int asset_id;
        private long curriculumId;
        private int subjectId;
        private String node_key;
        private int node_type;
        private boolean flag;
        /**
         * Stored as Strings with no parsing, like the create and update times in MyAssetBean.
         */
        private String gmt_create;
        private String gmt_update;

        /**
         * The accessors come in a different order from the fields, but each of the nine fields
         * still has one getter and one setter.
         */
        public String getGmt_create() {
            return gmt_create;
        }

        public void setGmt_create(String gmt_create) {
            this.gmt_create = gmt_create;
        }

        public String getGmt_update() {
            return gmt_update;
        }

        public void setGmt_update(String gmt_update) {
            this.gmt_update = gmt_update;
        }

        public int getNode_type() {
            return node_type;
        }

        public void setNode_type(int node_type) {
            this.node_type = node_type;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public String getNode_key() {
            return node_key;
        }

        public void setNode_key(String node_key) {
            this.node_key = node_key;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAsset_id() {
            return asset_id;
        }

        public void setAsset_id(int asset_id) {
            this.asset_id = asset_id;
        }

        public long getCurriculumId() {
            return curriculumId;
        }

        public void setCurriculumId(long curriculumId) {
            this.curriculumId = curriculumId;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }
    }
}
