/*
 * Pairs a list of news models with a Long sno value.
 */
package com.garlevel.fs_plus.index.data.entity

import com.garlevel.fs_plus.model.NewsModel

data class ModuleToNewsListResult(
    val newsList: ArrayList<NewsModel>,
    val sno: Long
)
