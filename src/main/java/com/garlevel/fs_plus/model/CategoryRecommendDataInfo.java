/*
 * Public-field recommendation group: ids, name, intent link and text, order, type, status and its
 * category items.
 */
package com.garlevel.fs_plus.model;

import java.util.List;

public class CategoryRecommendDataInfo {
    public int id;
    public int index;
    public String name;
    public String intentUrl;
    public String intentDescription;
    public int sno;
    public String type;
    public int status;
    public List<CategoryModel> items;
}
