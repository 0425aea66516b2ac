/*
 * Holds a class id and the list of RemarkPeopleEntity records for that class, filled either by the
 * two-argument constructor or by the empty constructor followed by the setters.
 */
package com.fenbedor.taolun.entity;

import java.util.List;

public class ClassMembersEntity {

    private long classId;
    private List<RemarkPeopleEntity> userList;

    public ClassMembersEntity() {
    }

    public ClassMembersEntity(long classId, List<RemarkPeopleEntity> userList) {
        this.classId = classId;
        // The caller's list is stored by reference, not copied.
        this.userList = userList;
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public List<RemarkPeopleEntity> getUserList() {
        return userList;
    }

    public void setUserList(List<RemarkPeopleEntity> userList) {
        this.userList = userList;
    }
}
