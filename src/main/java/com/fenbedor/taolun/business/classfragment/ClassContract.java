/*
 * Declares the three roles of the class page in a model-view-presenter split. The View shows
 * classes, course resources and discussions, the Presenter takes requests from the View and calls
 * the Model, and the Model issues the network calls and reports back through an
 * HttpOnNextListener. Each request comes in a teacher and a student form with the same shape.
 */
package com.fenbedor.taolun.business.classfragment;

import com.fenbedor.taolun.base.BaseModel;
import com.fenbedor.taolun.base.BasePresenter;
import com.fenbedor.taolun.base.BaseView;
import com.fenbedor.taolun.entity.ClassEntity;
import com.fenbedor.taolun.entity.ClassSubjectEntity;
import com.fenbedor.taolun.entity.CommunityListEntity;
import com.common.res.entity.ListEntity;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;

import java.util.List;
import java.util.Map;

public interface ClassContract {

    /**
     * Callbacks the presenter makes once data arrives. themeListBack hands back the loadType it
     * was given, so the view can tell a first load from an appended page.
     */
    interface View extends BaseView {

        /*
         跳转课程资源详情页
         */
        void toSubjectDetail();

        /*
         班级列表返回
         */
        void classListBack(List<ClassEntity> list);

        /*
         课程资源列表返回
         */
        void subjectListBack(List<ClassSubjectEntity> subjectList);

        /*
         课程讨论列表返回
         */
        void themeListBack(int loadType, ListEntity<CommunityListEntity> communityList);
    }

    /**
     * The discussion-list methods take a loadType that their Model counterparts lack, so the
     * presenter must keep it until the reply arrives.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void toSubjectDetail();

        //请求班级列表
        public abstract void requestTeacherClass();

        //请求课程列表
        public abstract void requestTeacherSubjectList(String classId);

        //请求课程讨论列表
        public abstract void requestTeacherCommunityList(int loadType, Map<String, Object> map);

        //请求班级列表
        public abstract void requestStudentClass();

        //请求课程列表
        public abstract void requestStudentSubjectList(String classId);

        //请求课程讨论列表
        public abstract void requestStudentCommunityList(int loadType, Map<String, Object> map);

    }

    /**
     * Each method starts one request and reports only through the given listener, so none returns
     * a value.
     */
    abstract class Model extends BaseModel {

        //教师请求班级列表
        public abstract void requestTeacherClass(HttpOnNextListener httpOnNextListener);

        //请求课程列表
        public abstract void requestTeacherSubjectList(String classId, HttpOnNextListener httpOnNextListener);

        //请求课程讨论列表
        public abstract void requestTeacherCommunityList(Map<String, Object> map, HttpOnNextListener httpOnNextListener);

        //学生请求班级列表
        public abstract void requestStudentClass(HttpOnNextListener httpOnNextListener);

        //请求课程列表
        public abstract void requestStudentSubjectList(String classId, HttpOnNextListener httpOnNextListener);

        //请求课程讨论列表
        public abstract void requestStudentCommunityList(Map<String, Object> map, HttpOnNextListener httpOnNextListener);

    }
}
