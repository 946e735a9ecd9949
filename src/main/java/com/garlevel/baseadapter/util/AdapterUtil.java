/*
 * Inflates optional load-more, end, header and footer layouts, hands them to a wrapper adapter,
 * then installs the wrapper on a RecyclerView. It also has a helper that detaches a view from its
 * parent. A layout id of 0 means that view is skipped. Each view is inflated against the
 * RecyclerView without being attached, so it gets layout params from the RecyclerView while the
 * wrapper decides where it is added.
 */
package com.garlevel.baseadapter.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.baseadapter.ItemViewDelegate;
import com.garlevel.baseadapter.wrapper.LoadMoreWithEndWrapper;
import com.garlevel.baseadapter.wrapper.header.HeaderAndFooterWrapper;
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper;

public class AdapterUtil {

    public static void setLoadMoreAdapter(Context context, @NonNull RecyclerView recyclerView,
                                          @NonNull LoadMoreWithEndWrapper wrapper,
                                          @LayoutRes int loadMoreViewId, @LayoutRes int endViewId) {
        // A layout id of 0 is treated as "no view". Otherwise LayoutInflater would fail on a
        // missing resource.
        if (loadMoreViewId != 0) {
            View loadMoreView = LayoutInflater.from(context).inflate(loadMoreViewId, recyclerView, false);
            wrapper.setLoadMoreView(loadMoreView);
        }
        if (endViewId != 0) {
            View endView = LayoutInflater.from(context).inflate(endViewId, recyclerView, false);
            wrapper.setEndView(endView);
        }
        // Runs after the views are set, so it overrides the enable that setLoadMoreView applied.
        // If the wrapper has not yet been attached to a RecyclerView, it just leaves load-more off
        // and schedules no check.
        wrapper.disableLoadMoreIfNotFullPage();
        // Setting the adapter triggers the wrapper's onAttachedToRecyclerView, which is where the
        // wrapper learns about the RecyclerView.
        recyclerView.setAdapter(wrapper);
    }

    public static void setLoadMoreAdapter(@NonNull RecyclerView recyclerView,
                                          LoadMoreWrapper wrapper,
                                          @NonNull ItemViewDelegate<Integer> delegate) {
        // The delegate is given to the wrapper before it is attached, so the first layout already
        // sees it.
        wrapper.setLoadMoreDelegate(delegate);
        recyclerView.setAdapter(wrapper);
    }

    public static void setHeaderFooterAdapter(Context context, @NonNull RecyclerView recyclerView,
                                              @NonNull HeaderAndFooterWrapper wrapper,
                                              @LayoutRes int headerLayoutId,
                                              @LayoutRes int footerLayoutId,
                                              View.OnClickListener headerListener,
                                              View.OnClickListener footerListener) {
        if (headerLayoutId != 0) {
            View headerView = LayoutInflater.from(context).inflate(headerLayoutId, recyclerView, false);
            // A null listener leaves the view without a click handler instead of clearing one.
            if (headerListener != null) {
                headerView.setOnClickListener(headerListener);
            }
            // The header and footer are added before setAdapter, so the first layout pass already
            // counts them.
            wrapper.addHeaderView(headerView);
        }

        if (footerLayoutId != 0) {
            View footerView = LayoutInflater.from(context).inflate(footerLayoutId, recyclerView, false);
            if (footerListener != null) {
                footerView.setOnClickListener(footerListener);
            }
            wrapper.addFooterView(footerView);
        }
        recyclerView.setAdapter(wrapper);
    }

    public static void setHeaderFooterAdapter(Context context, @NonNull RecyclerView recyclerView,
                                              @NonNull HeaderAndFooterWrapper wrapper,
                                              @LayoutRes int headerLayoutId,
                                              @LayoutRes int footerLayoutId) {
        // Same as the full overload but attaches no click listeners.
        setHeaderFooterAdapter(context, recyclerView, wrapper, headerLayoutId, footerLayoutId, null, null);
    }

    /**
     * Detaches a view so it can be added to another container. On Android, addView on a view that
     * still has a parent throws IllegalStateException.
     */
    public static void removeViewFromParent(@Nullable View v) {
        if (v == null) {
            return;
        }
        ViewParent parent = v.getParent();
        // Only a ViewGroup parent can remove a child. Any other kind of parent, or no parent at
        // all, leaves the view untouched.
        if (parent instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) parent;
            container.removeView(v);
        }
    }
}
