/*
 * Callback interface with one getter that returns a CategoryModel.
 */
package com.garlevel.fs_plus.model.interfaces;

import com.garlevel.fs_plus.model.CategoryModel;

public interface CategoryListener {

    public CategoryModel getCategoryModel();
}
