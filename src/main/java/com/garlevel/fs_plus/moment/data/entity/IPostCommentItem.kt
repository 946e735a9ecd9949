/*
 * Empty marker interface that tags post comment items without declaring members.
 */
package com.garlevel.fs_plus.moment.data.entity

interface IPostCommentItem
