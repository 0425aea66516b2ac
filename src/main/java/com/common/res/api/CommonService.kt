/*
 * Declares the backend HTTP calls as Retrofit suspend functions, covering login and EOS area
 * login, user, class, subject, child and message queries, password changes, trust codes, school
 * search, reverse geocoding and uploads. Fixed paths resolve against the base URL of the Retrofit
 * instance that creates this service, while an @Url parameter lets the caller give the full
 * address, so those calls can reach other hosts. Most calls return the shared BaseResponse
 * wrapper, while the uploads and getRegeo return their entity directly. @FieldMap entries are sent
 * as form fields, @Body objects go through the configured converter, and a null @Query value is
 * left out of the URL.
 */
package com.common.res.api

import com.common.arms.base.net.BaseResponse
import com.common.res.entity.ChangePwdEntity
import com.common.res.entity.ChildEntity
import com.common.res.entity.ClassEntity
import com.common.res.entity.ClassUserEntity
import com.common.res.entity.EosSiteEntity
import com.common.res.entity.EosTokenEntity
import com.common.res.entity.ListEntity
import com.common.res.entity.LoginEntity
import com.common.res.entity.LoginLvyaEntity
import com.common.res.entity.LoginSchoolEntity
import com.common.res.entity.MessageEntity
import com.common.res.entity.RegeoEntity
import com.common.res.entity.SchoolEntity
import com.common.res.entity.ServerUploadResultEntity
import com.common.res.entity.SubjectEntity
import com.common.res.entity.ThirdConfigEntity
import com.common.res.entity.UpdateAvatarEntity
import com.common.res.entity.UserClassEntity
import com.common.res.entity.UserEntity
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit builds the implementation at runtime from these annotations. For a suspend function
 * that returns the body type, a non-2xx response is thrown as an HttpException and a network
 * failure as an IOException inside the coroutine, so callers must catch them. On success, the body
 * is decoded into the declared return type.
 */
interface CommonService {
    @Multipart
    @POST
    suspend fun uploadFile(@Url uploadUrl: String, @Part file: MultipartBody.Part): MutableList<ServerUploadResultEntity>

    /**
     * Each element of the list is added as its own part of a single multipart request, in list
     * order, so several files go up in one call and their results come back as one list. An empty
     * list leaves the body with no parts, and OkHttp rejects that when building the request.
     */
    @Multipart
    @POST
    suspend fun uploadMutiFiles(@Url uploadUrl: String, @Part file: MutableList<MultipartBody.Part>): MutableList<ServerUploadResultEntity>

    //获取区域登录
    @FormUrlEncoded
    @POST
    suspend fun eosAreaLogin(@Url url: String, @FieldMap params: Map<String?, String?>?): BaseResponse<List<LoginLvyaEntity>>

    //区域登录 账号密码入口
    @FormUrlEncoded
    @POST
    suspend fun eosLoginPwd(@Url url: String, @FieldMap params: Map<String?, String?>?): BaseResponse<String>

    //用户获取token
    @FormUrlEncoded
    @POST("auth/eos/login/getToken")
    suspend fun eosLoginToken(@FieldMap params: Map<String?, String?>?): BaseResponse<EosTokenEntity>

    //登录
    @POST("sso/oauth2/doLogin")
    suspend fun doLogin(@Body params: LoginEntity): BaseResponse<LoginEntity>

    //登录接口
    @POST("sso/oauth2/login3")
    suspend fun doLogin3(@Body params: LoginEntity): BaseResponse<LoginEntity>

    //修改用户头像
    @POST("wisdom/user/update-avatar")
    suspend fun updateAvatar(@Body params: UpdateAvatarEntity): BaseResponse<String>

    //获取用户详情
    @GET("wisdom/user/detail")
    suspend fun getUserDetail(@Query("userId") userId: String): BaseResponse<UserEntity>

    //获取用户班级信息
    @GET("wisdom/user/getUserClass")
    suspend fun getUserClass(@Query("userId") userId: String): BaseResponse<MutableList<UserClassEntity>>

    //获取学校下的班级列表接口
    @GET("back/class/listbyareapage")
    suspend fun getClassListBySchool(@Query("organizationId") schoolId: String,
                                     @Query("keyword") keyword: String,
                                     @Query("pageSize") pageSize: Int?): BaseResponse<ListEntity<ClassEntity>>

