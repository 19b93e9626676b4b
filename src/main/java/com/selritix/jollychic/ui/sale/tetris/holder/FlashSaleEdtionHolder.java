/*
 * Drives the flash-sale module: a countdown timer, a horizontal goods list, and a fallback image
 * when there is no sale data. bindModule sets the divider, layout manager and item spacing, and
 * may reset state through restartCountdownIfIdle. It then calls showDefaultImage or showContent;
 * showContent binds the title and colors, registers a countdown under tickerTag with the shared
 * CountdownManager, and creates the goods adapter once. onModuleUpdate discards the adapter and
 * removes the countdown task, so the next bind rebuilds both. The visibility and selection
 * callbacks start, stop or remove that same tagged task.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.other.func.helper.tick.ICountdownTimeView;
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownItem;
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownManager;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.base.IFlashTimeOverListener;
import com.selritix.jollychic.ui.sale.tetris.data.AdapterEdtionFsGoods;
import com.selritix.jollychic.ui.sale.tetris.model.EdtionFlashSaleGoodsModel;
import com.selritix.jollychic.ui.sale.tetris.model.EdtionFsContainerModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.FlashSaleEdtionModule;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;
import com.selritix.jollychic.ui.widget.FrameLayoutForImageBg;
import com.selritix.jollychic.ui.widget.TextViewTime;
import com.selritix.jollychic.ui.widget.decoration.SlideOutSideDataItemDecoration;

/**
 * 限时抢购
 */

public class FlashSaleEdtionHolder extends BaseNativeEdtionHolder {
    @BindView(R.id.cl_edtion_flash_sale_container)
    ConstraintLayout clFsContainer;
    @BindView(R.id.tvt_edtion_flash_time)
    TextViewTime tvtTime;
    @BindView(R.id.rv_edtion_flash_data)
    RecyclerView rvGoods;
    @BindView(R.id.iv_edtion_flash_sale_default_img)
    ImageView ivDefault;
    @BindView(R.id.v_edtion_flash_sale_line)
    View vLine;
    @BindView(R.id.fl_edtion_flash_sale_container)
    FrameLayoutForImageBg flFsContainer;
    @BindView(R.id.iv_edtion_flash_title)ImageView ivFlashSaleTitle;

    private AdapterEdtionFsGoods goodsAdapter;
    /**
     * Called from the countdown task's onFinish; while null, a finished countdown triggers
     * nothing.
     */
    private IFlashTimeOverListener timeOverListener;
    /**
     * Added to rvGoods only once, so it keeps the double-line setting of the first module bound.
     */
    private SlideOutSideDataItemDecoration itemDecoration;

    /**
     * Key of this holder's task in CountdownManager; class name plus creation time in milliseconds
     * keeps holders apart unless two are created in the same millisecond.
     */
    private String tickerTag;
    /**
     * Replaced each time startCountdown registers a new task.
     */
    private CountdownItem countdownTask;

    public FlashSaleEdtionHolder(Context context, View containerView) {
        super(context, containerView);
        ButterKnife.bind(this, containerView);

        rvGoods.setNestedScrollingEnabled(false);
        rvGoods.setFocusableInTouchMode(false);
        rvGoods.requestFocus();

        tickerTag = FlashSaleEdtionHolder.class.getSimpleName() + System.currentTimeMillis();
    }

    @Override
    public void bindModule(BaseNativeEdtionModule nativeEdtionModule) {
        setWrapHeight(getContainerView());
        if (nativeEdtionModule instanceof FlashSaleEdtionModule) {
            FlashSaleEdtionModule extModule = (FlashSaleEdtionModule) nativeEdtionModule;
            
            // The divider line is shown only when the module asks for a top border.
            ViewUtils.setVisibility(extModule.hasTopBorder() ? View.VISIBLE : View.GONE, new View[]{vLine});
            // A new layout manager is set on every bind, so switching between single and double
            // line takes effect here even though the item decoration is not rebuilt.
            rvGoods.setLayoutManager(createLayoutManager(extModule));
            initItemDecoration(extModule);

            // Runs before the content branch, so a module whose countdown has not started has the
            // old adapter and task cleared first.
            restartCountdownIfIdle(extModule);

            // No sale info, or an empty goods list, shows the default image; because of the
            // short-circuit, getHomeFlashSaleInfo is not read when isNoFlashSaleInfo is true.
            if (extModule.isNoFlashSaleInfo() || CollectionUtil.isEmpty(extModule.getHomeFlashSaleInfo().getFlashSaleGoodsList())) {
                showDefaultImage(extModule);
            } else {
                showContent(extModule);
            }
        }
    }

