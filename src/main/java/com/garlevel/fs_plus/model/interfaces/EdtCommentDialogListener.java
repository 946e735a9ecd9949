/*
 * Callback taking comment content, a reply user id and nickname, an id and an untyped object.
 */
package com.garlevel.fs_plus.model.interfaces;

public interface EdtCommentDialogListener {

    public void onSendComment(String content, String replyUserId,String replyUserNic,String id,Object obj);
}
