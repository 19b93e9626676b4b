/*
 * Renders a flash-sale block: a row of time tabs on top and a horizontal list of goods below,
 * which is switched when a tab is tapped. bindModule copies the colours, currency and module id
 * into fields, paints the background, builds the tabs and binds the goods of the first tab. Tab
 * clicks recolour every tab and then either create the adapter or swap its data. The tabs, the
 * adapter and selectedIndex persist across binds, so onModuleUpdate must clear the tabs and the
 * adapter before the next bindModule can rebuild them. onImpressionReady reduces the impression
 * list to a single module-level entry.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.IViewHolder4Impress;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.analytics.model.ImpressParamsModel;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.other.func.helper.DateFormatter;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.data.AdapterSecKillGoods;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.SecKillEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionSecKillDataModel;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;
import com.selritix.jollychic.ui.widget.FrameLayoutForImageBg;
import com.selritix.jollychic.ui.widget.decoration.SlideOutSideDataItemDecoration;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * <p>Description：Native edition秒杀模块holder<br>
 */
public class SecKillEdtionHolder extends BaseNativeEdtionHolder implements IViewHolder4Impress {

    /**
     * Row of time tabs; it being non-empty is what stops buildTabs from running again.
     */
    @BindView(R.id.ll_edtion_sec_kill_data_container)
    LinearLayout llDataContainer;
    /**
     * Horizontal goods list, filled by the adapter from bindGoods or onTabSelected.
     */
    @BindView(R.id.rv_edtion_sec_kill_content)
    RecyclerView rvContent;
    @BindView(R.id.fl_edtion_sec_kill_container)
    FrameLayoutForImageBg flContainer;

    /**
     * Tab colour strings copied from the module in cacheModuleFields and read whenever a tab is
     * created or recoloured.
     */
    private String unselectedBgColor;
    private String unselectedTextColor;
    private String selectedBgColor;
    private String selectedTextColor;
    /**
     * Position of the highlighted tab; starts at 0 to match the first tab, which createTabView
     * highlights, and is read by buildSpm.
     */
    private int selectedIndex;
    private String currency;
    private int moduleId;

    /**
     * Null until the first tab with goods is bound, and set back to null by onModuleUpdate;
     * bindGoods and onTabSelected both branch on this.
     */
    private AdapterSecKillGoods adapter;
    private DateFormatter dateFormatHelper;

    public SecKillEdtionHolder(Context context, View itemView) {
        super(context, itemView);

        ButterKnife.bind(this, itemView);

        // The string passed here is this holder's name.
        ExceptionLinearLayoutManager linearLayoutManager =
                new ExceptionLinearLayoutManager(context, "SecKillEdtionHolder");
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        SlideOutSideDataItemDecoration slideOutSideDataItemDecoration =
                new SlideOutSideDataItemDecoration(getContext(), 12, 6);
        rvContent.addItemDecoration(slideOutSideDataItemDecoration);

        rvContent.setLayoutManager(linearLayoutManager);
        rvContent.setNestedScrollingEnabled(false);
        // Removing the item animator means the remove/insert notifications sent when tabs switch
        // apply without animation.
        rvContent.setItemAnimator(null);

        dateFormatHelper = new DateFormatter();
    }

    @Override
    public void bindModule(BaseNativeEdtionModule model) {
        // The container is set to wrap its content before the model type is checked, so this also
        // happens for other module types.
        setWrapHeight(getContainerView());

        if (model instanceof SecKillEdtionModule) {
            SecKillEdtionModule secKillEdtionModuleModel = ((SecKillEdtionModule) model);

            cacheModuleFields(secKillEdtionModuleModel);

            applyBackground(secKillEdtionModuleModel);

            // With no tabs, neither tabs nor goods are built, and whatever was bound before stays
            // on screen.
            if (CollectionUtil.isNotEmpty(secKillEdtionModuleModel.getTabList())) {
                buildTabs(secKillEdtionModuleModel.getTabList());
                // The first tab's goods are shown because createTabView highlights index 0.
                bindGoods(secKillEdtionModuleModel.getTabList().get(0));
            }
        }
    }

    @Override
    public void onModuleUpdate(BaseNativeEdtionModule model) {
        // Clearing the tab row and dropping the adapter lets the guards in buildTabs and bindGoods
        // pass again on the next bindModule.
        super.onModuleUpdate(model);
        llDataContainer.removeAllViews();
        if(adapter != null){
            // The removal covers the adapter's current count and is sent before clear empties it.
            rvContent.getAdapter().notifyItemRangeRemoved(0, adapter.getItemCount());
            adapter.clear();
            adapter = null;
        }
    }

