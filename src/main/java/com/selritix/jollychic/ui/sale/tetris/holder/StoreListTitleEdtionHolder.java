/*
 * Shows the title row of a store list: it sizes its container to wrap content and writes the title
 * name of a StoreListTitleEdtionModule into one text view, ignoring any other module type.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.StoreListTitleEdtionModule;

public class StoreListTitleEdtionHolder extends BaseNativeEdtionHolder {

    private TextView titleView;


    public StoreListTitleEdtionHolder(Context context, View containerView) {
        super(context, containerView);

        // The view is looked up once here, so each bind only sets text.
        titleView = (TextView) containerView.findViewById(R.id.tv_store_list_title_name);
    }

    @Override
    public void bindModule(BaseNativeEdtionModule baseModule) {
        //set wrap height
        setWrapHeight(getContainerView());

        // Any other module type leaves the previous title in place.
        if (!(baseModule instanceof StoreListTitleEdtionModule)) {
            return;
        }

        StoreListTitleEdtionModule module = (StoreListTitleEdtionModule) baseModule;

        //set title name
        ViewUtils.setText(titleView, module.getTitleName());
    }

}
