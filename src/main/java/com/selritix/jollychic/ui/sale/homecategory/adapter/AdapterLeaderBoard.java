/*
 * Binds one leader-board cell for each data position. It inflates the row layout, casts the list
 * entry at that position to ChildNavMenuModel, loads its image and title, and tags the clickable
 * container. Every container shares the fragment as its click listener, and the tags let that
 * listener tell rows apart. Each bind also writes an analytics spm value, built from page id,
 * module id and an item key, and reports exposure through CategoryHelper using the same
 * header-adjusted position.
 */
package com.selritix.jollychic.ui.sale.homecategory.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.ui.sale.homecategory.CategoryHelper;
import com.selritix.jollychic.ui.sale.homecategory.model.ChildNavMenuModel;

import java.util.List;

/**
 * Full-width row of a leader board (ranking list, target style 4) in the right category list.
 * Built by AdapterSection on the same shared list, so positions line up with it. The row carries
 * the model, the ranking type (key_item_id) and its position (key_item_position) for the click
 * event.
 */
public class AdapterLeaderBoard extends AdapterBase4DA<AdapterLeaderBoard.LeaderBoardViewHolder, Object> {

    private FragmentMvpBase fragment;
    /**
     * This is the fragment itself, which the constructor assigns as the View.OnClickListener.
     * Every row gets this one listener.
     */
    private View.OnClickListener clickListener;
    private int pageId;
    private int moduleId;
    /**
     * True when the shared list starts with the section title. bindHolder shifts positions down by
     * one when it is set.
     */
    private boolean hasHeader;

    AdapterLeaderBoard(FragmentMvpBase fragment, List<Object> dataList, int pageId, int moduleId,
                       boolean hasHeader) {
        super(fragment.getContext(), dataList);
        this.clickListener = fragment;
        this.pageId = pageId;
        this.moduleId = moduleId;
        this.fragment = fragment;
        this.hasHeader = hasHeader;
    }

    @NonNull
    @Override
    public LeaderBoardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_list_home_category_leader_board, parent, false);
        return new LeaderBoardViewHolder(view);
    }

    @Override
    public void bindHolder(LeaderBoardViewHolder holder, int position) {
        super.bindHolder(holder, position);
        // Precondition: the entry at this position is a ChildNavMenuModel. A header model here
        // would make the cast throw.
        ChildNavMenuModel modelItem = (ChildNavMenuModel) getDataList().get(position);
        if (modelItem == null) {
            return;
        }
        // The position counts data rows only, so a header row before them is left out.
        int itemPosition = hasHeader ? position - 1 : position;

        CategoryHelper.loadImage(fragment, holder.ivBoard, modelItem.getTargetImg());
        // Falls back to the target name only when the title name is null. An empty title is still
        // shown as it is.
        ViewUtils.setText(holder.tvBoard, modelItem.getTitleName() != null ? modelItem.getTitleName() : modelItem.getTargetName());

        // The unkeyed tag holds the model and the keyed tags add ranking type and position, so the
        // click handler can read all three from the view it receives.
        holder.llContainer.setTag(modelItem);
        holder.llContainer.setTag(R.id.key_item_id, modelItem.getRankingListType());
        // With a header, list position 3 is stored as 2, which is the index among data rows only.
        holder.llContainer.setTag(R.id.key_item_position, itemPosition);
        holder.llContainer.setOnClickListener(clickListener);

        // The item key is the id as text when it is nonzero, otherwise the track code. For
        // example, id 57 gives "57".
        String key = modelItem.getId() != 0 ? modelItem.getId() + "" : modelItem.getTrackCode();
        BusinessSpm.setSpmItemValue2View(holder.llContainer, CategoryHelper.buildCategorySpm(pageId, moduleId, key));
        // Uses the same itemPosition as the click tag, so clicks and exposures report matching
        // indexes.
        CategoryHelper.trackExposure(this, holder.itemView, itemPosition, modelItem, fragment.getViewTraceModel());
    }

    /**
     * The three views are looked up once when the holder is created, so bindHolder only fills in
     * data.
     */
    class LeaderBoardViewHolder extends BaseViewHolder {
        final View llContainer;
        final ImageView ivBoard;
        final TextView tvBoard;

        LeaderBoardViewHolder(View itemView) {
            super(itemView);
            llContainer = itemView.findViewById(R.id.item_ll_home_category_leader_board);
            ivBoard = itemView.findViewById(R.id.iv_item_home_category_leader_board);
            tvBoard = itemView.findViewById(R.id.tv_item_home_category_leader_board);
        }
    }
}
