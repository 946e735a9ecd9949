/*
 * Holds a title and optional url that toString joins into one string with a fixed separator, and
 * that the single-string constructor splits apart again, so a value written by toString can be
 * read back; setters are private, so only the constructors set values.
 */
package com.garlevel.fs_plus.index.data.entity

class SpecialTitle {

    var title: String? = null
        private set
    var url: String? = null
        private set

    override fun toString(): String {
        return if (url == null || url!!.isEmpty()) {
            title ?: ""
        } else {
            "${title ?: ""}$SPECIAL_SPLIT_SEPARATOR$url"
        }
    }

    constructor(specialTitle: String?) {
        if (specialTitle == null || specialTitle.isEmpty()) {
            return
        }
        val split: List<String> = specialTitle.split(SPECIAL_SPLIT_SEPARATOR)
        if (split.isEmpty()) {
            title = specialTitle
        } else if (split.size > 1) {
            title = split[0]
            url = split[1]
        } else {
            title = split[0]
        }
    }

    constructor(title: String?, url: String?) {
        this.title = title
        this.url = url
    }

    companion object {
        private const val SPECIAL_SPLIT_SEPARATOR = "&&&###"
    }
}