    @Override
    public void onModuleUpdate(BaseNativeEdtionModule nativeEdtionModule) {
        super.onModuleUpdate(nativeEdtionModule);
        if (nativeEdtionModule instanceof FlashSaleEdtionModule) {
            FlashSaleEdtionModule extModule = (FlashSaleEdtionModule) nativeEdtionModule;
            // With no sale info, the existing adapter and countdown task are kept as they are.
            if (extModule.isNoFlashSaleInfo()) {
                return;
            }
            if (goodsAdapter != null) {
                // Notifies removal over the adapter's full item count before clearing it. Nulling
                // the adapter lets initGoodsAdapter build a new one, and removing the tag lets
                // startCountdown register a fresh task.
                rvGoods.getAdapter().notifyItemRangeRemoved(0, goodsAdapter.getItemCount());
                goodsAdapter.clear();
                goodsAdapter = null;
                CountdownManager.getInstance().remove(tickerTag);
            }
        }
    }

    @Override
    public void onVisible() {
        CountdownManager.getInstance().stop(tickerTag);
    }

    @Override
    public void onInvisible() {
        CountdownManager.getInstance().start(tickerTag);
    }

    @Override
    public void onSelected() {
        // Removes the task entirely, so it runs again only after a later showContent registers a
        // new one.
        CountdownManager.getInstance().remove(tickerTag);
    }

    /**
     * Unselecting reuses the invisible handler and refreshing reuses the visible handler, so both
     * act on the same tagged task.
     */
    @Override
    public void onUnselected() {
        onInvisible();
    }

    @Override
    public void onRefresh() {
        onVisible();
    }

    public void setTimeOverListener(IFlashTimeOverListener timeOverListener) {
        this.timeOverListener = timeOverListener;
    }

    private LinearLayoutManager createLayoutManager(FlashSaleEdtionModule extModule) {
        LinearLayoutManager layoutManager;
        // For double line, a 2-span GridLayoutManager laid out horizontally gives two rows;
        // otherwise there is one horizontal row. GridLayoutManager extends LinearLayoutManager, so
        // both fit the return type.
        if (extModule.isDoubleLine()) {
            layoutManager = new GridLayoutManager(getContext(), 2);
        } else {
            layoutManager = new ExceptionLinearLayoutManager(getContext(), FlashSaleEdtionHolder.class.getSimpleName());
        }
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }

    private void initItemDecoration(FlashSaleEdtionModule extModule) {
        // Created and added only on the first bind; later binds would otherwise stack extra
        // decorations on the list.
        if (itemDecoration == null) {
            itemDecoration = new SlideOutSideDataItemDecoration(getContext(), 12, 5, extModule.isDoubleLine());
            rvGoods.addItemDecoration(itemDecoration);
        }
    }

    private void showContent(FlashSaleEdtionModule extModule) {
        ViewUtils.show(new View[]{this.clFsContainer});
        ViewUtils.hide(this.ivDefault);

        flFsContainer.loadBgImg(extModule.getBgImg());

        bindTitle(extModule);
        startCountdown(extModule);
        initGoodsAdapter(extModule);

        // The fragment is attached as click listener only once, while the tag is refreshed on
        // every bind so a click sees the current module.
        if (!clFsContainer.hasOnClickListeners()) {
            clFsContainer.setOnClickListener(getFragment());
        }
        clFsContainer.setTag(extModule);
        // Tags the view for tracking with "P" plus the page id and "M" plus the module id; page 3
        // and module 42 give "P3" and "M42".
        BusinessSpm.setSpmItemValue2View(clFsContainer, BusinessSpm.createSpmItemValue(("P" + getPageId()), ("M" + extModule.getModuleId()), ""));
    }