    @Override
    public void onImpressionReady(@NonNull List<ImpressParamsModel> params, BaseNativeEdtionModule model) {
        if (model instanceof SecKillEdtionModule) {
            SecKillEdtionModule secKillEdtionModuleModel = ((SecKillEdtionModule) model);
            // Trims the list to at most one entry. For example, three incoming entries lose the
            // last two and the first one is reused; an empty list gets a new entry added.
            while (params.size() > 1) {
                params.remove(params.size() - 1);
            }
            ImpressParamsModel paramsModelComing;
            if (params.size() == 1) {
                paramsModelComing = params.get(0);
            } else {
                paramsModelComing = new ImpressParamsModel();
                params.add(paramsModelComing);
            }
            // Goods-level fields are blanked, because this entry describes the whole module and
            // not a single item.
            paramsModelComing.setFeatureCode("");

            paramsModelComing.setCategoryId(String.valueOf(secKillEdtionModuleModel.getModuleId()));
            paramsModelComing.setArea(String.valueOf(secKillEdtionModuleModel.getId()));

            paramsModelComing.setPosition(0);
            paramsModelComing.setGoodsId(0);
            paramsModelComing.setAlgorithm("");
            paramsModelComing.setLabel("");
            paramsModelComing.setPrice("");

            paramsModelComing.setSpm(buildSpm(secKillEdtionModuleModel));
            paramsModelComing.setScm("");

            paramsModelComing.setEventName("features_impression");
        }
    }

    /**
     * Builds the module position as moduleId-groupId of the selected tab, or X when selectedIndex
     * is past the end of the tab list. For example, module 12 with selectedIndex 1 and a single
     * tab gives M12-X; the page part is P followed by the page id.
     */
    private String buildSpm(SecKillEdtionModule model) {
        String moduleIndex = model.getModuleId() + "-" +
                (CollectionUtil.size(model.getTabList()) > selectedIndex ?
                        model.getTabList().get(selectedIndex).getGroupId() : "X");
        return BusinessSpm.createSpmItemValue("P" + getPageId(),
                "M" + moduleIndex, "");
    }

    /**
     * The values are copied because later tab clicks and redraws need them after bindModule has
     * returned.
     */
    private void cacheModuleFields(@NonNull SecKillEdtionModule model) {
        unselectedBgColor = model.getUnselectedBgColor();
        unselectedTextColor = model.getUnselectedTextColor();
        selectedBgColor = model.getSelectedBgColor();
        selectedTextColor = model.getSelectedTextColor();
        moduleId = model.getModuleId();
        currency = model.getCurrency();
    }

    /**
     * A colour takes priority over an image; f2f2f2 is passed as the default for
     * parseColorHasDefault. If neither is set, the previous background stays.
     */
    private void applyBackground(@NonNull SecKillEdtionModule model) {
        if(StringUtils.isNotEmpty(model.getBgColor())) {
            flContainer.setBackgroundColor(ToolViewExt.parseColorHasDefault(
                    model.getBgColor(), "f2f2f2"));
        } else if(StringUtils.isNotEmpty(model.getBgImg())){
            flContainer.loadBgImg(model.getBgImg());
        }
    }

    /**
     * Runs only once per adapter lifetime. An empty goods list returns early and leaves the
     * adapter null, so onTabSelected later comes back here instead of swapping data.
     */
    private void bindGoods(@NonNull EdtionSecKillDataModel model) {
        if(CollectionUtil.isEmpty(model.getGoodsList()) || adapter != null){
            return;
        }

        // The module-level currency is pushed into the tab model before the adapter is created
        // from it.
        model.setCurrency(currency);
        adapter = new AdapterSecKillGoods(getFragment(), model);
        adapter.setPageIndex(getPageId());
        adapter.setModuleIndex(moduleId);

        rvContent.setAdapter(adapter);
    }

    /**
     * Skips the work if tabs already exist, so repeated binds without onModuleUpdate keep the old
     * tabs.
     */
    private void buildTabs(@NonNull List<EdtionSecKillDataModel> modelList) {
        if (llDataContainer.getChildCount() != 0) {
            return;
        }
        // A width of 0 with weight 1 gives every tab an equal share of the row, for example four
        // tabs at a quarter each, all 53dp high; a single params object is shared by all tabs.
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(
                0, DensityUtil.dpToPx(getContext(), 53));
        viewParams.weight = 1;
        for (int i = 0; i < modelList.size(); i++) {
            EdtionSecKillDataModel model = modelList.get(i);
            View tabView = createTabView(i, model);
            llDataContainer.addView(tabView, viewParams);
        }
    }

