/*
 * Renders a mixed list of section titles and child entries by handing each row to one sub-adapter
 * per view type. getItemViewType maps each item to a type: 0 for a title, 1 for a style 1 advert,
 * 4 for style 4 (AdapterLeaderBoard), and 3 for any other child (the three-division cell).
 * Creation and binding both look up the delegate for that type. Every delegate receives the same
 * list, so a position means the same item in each of them.
 */
package com.selritix.jollychic.ui.sale.homecategory.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.common.analytics.model.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.homecategory.model.ChildNavMenuModel;
import com.selritix.jollychic.ui.sale.homecategory.model.NavMenuModel;

import java.util.List;

public class AdapterSection extends AdapterBase4DA {
    /**
     * Keyed by view type; only keys 0, 1, 3 and 4 are filled, matching every value getItemViewType
     * can return.
     */
    private SparseArray<AdapterBase4DA> adaptersByType = new SparseArray<>();

    public AdapterSection(FragmentMvpBase fragment, List<Object> dataList,
                          @NonNull ImpressParamsModel paramsModel, int pageId, int moduleId, boolean hasHeader){
        super(fragment.getContext(), dataList);
        adaptersByType.put(0, new AdapterSubCategoryTitle(fragment.getContext(), dataList, fragment, pageId));
        adaptersByType.put(1, new AdapterOneDivision(fragment, dataList, pageId, moduleId, hasHeader));
        adaptersByType.put(3, new AdapterThreeDivision(fragment, dataList, pageId, moduleId, hasHeader));
        adaptersByType.put(4, new AdapterLeaderBoard(fragment, dataList, pageId, moduleId, hasHeader));
    }

    @Override
    public int getItemViewType(int position) {
        Object model = getDataList().get(position);

        if(model instanceof NavMenuModel){
            return 0;
        }

        // Any item that is not a NavMenuModel must be a ChildNavMenuModel, or this cast throws
        // ClassCastException.
        ChildNavMenuModel childNavMenuModel = (ChildNavMenuModel)model;

        if(childNavMenuModel.getTargetStyle() == 1){
            return 1;
        }else if(childNavMenuModel.getTargetStyle() == 4) {
            return 4;
        }else {
            // Any other style, including 0 or unknown values, falls back to the three-division
            // cell.
            return 3;
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int typeId) {
        return (BaseViewHolder) adaptersByType
                .get(typeId)
                .onCreateViewHolder(parent, typeId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        super.bindHolder(holder, position);
        // Recomputed from the position so the delegate chosen matches the item's current type.
        int typeId = getItemViewType(position);
        adaptersByType
                .get(typeId)
                .bindHolder(holder, position);
    }

}
