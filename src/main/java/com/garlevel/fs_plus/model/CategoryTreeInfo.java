package com.garlevel.fs_plus.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CategoryTreeInfo implements Serializable {
    private int id;
    private String name;
    private List<CategoryTreeInfo> childTypes;
    private List<CategoryModel> categories;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CategoryTreeInfo> getChildTypes() {
        return childTypes;
    }

    public List<CategoryModel> getCategories() {
        return categories;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * A copy with the same id and name and empty, new lists of child types and categories, so that
     * a filtered tree can be built without touching this one.
     */
    public CategoryTreeInfo copy() {
        CategoryTreeInfo info = new CategoryTreeInfo();
        info.id = id;
        info.name = name;
        info.select = select;
        info.childTypes = new ArrayList<>();
        info.categories = new ArrayList<>();
        return info;
    }
}
