package com.garlevel.fs_plus.widget.discussionavatarview;

import android.view.View;

/**
 * Events of a DiscussionAvatarView: each turn of the avatars, and taps on an avatar with the
 * item it shows.
 */
public interface DiscussionAvatarListener<T> {

    /** A turn begins; the view's order already has the entering item at the last place. */
    void onAnimationStart();

    void onAnimationEnd();

    void onClick(View view, T data);
}
