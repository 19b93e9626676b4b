/*
 * Base class for view holders that each render one module of a native edition page. It holds the
 * page id, page name, module and data indexes, fragment and analytics that its callers set. Its
 * lifecycle hooks (attach, start, visibility, selection, refresh, release) are empty so subclasses
 * can override them. onModuleUpdate raises a pending flag, so assignPositions stamps positions
 * into image items once per update. fillImpressList then turns those items into impression records
 * for analytics. Layout helpers size views from a width:height ratio of the screen width, and
 * loadImages clears image views.
 */
package com.selritix.jollychic.ui.sale.tetris.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.analytics.IViewAnalytics;
import com.selritix.jollychic.base.common.analytics.model.ImpressParamsModel;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;

import java.util.List;

public abstract class BaseNativeEdtionHolder extends BaseViewHolder {

    protected String pageName;

    private Context context;

    private FragmentMvpBase fragment;

    private IViewAnalytics analytics;

    private int pageId;

    private int moduleIndex;

    private int dataIndex;

    /**
     * Starts true so the first assignPositions call stamps positions. onModuleUpdate sets it again
     * and assignPositions clears it.
     */
    private boolean dataPending = true;

    public BaseNativeEdtionHolder(Context context, View view) {
        super(view);
        this.context = context;
    }

    public Context getContext() {
        // A destroyed FragmentActivity is replaced by the application context, so callers never
        // receive that dead activity from here.
        if (context instanceof FragmentActivity && ((FragmentActivity) context).isDestroyed()){
            return ToolAppExt.getAppContext();
        }

        return context;
    }

    @CallSuper
    public void onModuleUpdate(BaseNativeEdtionModule module){
        // Subclasses that override this must call super. Otherwise assignPositions skips the new
        // module's items.
        dataPending = true;
    }

    public abstract void bindModule(BaseNativeEdtionModule entity);

    /**
     * Empty by default. Subclasses fill impresses here, for example through fillImpressList, when
     * they track impressions.
     */
    public void onImpressionReady(@NonNull List<ImpressParamsModel> impresses, BaseNativeEdtionModule module){

    }

    public void onActivityResult(@NonNull ActivityResultModel resultModel){

    }

    /**
     * The holder's view was attached to the window.
     */
    public void onAttached() {}

    /**
     * The holder's view was detached from the window.
     */
    public void onDetached() {}

    /**
     * The page showing the holder started again.
     */
    public void onStart() {}

    public void onVisible() {}

    public void onInvisible() {}

    public void onSelected() {}

    public void onUnselected() {
    }

    public void onRefresh() {}

    public void onRelease() {
    }


    public FragmentMvpBase getFragment() {
        return fragment;
    }

    public void setFragment(FragmentMvpBase mvpFragment) {
        fragment = mvpFragment;
    }

    public IViewAnalytics getAnalytics() {
        return analytics;
    }

    public void setAnalytics(IViewAnalytics analytics) {
        this.analytics = analytics;
    }

    public int getPageId() {
        return pageId;
    }