    private void bindTitle(FlashSaleEdtionModule extModule) {
        ViewGroup.LayoutParams layoutParams = ivFlashSaleTitle.getLayoutParams();
        // The title height is screen width divided by 8.33: on a 1080px-wide screen, (int)(1080 /
        // 8.33) gives 129px.
        layoutParams.height = (int) ((1.0d * ScreenManager.getInstance().getScreenWidth()) / 8.33);
        GlideLoader.getInstance().load(extModule.getTitleImg()).with(getFragment()).into(ivFlashSaleTitle);

        // Empty color strings fall back to black text, a white background and a #4646E6 border.
        String finalTimeColor = TextUtils.isEmpty(extModule.getFontColor3()) ? "#000000" : extModule.getFontColor3();
        String finalBgColor3 = TextUtils.isEmpty(extModule.getBgColor3()) ? "#ffffff" :  extModule.getBgColor3();
        String finalBorderColor = TextUtils.isEmpty(extModule.getCountDownBorderColor()) ? "#4646E6" : extModule.getCountDownBorderColor();
        tvtTime.resetColorWithBorder(ToolViewExt.parseColor(finalTimeColor), ToolViewExt.parseColor(finalBgColor3), ToolViewExt.parseColor(finalBorderColor));
    }

    private void startCountdown(FlashSaleEdtionModule extModule) {
        EdtionFsContainerModel flashSale = extModule.getHomeFlashSaleInfo();
        List<EdtionFlashSaleGoodsModel> flashSaleGoodsList = flashSale.getFlashSaleGoodsList();
        if (CollectionUtil.isEmpty(flashSaleGoodsList)) {
            return;
        }

        // While the sale runs, the first goods item's countdown is used; before the sale begins,
        // the container's not-begin countdown is used.
        long countDown = extModule.isFlashSaleRunning() ? flashSaleGoodsList.get(0).getCountdown() : flashSale.getNotBeginCountDown();
        // Only one task is kept per tag: if one is still registered, this bind keeps it and
        // ignores the new countdown value. Setting the start flag stops restartCountdownIfIdle
        // from resetting on later binds of this module.
        if (!CountdownManager.getInstance().contains(tickerTag)) {
            extModule.setStartCountDownTime(true);
            countdownTask = new CountdownItem(countDown) {
                @Override
                public ICountdownTimeView getTimeView() {
                    return timeView();
                }

                public TextViewTime timeView() {
                    return tvtTime;
                }

                @Override
                public boolean isActive() {
                    // The task reports itself active only while the holder still has a context.
                    return FlashSaleEdtionHolder.this.getContext() != null;
                }

                @Override
                public void onFinish() {
                    if (timeOverListener != null) {
                        timeOverListener.doTimeOver();
                    }
                }
            };
            CountdownManager.getInstance().register(tickerTag, countdownTask);
        }
    }

    private void initGoodsAdapter(FlashSaleEdtionModule extModule) {
        if (CollectionUtil.isEmpty(extModule.getHomeFlashSaleInfo().getFlashSaleGoodsList())) {
            return;
        }
        // The adapter is built once; onModuleUpdate must null it before new goods are shown.
        if (goodsAdapter == null) {
            goodsAdapter = new AdapterEdtionFsGoods(getFragment(), getPageId(), extModule);
            rvGoods.setAdapter(goodsAdapter);
        }
    }

    private void showDefaultImage(FlashSaleEdtionModule extModule) {
        ViewUtils.hide(clFsContainer);
        ViewUtils.show(new View[]{ivDefault});

        // Only the no-sale-info case sets the built-in drawable; with sale info but no goods, the
        // image keeps whatever it showed before.
        if (extModule.isNoFlashSaleInfo()) {
            ivDefault.setImageResource(R.drawable.ic_home_no_flashsale);
        }

        if (!ivDefault.hasOnClickListeners()) {
            ivDefault.setOnClickListener(getFragment());
        }
        ivDefault.setTag(extModule);
        BusinessSpm.setSpmItemValue2View(ivDefault, BusinessSpm.createSpmItemValue(("P" + getPageId()), ("M" + extModule.getModuleId()), ""));
    }

    /**
     * Once a module's countdown has started, rebinding it skips the reset. Otherwise
     * onModuleUpdate runs: it calls the base update, then clears the adapter and task unless the
     * module has no sale info.
     */
    private void restartCountdownIfIdle(FlashSaleEdtionModule extModule) {
        if (extModule.isStartCountDownTime()) {
            return;
        }
        onModuleUpdate(extModule);
    }
}