    @NonNull
    private View createTabView(int index, @NonNull EdtionSecKillDataModel model) {
        RelativeLayout llView = (RelativeLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.layout_sec_kill_tab_time, llDataContainer, false);

        TextView tvTime = llView.findViewById(R.id.tv_sec_kill_tab_time);
        TextView tvDate = llView.findViewById(R.id.tv_sec_kill_tab_date);

        // The tab time is in seconds and is multiplied by 1000L into milliseconds as a long;
        // Locale.US keeps the digits and formatting the same whatever the device locale is.
        String timeStr = dateFormatHelper.formatDateWithLocale(
                new Date(model.getTabTime() * 1000L), "HH:mm", Locale.US);
        String dateStr = dateFormatHelper.formatDateWithLocale(
                new Date(model.getTabTime() * 1000L), dateFormatHelper.getShortDatePattern(), Locale.US);

        tvTime.setText(timeStr);
        tvDate.setText(dateStr);

        // Only index 0 starts highlighted, regardless of the current selectedIndex.
        ViewUtils.setTextColorHex(index == 0 ? selectedTextColor : unselectedTextColor,
                tvTime, tvDate);
        updateTabBackground(llView, index == 0);

        // onTabClick reads the position and the model back from these two tags, so the listener
        // needs no captured state.
        llView.setTag(R.id.key_item_position, index);
        llView.setTag(R.id.key_item_model, model);
        llView.setOnClickListener(tabClickListener);
        return llView;
    }

    /**
     * Each branch passes its own fallback colour to parseColorHasDefault: #dc0032 for the selected
     * state and #333333 for the unselected one.
     */
    private void updateTabBackground(View view, boolean isSelect) {
        view.setBackgroundColor(isSelect?
                ToolViewExt.parseColorHasDefault(selectedBgColor, "#dc0032") :
                ToolViewExt.parseColorHasDefault(unselectedBgColor, "#333333"));
    }

    /**
     * Recolours every tab, so exactly one tab, the one at the given index, ends up with the
     * selected colours; with no tabs it does nothing.
     */
    private void selectTab(int index) {
        if (llDataContainer.getChildCount() == 0) {
            return;
        }
        for (int i = 0; i < llDataContainer.getChildCount(); i++) {
            View tabView = llDataContainer.getChildAt(i);

            updateTabBackground(tabView, index == i);

            TextView tvTime = tabView.findViewById(R.id.tv_sec_kill_tab_time);
            TextView tvDate = tabView.findViewById(R.id.tv_sec_kill_tab_date);

            ViewUtils.setTextColorHex(index == i ? selectedTextColor : unselectedTextColor,
                    tvTime, tvDate);
        }
    }

    /**
     * The click event labelled with the tab's group id is sent before the list changes.
     */
    private void onTabSelected(@NonNull EdtionSecKillDataModel model) {
        getAnalytics().sendEvent("seckill_click", "lbl",
                model.getGroupId());
        //获取数据第一个数据时adapter是空的，需要去做初始adapter的工作
        if(adapter == null){
            bindGoods(model);
        } else{
            // Swaps the data in place: it reports the old count as removed, replaces the list, and
            // then reports the new count as inserted, so the RecyclerView sees a full replacement.
            adapter.setDataModel(model);
            adapter.notifyItemRangeRemoved(0, adapter.getItemCount());
            adapter.setList(model.getGoodsList());
            adapter.notifyItemRangeInserted(0, model.getGoodsList().size());
        }
    }

    private void onTabClick(View view){
        int index = (int)view.getTag(R.id.key_item_position);
        // Tapping the tab that is already selected does nothing, so neither analytics nor a data
        // swap fires.
        if (index == selectedIndex) {
            return;
        }
        selectedIndex = index;

        selectTab(selectedIndex);
        EdtionSecKillDataModel model = (EdtionSecKillDataModel) view.getTag(R.id.key_item_model);
        onTabSelected(model);
    }

    /**
     * A single listener instance is shared by every tab view.
     */
    private View.OnClickListener tabClickListener = v -> onTabClick(v);

}
