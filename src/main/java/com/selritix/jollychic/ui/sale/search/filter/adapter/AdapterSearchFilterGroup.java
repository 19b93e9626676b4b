/*
 * Shows search filter groups as an expandable list: each FilterInfoModel becomes a header row, and
 * each entry of its show filter list becomes a child row. The base class passes untyped beans and
 * holders, and the overrides below cast them to typed methods, so every data entry must be a
 * FilterInfoModel. A header sums up the checked options of the group's full sub-filter list and
 * picks its icon from the model's flags. setMaxCount caps what getCount reports.
 */
package com.selritix.jollychic.ui.sale.search.filter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBaseExpandable4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SubFilterInfoModel;

import java.util.List;

/**
 * 筛选项
 */
@SuppressWarnings("WeakerAccess")
public class AdapterSearchFilterGroup extends AdapterBaseExpandable4DA {

    /**
     * isGroupViewType and isChildType compare against these two codes, so the base class sorts
     * rows into headers and children by them. They differ from the 1002, 1004 and 1005 returned by
     * the radio, price and title adapters.
     */
    private final int groupViewType = 1000;
    private final int childViewType = 1001;
    private int maxCount = -1;
    /**
     * Attached to a header icon only when that row binds, so rows bound before setClickListener
     * keep the earlier value.
     */
    private View.OnClickListener clickListener;

