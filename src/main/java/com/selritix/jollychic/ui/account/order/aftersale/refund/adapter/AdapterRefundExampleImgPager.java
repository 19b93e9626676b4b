/*
 * Presents a fixed list of prepared example-image layouts in a ViewPager as a near-endless strip:
 * with more than one layout it reports Short.MAX_VALUE pages and maps each page index back onto
 * the list with a modulo. Each layout view is shared by every page that maps to it, so
 * instantiateItem detaches it from any current parent before adding it, and destroyItem leaves
 * views where they are.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.ui.widget.layout.LayoutRefundExampleImg;

import java.util.List;

/**
 * Adapter class,display Image Conveyor belt
 */

public class AdapterRefundExampleImgPager extends PagerAdapter {

    private List<LayoutRefundExampleImg> imageLayouts;

    public AdapterRefundExampleImgPager(List<LayoutRefundExampleImg> imageLayouts) {
        this.imageLayouts = imageLayouts;
    }

    /**
     * @param object a view
     * @return item position, wrapped to the size of the list
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // indexOf is always below size, so the modulo leaves a found index unchanged; an object
        // not in the list gives -1, which equals PagerAdapter.POSITION_UNCHANGED.
        return imageLayouts.indexOf(object) % imageLayouts.size();
    }

    @Override
    public int getCount() {
        // Exactly one layout gives a single page that cannot be swiped; any other size reports
        // 32767 pages so swiping rarely reaches an end.
        return CollectionUtil.getSize(imageLayouts) == 1 ? 1 : Short.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
        return view == obj;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Java's % keeps the dividend's sign, so the correction below maps a negative remainder
        // into range; with 3 layouts, page 7 gives 1 and -1 gives 2.
        position %= imageLayouts.size();
        if (position < 0) {
            position = position + imageLayouts.size();
        }

        LayoutRefundExampleImg layoutRefundExampleImg = imageLayouts.get(position);
        // The same view may still sit in the container for another page with the same index, since
        // destroyItem never removes it; adding a child that already has a parent throws
        // IllegalStateException.
        ViewParent viewParent = layoutRefundExampleImg.getParent();
        if (viewParent != null){
            ((ViewGroup)viewParent).removeView(layoutRefundExampleImg);
        }

        container.addView(layoutRefundExampleImg);
        return layoutRefundExampleImg;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages are not removed from the container
    }
}
