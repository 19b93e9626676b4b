/*
 * Adapts a list of panel models to an expandable list in which each model is a group row and its
 * children become child rows. The base adapter asks this class for child counts, the expand flag
 * and the two view-type tags, and compares tags through isGroupType and isChildType. Group rows
 * show an image loaded through GlideLoader, a name, a description and an arrow chosen from the
 * child list and the expand flag. Child rows show only the child's name. Both holders fix their
 * row height to 56dp after inflation.
 */
package com.selritix.jollychic.ui.account.profile.accountadapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBaseExpandable4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.ui.account.profile.model.PanelInfoModel;

import java.util.List;

/**
 * Panel列表数据适配器
 */
@SuppressWarnings("RedundantIfStatement")
public class AdapterPanelList extends AdapterBaseExpandable4DA<PanelInfoModel, AdapterPanelList.GroupViewHolder, AdapterPanelList.ChildViewHolder> {

    /**
     * Supplies the context for the base adapter and is handed to GlideLoader's with() on every
     * icon load.
     */
    private FragmentMvpBase fragment;

    /**
     * Fixed tags for the two row kinds. Only their inequality matters: every group gets 1000,
     * every child gets 1001, and isGroupType and isChildType compare against them.
     */
    private final int groupViewType = 1000;
    private final int childViewType = 1001;

    /**
     * The fragment must be non-null, since its activity context is read for the super call before
     * the field is set.
     */
    AdapterPanelList(FragmentMvpBase fragment, List<PanelInfoModel> beanList) {
        super(fragment.getActivityCtx(), beanList);
        this.fragment = fragment;
    }

    @Override
    protected int getChildCount(PanelInfoModel bean) {
        // The group's child row count is the size of its children list as reported by
        // CollectionUtil.
        return CollectionUtil.getSize(bean.getChildren());
    }

    @Override
    protected boolean isExpanded(PanelInfoModel bean) {
        return bean.isExpand();
    }

    @Override
    protected boolean isGroupType(int groupViewType) {
        // The parameter shadows the field, hence the explicit this to reach the stored tag.
        return groupViewType == this.groupViewType;
    }

    @Override
    protected boolean isChildType(int childViewType) {
        return childViewType == this.childViewType;
    }

    @Override
    protected GroupViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout root's layout_ attributes, which is why
        // the holder constructor sets its own layout params.
        return new GroupViewHolder(getInflater().inflate(R.layout.item_account_panel_group, null));
    }

    @Override
    protected ChildViewHolder createChildViewHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(getInflater().inflate(R.layout.item_account_panel_child, null));
    }

    @Override
    protected void bindGroupViewHolder(GroupViewHolder viewHolder, ExpandPosition expandPosition) {
        // The group position indexes the data list directly; a null entry returns early and leaves
        // the recycled holder showing whatever it last displayed.
        PanelInfoModel bean = getDataList().get(expandPosition.getGroupPosition());
        if(bean == null){
            return;
        }

        GlideLoader.getInstance()
                .load(bean.getIconURL())
                .with(fragment)
                .into(viewHolder.ivPanel);

        viewHolder.tvPanelName.setText(bean.getName());
        viewHolder.tvPanelDesc.setText(bean.getDesc());

        int arrowRes = getArrowResource(bean);
        // The arrow is applied as the view's background, not its image source.
        viewHolder.ivArrow.setBackgroundResource(arrowRes);
    }

    @Override
    protected void bindChildViewHolder(ChildViewHolder viewHolder, ExpandPosition expandPosition) {
        PanelInfoModel bean = getDataList().get(expandPosition.getGroupPosition());
        if(bean == null){
            return;
        }

        List<PanelInfoModel> childList = bean.getChildren();
        // A null or empty child list returns early so no index is read from it; otherwise the
        // child position is assumed to be in range.
        if(!CollectionUtil.isNotEmpty(childList)){
            return;
        }

        // The child position is relative to this group's own children, not to the whole flat list.
        PanelInfoModel childBean = bean.getChildren().get(expandPosition.getChildPosition());
        if(childBean == null){
            return;
        }

        viewHolder.tvChildPanelName.setText(childBean.getName());
    }

    /**
     * For example, a panel with two children and isExpand true gets the up arrow, and the same
     * panel collapsed gets the down arrow. A childless panel gets the gray right arrow whatever
     * its flag says.
     */
    private int getArrowResource(PanelInfoModel bean) {
        if(CollectionUtil.isEmpty(bean.getChildren())){
            return R.drawable.ic_function32_arrow_right_gray2;
        }

        return bean.isExpand()?
                R.drawable.ic_function32_arrow_up :
                R.drawable.ic_function32_arrow_down;
    }

    @Override
    protected int getChildViewType(PanelInfoModel bean, int childPosition) {
        return childViewType;
    }

    @Override
    protected int getGroupViewType(PanelInfoModel bean) {
        return groupViewType;
    }

    /**
     * Child row holder. Its constructor forces full width and a 56dp height, converted to pixels
     * for the device density, then binds tvChildPanelName through ButterKnife.
     */
    class ChildViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_child_panel_name)
        TextView tvChildPanelName;

        ChildViewHolder(View view) {
            super(view);
            ViewGroup.LayoutParams lp =
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(AdapterPanelList.this.getContext(), 56.0F));
            view.setLayoutParams(lp);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Group row holder, public unlike the child holder. Its four annotated fields are filled by
     * ButterKnife.bind after the same 56dp sizing.
     */
    public class GroupViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_panel)
        ImageView ivPanel;
        @BindView(R.id.tv_panel_name)
        TextView tvPanelName;
        @BindView(R.id.tv_panel_desc)
        TextView tvPanelDesc;
        @BindView(R.id.iv_panel_arrow)
        ImageView ivArrow;

        public GroupViewHolder(View view) {
            super(view);
            ViewGroup.LayoutParams lp =
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(AdapterPanelList.this.getContext(), 56.0F));
            view.setLayoutParams(lp);
            ButterKnife.bind(this, view);
        }
    }
}