    public int getModuleIndex() {
        return moduleIndex;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setPageName(String pageName) {
        this.pageName =pageName;
    }

    public void setModuleIndex(int moduleIndex) {
        this.moduleIndex = moduleIndex;
    }

    public int getDataIndex() {
        return dataIndex;
    }

    public void setDataIndex(int dataIndex) {
        this.dataIndex = dataIndex;
    }

    /** Assigns data and module positions to the image items once after each module update. */
    protected void assignPositions(List<?> list, BaseNativeEdtionModule module){
        // An empty list returns without clearing dataPending, so a later non-empty list still gets
        // stamped.
        if (CollectionUtil.isEmpty(list) || !dataPending){
            return;
        }
        for (int i = 0; i < list.size(); i++){
            if (list.get(i) instanceof EdtionImageDataModel){
                EdtionImageDataModel imgData = (EdtionImageDataModel) list.get(i);
                // The index counts every list entry, not just image items. For a list [text,
                // image], the image gets data position 1. Module position comes from
                // module.getId(), while module id comes from getModuleId().
                imgData.setDataPosition(i);
                imgData.setModulePosition(module.getId());
                imgData.setModuleId(module.getModuleId());
            }
        }

        dataPending = false;
    }

    protected void fillImpressList(List<?> list, @NonNull List<ImpressParamsModel> impresses){
        if (CollectionUtil.isEmpty(list)){
            return;
        }

        // Trims impresses to the list size so records left over from a longer earlier list are
        // dropped. For example, 5 records and 3 items leave 3 records.
        while (impresses.size() > list.size()){
            impresses.remove(impresses.size() - 1);
        }

        ImpressParamsModel impressParams;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof EdtionImageDataModel){
                EdtionImageDataModel imgData = (EdtionImageDataModel) list.get(i);
                // Reuses the existing record at index i when there is one, and otherwise appends a
                // new record.
                if (impresses.size() > i){
                    impressParams = impresses.get(i);
                } else {
                    impressParams = new ImpressParamsModel();
                    impresses.add(impressParams);
                }

                fillImpressParams(impressParams, imgData);
            }
        }
    }

    protected void fillImpressParams(ImpressParamsModel paramsModel, EdtionImageDataModel data){
        paramsModel.setFeatureCode(data.getAdCode());
        paramsModel.setCategoryId(String.valueOf(data.getModuleId()));
        paramsModel.setArea(String.valueOf(data.getModulePosition()));
        paramsModel.setPosition(data.getDataPosition());
        paramsModel.setGoodsId(0);
        paramsModel.setAlgorithm(data.getBiTrackingCode());
        // The label is the item's spm value for the current page id.
        paramsModel.setLabel(data.getSpmValue(getPageId()));

        // Fields this holder does not track are reset to empty strings, so a reused record keeps
        // no values from an earlier fill.
        paramsModel.setPrice("");
        paramsModel.setSpm("");
        paramsModel.setScm("");
        paramsModel.setBannerGoodsId("");
        paramsModel.setBannerBIType("");

        paramsModel.setEventName("features_impression");
    }

    protected void setLayoutByRatio(View view, String ratio){
        // Width fills the parent and height comes from the ratio. A ratio that does not parse to
        // two parts gives height 0.
        setHeight(view, calcWidthByRatio(ratio));
    }

    protected void setWrapHeight(View view){
        setHeight(view, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected void setHeight(View view, int height){
        // A new plain LayoutParams replaces the view's existing one, so any margins or
        // parent-specific params on it are lost.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        view.setLayoutParams(lp);
    }

    protected int calcWidthByRatio(String ratio){
        int[] intArray = BusinessUtils.parseSpanSizes(ratio);
        // Ratio parts are read as width then height. With a screen width of 1080 and parts [2, 1],
        // the result is 1080 * 1 / 2 = 540. Multiplying first keeps the integer division from
        // losing precision. Any part count other than two gives 0.
        return intArray.length == 2 ? ScreenManager.getInstance().getScreenWidth() * intArray[1] / intArray[0] : 0;
    }

    protected void loadImages(ImageView... imgViews){
        // Returns without work when there are no views or no context.
        if (imgViews == null || imgViews.length == 0 || getContext() == null){
            return;
        }

        // getContext already replaces destroyed FragmentActivity contexts. This check covers other
        // destroyed Activity contexts.
        if (getContext() instanceof Activity && ((Activity) getContext()).isDestroyed()){
            return;
        }

        // load an empty source into each view to clear it
        for (ImageView imgView : imgViews){
            GlideLoader.getInstance().load("").with(getContext()).into(imgView);
        }
    }

    @NonNull
    protected String createSpm(int moduleNumber, int labelNumber){
        // Each part gets a prefix: page 12, module 3 and label 5 become P12, M3 and L5.
        // BusinessSpm decides how the parts are joined.
        return BusinessSpm.createSpmItemValue("P" + pageId, "M" + moduleNumber, "L" + labelNumber);
    }
}
