package com.selritix.jollychic.base.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter of groups that may open to show their children, laid out as one flat list: each
 * group row is followed by its child rows while the group is expanded. Subclasses say how many
 * children a group has, whether it is expanded, and create and bind the two kinds of rows.
 */
public abstract class AdapterBaseExpandable4DA<T, GVH extends BaseViewHolder, CVH extends BaseViewHolder>
        extends DelegateAdapter.Adapter<BaseViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    private List<T> dataList;
    /** The row at each flat position. */
    private final List<ExpandPosition> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private LayoutHelper layoutHelper;

    public AdapterBaseExpandable4DA(Context context, List<T> dataList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        refreshItems();
    }

    protected abstract int getChildCount(T bean);

    protected abstract boolean isExpanded(T bean);

    protected abstract boolean isGroupType(int viewType);

    protected abstract boolean isChildType(int viewType);

    protected abstract GVH createGroupViewHolder(ViewGroup parent, int viewType);

    protected abstract CVH createChildViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindGroupViewHolder(GVH viewHolder, ExpandPosition expandPosition);

    protected abstract void bindChildViewHolder(CVH viewHolder, ExpandPosition expandPosition);

    protected abstract int getChildViewType(T bean, int childPosition);

    protected abstract int getGroupViewType(T bean);

    /** Lays the groups and the children of the expanded groups out again as flat rows. */
    public void refreshItems() {
        items.clear();
        if (dataList == null) {
            return;
        }
        for (int group = 0; group < getCount(); group++) {
            T bean = dataList.get(group);
            items.add(new ExpandPosition(group, -1, items.size()));
            if (bean != null && isExpanded(bean)) {
                int count = getChildCount(bean);
                for (int child = 0; child < count; child++) {
                    items.add(new ExpandPosition(group, child, items.size()));
                }
            }
        }
    }

    /**
     * Called after a group's expanded state changed: the rows are laid out again and, when
     * notify is set, the child rows of the group are announced as inserted or removed.
     */
    public void updateExpandState(int groupPosition, int flatPosition, boolean notify) {
        refreshItems();
        if (!notify || dataList == null || groupPosition < 0 || groupPosition >= dataList.size()) {
            return;
        }
        T bean = dataList.get(groupPosition);
        int count = bean == null ? 0 : getChildCount(bean);
        if (count == 0) {
            return;
        }
        if (isExpanded(bean)) {
            notifyItemRangeInserted(flatPosition + 1, count);
        } else {
            notifyItemRangeRemoved(flatPosition + 1, count);
        }
        notifyItemChanged(flatPosition);
    }

    /** How many groups are laid out: all of them, unless a subclass shows fewer. */
    protected int getCount() {
        return dataList.size();
    }

    public void setLayoutHelper(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper != null ? layoutHelper : new LinearLayoutHelper();
    }

    /** The flat position of this adapter's first row among all rows of the delegate adapter. */
    public int getRangeCount() {
        return layoutHelper != null ? layoutHelper.getRange().getLower() : 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ExpandPosition item = items.get(position);
        T bean = dataList.get(item.groupPosition);
        return item.isGroup() ? getGroupViewType(bean) : getChildViewType(bean, item.childPosition);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (isGroupType(viewType)) {
            return createGroupViewHolder(parent, viewType);
        }
        return createChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        final ExpandPosition item = items.get(position);
        if (item.isGroup()) {
            bindGroupViewHolder((GVH) holder, item);
        } else {
            bindChildViewHolder((CVH) holder, item);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener == null) {
                    return;
                }
                if (item.isGroup()) {
                    onItemClickListener.onGroupItemClick(item);
                } else {
                    onItemClickListener.onChildItemClick(item);
                }
            }
        });
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public List<T> getDataList() {
        return dataList;
    }

    /** Call refreshItems() afterwards to lay the new list out. */
    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Where a row stands: its group, its child index in the group (-1 for the group row) and its flat position. */
    public static class ExpandPosition {

        public int groupPosition;
        public int childPosition;
        public int flatPosition;

        public ExpandPosition(int groupPosition, int childPosition, int flatPosition) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
            this.flatPosition = flatPosition;
        }

        public int getGroupPosition() {
            return groupPosition;
        }

        public int getChildPosition() {
            return childPosition;
        }

        public int getFlatPosition() {
            return flatPosition;
        }

        boolean isGroup() {
            return childPosition < 0;
        }
    }

    public interface OnItemClickListener {

        void onGroupItemClick(ExpandPosition itemPosition);

        void onChildItemClick(ExpandPosition itemPosition);
    }
}
