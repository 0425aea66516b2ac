/*
 * Gathers the project's shared constants in one class: string names, small integer codes for
 * source type, share and visibility states, and a few fixed texts. Among the code shown, only
 * ThreeItemDialog reads any of them, using DIALOG_TEXT_TOP and DIALOG_TEXT_BOTTOM as keys into its
 * arguments bundle. Because several values repeat or differ in case and spelling from their field
 * names, callers should always go through these constants rather than retyping the text.
 */
package com.fenbedor.taolun.constant;

public class Constant {

    public static final String PROJECT_NAME = "taolun";

    public static final String IDENTITY_ID = "identityId";

    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    public static final String USER_TYPE = "userType";
    public static final String EDIT_PHONE = "editPhone";
    public static final String REASON = "reason";
    public static final String APPOINT_PEOPLE = "appointpeople";
    public static final String SUBJECT = "subject";
    public static final String PANEL_ID = "panelId";


    /**
     * These four counter names use snake_case values while most names here are camelCase, so a
     * reader looking one up must use the exact value held by the constant.
     */
    public static final String MESSAGE_COUNT = "message_count";
    public static final String REPLY_COUNT = "reply_count";
    public static final String FLOWER_COUNT = "flower_count";
    public static final String VIEW_COUNT = "view_count";


    public static final String FILE_SERVER_URL = "file_server_url";
    public static final String SUBJECT_NAME = "subjectName";
    public static final String CLASS_IDS = "classIds";
    //补充key
    public static final String TYPE_KEY = "key";
    //补充说明
    public static final String TYPE = "type";
    //补充说明 创建
    public static final String TYPE_CREATE = "create";
    //补充说明 编辑
    public static final String TYPE_EDIT = "edit";
    //资源id
    public static final String SOURCE_ID = "sourceId";
    //用户 id
    public static final String USER_ID = "userId";
    public static final String STUDENT_ID = "studentId";
    public static final String TEACHER_ID = "teacherId";
    //发表 id
    public static final String RELEASE_ID = "releaseId";
    //内容
    public static final String CONTENT = "content";


    public static final String TOKEN = "TOEKN";
    //透传类型
    public static final String SOURCE_TYPE = "sourceType";
    public static final String REMARK_PEOPLE = "remark_people";

    /**
     * Three distinct source-type codes, 1 to 3, one each for reply, writing and group.
     */
    public static final int START_SOURCE_TYPE_REPLEY = 1;
    public static final int START_SOURCE_TYPE_WRITING = 2;
    public static final int START_SOURCE_TYPE_GROUP = 3;

    //分享状态
    public static final int TOTAL_SHARE = 1;
    /**
     * Share states run 1 to 4, with TOTAL_SHARE above holding 1 and NO_SHARE holding 4.
     */
    public static final int DISTINCT_SHARE = 2;
    public static final int SCHOOL_SHARE = 3;
    public static final int NO_SHARE = 4;

    /**
     * Holds 4, the same value as NO_SHARE, so a bare int cannot tell these two apart without
     * knowing which field it came from.
     */
    public static final int CLASS_SECRET = 4;

    //可见状态
    public static final int TOTAL_VISIBLE = 1;
    /**
     * Visibility codes stop at 3 and reuse the numbers of the first three share states in the same
     * order, with no value for "none".
     */
    public static final int DISTINCT_VISIBLE = 2;
    public static final int SCHOOL_VISIBLE = 3;

    //跳转
    public static final String COME_FROM = "come_from";
    public static final String STUWORK_STAR = "stuworkStar";
    public static final String FILE_UPLOAD_URL = "fileUploadUrl";
    public static final String SEAL_ID = "sealId";

    //编辑器
    public static final String REARK_CSS = "<link rel=\"stylesheet\" href=\"http://www.css-host.example:8181/discuss-annotation.css\"/>";

    //我的作品
    public static final String MY_WORK = "mywork";

    //选择的班级
    public static final String PUBLISH_CLASS_LIST = "publishclasslist";
    public static final String PUBLISH_TYPE = "publish_type";
    public static final String GROUP_ENTITY = "groupEntity";
    public static final String READSTATE = "readState";
    public static final int WORK_TYPE = 2;
    /**
     * Same text as MESSAGE below, so a bundle or map keyed by both puts them in one slot.
     */
    public static final String TAOLUN_MESSAGE_PAGE = "message";
    public static final String ID = "id";

    public static final String MESSAGE = "message";
    public static final String DISCUSS_ENTITY = "discussEntity";
    public static final String CLASS_ENTITY = "classEntity";
    public static final String CLASS_ID = "classId";
    public static final String DISCUSS_ID = "discussId";
    public static final String PAGESIZE = "pageSize";
    public static final String CURRENTPAGE = "currentPage";
    public static final String OBJECT_ID = "objectId";
    public static final String IS_EDIT = "isEdit";
    public static final String WRITE_ENTITY = "writeEntity";


    /**
     * The value starts with a capital letter, unlike most names here; bundle keys are
     * case-sensitive, so writer and reader must both use this constant.
     */
    public static final String REPLY_ENTITY = "ReplyEntity";
    public static final String SPECIAL_ID = "specialId";
    public static final String APPRAISE_ID = "appraiseId";
    /**
     * The field name is singular but the value is the plural "voteOptionIds"; only the value
     * matters for a lookup.
     */
    public static final String VOTEOPTION_ID = "voteOptionIds";
    public static final String CONCLUSION_ID = "ConclusionId";
    public static final String REPLIES_ID = "repliesId";
    public static final String OPUS_ID = "opusId";
    public static final String SHARE_SCOPE = "shareScope";
    public static final String SHARE_SCOPE_TYPE = "shareScopeType";
    public static final String COUNT = "count";

    public static final String REMARK_RECORD = "remark_record";
    public static final String PLAY_TYPE = "play_type";
    public static final String REMARK_POSITION = "remark_position";

    public static final String CONDITION_EXTRA = "condition_extra";
    public static final String CONDITION_TYPE = "condition_type";
    public static final String CONDITION_VALUE = "condition_value";
    public static final String GROUP_POSITION = "groupPosition";

    public static final String VIDEO_PATH = "videoPath";
    /**
     * User-facing messages saying the editor supports only two audio clips and two videos; nothing
     * in this class enforces that limit.
     */
    public static final String AUDIO_TIP = "编辑器只支持2个音频";
    public static final String VIDEO_TIP = "编辑器只支持2个视频";
    public static final String FILE_PATH = "/file/2017";
    public static final String VIDEO_IMMEDIATE = "100";

    /**
     * Argument keys that ThreeItemDialog reads for its first and second action labels; when either
     * is absent, the dialog uses its own default text instead.
     */
    public static final String DIALOG_TEXT_TOP = "dialog_text_top";
    public static final String DIALOG_TEXT_BOTTOM = "dialog_text_bottom";

    public static final String SEAL_NAME = "sealName";
    public static final String SUBJECT_ID = "subjectId";

    public static final String OPTION = "option";

    public static final String DESCEND = "descend";

    public static final String DISCUSSION_ID = "discussionId";
    public static final String GROUP_LIST = "groupList";

    public static final String PAGE_INDEX = "page_index";
    public static final String SORT_TYPE = "sortType";

}
