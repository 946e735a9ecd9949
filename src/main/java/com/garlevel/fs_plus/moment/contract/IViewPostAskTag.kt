/*
 * Loads tag categories, then handles submit validation for title, image and content, and reports
 * success.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.base.IViewAppBase
import com.garlevel.fs_plus.moment.data.entity.TagCategoryItem

interface IViewPostAskTag : IViewAppBase {

    fun onTagCategoryGet(items: List<TagCategoryItem>)

    /**
     * On success, passes a title together with a TagCategoryItem.
     */
    fun submitSuccess(title: String, item: TagCategoryItem)

    fun showSubmitting(submitting: Boolean)

    /**
     * An empty tag category list and an error fetching it are separate callbacks.
     */
    fun onTagCategoryEmpty()

    fun onGetTagCategoryError()

    fun onTitleEmpty()

    fun onImageEmpty()

    fun onContentEmpty()

}
