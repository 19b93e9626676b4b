/*
 * Pairs an int key and a FrameLayout container, both fixed at construction, with a
 * FragmentGoodsDetailItem that is attached later through setFragment.
 */
package com.selritix.jollychic.presentation.model.normal;

import android.widget.FrameLayout;

import com.selritix.jollychic.ui.fragment.FragmentGoodsDetailItem;

/**
 * 功能描述：产品详情 Fragment
 */
public class GoodsDetailItemModel {

    private int key;
    private FrameLayout frameLayout;
    private FragmentGoodsDetailItem fragment;

    public GoodsDetailItemModel(int key, FrameLayout frameLayout) {
        this.key = key;
        this.frameLayout = frameLayout;
    }

    public int getKey() {
        return key;
    }

    /**
     * Returns null until setFragment has been called.
     */
    public FragmentGoodsDetailItem getFragment() {
        return fragment;
    }

    public void setFragment(FragmentGoodsDetailItem fragment) {
        this.fragment = fragment;
    }

    public FrameLayout getFrameLayout() {
        return frameLayout;
    }
}
