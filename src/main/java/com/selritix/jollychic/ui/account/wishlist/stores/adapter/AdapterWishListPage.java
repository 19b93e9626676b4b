/*
 * Feeds a view pager with fragments and tab titles from two lists the caller passes in, indexing
 * both by the same position. The page count follows the fragment list, so the title list needs at
 * least as many entries.
 */
package com.selritix.jollychic.ui.account.wishlist.stores.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;

import java.util.List;

public class AdapterWishListPage extends FragmentPagerAdapter {

    private List<String> titles;
    private List<FragmentMvpBase> fragments;

    public AdapterWishListPage(FragmentManager fragmentManager, List<String> titles, List<FragmentMvpBase> fragments) {
        super(fragmentManager);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A titles list shorter than the fragment list makes this lookup throw for the extra
        // positions.
        return titles.get(position);
    }
}