    public class GroupViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_search_filter_group_name)
        TextView tvGroupName;
        @BindView(R.id.iv_search_filter_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_search_filter_select_content)
        TextView tvSelectContent;

        public GroupViewHolder(View itemView) {
            super(itemView);
            // Rows are inflated with a null parent, which drops the layout root's own size params,
            // so full width and content height are set here instead.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            itemView.setId(R.id.layContent);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ChildViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_search_filter_child_name)
        TextView tvChildName;

        public ChildViewHolder(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ButterKnife.bind(this, itemView);
        }
    }

    // 父类方法参数为通用类型，转给下面的具体类型实现
    @Override
    protected int getChildViewType(Object bean, int position) {
        return getChildType((FilterInfoModel) bean, position);
    }

    protected boolean isGroupEnabled(Object bean) {
        return isGroupEnabled((FilterInfoModel) bean);
    }

    @Override
    protected int getChildCount(Object bean) {
        return getChildCount((FilterInfoModel) bean);
    }

    @Override
    protected int getGroupViewType(Object bean) {
        return getGroupType((FilterInfoModel) bean);
    }

    @Override
    protected void bindGroupViewHolder(BaseViewHolder holder, ExpandPosition pos) {
        bindGroupViewHolder((GroupViewHolder) holder, pos);
    }

    @Override
    protected void bindChildViewHolder(BaseViewHolder holder, ExpandPosition pos) {
        bindChildViewHolder((ChildViewHolder) holder, pos);
    }

    protected int getChildType(FilterInfoModel bean, int position) {
        return childViewType;
    }

    protected boolean isGroupEnabled(FilterInfoModel bean) {
        return true;
    }

    protected int getChildCount(FilterInfoModel bean) {
        // Counts the show filter list, not the full sub-filter list. bindChildViewHolder indexes
        // that same list, so child positions stay in range.
        return CollectionUtil.size(bean.getShowFilterList());
    }

    protected int getGroupType(FilterInfoModel bean) {
        return groupViewType;
    }

    public boolean isGroupViewType(int viewType) {
        return viewType == groupViewType;
    }

    @Override
    protected boolean isGroupType(int viewType) {
        return isGroupViewType(viewType);
    }

    /**
     * Every group shows its show list; a closed group's show list holds only its first options.
     */
    @Override
    protected boolean isExpanded(Object bean) {
        return true;
    }

    protected boolean isStickyGroup() {
        return false;
    }

    @Override
    protected boolean isChildType(int viewType) {
        return viewType == childViewType;
    }

    public AdapterSearchFilterGroup(Context context, List datas) {
        super(context, datas);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<FilterInfoModel> getDataList() {
        return super.getDataList();
    }

    protected void setGroupOpened(int groupPos, boolean opened) {
        // The open state is written to the model, because the header arrow is chosen from
        // isOpened.
        FilterInfoModel bean = (FilterInfoModel) getDataList().get(groupPos);
        bean.setOpened(opened ? 1 : 0);
    }

    @Override
    protected int getCount() {
        // Example: 8 items with maxCount 5 gives 5; with maxCount 10, 0 or -1 it gives 8.
        int count = super.getCount();

        // maxCount 大于 0 时限制显示数量
        if (maxCount <= 0) {
            return count;
        }

        return maxCount < count ? maxCount : count;
    }

    @Override
    protected GroupViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(getInflater().inflate(R.layout.item_search_filter_group, null));
    }

    @Override
    protected ChildViewHolder createChildViewHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(getInflater().inflate(R.layout.item_search_filter_child, null));
    }

    protected void bindGroupViewHolder(GroupViewHolder holder, ExpandPosition pos) {
        FilterInfoModel filterInfoModel = (FilterInfoModel) getDataList().get(pos.getGroupPosition());
        // Icon choice runs in this order. Fast or promote-activity groups get no icon, even when
        // checked. Otherwise a checked group gets the close icon. Otherwise a show-all group gets
        // an up arrow when opened and a down arrow when closed. Any other group gets none.
        boolean isDoOtherColor = filterInfoModel.isFastType() || filterInfoModel.isPromoteActivityType();
        if (isDoOtherColor) {
            //设置背景为空
            holder.ivIcon.setBackground(null);
        } else if (filterInfoModel.isChecked()) {
            // The model tag and the iv_search_filter_clear id travel with the clicked view, so
            // clickListener can tell the clear icon apart and find its group.
            holder.ivIcon.setTag(filterInfoModel);
            holder.ivIcon.setOnClickListener(clickListener);
            holder.ivIcon.setId(R.id.iv_search_filter_clear);
            holder.ivIcon.setBackgroundResource(R.drawable.ic_function24_close);
        } else if (filterInfoModel.isShowAll()) {
            holder.ivIcon.setBackgroundResource(filterInfoModel.isOpened() ? R.drawable.ic_arrow_up_gray_pixel : R.drawable.ic_arrow_down_gray_pixel);
        } else {
            holder.ivIcon.setBackground(null);
        }

        ToolViewExt.changeGravity4SpecialRTL(holder.tvSelectContent);
        holder.tvGroupName.setText(filterInfoModel.getName());
        // Example: with Red and Blue checked the text is "Red,Blue". With nothing checked, a
        // show-all group shows the "all" string and any other group shows empty text.
        String content = getSelectedContent(filterInfoModel);
        if (StringUtils.isEmpty(content) && filterInfoModel.isShowAll()) {
            holder.tvSelectContent.setText(getContext().getResources().getString(R.string.all));
        } else {
            holder.tvSelectContent.setText(content);
        }
    }

    protected void bindChildViewHolder(ChildViewHolder holder, ExpandPosition pos) {
        FilterInfoModel filterInfoModel = (FilterInfoModel) getDataList().get(pos.getGroupPosition());
        SubFilterInfoModel model = (SubFilterInfoModel) filterInfoModel.getShowFilterList().get(pos.getChildPosition());
        holder.tvChildName.setText(model.getName());
        // Background and colour are set on every bind in both states, so a reused holder never
        // keeps the previous option's look.
        holder.tvChildName.setBackgroundResource(model.isChecked() ? R.drawable.bg_filter_checked : R.drawable.bg_filter_unchecked);
        holder.tvChildName.setTextColor(model.isChecked() ? ContextCompat.getColor(getContext(), R.color.m_base_global_theme) : ContextCompat.getColor(getContext(), R.color.grey_font3));

        setChildMargins(holder, pos.getChildPosition());
    }

    private String getSelectedContent(FilterInfoModel filterInfoModel) {
        // Appends name plus comma for each checked entry, then drops the last character. Example:
        // Red and Blue checked build "Red,Blue," (9 chars) and return "Red,Blue". A length of 1 or
        // less returns empty, so a lone checked option with an empty name gives "" rather than
        // ",".
        StringBuilder content = new StringBuilder("");
        for (int i = 0 ; i < CollectionUtil.size(filterInfoModel.getSubFilterInfoList()); i++) {
            SubFilterInfoModel bean = (SubFilterInfoModel) filterInfoModel.getSubFilterInfoList().get(i);
            content.append(bean.isChecked() ? (bean.getName() + ",") : "");
        }

        int length = content.toString().length();
        return length > 1 ? content.toString().substring(0, length - 1) : "";

    }

    private void setChildMargins(ChildViewHolder holder, int pos) {
        // Each bind creates fresh params, replacing earlier margins; setMargins takes left, top,
        // right, bottom. Left-to-right: child 0 gets 12dp left and 6dp right, child 1 gets 6dp
        // left and 12dp right, so neighbours alternate the wider side. Right-to-left languages
        // swap the two sides.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (pos % 2 == 0 ) {
            if (LanguageManager.getInstance().isLanguageNeedRTL()) {
                lp.setMargins(DensityUtil.dip2px(getContext(), 6.0F), 0, DensityUtil.dip2px(getContext(), 12.0F), 0);
            } else {
                lp.setMargins(DensityUtil.dip2px(getContext(), 12.0F), 0, DensityUtil.dip2px(getContext(), 6.0F), 0);
            }
        } else {
            if (LanguageManager.getInstance().isLanguageNeedRTL()) {
                lp.setMargins(DensityUtil.dip2px(getContext(), 12.0F), 0, DensityUtil.dip2px(getContext(), 6.0F), 0);
            } else {
                lp.setMargins(DensityUtil.dip2px(getContext(), 6.0F), 0, DensityUtil.dip2px(getContext(), 12.0F), 0);
            }

        }
        holder.tvChildName.setLayoutParams(lp);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setMaxCount(int count) {
        // Zero or less means no cap in getCount; notifyDataSetChanged makes the new count show at
        // once.
        maxCount = count;
        refreshItems();
        notifyDataSetChanged();
    }

}