    //获取学科接口
    @GET("baseData/resource/v1.0/subjects")
    suspend fun getAllSubjectList(@Query("termId") termId: Int?): BaseResponse<MutableList<SubjectEntity>>

    //班级内的教师接口
    @GET("wisdom/userclass/list4teacher")
    suspend fun getClassTeacher(@Query("classId") classId: Long?,
                                @Query("currentPage") currentPage: Int?,
                                @Query("pageSize") pageSize: Int?): BaseResponse<ListEntity<ClassUserEntity>>

    //班级内的学生接口
    @GET("wisdom/userclass/list4student")
    suspend fun getClassStudent(@Query("classId") classId: Long?,
                                @Query("currentPage") currentPage: Int?,
                                @Query("pageSize") pageSize: Int?): BaseResponse<ListEntity<ClassUserEntity>>

    //获取用户所有学科接口
    @GET("wisdom/usersubject/list4subject")
    suspend fun getUserSubjectList(@Query("userId") userId: String): BaseResponse<MutableList<SubjectEntity>>

    //获取孩子列表接口
    @GET("wisdom/guardian/list-child")
    suspend fun getChildList(@Query("userId") userId: String): BaseResponse<MutableList<ChildEntity>>

    //获取系统消息接口
    @GET("message/manage/list")
    suspend fun getMessageList(@Query("userId") userId: String,
                               @Query("readState") readState: Int?,
                               @Query("currentPage") currentPage: Int?,
                               @Query("pageSize") pageSize: Int?): BaseResponse<ListEntity<MessageEntity>>

    //消息阅读接口
    @GET("message/manage/update")
    suspend fun messageStateUpdate(@Query("messageId") messageId: String): BaseResponse<Any>

    //全部消息已读接口
    @GET("message/manage/update-all")
    suspend fun messageUpdateAll(): BaseResponse<Any>

    //消息删除接口
    @GET("message/manage/delete")
    suspend fun messageDelete(@Query("messageId") messageId: String): BaseResponse<Any>

    //修改密码接口
    @POST("wisdom/password/update")
    suspend fun changePassword(@Body params: ChangePwdEntity): BaseResponse<String>

    //修改EOS密码接口
    @POST("wisdom/eos-auth/pwd/update")
    suspend fun changePasswordEos(@Body params: ChangePwdEntity): BaseResponse<Boolean>

    //获取第三方配置接口
    @GET("wisdom/config/get")
    suspend fun getThirdConfig(): BaseResponse<ThirdConfigEntity>

    //使用授权code获取信任code
    @GET
    suspend fun getNxEduTrustCode(@Url url: String, @Query("code") userId: String?): BaseResponse<String>

    //通过GPS经度和纬度逆向查询地址
    @FormUrlEncoded
    @POST
    suspend fun getRegeo(@Url url: String, @FieldMap params: Map<String?, String?>?): RegeoEntity

    //使用eos用户id获取trustcode接口
    @GET("auth-sso/trust-code")
    suspend fun getTrustCode(@Query("eosUserId") eosUserId: String,
                             @Query("eosSchoolId") eosSchoolId: String,
                             @Query("domain") domain: String): BaseResponse<String>

    //使用trustCode换取登录信息
    @GET("auth-sso/auth-app-login")
    suspend fun authAppLogin(@Query("state") state: String,
                             @Query("clientAppId") clientAppId: Int,
                             @Query("terminalType") terminalType: Int,
                             @Query("trustCode") code: String): BaseResponse<LoginEntity>

    //EOS根据学校域名获取学校信息
    @FormUrlEncoded
    @POST
    suspend fun eosGetschoolByDomain(@Url url: String, @FieldMap params: Map<String?, String?>?): BaseResponse<LoginSchoolEntity>

    //获取学校查询接口
    @GET("wisdom/school/search")
    suspend fun getSchoolForKeyword(@Query("keyword") keyword: String, @Query("pageSize") pageSize: Int?): BaseResponse<ListEntity<SchoolEntity>>

    //获取上传地址接口
    @GET("wisdom/user/get-upload-url")
    suspend fun getUploadUrl(): BaseResponse<String>

    //获取eos区域信息
    @GET("wisdom/eos-site/list-all")
    suspend fun getEosSiteList(@Query("areaCode") areaCode: String): BaseResponse<MutableList<EosSiteEntity>>

}
