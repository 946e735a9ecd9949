/*
 * Contract for views that run a search for the given keywords.
 */
package com.garlevel.fs_plus.common.base

interface ISearchChild {
    fun doSearch(keywords: String)
}
