package com.selritix.jollychic.ui.account.profile.accountadapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.ui.account.profile.model.AccountOrderIconModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 「我的」订单栏: the "my orders" row and, below it, one icon per order state with its count.
 * The whole icon list is one row of this adapter; the fragment receives the clicks.
 */
public class AdapterAccountOrder extends AdapterBase4DA<BaseViewHolder, AccountOrderIconModel> {

    private final View.OnClickListener clickListener;
    private boolean showUnCommentIcon;

    public AdapterAccountOrder(FragmentMvpBase<?, ?, ?> fragment, List<AccountOrderIconModel> list) {
        super(fragment.getActivityCtx(), list);
        this.clickListener = (View.OnClickListener) fragment;
    }

    /** The review icon shows a plus sign instead of its count (taken on the next bind). */
    public void setShowUnCommentIcon(boolean showUnCommentIcon) {
        this.showUnCommentIcon = showUnCommentIcon;
    }

    @Override
    public int getItemCount() {
        return getDataList() == null ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_list_account_order, parent, false);
        RecyclerView rvIcons = view.findViewById(R.id.rv_account_order);
        rvIcons.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rvIcons.setAdapter(new AdapterOrderIcon(getContext(), new ArrayList<>(), clickListener));
        return new BaseViewHolder(view);
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position) {
        super.bindHolder(holder, position);
        holder.itemView.findViewById(R.id.rl_account_my_order).setOnClickListener(clickListener);

        RecyclerView rvIcons = holder.itemView.findViewById(R.id.rv_account_order);
        AdapterOrderIcon iconAdapter = (AdapterOrderIcon) rvIcons.getAdapter();
        iconAdapter.setList(new ArrayList<>(getDataList()));
        iconAdapter.setShowPlusSign(showUnCommentIcon);
        iconAdapter.notifyDataSetChanged();
    }
}
