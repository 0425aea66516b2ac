/*
 * Issues the network calls for the class page. Each method asks the activity for a MainApi
 * instance, builds the matching Observable for the teacher or student query, and hands it to
 * HttpManager with the activity and listener. The Observables carry a ResultEntity wrapper, but
 * ClassPresenter's listeners take the bare payload, so results reach onNext already unwrapped. No
 * method returns anything, and every result goes through the listener.
 */
package com.fenbedor.taolun.business.classfragment;

import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.entity.ClassEntity;
import com.fenbedor.taolun.entity.ClassSubjectEntity;
import com.fenbedor.taolun.entity.CommunityListEntity;
import com.common.res.entity.ListEntity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class ClassModel extends ClassContract.Model {

    @Override
    public void requestTeacherClass(HttpOnNextListener httpOnNextListener) {
        // The teacher and student variants differ only in the MainApi query they call.
        Observable<ResultEntity<List<ClassEntity>>> classListObservable = activity.obtainMainApi(MainApi.class)
                .queryTeacherClassList();
        HttpManager.getInstance().doHttpRequest(activity, classListObservable, httpOnNextListener);
    }

    @Override
    public void requestStudentClass(HttpOnNextListener httpOnNextListener) {
        Observable<ResultEntity<List<ClassEntity>>> classListObservable = activity.obtainMainApi(MainApi.class)
                .queryStudentClassList();
        HttpManager.getInstance().doHttpRequest(activity, classListObservable, httpOnNextListener);
    }

    @Override
    public void requestTeacherSubjectList(String classId, HttpOnNextListener httpOnNextListener) {
        // classId is passed to the query unchanged.
        Observable<ResultEntity<List<ClassSubjectEntity>>> subjectListObservable = activity.obtainMainApi(MainApi.class)
                .queryTeacherSubjectList(classId);
        HttpManager.getInstance().doHttpRequest(activity, subjectListObservable, httpOnNextListener);
    }

    @Override
    public void requestStudentSubjectList(String classId, HttpOnNextListener httpOnNextListener) {
        Observable<ResultEntity<List<ClassSubjectEntity>>> subjectListObservable = activity.obtainMainApi(MainApi.class)
                .queryStudentSubjectList(classId);
        HttpManager.getInstance().doHttpRequest(activity, subjectListObservable, httpOnNextListener);
    }
    @Override
    public void requestTeacherCommunityList(Map<String, Object> map, HttpOnNextListener httpOnNextListener) {
        // The map built in ClassFragment.requestCommunity carries classId and currentPage, and it
        // goes to the query unchanged.
        Observable<ResultEntity<ListEntity<CommunityListEntity>>> communityListObservable = activity.obtainMainApi(MainApi.class)
                .queryTeacherCommunityList(map);
        HttpManager.getInstance().doHttpRequest(activity, communityListObservable, httpOnNextListener);
    }

    @Override
    public void requestStudentCommunityList(Map<String, Object> map, HttpOnNextListener httpOnNextListener) {
        Observable<ResultEntity<ListEntity<CommunityListEntity>>> communityListObservable = activity.obtainMainApi(MainApi.class)
                .queryStudentCommunityList(map);
        HttpManager.getInstance().doHttpRequest(activity, communityListObservable, httpOnNextListener);
    }



}
