/*
 * Drives a RecyclerView of edition modules in which each BaseEdtionOperationModel supplies both
 * its view type and its holder. On bind it pushes page-level settings into each holder (module
 * index, host fragment, analytics, page id and name, listeners), and TableGoodsEditionHolder also
 * receives layout and paging settings. Attached holders are tracked by layout position in
 * boundHolders, so the host can forward lifecycle calls and activity results to the visible
 * modules. Setters must be called before items bind, because the values are read only at bind
 * time.
 */
package com.selritix.jollychic.ui.sale.tetris;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.android.libs.common.tool.ScreenUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.IViewHolder4Impress;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.common.analytics.IViewAnalytics;
import com.selritix.jollychic.base.common.analytics.model.ImpressParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.base.FragmentEdtionContent;
import com.selritix.jollychic.ui.sale.tetris.base.IFlashTimeOverListener;
import com.selritix.jollychic.ui.sale.tetris.base.ITimeLimitTimeOverListener;
import com.selritix.jollychic.ui.sale.tetris.holder.DefaultEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.FlashSaleEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.NewFlashSaleEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.TableGoodsEditionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.TimeLimitEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.operation.BaseEdtionOperationModel;

import java.util.ArrayList;
import java.util.List;

public class AdapterNativeEdtion extends AdapterRecyclerBase<RecyclerView.ViewHolder, BaseEdtionOperationModel> {

    private final IViewAnalytics analytics;
    /**
     * Created on the first impression and then shared by all holders, each of which adds its
     * entries through onImpressionReady.
     */
    private List<ImpressParamsModel> impressParams;
    private IFlashTimeOverListener flashTimeOverListener;
    private ITimeLimitTimeOverListener timeLimitTimeOverListener;

    /**
     * Passed to each holder as its page id; the constructor sets it and setEntryType can replace
     * it.
     */
    private int entryType;
    private String entryTag;
    private int itemWidth;
    /**
     * Handed to every holder as its module index; all positions get the same value.
     */
    private int viewOffset;
    /**
     * Read once from the server config in the constructor, so later config changes do not affect
     * this adapter.
     */
    private boolean analyseEnabled;
    private RecyclerView.OnScrollListener scrollListener;
    private ViewTraceModel viewTrace;
    /**
     * Holds the holders currently attached to the window, keyed by layout position; the lifecycle
     * fan-out methods iterate only over these.
     */
    private SparseArray<BaseNativeEdtionHolder> boundHolders;
    private FragmentManager fragmentManager;
    /**
     * Starts as the device screen width and is passed to TableGoodsEditionHolder as its container
     * height.
     */
    private int screenWidth;
    private int itemHeight;
    /**
     * One-shot flag: the first TableGoodsEditionHolder bound after this is set gets reset(), and
     * the flag is then cleared.
     */
    private boolean pendingFirstShow;
    /**
     * Null until markAllPending() runs; a true entry marks a position that still owes an
     * onModuleUpdate call.
     */
    private SparseBooleanArray pendingBindFlags;
    private FragmentMvpBase hostFragment;
    /**
     * Passed to holders through setDataIndex.
     */
    private int sideMargin;

    /**
     * Forwarded to TableGoodsEditionHolder.setSingleTab; showBorder and compact affect only that
     * holder type.
     */
    private boolean showBorder;
    private boolean compact;

    public AdapterNativeEdtion(FragmentEdtionContent hostFragment, List<BaseEdtionOperationModel> list,
                               @NonNull IViewAnalytics analytics, int entryType) {
        super(hostFragment.getActivityCtx(), list);
        this.analytics = analytics;
        this.hostFragment = hostFragment;
        analyseEnabled = ServerConfigPrefs.getInstance().getCountlyEnabled();
        this.entryType = entryType;
        boundHolders = new SparseArray<>();
        screenWidth = ScreenUtil.getScreenWidth(hostFragment.getActivityCtx());
    }

