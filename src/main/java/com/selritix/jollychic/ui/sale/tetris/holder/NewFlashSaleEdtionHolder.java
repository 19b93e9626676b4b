/*
 * Renders a flash-sale module inside a series page: an optional top border line, a title image, a
 * countdown and a horizontal list of goods, or a default image when the module has no flash-sale
 * info or no goods. bindModule chooses between these two views. The content path sets the title
 * colours, registers one countdown per holder in the shared CountdownManager under countdownKey,
 * and creates the goods adapter once. onModuleUpdate removes the adapter and the countdown so the
 * next bind rebuilds both, and recycleIfIdle runs that teardown for any module whose countdown has
 * not been marked as started.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownItem;
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownManager;
import com.selritix.jollychic.ui.other.func.helper.tick.ICountdownTimeView;
import com.selritix.jollychic.ui.sale.home.HomeRouteHelper;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.base.IFlashTimeOverListener;
import com.selritix.jollychic.ui.sale.tetris.data.AdapterEdtionNewFsGoods;
import com.selritix.jollychic.ui.sale.tetris.model.EdtionFsContainerModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.FlashSaleEdtionModule;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;
import com.selritix.jollychic.ui.widget.FrameLayoutForImageBg;
import com.selritix.jollychic.ui.widget.decoration.SlideOutSideDataItemDecoration;
import com.selritix.jollychic.ui.widget.edtion.EditionFlashTimeView;

/**
 * 新版系列 | 限时抢购 ItemViewHolder
 */
public class NewFlashSaleEdtionHolder extends BaseNativeEdtionHolder {

    /**
     * Content container shown when goods exist; each bind stores the module in its tag, and its
     * click goes to the fragment.
     */
    @BindView(R.id.cl_edtion_flash_sale_container)
    ConstraintLayout              clFsContainer;
    /**
     * Countdown display; bindTitle sets its colours and the countdown item draws into it.
     */
    @BindView(R.id.tvt_edtion_flash_time)
    EditionFlashTimeView          tvtTime;
    @BindView(R.id.rv_edtion_flash_data)
    RecyclerView                  rvGoods;
    /**
     * Fallback image that showEmptyView shows in place of clFsContainer.
     */
    @BindView(R.id.iv_edtion_flash_sale_default_img)
    ImageView                     ivDefault;
    @BindView(R.id.v_edtion_flash_sale_line)
    View                          vLine;
    @BindView(R.id.fl_edtion_flash_sale_container)
    FrameLayoutForImageBg         flFsContainer;
    @BindView(R.id.iv_edtion_flash_title)
    ImageView                     ivFlashSaleTitle;

    /**
     * Created once in bindGoods and kept across binds until onModuleUpdate clears it and sets it
     * to null.
     */
    private AdapterEdtionNewFsGoods goodsAdapter;
    /**
     * Whether a new item is created depends only on whether the manager already holds one under
     * countdownKey, not on this field.
     */
    private CountdownItem           countdownTask;
    /**
     * Key for this holder's countdown in the CountdownManager singleton; every start, stop and
     * remove call here uses it.
     */
    private String                  countdownKey;
    /**
     * Called when the countdown finishes; while it is null the finish does nothing.
     */
    private IFlashTimeOverListener  timeOverListener;
    /**
     * Added to rvGoods once, on the first bind that reaches addItemDecoration.
     */
    private SlideOutSideDataItemDecoration itemDecoration;

    public NewFlashSaleEdtionHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
        //防止rv抢走焦点
        rvGoods.setNestedScrollingEnabled(false);
        rvGoods.setFocusableInTouchMode(false);
        rvGoods.requestFocus();
        // Class name plus creation time in milliseconds, so holders created at different moments
        // keep separate countdowns in the manager.
        countdownKey = NewFlashSaleEdtionHolder.class.getSimpleName()+System.currentTimeMillis();
    }

    @Override
    public void bindModule(BaseNativeEdtionModule dataModel) {
        setWrapHeight(getContainerView());
        if (dataModel instanceof FlashSaleEdtionModule) {
            FlashSaleEdtionModule fsEdtionModel = (FlashSaleEdtionModule) dataModel;
            ViewUtils.setVisibility(fsEdtionModel.hasTopBorder() ? View.VISIBLE : View.GONE,vLine);

            // A new layout manager is set on every bind, so a switch between single-line and
            // double-line modules takes effect here, unlike the decoration.
            rvGoods.setLayoutManager(createLayoutManager(fsEdtionModel));
            addItemDecoration(fsEdtionModel);
            // Must run before the content is bound: if it drops the old adapter and countdown,
            // bindContent then creates fresh ones for this module.
            recycleIfIdle(fsEdtionModel);

            // isNoFlashSaleInfo is checked first, so getHomeFlashSaleInfo is read only when info
            // exists.
            if (fsEdtionModel.isNoFlashSaleInfo() ||
                    CollectionUtil.isAllElementEmpty(fsEdtionModel.getHomeFlashSaleInfo().getFlashSaleGoodsList())) {
                showEmptyView(fsEdtionModel);
            } else {
                bindContent(fsEdtionModel);
            }
        }
    }

    @Override
    public void onModuleUpdate(BaseNativeEdtionModule dataModel) {
        super.onModuleUpdate(dataModel);

        if (dataModel instanceof FlashSaleEdtionModule) {
            // With no flash-sale info the adapter and countdown are left in place; bindModule then
            // shows the default image.
            if (((FlashSaleEdtionModule) dataModel).isNoFlashSaleInfo()) {
                return;
            }

            if (goodsAdapter != null) {
                // The RecyclerView is told that all items are gone before the adapter's data is
                // cleared; goodsAdapter is the adapter bindGoods gave to rvGoods.
                rvGoods.getAdapter().notifyItemRangeRemoved(0,goodsAdapter.getItemCount());
                goodsAdapter.clear();
                goodsAdapter = null;
                // After removal CountdownManager.contains returns false, so the next
                // startCountdown registers a new item.
                CountdownManager.getInstance().remove(countdownKey);
            }
        }
    }

    @Override
    public void onVisible() {
        CountdownManager.getInstance().stop(countdownKey);
    }

    @Override
    public void onInvisible() {
        CountdownManager.getInstance().start(countdownKey);
    }

    @Override
    public void onSelected() {
        // Removing the item means the next bind registers a fresh countdown built from the
        // module's current value.
        CountdownManager.getInstance().remove(countdownKey);
    }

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

    /**
     * Double-line modules get a two-span GridLayoutManager; with horizontal orientation the goods
     * fill two rows that scroll sideways. Single-line modules use ExceptionLinearLayoutManager,
     * given this class name.
     */
    private LinearLayoutManager createLayoutManager(FlashSaleEdtionModule fsEdtionModel) {
        LinearLayoutManager layoutManager;
        if (fsEdtionModel.isDoubleLine()) {
            layoutManager = new GridLayoutManager(getContext(),2);
        } else {
            layoutManager = new ExceptionLinearLayoutManager(getContext(),
                    NewFlashSaleEdtionHolder.class.getSimpleName());
        }
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }

    /**
     * The decoration and its double-line flag come from the first module bound; later modules
     * reuse it unchanged.
     */
    private void addItemDecoration(FlashSaleEdtionModule fsEdtionModel) {
        if (itemDecoration == null) {
            itemDecoration = new SlideOutSideDataItemDecoration(getContext(),16,10,fsEdtionModel.isDoubleLine());
            rvGoods.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Binds the title, the countdown and the goods in that order. The click listener is attached
     * only once, while the tag and the SPM value ("P" plus the page id, "M" plus the module id)
     * are set again on each bind, so they always hold the latest module.
     */
    private void bindContent(FlashSaleEdtionModule fsEdtionModel) {
        ViewUtils.show(clFsContainer);
        ViewUtils.hide(ivDefault);
        flFsContainer.loadBgImg(fsEdtionModel.getBgImg());

        bindTitle(fsEdtionModel);
        startCountdown(fsEdtionModel);
        bindGoods(fsEdtionModel);

        if (!clFsContainer.hasOnClickListeners()) {
            clFsContainer.setOnClickListener(getFragment());
        }

        clFsContainer.setTag(fsEdtionModel);
        //SPM
        BusinessSpm.setSpmItemValue2View(clFsContainer,
                BusinessSpm.createSpmItemValue("P"+getPageId(), "M"+fsEdtionModel.getModuleId(),""));
    }

    /**
     * Title height is a fixed fraction of the screen width: a 1080 px screen gives 1080 / 4.7 ≈
     * 229.8, cast to 229 px. Each of the three countdown colours falls back to a default hex value
     * when the module's colour string is empty.
     */
    private void bindTitle(FlashSaleEdtionModule fsEdtionModel) {
        ViewGroup.LayoutParams layoutParams = ivFlashSaleTitle.getLayoutParams();
        double screenWidth = ScreenManager.getInstance().getScreenWidth();
        layoutParams.height = (int) (screenWidth / 4.7);

        GlideLoader.getInstance().load(fsEdtionModel.getTitleImg()).apply(getFragment()).into(ivFlashSaleTitle);

        int endTxtColor   = ToolViewExt.parseColor(TextUtils.isEmpty(fsEdtionModel.getFontColor3()) ? "#000000" : fsEdtionModel.getFontColor3());
        int countDownColor=ToolViewExt.parseColor(TextUtils.isEmpty(fsEdtionModel.getBgColor3()) ? "#ffffff" : fsEdtionModel.getBgColor3());
        int strokeColor   = ToolViewExt.parseColor(TextUtils.isEmpty(fsEdtionModel.getCountDownBorderColor()) ? "#4646E6" : fsEdtionModel.getCountDownBorderColor());
        tvtTime.resetColorWithBorder(endTxtColor,countDownColor,strokeColor);
    }

    /**
     * Uses the first goods item's countdown while the sale runs and the module's not-begun
     * countdown otherwise. A new item is made only when the manager has none under countdownKey.
     * That step also marks the module as started, so recycleIfIdle no longer tears this holder
     * down on later binds of the same module.
     */
    private void startCountdown(FlashSaleEdtionModule fsEdtionModel) {
        EdtionFsContainerModel fsInfo = fsEdtionModel.getHomeFlashSaleInfo();
        if (CollectionUtil.isAllElementEmpty(fsInfo.getFlashSaleGoodsList())) {
            return;
        }

        long countDownTime;
        if (fsEdtionModel.isFlashSaleRunning()) {
            countDownTime = fsInfo.getFlashSaleGoodsList().get(0).getCountdown();
        } else {
            countDownTime = fsInfo.getNotBeginCountDown();
        }

        if (!CountdownManager.getInstance().contains(countdownKey)) {
            fsEdtionModel.setStartCountDownTime(true);
            // The item draws into tvtTime, reports itself active while the holder still has a
            // context, and on finish notifies timeOverListener.
            countdownTask = new CountdownItem(countDownTime) {
                @Override
                public ICountdownTimeView getTimeView() {
                    return getFlashTimeView();
                }

                public EditionFlashTimeView getFlashTimeView() {
                    return NewFlashSaleEdtionHolder.this.tvtTime;
                }

                @Override
                public boolean isActive() {
                    return NewFlashSaleEdtionHolder.this.getContext() != null;
                }

                @Override
                public void onFinish() {
                    if (timeOverListener != null) {
                        timeOverListener.doTimeOver();
                    }
                }
            };
            CountdownManager.getInstance().register(countdownKey,countdownTask);
        }
    }

    /**
     * The adapter is built once, after wish state is synced on the goods list; later binds keep
     * the current goods until onModuleUpdate drops the adapter.
     */
    private void bindGoods(FlashSaleEdtionModule fsEdtionModel) {
        if (CollectionUtil.isAllElementEmpty(fsEdtionModel.getHomeFlashSaleInfo().getFlashSaleGoodsList())) {
            return;
        }

        if (goodsAdapter == null) {
            HomeRouteHelper.syncWishState(fsEdtionModel.getHomeFlashSaleInfo().getFlashSaleGoodsList());
            goodsAdapter = new AdapterEdtionNewFsGoods(getFragment(),getPageId(),fsEdtionModel);
            rvGoods.setAdapter(goodsAdapter);
        }
    }

    /**
     * The no-flash-sale drawable is set only when info is missing; when info exists but all goods
     * are empty, ivDefault keeps the image it already has. The listener is attached once, and the
     * tag and SPM value are set again on each bind, as on the content path.
     */
    private void showEmptyView(FlashSaleEdtionModule fsEdtionModel) {
        ViewUtils.hide(clFsContainer);
        ViewUtils.show(ivDefault);
        if (fsEdtionModel.isNoFlashSaleInfo()) {
            ivDefault.setImageResource(R.drawable.ic_home_no_flashsale);
        }

        if (!ivDefault.hasOnClickListeners()) {
            ivDefault.setOnClickListener(getFragment());
        }
        ivDefault.setTag(fsEdtionModel);
        //SPM
        BusinessSpm.setSpmItemValue2View(ivDefault,
                BusinessSpm.createSpmItemValue("P"+getPageId(), "M"+fsEdtionModel.getModuleId(),""));
    }

    /**
     * For a module whose countdown was never started, onModuleUpdate drops any adapter and
     * countdown left from an earlier bind, unless the module has no flash-sale info; a started
     * module keeps them.
     */
    private void recycleIfIdle(FlashSaleEdtionModule fsEdtionModel) {
        //没有开启倒计时时, 回收视图
        if (!fsEdtionModel.isStartCountDownTime()) {
            onModuleUpdate(fsEdtionModel);
        }
    }

}
