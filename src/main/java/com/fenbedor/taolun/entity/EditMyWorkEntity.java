/*
 * Pairs a list of WorkTypeEntity values with a single StuWorkEntity. Despite its name, the field
 * map holds one object, not a Map.
 */
package com.fenbedor.taolun.entity;

import java.util.List;

public class EditMyWorkEntity {

    private List<WorkTypeEntity> list;
    private StuWorkEntity map;

    public StuWorkEntity getMap() {
        return map;
    }

    public void setMap(StuWorkEntity map) {
        this.map = map;
    }

    public List<WorkTypeEntity> getList() {
        return list;
    }

    public void setList(List<WorkTypeEntity> list) {
        this.list = list;
    }
}
