/*
 * Helpers for the category page that load an image into an ImageView with GlideLoader, build an
 * SPM value from a parent id, an item id and a name, and register exposure-tracking parameters for
 * a child menu item. The methods share no state and can be called in any order.
 */
package com.selritix.jollychic.ui.sale.homecategory;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.Transformation;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.ui.sale.homecategory.model.ChildNavMenuModel;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;
import com.selritix.jollychic.ui.widget.transform.FitCenter;

import java.util.Map;

public class CategoryHelper {

    /**
     * Each call builds a new placeholder and FitCenter transform, and the load is tied to the
     * fragment that is passed in.
     */
    public static void loadImage(Fragment fragmentView, ImageView imageView,
                                 String imgUrl){
        GlideLoader.getInstance().load(imgUrl).with(fragmentView)
                .placeholder(PlaceHolderFactory.create(fragmentView.getActivity()))
                .transform(new Transformation[]{new FitCenter()}).into(imageView);
    }

    /**
     * Both ids and a non-empty name each get a C prefix. For example, parentId 5, itemId 12 and
     * the name Dress give createSpmItemValue(CAT, C5, C12, CDress). A null or empty name is passed
     * as an empty string.
     */
    public static String buildCategorySpm(int parentId, int itemId, String itemName) {
        String prefixedName = "C" + itemName;
        itemName = TextUtils.isEmpty(itemName) ? "" : prefixedName;
        return BusinessSpm.createSpmItemValue("CAT", "C" + parentId, "C" + itemId, itemName);
    }
    /**
     * 分类BI统计.
     */
    public static void trackExposure(Object scopeObject, View scopeView, int pos, @NonNull ChildNavMenuModel childNavMenu, ViewTraceModel view){
        // The lambda fills the exposure parameters. Target type 1 reports a goods cover when
        // goodsId is non-zero, with cid set to the target id, and a category otherwise, with cid
        // set to the menu's own id. Type 2 reports a feature with its track code, and any other
        // type sets no event name. alt and pos are always added, and the page fields only when
        // view is non-null.
        BusinessAnalytics.setExposureData4View(scopeObject, pos, scopeView, params->{
            if(childNavMenu.getTargetType() == 1){//存在单品
                if(childNavMenu.getGoodsId() != 0){
                    params.put("cid", childNavMenu.getTargetId());
                    params.put("gid", childNavMenu.getGoodsId());
                    params.put("c_evt_name", "goods_cover_impression");
                }else{
                    params.put("cid", childNavMenu.getId());
                    params.put("c_evt_name", "categories_impression");
                }
            }else if(childNavMenu.getTargetType() == 2){
                params.put("c_evt_name", "features_impression");
                params.put("lcm", childNavMenu.getTrackCode());
            }

            if(view != null){
                params.put("pvid2", view.getPageViewId());
                params.put("pag", view.getViewName());
            }
            params.put("alt", childNavMenu.getBiTrackingCode());
            params.put("pos", pos);
        });
    }
}
