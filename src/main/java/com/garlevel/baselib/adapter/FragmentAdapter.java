/*
 * Supplies a ViewPager with fragments and page titles, both looked up by position in two
 * caller-supplied lists. The page count comes only from the fragment list. Page ids come from the
 * fragment objects' hash codes.
 */
package com.garlevel.baselib.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * @param <T> 泛型 T 为 Fragment
 */

public class FragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private final List<String> mTitles;
    private List<T> mNewsFragmentList;

    public FragmentAdapter(FragmentManager fm, List<String> titles, List<T> fragmentList) {
        super(fm);
        this.mTitles = titles;
        this.mNewsFragmentList = fragmentList;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list, or a position past its end, gives an empty title instead of an
        // exception, so there may be fewer titles than fragments.
        if (mTitles != null && mTitles.size() > position) {
            return mTitles.get(position);
        }
        return "";
    }

    @NonNull
    @Override
    public T getItem(int position) {
        return mNewsFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mNewsFragmentList.size();
    }


    @Override
    public long getItemId(int position) {
        super.getItemId(position);
        // The fragment's hashCode serves as the id, so a different fragment placed at the same
        // position gets a new id. Out-of-range positions fall back to the superclass's
        // position-based id.
        if (mNewsFragmentList != null && position < mNewsFragmentList.size()) {
            return mNewsFragmentList.get(position).hashCode();
        }
        return super.getItemId(position);
    }

}
