/*
 * Source-retained marker annotation with no members or targets declared.
 */
package com.garlevel.fs_plus.common.util.track

@Retention(AnnotationRetention.SOURCE)
annotation class ContentType
