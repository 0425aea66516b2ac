/*
 * Relays between ClassFragment and ClassModel. Each request method calls the matching model method
 * with a listener whose onNext passes the result to a view callback. Teacher and student requests
 * end in the same callbacks, so the view handles both the same way.
 */
package com.fenbedor.taolun.business.classfragment;

import com.fenbedor.taolun.entity.ClassEntity;
import com.fenbedor.taolun.entity.ClassSubjectEntity;
import com.fenbedor.taolun.entity.CommunityListEntity;
import com.common.res.entity.ListEntity;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;

import java.util.List;
import java.util.Map;

public class ClassPresenter extends ClassContract.Presenter {

    @Override
    public void toSubjectDetail() {
        // Goes straight back to the view, which reads the resource it stored before making this
        // call.
        view.toSubjectDetail();
    }

    @Override
    public void requestTeacherClass() {

        // The view is called only from onNext, since this listener overrides nothing else.
        model.requestTeacherClass(new HttpOnNextListener<List<ClassEntity>>() {
            @Override
            public void onNext(List<ClassEntity> list) {
                view.classListBack(list);
            }
        });
    }

    @Override
    public void requestTeacherSubjectList(String classId) {
        model.requestTeacherSubjectList(classId, new HttpOnNextListener<List<ClassSubjectEntity>>() {
            @Override
            public void onNext(List<ClassSubjectEntity> list) {
                view.subjectListBack(list);
            }
        });
    }

    @Override
    public void requestTeacherCommunityList(int loadType, Map<String, Object> map) {
        // loadType is not sent to the model. The listener captures it and returns it with the
        // result, so the view knows whether to replace or append.
        model.requestTeacherCommunityList(map, new HttpOnNextListener<ListEntity<CommunityListEntity>>() {
            @Override
            public void onNext(ListEntity<CommunityListEntity> communityListEntity) {
                view.themeListBack(loadType, communityListEntity);
            }
        });
    }

    @Override
    public void requestStudentClass() {
        model.requestStudentClass(new HttpOnNextListener<List<ClassEntity>>() {
            @Override
            public void onNext(List<ClassEntity> list) {
                view.classListBack(list);
            }
        });
    }

    @Override
    public void requestStudentSubjectList(String classId) {
        model.requestStudentSubjectList(classId, new HttpOnNextListener<List<ClassSubjectEntity>>() {
            @Override
            public void onNext(List<ClassSubjectEntity> list) {
                view.subjectListBack(list);
            }
        });
    }

    @Override
    public void requestStudentCommunityList(int loadType, Map<String, Object> map) {
        // Captures loadType the same way as the teacher variant.
        model.requestStudentCommunityList(map, new HttpOnNextListener<ListEntity<CommunityListEntity>>() {
            @Override
            public void onNext(ListEntity<CommunityListEntity> communityListEntity) {
                view.themeListBack(loadType, communityListEntity);
            }
        });
    }
}
