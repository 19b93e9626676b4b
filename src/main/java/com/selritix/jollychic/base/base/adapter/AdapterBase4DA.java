/*
 * Backs one section of a vlayout DelegateAdapter with a list of items and a LayoutHelper that
 * decides how that section is laid out. The binding entry points cast the RecyclerView holder to
 * VH. Full binds go to bindHolder, which attaches the click listeners and the analytics spm value
 * before subclasses fill in their views. Item count follows dataList, which may be null and then
 * counts as empty. addAll, clear and setData do not notify the RecyclerView, so callers must call
 * notifyDataSetChanged afterwards.
 */
package com.selritix.jollychic.base.base.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>Description</b>: 适用于 DelegateAdapter-VLayout（带Header/Footer等嵌套布局适配器）。
 * <p>
 * addAll(),clear()操作结束后 必须调用 notifyDataSetChanged()。
 * <p>
 * {@link LayoutHelper},Define how to layout views in {@link DelegateAdapter.Adapter}
 * <p>
 * {@link AdapterRecyclerBase}
 */
public abstract class AdapterBase4DA<VH extends BaseViewHolder, T> extends DelegateAdapter.Adapter {

    public final int noValue = -1;

    private Context context;

    private LayoutInflater inflater;

    private List<T> dataList;

    private AdapterRecyclerBase.OnRecyclerItemClickListener itemClickListener;

    private AdapterRecyclerBase.OnRecyclerItemLongClickListener itemLongClickListener;

    private LayoutHelper layoutHelper;

    /**
     * A negative value means no type is forced, so getItemViewType falls back to the inherited
     * type.
     */
    private int viewType = -1;

    private ViewTraceModel viewTraceModel;

    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        // The cast selects the final VH overload below, which passes the call on to the vlayout
        // base. onCreateViewHolder must return VH instances, or the cast throws
        // ClassCastException.
        onBindViewHolderWithOffset((VH)holder, position, offsetTotal);
    }

    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal, List payloads) {
        onBindViewHolderWithOffset((VH)holder, position, offsetTotal, payloads);
    }

    @CallSuper
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // bindHolder is @CallSuper, so subclasses that override it must call super, or rows lose
        // their click listeners and spm value.
        bindHolder((VH)holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindHolderWithPayloads((VH)holder, position, payloads);
    }

    public AdapterBase4DA(Context context, T data) {
        this.context = context;

        // A null item leaves dataList null, so getItemCount reports 0 and addAll does nothing
        // until setData or setDataList supplies a list.
        if (data != null) {
            dataList = new ArrayList<>();
            dataList.add(data);
        }
        inflater = LayoutInflater.from(context);
    }

    public AdapterBase4DA(Context context, List<T> dataList) {
        this.context = context;
        // The caller's list is kept by reference, so clear, addAll and setData change that same
        // list.
        this.dataList = dataList;

        inflater = LayoutInflater.from(context);
    }

    /**
     * Set layoutHelper you need use
     */
    public void setLayoutHelper(@NonNull LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    /**
     * Return a layoutHelper you set
     *
     * @return corresponding layoutHelper for this adapter
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * The page trace the rows report their spm item values with.
     */
    public void setViewTraceModel(ViewTraceModel viewTraceModel) {
        this.viewTraceModel = viewTraceModel;
    }

    /**
     * 强制设定viewType，必须跟{@link #onCreateViewHolder}viewType参数一致
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, after setViewType(3) every position reports type 3, which must match the
        // viewType that onCreateViewHolder expects.
        return viewType < 0 ? super.getItemViewType(position) : viewType;
    }

    @CallSuper
    public void bindHolder(VH holder, int position) {
        holder.setOnRecyclerItemClickListener(itemClickListener);
        holder.setOnRecyclerItemLongClickListener(itemLongClickListener);
        bindSpmValue(holder, position);
    }


    /**
     * 当 notifyItemChanged(index, payload)时候 更新特定的局部UI,避免无用的UI刷新重绘
     */
    public void bindHolderWithPayloads(VH holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    public int getRangeCount() {
        if (layoutHelper != null) {
            // Returns the lower bound of the helper's range. For example, a range starting at 5
            // gives 5, and a negative lower bound is clamped to 0. Without a helper the result is
            // 0.
            Integer bound = (Integer) layoutHelper.getRange().getLower();
            return bound >= 0 ? bound : 0;
        }
        return 0;
    }

    protected final void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    protected final void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal, List<Object> payloads) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal, payloads);
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.isEmpty(dataList) ? 0 : dataList.size();
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public Context getContext() {
        return context;
    }

    public void addAll(List<T> dataList) {
        if (this.dataList != null) {
            this.dataList.addAll(dataList);
        }
    }

    public void clear() {
        if (dataList != null) {
            dataList.clear();
        }
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    public void setData(T data) {
        // A null item drops the list entirely; otherwise an existing list is emptied and reused so
        // that it holds exactly this one item.
        if (data == null) {
            dataList = null;
        } else {
            if (dataList == null) {
                dataList = new ArrayList<>();
            }
            dataList.clear();
            dataList.add(data);
        }
    }

    public void setOnRecyclerItemClickListener(AdapterRecyclerBase.OnRecyclerItemClickListener itemClickListener) {
        // A null argument is ignored, so the listener set earlier stays in place.
        if (itemClickListener != null) {
            this.itemClickListener = itemClickListener;
        }
    }

    private void bindSpmValue(VH holder, int position) {
        String spmItemValue = this.getSpmItemValue(position);
        // These two checks only log a mismatch: an spm value without a trace model, or a trace
        // model without an spm value.
        if (viewTraceModel == null && !TextUtils.isEmpty(spmItemValue)) {
            LogUtil.log(getClass().getSimpleName(), "setSpmItemValue2View() spmItemValue有值 ViewTraceModel实例为null --> 需要setViewTraceModel()");
        }
        if (viewTraceModel != null && TextUtils.isEmpty(spmItemValue)) {
            LogUtil.log(getClass().getSimpleName(), "setSpmItemValue2View() ViewTraceModel实例不为null spmItemValue值为空 --> 需要重写createSpmItemValue()方法");
        }
        // The holder always receives the current trace model, even when it is null, but the spm
        // value is written onto the container view only when it is non-empty.
        holder.setViewTraceModel(viewTraceModel);
        if (!TextUtils.isEmpty(spmItemValue)) {
            BusinessSpm.setSpmItemValue2View(holder.getContainerView(), spmItemValue);
        }
    }

    /**
     * Returns null by default, so no spm value is written; subclasses override it to supply a
     * value for each position.
     */
    public String getSpmItemValue(int position) {
        return null;
    }

}
