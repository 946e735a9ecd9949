/*
 * Immutable description of one pager page: a title, a tag and arguments, plus either a fragment
 * class or a ready-made fragment instance. The constructor used sets the other of the two to null.
 */
package com.garlevel.baselib.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class ViewPageInfo {
    public final String title;
    public final String tag;
    public final Class<?> clss;
    public final Bundle args;
    public final Fragment fragment;

    public ViewPageInfo(String _title, String _tag, Class<?> _class, Bundle _args) {
        title = _title;
        tag = _tag;
        clss = _class;
        args = _args;
        fragment = null;
    }

    public ViewPageInfo(String _title, String _tag, Fragment _fragment, Bundle _args) {
        title = _title;
        tag = _tag;
        clss = null;
        args = _args;
        fragment = _fragment;
    }
}
