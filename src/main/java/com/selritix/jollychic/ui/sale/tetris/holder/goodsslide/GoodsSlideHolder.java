/*
 * Shared base for the horizontal goods slide floors. The constructor binds the views and
 * configures the list once, taking the item decoration and layout manager from overridable
 * methods. bindModule then runs for each module, sets the background and top line, and hands the
 * module to the subclass's bindAdapter when it has goods. Subclasses supply the adapter and the
 * spacing.
 */
package com.selritix.jollychic.ui.sale.tetris.holder.goodsslide;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.GoodsSlideEdtionModule;
import com.selritix.jollychic.ui.widget.FrameLayoutForImageBg;

/**
 * 首页原生楼层：横版商品
 * Home page native floor：Horizontal version product
 */
public abstract class GoodsSlideHolder extends BaseNativeEdtionHolder {

    @BindView(R.id.fl_goods_slide_container)
    FrameLayoutForImageBg  flContainer;
    @BindView(R.id.rv_goods_slide)
    RecyclerView           rvGoodsSlide;
    @BindView(R.id.v_goods_slide_line)
    View                   vGoodsSlideLine;

    GoodsSlideHolder(Context context, View view) {
        super(context, view);
        // Must run first: the annotated fields stay null until ButterKnife fills them, and the
        // lines below use rvGoodsSlide.
        ButterKnife.bind(this, view);
        rvGoodsSlide.setNestedScrollingEnabled(false);
        // createItemDecoration is overridable and called during construction, before any subclass
        // fields are initialised.
        rvGoodsSlide.addItemDecoration(createItemDecoration());
        rvGoodsSlide.setLayoutManager(createLayoutManager());
        rvGoodsSlide.setFocusableInTouchMode(false);
        rvGoodsSlide.requestFocus();
    }

    @Override
    public void bindModule(BaseNativeEdtionModule moduleBase) {
        // Modules of any other type are ignored, leaving the views as they were.
        if (!(moduleBase instanceof GoodsSlideEdtionModule)) {
            return;
        }
        setWrapHeight(getContainerView());
        GoodsSlideEdtionModule module = (GoodsSlideEdtionModule)moduleBase;
        module.setEdtionId(getPageId());
        bindBackground(module);
        vGoodsSlideLine.setVisibility(module.hasTopBorder() ? View.VISIBLE : View.GONE);
        // With an empty goods list no adapter is set, so the list keeps any adapter it already
        // had.
        if (CollectionUtil.isNotEmpty(module.getGoodsList())) {
            bindAdapter(module);
        }
    }

    private void bindBackground(GoodsSlideEdtionModule module) {
        if (StringUtils.isEmpty(module.getBgImgLink())) {
            // Without a background image link the module's color is used, with #f2f2f2 passed in
            // as the default.
            flContainer.setBackgroundColor(ToolViewExt.parseColorHasDefault(module.getBgColor(), "#f2f2f2"));
        } else {
            flContainer.loadBgImg(module.getBgImgLink());
        }
    }

    protected LinearLayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }

    protected abstract void bindAdapter(GoodsSlideEdtionModule module);

    protected abstract RecyclerView.ItemDecoration createItemDecoration();
}