    //////////////////////////////////////////////////////////////////////////
    // override
    //////////////////////////////////////////////////////////////////////////

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the module at this position, which lets createHolder find a
        // model with the same type.
        return ((BaseEdtionOperationModel) getList().get(position)).getEdtionModule().getViewType();
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseNativeEdtionHolder) holder, position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        recycleHolder((BaseNativeEdtionHolder) holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        onHolderAttached((BaseNativeEdtionHolder) holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        detachHolder((BaseNativeEdtionHolder) holder);
    }

    //////////////////////////////////////////////////////////////////////////
    // public call
    //////////////////////////////////////////////////////////////////////////

    public void detachHolder(@NonNull BaseNativeEdtionHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // After onDetached, the holder is dropped from boundHolders, so later lifecycle fan-outs
        // skip it.
        holder.onDetached();
        int layoutPosition = holder.getLayoutPosition();
        boundHolders.remove(layoutPosition);
    }

    public void onHolderAttached(@NonNull BaseNativeEdtionHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.onAttached();
        int position = holder.getLayoutPosition();
        // A holder with no layout position (-1) is neither tracked nor reported.
        if (position < 0 || position > getList().size()) {
            return;
        }
        boundHolders.put(position, holder);

        //For module impressions
        if (analyseEnabled && (holder instanceof IViewHolder4Impress)) {
            // Impressions need both the enabled flag and a holder that implements
            // IViewHolder4Impress; a null model ends the method without sending anything.
            BaseEdtionOperationModel baseEdtionOperationModel = (BaseEdtionOperationModel) getList().get(position);
            if (baseEdtionOperationModel == null) {
                return;
            }

            collectImpress(holder, baseEdtionOperationModel);

            // Sends one exposure event for each entry currently in impressParams, using that
            // entry's own event name.
            sendImpressEvents();
        }
    }

    public @NonNull BaseNativeEdtionHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Scans the list in order and lets the first model with a matching view type build the
        // holder; for example, viewType 5 with models of types 3, 5, 5 uses the first type-5
        // model. A type that no model matches falls back to the default layout.
        for (BaseEdtionOperationModel operationModel : getList()) {
            if (viewType == operationModel.getEdtionModule().getViewType()) {
                return operationModel.createEdtionHolder();
            }
        }
        View view = getLayoutInflater().inflate(R.layout.layout_edtion_defalut, parent, false);
        return new DefaultEdtionHolder(getContext(), view);
    }

    public void bindHolder(@NonNull BaseNativeEdtionHolder holder, int position) {

        // A position with no model or no module is left unbound, and the holder is not touched.
        if (getList().get(position) == null
                || ((BaseEdtionOperationModel) getList().get(position)).getEdtionModule() == null) {
            return;
        }

        // Page-level settings are applied before bindModule so the holder can use them while it
        // binds.
        holder.setModuleIndex(viewOffset);
        holder.setFragment(hostFragment);
        holder.setAnalytics(analytics);
        holder.setPageId(entryType);
        holder.setPageName(entryTag);

        holder.setDataIndex(sideMargin);

        // positions flagged by markAllPending() get a one-time module update
        if (pendingBindFlags != null && pendingBindFlags.size() > position && pendingBindFlags.get(position)) {
            // The flag is cleared before the update so that a later rebind of this position does
            // not repeat it, and onModuleUpdate runs before bindModule. The size check relies on
            // the keys running from 0 to n-1, as markAllPending creates them.
            pendingBindFlags.put(position, false);
            holder.onModuleUpdate(((BaseEdtionOperationModel) getList().get(position)).getEdtionModule());
        }

        //pass necessary params to TableGoodsEditionHolder
        if (holder instanceof TableGoodsEditionHolder) {
            // Like the common settings above, the table settings are applied before bindModule.
            initTableGoodsHolder((TableGoodsEditionHolder) holder);
        }

        holder.bindModule(((BaseEdtionOperationModel) getList().get(position)).getEdtionModule());

        // Time-over listeners are attached after bindModule; a listener field that was never set
        // is passed on as null.
        if (holder instanceof FlashSaleEdtionHolder) {
            ((FlashSaleEdtionHolder) holder).setTimeOverListener(flashTimeOverListener);
        }

        if (holder instanceof NewFlashSaleEdtionHolder) {
            ((NewFlashSaleEdtionHolder) holder).setTimeOverListener(flashTimeOverListener);
        }

        if (holder instanceof TimeLimitEdtionHolder) {
            ((TimeLimitEdtionHolder) holder).setTimeOverListener(timeLimitTimeOverListener);
        }
    }

    public void recycleHolder(@NonNull BaseNativeEdtionHolder holder) {
        // The holder releases its own resources before the base recycle handling runs.
        holder.onRelease();
        super.onViewRecycled(holder);
    }

    public void markAllPending() {
        // Replaces any earlier flags with one true flag for each current list position, so the
        // next bind of each position calls onModuleUpdate. Items added to the list later get no
        // flag.
        pendingBindFlags = new SparseBooleanArray();
        for (int i = 0; i < getList().size(); i++) {
            pendingBindFlags.put(i, true);
        }
    }

    public void setFlashTimeOverListener(IFlashTimeOverListener flashTimeOverListener) {
        this.flashTimeOverListener = flashTimeOverListener;
    }

    public void setTimeLimitTimeOverListener(ITimeLimitTimeOverListener timeLimitTimeOverListener) {
        this.timeLimitTimeOverListener = timeLimitTimeOverListener;
    }

    public void setEntryType(int entryType) {
        this.entryType = entryType;
    }

    public void setEntryTag(String entryTag) {
        this.entryTag = entryTag;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setViewOffset(int viewOffset) {
        this.viewOffset = viewOffset;
    }

    public void setScrollListener(RecyclerView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setViewTraceModel(ViewTraceModel viewTraceModel) {
        this.viewTrace = viewTraceModel;
    }

    /**
     * Only attached holders receive onResume, because detached ones have already left
     * boundHolders.
     */
    public void resumeHolders() {
        for (int i = 0; i < boundHolders.size(); i++) {
            boundHolders.valueAt(i).onResume();
        }
    }

    /**
     * The page left the screen: each attached holder is stopped.
     */
    public void pause() {
        for (int i = 0; i < boundHolders.size(); i++) {
            boundHolders.valueAt(i).onStop();
        }
    }

    public void startHolders() {
        for (int i = 0; i < boundHolders.size(); i++) {
            boundHolders.valueAt(i).onStart();
        }
    }

    public void onActivityResult(@NonNull ActivityResultModel model) {
        for (int i = 0; i < boundHolders.size(); i++) {
            // Each attached holder receives the result and is then started again.
            boundHolders.valueAt(i).onActivityResult(model);
            boundHolders.valueAt(i).onStart();
        }
    }

    public void releaseHolders() {
        for (int i = 0; i < boundHolders.size(); i++) {
            // Destroys the attached holders but leaves boundHolders filled; entries leave the map
            // only on detach.
            boundHolders.valueAt(i).onDestroy();
        }
    }

    //////////////////////////////////////////////////////////////////////////
    // private call
    //////////////////////////////////////////////////////////////////////////

    private void initTableGoodsHolder(TableGoodsEditionHolder holder) {
        // The container height comes from screenWidth, and updateMaxY gets itemWidth and
        // itemHeight, all as set on the adapter before binding.
        holder.setViewTraceModel(viewTrace);
        holder.setContainerHeight(screenWidth);
        holder.updateMaxY(itemWidth, itemHeight);
        holder.setScrollListener(scrollListener);
        holder.setFragmentManager(fragmentManager);
        holder.setSingleTab(showBorder);
        holder.setPageNumFromTwo(compact);
        if (pendingFirstShow) {
            pendingFirstShow = false;
            holder.reset();
        }
    }

    //////////////////////////////////////////////////////////////////////////
    // For module impressions
    //////////////////////////////////////////////////////////////////////////

    private void collectImpress(BaseNativeEdtionHolder viewHolder, BaseEdtionOperationModel model) {

        // Created lazily; the same list is reused for every later impression.
        if (impressParams == null) {
            impressParams = new ArrayList<>();
        }

        viewHolder.onImpressionReady(impressParams, model.getEdtionModule());
    }

    private void sendImpressEvents() {
        for (ImpressParamsModel paramsModel : impressParams) {
            analytics.sendExposureEvent(paramsModel.getEventName(), paramsModel);
        }
    }

    /**
     * Replaces the width read from the device at construction.
     */
    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setPendingFirstShow(boolean pendingFirstShow) {
        this.pendingFirstShow = pendingFirstShow;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public void setSideMargin(int sideMargin) {
        this.sideMargin = sideMargin;
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }
}
