/*
 * One row of the illness picker (not sent by the server): item type 1 = category (parentId,
 * parentName), 2 = illness of the opened category (id, name), 3 = "category - illness" hit.
 */
package com.example.zk.zk.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SearchIllnessEntity implements MultiItemEntity {

    private int itemType;
    private int id;
    private String name;
    private String parentId;
    private String parentName;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }
}
