/*
 * Draws the fixed 56dp "view more" row under a store list and turns a tap into a load request for
 * the hosting fragment. bindModule shows either the loading bar or the text, according to the
 * module's isPressClick flag. A tap swaps to the loading bar and forwards the click, and
 * onModuleUpdate swaps back.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.StoreListViewMoreEdtionModule;

public class StoreListViewMoreEdtionHolder extends BaseNativeEdtionHolder {

    @BindView(R.id.tv_recommend_store_more)
    TextView    tvViewMore;
    @BindView(R.id.pb_recommend_store)
    ProgressBar pbLoading;


    public StoreListViewMoreEdtionHolder(Context context, View containerView) {
        super(context, containerView);
        ButterKnife.bind(this, containerView);
    }

    @Override
    public void bindModule(BaseNativeEdtionModule baseModule) {
        //set height
        setHeight(getContainerView(), DensityUtil.dp2px(getContext(), 56.0f));

        if (!(baseModule instanceof StoreListViewMoreEdtionModule)) {
            return;
        }

        StoreListViewMoreEdtionModule module = (StoreListViewMoreEdtionModule) baseModule;
        ViewUtils.setVisibility(module.isPressClick() ? View.VISIBLE : View.GONE, pbLoading);
        ViewUtils.setVisibility(module.isPressClick() ? View.GONE : View.VISIBLE, tvViewMore);

        // The fragment's click handler reads the module back from this tag.
        tvViewMore.setTag(module);

        setupClickListener();
    }

    @Override
    public void onModuleUpdate(BaseNativeEdtionModule baseModule) {
        super.onModuleUpdate(baseModule);
        ViewUtils.show(tvViewMore);
        ViewUtils.hide(pbLoading);
    }

    private void setupClickListener() {
        // Binding again replaces the listener rather than adding a second one.
        tvViewMore.setOnClickListener(this::onViewMoreClick);
    }

    private void onViewMoreClick(View view) {
        // A visible loading bar means a request is already out, so further taps are dropped until
        // onModuleUpdate hides the bar.
        if (pbLoading.getVisibility() == View.VISIBLE) {
            return;
        }

        //show loading ui, hide view more ui
        ViewUtils.show(pbLoading);
        ViewUtils.hide(tvViewMore);

        getFragment().onClick(view);
    }

}
