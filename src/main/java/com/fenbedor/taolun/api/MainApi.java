/*
 * Declares the client's HTTP calls to the discussion service as a Retrofit interface, so a
 * Retrofit instance generates the implementation and resolves each relative path against its own
 * base URL. Nearly every method returns an RxJava Observable of ResultEntity wrapping the typed
 * payload, and no request is sent until that Observable is subscribed. Arguments reach the server
 * in four ways: @Query and @QueryMap become URL parameters, @Field and @FieldMap a form-encoded
 * body, @Body a serialized request body, and @Part a multipart body. uploadMediaFile differs,
 * taking its target through @Url and returning a bare list of ServerUploadResultEntity.
 */
package com.fenbedor.taolun.api;

import com.fenbedor.taolun.entity.ClassEntity;
import com.fenbedor.taolun.entity.ClassMembersEntity;
import com.fenbedor.taolun.entity.ClassSubjectEntity;
import com.fenbedor.taolun.entity.CommentEntity;
import com.fenbedor.taolun.entity.CommunityListEntity;
import com.fenbedor.taolun.entity.CreateDiscussEntity;
import com.fenbedor.taolun.entity.CreateSpecialEntity;
import com.fenbedor.taolun.entity.CreateVoteEntity;
import com.fenbedor.taolun.entity.DiscussEntity;
import com.fenbedor.taolun.entity.DiscussSubjectEntity;
import com.fenbedor.taolun.entity.DiscussTitleEntity;
import com.fenbedor.taolun.entity.DiscussTypeEntity;
import com.fenbedor.taolun.entity.DisstuEntity;
import com.fenbedor.taolun.entity.EditMyWorkEntity;
import com.fenbedor.taolun.entity.EditThemeDiscussEntity;
import com.fenbedor.taolun.entity.GroupConclusionEntity;
import com.fenbedor.taolun.entity.GroupDetailEntity;
import com.fenbedor.taolun.entity.GroupDiscussListEntity;
import com.fenbedor.taolun.entity.GroupMenberEntity;
import com.fenbedor.taolun.entity.GroupViewpointEntity;
import com.common.res.entity.ListEntity;
import com.fenbedor.taolun.entity.MessageEntity;
import com.fenbedor.taolun.entity.MyWorkEntity;
import com.fenbedor.taolun.entity.PlatformEntity;
import com.fenbedor.taolun.entity.PublishThemeDiscussEntity;
import com.fenbedor.taolun.entity.PublishThemeEntity;
import com.fenbedor.taolun.entity.PublishedClassEntity;
import com.fenbedor.taolun.entity.RankEntity;
import com.fenbedor.taolun.entity.RemarkRecordEntity;
import com.fenbedor.taolun.entity.ReplyThemeEntity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.SealEntity;
import com.fenbedor.taolun.entity.SelectClassEntity;
import com.common.res.entity.ServerUploadResultEntity;
import com.fenbedor.taolun.entity.StuWorkEntity;
import com.fenbedor.taolun.entity.StudentProductionDeatailEntity;
import com.fenbedor.taolun.entity.TeaCommentEntity;
import com.fenbedor.taolun.entity.UnPublishedClassEntity;
import com.fenbedor.taolun.entity.UnpublishDiscussEntity;
import com.fenbedor.taolun.entity.UnpublishVoteEntity;
import com.fenbedor.taolun.entity.UploadEntity;
import com.fenbedor.taolun.entity.UploadThemeDiscussEntity;
import com.fenbedor.taolun.entity.VoteCommunityEntity;
import com.fenbedor.taolun.entity.VoteEntity;
import com.fenbedor.taolun.entity.VoteListEntity;
import com.fenbedor.taolun.entity.VoteStatus;
import com.fenbedor.taolun.entity.WorkEntity;
import com.fenbedor.taolun.entity.WorkTypeEntity;
import com.fenbedor.taolun.entity.WriteEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface MainApi {

    /**
     * 根据userID 获取用户信息
     */
    @GET("tfedu-web-taolun/loginbyid")
    Observable<ResultEntity<PlatformEntity>> loginById(@Query("userId") String userId);

    /**
     * 根据用户名密码登录
     */
    @GET("tfedu-web-taolun/loginbyusernamepassword")
    Observable<ResultEntity<PlatformEntity>> loginByNamePwd(@Query("userName") String userName, @Query("password") String password);

    /**
     * 根据用户名登录
     */
    @GET("tfedu-web-taolun/loginbyname")
    Observable<ResultEntity<PlatformEntity>> login(@Query("userName") String userName);

    /**
     * 获取未发布的班级列表
     *
     * @return List<SelectClassEntity.GradeEntity>
     */
    @GET("tfedu-web-taolun/teacher/grade/list4unpublished")
    Observable<ResultEntity<List<SelectClassEntity.GradeEntity>>> getUnpublishedClassList(@Query("discussionId") String discussionId);

    /**
     * 发布讨论
     *
     * @param publishThemeDiscussEntity 待上传数据
     * @return String
     */
    @POST("tfedu-web-taolun/teacher/discussion/release/add")
    Observable<ResultEntity<String>> publishThemeDiscuss(@Body PublishThemeDiscussEntity publishThemeDiscussEntity);

    /**
     * 取消发布
     */
    @POST("tfedu-web-taolun/teacher/discussion/release/undo")
    Observable<ResultEntity<String>> cancelPublish(@Body UnPublishedClassEntity entity);

    /**
     * 删除专题
     *
     * @param specialId 专题id
     * @return 返回空
     */
    @GET("tfedu-web-taolun/teacher/special/delete")
    Observable<ResultEntity<String>> deleteSpecialDiscuss(@Query("specialId") long specialId);

    /**
     * 获取未发布专题/公共讨论信息
     */
    @GET("tfedu-web-taolun/teacher/discussion/detailunpublished4phone")
    Observable<ResultEntity<UnpublishDiscussEntity>> queryUnpublishDiscuss(@Query("discussionId") String discussionId);

    /**
     * 获取专题讨论列表
     */
    @GET("tfedu-web-taolun/teacher/discussion/list")
    Observable<ResultEntity<ListEntity<DiscussEntity>>> queryDiscussList(@QueryMap Map<String, String> map);

    /**
     * 新建专题讨论
     *
     * @param themeDiscussEntity 讨论信息
     * @return DiscussEntity
     */
    @POST("tfedu-web-taolun/teacher/special/add")
    Observable<ResultEntity<DiscussEntity>> createSpecial(@Body CreateSpecialEntity themeDiscussEntity);

    /**
     * 获取专题讨论编辑状态
     *
     * @param specialId 专题讨论id
     * @return EditThemeDiscussEntity
     */
    @GET("tfedu-web-taolun/teacher/special/get4phone")
    Observable<ResultEntity<EditThemeDiscussEntity>> queryEditSpecialDiscuss(@Query("specialId") long specialId);

    /**
     * 学生获取任务列表
     */
    @GET("tfedu-web-taolun/student/task/list")
    Observable<ResultEntity<ListEntity<DisstuEntity>>> queryEditSpecialDiscuss(@QueryMap Map<String, String> map);

    /**
     * 修改专题讨论
     *
     * @param themeDiscussEntity 讨论信息
     * @return String
     */
    @POST("tfedu-web-taolun/teacher/special/update")
    Observable<ResultEntity<String>> updateEditSpecialDiscuss(@Body UploadThemeDiscussEntity themeDiscussEntity);

    /**
     * 获取讨论类型
     *
     * @return List<DiscussTypeEntity>
     */
    @GET("tfedu-web-taolun/teacher/discussion/discussiontype")
    Observable<ResultEntity<List<DiscussTypeEntity>>> queryDiscussType();

    /**
     * 获取班级列表
     *
     * @return List<ClassEntity>
     */
    @GET("tfedu-web-taolun/teacher/grade/list")
    Observable<ResultEntity<List<ClassEntity>>> queryTeacherClassList();

    /**
     * 学生获取班级列表
     *
     * @return List<ClassEntity>
     */
    @GET("tfedu-web-taolun/student/task/listgrade")
    Observable<ResultEntity<List<ClassEntity>>> queryStudentClassList();


    /**
     * 获取课程列表
     *
     * @param classId 班级id
     * @return List<ClassSubjectEntity>
     */
    @GET("wisdom/subject/class4subject")
    Observable<ResultEntity<List<ClassSubjectEntity>>> queryTeacherSubjectList(@Query("classId") String classId);

    /**
     * 学生获取课程列表
     *
     * @param classId 班级id
     * @return List<ClassSubjectEntity>
     */
    @GET("wisdom/subject/class4subject")
    Observable<ResultEntity<List<ClassSubjectEntity>>> queryStudentSubjectList(@Query("classId") String classId);


    /**
     * 获取学段列表
     *
     * @return List<DiscussSubjectEntity>
     */
    @GET("tfedu-web-taolun/teacher/subject/list")
    Observable<ResultEntity<List<DiscussSubjectEntity>>> queryDiscussSubject();

    /**
     * 根据用户id获取学段列表
     *
     * @param userId 用户id
     * @return List<DiscussSubjectEntity>
     */
    @GET("tfedu-web-taolun/teacher/subject/list")
    Observable<ResultEntity<List<DiscussSubjectEntity>>> getDiscussSubjectList(@Query("userId") String userId);


    /**
     * 发布讨论
     *
     * @param createDiscussEntity 讨论信息
     * @return DiscussEntity
     */
    @POST("tfedu-web-taolun/teacher/discussion/add")
    Observable<ResultEntity<DiscussEntity>> createThemeDiscuss(@Body CreateDiscussEntity createDiscussEntity);

    /**
     * 修改讨论
     *
     * @param uploadThemeDiscussEntity 讨论信息
     * @return String
     */
    @POST("tfedu-web-taolun/teacher/discussion/update")
    Observable<ResultEntity<String>> updateThemeDiscuss(@Body UploadThemeDiscussEntity uploadThemeDiscussEntity);

    /**
     * 显示获取编辑状态
     *
     * @param type         讨论类型
     * @param discussionId 讨论id
     * @return EditThemeDiscussEntity
     */
    @GET("tfedu-web-taolun/teacher/discussion/get4phone")
    Observable<ResultEntity<EditThemeDiscussEntity>> queryEditThemeDiscuss(@Query("type") int type, @Query("discussionId") long discussionId);

    /**
     * 获取上传文件url地址
     *
     * @param filePath 文件路径/资料库/targetDirectory/xxxx
     * @return UploadEntity
     */
    @GET("tfedu-web-taolun/common/fileserver/getuploadurl")
    Observable<ResultEntity<UploadEntity>> getUploadUrl(@Query("filePath") String filePath);

    /**
     * 删除讨论
     *
     * @param type         讨论类型（1:公共讨论 2:专题讨论）
     * @param discussionId 讨论id
     * @return String
     */
    @GET("tfedu-web-taolun/teacher/discussion/delete")
    Observable<ResultEntity<String>> deleteThemeDiscuss(@Query("type") int type, @Query("discussionId") long discussionId);

    /**
     * 分享到教师空间
     *
     * @param createVoteEntity 投票信息
     * @return DiscussEntity
     */
    @POST("tfedu-web-taolun/teacher/discussion/add4community")
    Observable<ResultEntity<DiscussEntity>> communityVote(@Body VoteCommunityEntity createVoteEntity);

    /**
     * 分享主题讨论到教师空间
     *
     * @param publishThemeEntity 讨论信息
     * @return DiscussEntity
     */
    @POST("tfedu-web-taolun/teacher/discussion/add4community")
    Observable<ResultEntity<DiscussEntity>> communityThemeDiscuss(@Body PublishThemeEntity publishThemeEntity);

    /**
     * 创建投票
     *
     * @param createVoteEntity 投票信息
     * @return DiscussEntity
     */
    @POST("tfedu-web-taolun/teacher/discussion/add")
    Observable<ResultEntity<DiscussEntity>> createVote(@Body CreateVoteEntity createVoteEntity);

    /**
     * 获取未截至投票列表
     *
     * @param type         讨论类型（1:公共讨论 2:专题讨论）
     * @param dissussionId 投票id
     * @return UnpublishVoteEntity
     */
    @GET("tfedu-web-taolun/teacher/discussion/detailunpublished")
    Observable<ResultEntity<UnpublishVoteEntity>> getUnpublishVoteList(@Query("type") String type, @Query("discussionId") String dissussionId);

    /**
     * 查询学生/老师信息
     */
    @GET("tfedu-web-taolun/login")
    Observable<ResultEntity<PlatformEntity>> queryUser(@Query("userId") String userId);

    /**
     * 查询投票列表
     *
     * @param discussId 讨论id
     * @param classId   班级id
     * @return List<VoteListEntity>
     */
    @GET("tfedu-web-taolun/launchvote/listlaunchvote")
    Observable<ResultEntity<List<VoteListEntity>>> queryVoteList(@Query("discussId") String discussId, @Query("classId") String classId);

    /**
     * 获取写作页信息
     *
     * @return WriteEntity
     */
    @GET("tfedu-web-taolun/discussion/phoneDetail")
    Observable<ResultEntity<WriteEntity>> queryWriteTheme(@Query("releaseId") String releaseId, @Query("type") String status);

    /**
     * 获取老师标题详情
     */
    @GET("tfedu-web-taolun/discussion/get")
    Observable<ResultEntity<DiscussTitleEntity>> queryDiscussTitle(@Query("releaseId") String releaseId);

    /**
     * 回复主题信息
     */
    @FormUrlEncoded
    @POST("tfedu-web-taolun/replies/add")
    Observable<ResultEntity<ReplyThemeEntity>> replyTheme(@Field("releaseId") String releaseId,
                                                          @Field("content") String content);
    /**
     * 回复小组记录
     */
    @FormUrlEncoded
    @POST("tfedu-web-taolun/group/point/add")
    Observable<ResultEntity<ReplyThemeEntity>> replyGroup(@Field("releaseId") String releaseId,
                                                          @Field("content") String content,
                                                          @Field("panelId") String panelId);
    /**
     * 修改回复信息
     */
    @FormUrlEncoded
    @POST("tfedu-web-taolun/replies/update")
    Observable<ResultEntity<ReplyThemeEntity>> replyUpdate(@Field("id") String id,
                                                           @Field("content") String content,
                                                           @Field("wordCount") int wordCount);

    /**
     * 列表查询回复主题信息
     *
     * @param params 环境参数
     * @return ListEntity<ReplyTheme>
     */
    @GET("tfedu-web-taolun/replies/list")
    Observable<ResultEntity<ListEntity<ReplyThemeEntity>>> queryReplyTheme(@QueryMap Map<String, String> params);

    /**
     * 提交学生作品
     */
    @POST("tfedu-web-taolun/opus/add4Phone")
    Observable<ResultEntity<MyWorkEntity>> commitSutdentWork(@Body StuWorkEntity stuWorkEntity);

    /**
     * 修改学生作品
     */
    @POST("tfedu-web-taolun/opus/update4Phone")
    Observable<ResultEntity<MyWorkEntity>> updateEditMyWork(@Body StuWorkEntity stuWorkEntity);

    /**
     * 删除学生作品
     */
    @GET("tfedu-web-taolun/opus/delete")
    Observable<ResultEntity<String>> delWork(@Query("opusId") String opusId);

    /**
     * 查询学生作品
     */
    @GET("tfedu-web-taolun/opus/detailopus")
    Observable<ResultEntity<StuWorkEntity>> queryStuWork(@Query("opusId") String opusId);

    /**
     * 学生获取我的作品
     */
    @GET("tfedu-web-taolun/opus/myopus")
    Observable<ResultEntity<StuWorkEntity>> queryMyWork(@Query("releaseId") String releaseId);

    /**
     * 获取编辑作品
     */
    @GET("tfedu-web-taolun/opus/get")
    Observable<ResultEntity<EditMyWorkEntity>> queryEditMyWork(@Query("opusId") long opusId);

    /**
     * 查询作品列表
     *
     * @param params 环境参数
     * @return ListEntity<WorkEntity>
     */
    @GET("tfedu-web-taolun/opus/list")
    Observable<ResultEntity<ListEntity<WorkEntity>>> queryWorkList(@QueryMap Map<String, String> params);

    /**
     * 查询作品体裁列表
     *
     * @param type 类型
     * @return List<WorkTypeEntity>
     */
    @GET("tfedu-web-taolun/common/genre/list")
    Observable<ResultEntity<List<WorkTypeEntity>>> queryWorkTypeList(@Query("type") long type);

    /**
     * 查询是够赠送鲜花
     */
    @GET("tfedu-web-taolun/common/flower/get")
    Observable<ResultEntity<StuWorkEntity>> queryIsSendFlower(@Query("sourceId") String sourceId);

    /**
     * 学生获取社区列表
     */
    @GET("tfedu-web-taolun/common/community/list")
    Observable<ResultEntity<ListEntity<CommunityListEntity>>> queryStudentCommunityList(@QueryMap Map<String, Object> params);

    /**
     * 查找专题信息
     */
    @GET("tfedu-web-taolun/teacher/discussion/list4classstudy")
    Observable<ResultEntity<ListEntity<CommunityListEntity>>> querySubjectList(@QueryMap Map<String, String> params);

    /**
     * 老师获取社区列表
     */
    @GET("tfedu-web-taolun/common/community/list")
    Observable<ResultEntity<ListEntity<CommunityListEntity>>> queryTeacherCommunityList(@QueryMap Map<String, Object> params);

    /**
     * 学生赠送鲜花
     */
    @GET("tfedu-web-taolun/common/flower/add")
    Observable<ResultEntity> requestSendFlower(@QueryMap Map<String, Object> map);


    /**
     * 学生查询投票是否投过票
     */
    @GET("tfedu-web-taolun/studentvote/isvoted")
    Observable<ResultEntity<VoteStatus>> requestVoteState(@Query("releaseId") String releaseId);

    /**
     * 显示投票信息
     */
    @GET("tfedu-web-taolun/teachervote/result")
    Observable<ResultEntity<VoteEntity>> getVoteList(@Query("releaseId") String releaseId);
    /**
     * 显示投票信息
     */
    @GET("tfedu-web-taolun/teachervote/result4discuss.json")
    Observable<ResultEntity<VoteEntity>> getPageVoteList(@Query("releaseId") String releaseId);
    /**
     * 学生获取投票选项
     */
    @GET("tfedu-web-taolun/studentvote/showvoteoptions")
    Observable<ResultEntity<VoteEntity>> getStudentVoteList(@Query("releaseId") String releaseId);
    /**
     * 学生提交投票
     */
    @GET("tfedu-web-taolun/studentvote/submit")
    Observable<ResultEntity<String>> submitVote(@QueryMap Map<String, String> map);



    /**
     * 获取未读消息
     *
     * @return Long
     */
    @POST("tfedu-web-taolun/message/unreadcount")
    Observable<ResultEntity<Long>> getUnreadedMessageCount();

    /**
     * 获取我收到的消息列表
     *
     * @param map 环境参数
     * @return ListEntity<MessageEntity>
     */
    @GET("tfedu-web-taolun/message/list")
    Observable<ResultEntity<ListEntity<MessageEntity>>> queryMessageList(@QueryMap Map<String, String> map);

    /**
     * 设置已读
     *
     * @return String
     */
    @POST("tfedu-web-taolun/message/updateall")
    Observable<ResultEntity<String>> updateAllMessageStatus();

    /**
     * 修改消息状态
     *
     * @return Long
     */
    @POST("tfedu-web-taolun/message/updatestate")
    Observable<ResultEntity<Long>> updateMessageStatus(@Query("meaasegId") long messageId);

    /**
     * 修改消息状态
     *
     * @return Long
     */
    @POST("message/manage/update")
    Observable<ResultEntity<Long>> updateMessageStatusNew(@Query("meaasegId") long messageId);

    /**
     * 设置星级
     *
     * @return String
     */
    @GET("tfedu-web-taolun/commn/star/setup")
    Observable<ResultEntity<String>> setUpStarts(@QueryMap Map<String, Object> params);

    /**
     * 活跃排行榜
     *
     * @return List<RankEntity>
     */
    @GET("tfedu-web-taolun/common/rank/listactive")
    Observable<ResultEntity<List<RankEntity>>> queryActiveRank(@Query("releaseId") String releaseId, @Query("type") String type);

    /**
     * 评论
     */
    @FormUrlEncoded
    @POST("tfedu-web-taolun/commentary/add")
    Observable<ResultEntity<Object>> addComment(@FieldMap Map<String, String> params);

    /**
     * 回复列表
     *
     * @return ListEntity<CommentEntity>
     */
    @FormUrlEncoded
    @POST("tfedu-web-taolun/commentary/list")
    Observable<ResultEntity<ListEntity<CommentEntity>>> queryCommentList(@FieldMap Map<String, String> params);
    /**
     * 删除评论
     */
    @GET("tfedu-web-taolun/commentary/delete")
    Observable<ResultEntity<String>> delComment(@Query("id") String commentId);
    /**
     * 删除回复
     */
    @GET("tfedu-web-taolun/replies/delete")
    Observable<ResultEntity<String>> delReply(@Query("id") String replyId);
    /**
     * 人气排行榜
     *
     * @return List<RankEntity>
     */
    @GET("tfedu-web-taolun/common/rank/listpopularity")
    Observable<ResultEntity<List<RankEntity>>> queryPopularRank(@Query("releaseId")String releaseId, @Query("type")String type);

    /**
     * 点评评价
     *
     * @return TeaCommentEntity
     */
    @FormUrlEncoded
    @POST("tfedu-web-taolun/teacher/appraise/add")
    Observable<ResultEntity<TeaCommentEntity>> addAppraise(@FieldMap Map<String,String> params);
    /**
     * 点评查看
     *
     * @return TeaCommentEntity
     */
    @GET("tfedu-web-taolun/teacher/appraise/get")
    Observable<ResultEntity<TeaCommentEntity>> getAppraise(@Query("appraiseId")String appraiseId);
    /**
     * 点评修改
     */
    @FormUrlEncoded
    @POST("tfedu-web-taolun/teacher/appraise/update")
    Observable<ResultEntity<String>> updateAppraise(@FieldMap Map<String,String> params);
    /**
     * 修改结论
     */
    @FormUrlEncoded
    @POST("tfedu-web-taolun/group/conclusion/update")
    Observable<ResultEntity<TeaCommentEntity>> updateConclusion(@FieldMap Map<String,String> params);


    /**
     * 查看结论
     *
     * @return GroupConclusionEntity
     */
    @GET("tfedu-web-taolun/group/conclusion/detail")
    Observable<ResultEntity<GroupConclusionEntity>> getConclusion(@Query("conclusionId")String conclusionId);

    /**
     * 添加结论
     */
    @FormUrlEncoded
    @POST("tfedu-web-taolun/group/conclusion/add")
    Observable<ResultEntity<TeaCommentEntity>> addConclusion(@FieldMap Map<String,String> params);

    /**
     * 小组讨论列表
     */
    @GET("tfedu-web-taolun/panel/list")
    Observable<ResultEntity<ListEntity<GroupDiscussListEntity>>> getGroupDiscussList(@Query("releaseId")String releaseId);

    /**
     * 获取整个小组的信息记录
     */
    @GET("tfedu-web-taolun/group/point/list")
    Observable<ResultEntity<ListEntity<GroupViewpointEntity>>> getGroupViewpointList(@QueryMap Map<String,String> params);

    /**
     * 获取小组详情
     */
    @GET("tfedu-web-taolun/panel/detail")
    Observable<ResultEntity<GroupDetailEntity>> getGroupDetail(@Query("panelId") String panelId, @Query("releaseId") String releaseId);

    /**
     * 获取小组成员列表
     */
    @GET("tfedu-web-taolun/panel/listmember")
    Observable<ResultEntity<List<GroupMenberEntity>>> getGroupMemberList(@Query("panelId")String panelId);

    /**
     * 获取所有存在的印章
     */
    @GET("tfedu-web-taolun/teacher/seal/list")
    Observable<ResultEntity<List<SealEntity>>> getSealList();

    /**
     * 学生获取作品的详情
     */
    @GET("tfedu-web-taolun/student/write/opus/detailopus")
    Observable<ResultEntity<StudentProductionDeatailEntity>> getStudentProductionDeatail(@Query("opusId")String opusId);

    /**
     * 删除观点
     */
    @GET("tfedu-web-taolun/group/point/delete")
    Observable<ResultEntity<String>> delViewPoint(@Query("viewPointId")String viewPointId);

    /**
     * 老师获取批阅记录列表
     */
    @GET("tfedu-web-taolun/teacher/marking/list4record")
    Observable<ResultEntity<List<RemarkRecordEntity>>> queryRemarkRecordList(@Query("opusId")long opusId);

    /**
     * 根据班级id集合获取对应的学生信息
     */
    @POST("tfedu-web-taolun/teacher/user/liststudentbyclassids")
    Observable<ResultEntity<List<ClassMembersEntity>>> getRemarkPeopleList(@Body List<Long> classIds);

    /**
     * 获取可发布的班级列表
     */
    @GET("tfedu-web-taolun/teacher/grade/listgrade4release")
    Observable<ResultEntity<List<SelectClassEntity>>> getClassList(@Query("discussionId")String discussionId);

    /**
     * 获取创建文章列表的权限
     */
    @GET("tfedu-web-taolun/teacher/discussion/isshowwrite")
    Observable<ResultEntity<String>> getAuthOfCreateWriting();

    /**
     * 获取已发布的班级列表
     */
    @GET("tfedu-web-taolun/teacher/discussion/release/listclass")
    Observable<ResultEntity<List<PublishedClassEntity>>> queryPublishedClassList(@Query("discussionId")String discussionId);

    /**
     * 上传媒体文件到指定地址
     */
    @Multipart
    @POST
    Observable<List<ServerUploadResultEntity>> uploadMediaFile(@Url String url,@Part MultipartBody.Part body);

}
