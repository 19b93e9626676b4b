/*
 * Feeds the category pager with fragments and tab titles from two lists given by the caller, which
 * it keeps by reference rather than copying. The page count follows the fragment list, so the
 * category list must be at least as long for every title lookup to find an entry.
 */
package com.selritix.jollychic.ui.sale.category.newlist;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.ui.sale.category.newlist.model.CategoryInfoModel;

import java.util.ArrayList;

/**
 * Description: 分类 VP 适配器
 * <p>
 */

public class AdapterCategoryViewPager extends FragmentStatePagerAdapter {

    private ArrayList<FragmentCategoryNew> fragments;
    private ArrayList<CategoryInfoModel> categoryInfos;

    public AdapterCategoryViewPager(FragmentManager fragmentManager, ArrayList<FragmentCategoryNew> fragments, ArrayList<CategoryInfoModel> categoryInfos) {
        super(fragmentManager);
        this.fragments = fragments;
        this.categoryInfos = categoryInfos;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's fragment instance for the position instead of creating one.
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return CollectionUtil.getSize(fragments);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CategoryInfoModel categoryInfo = categoryInfos.get(position);
        // A null entry or an empty name gives an empty tab title.
        if(categoryInfo != null && !StringUtils.isEmpty(categoryInfo.getCatName())) {
            return categoryInfo.getCatName();
        }
        return "";
    }


}//End of AdapterCategoryViewPager
