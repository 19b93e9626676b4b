/*
 * Feeds an expandable filter list in which each SKUFilterModel is a group and its filter entities
 * are the rows. Selections are kept in a SparseArray keyed by group position, which the caller
 * supplies and reads back through setSelectedSku and getSelectedSku. A group header shows either
 * the joined names of its selected entities with a clear icon, or an expand arrow. The last child
 * of the last group is a special row whose min and max price fields are mirrored into mMinPrice
 * and mMaxPrice by text watchers. changePriceForClick copies a selected price range from the last
 * group into those fields, so the selection should be updated before it is called.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.manager.currency.PriceManager;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.common.tool.ToolsText;
import com.selritix.jollychic.data.entity.server.SkuFilterEntity;
import com.selritix.jollychic.presentation.model.normal.SKUFilterModel;

import java.util.ArrayList;

/**
 * 分类左部筛选adapter
 */
public class AdapterCategoryFilter extends BaseExpandableListAdapter {

    /**
     * Child view type for the price-entry row. Every other row uses the base adapter's default
     * type 0, which is why getChildTypeCount returns 2.
     */
    private final int TYPE_SPECIAL = 1;

    private Context mContext;
    private ArrayList<SKUFilterModel> mModelList;
    private View.OnClickListener mClickListener;
    /**
     * Selected entities per group, keyed by group position, so it has to match the current order
     * of mModelList. It can be replaced through setSelectedSku, and the view code checks it for
     * null.
     */
    private SparseArray<ArrayList<SkuFilterEntity>> mSelectedSku;
    /**
     * Price texts shared by the special row's EditTexts and their watchers; a null or empty value
     * shows as a blank field.
     */
    private String mMinPrice;
    private String mMaxPrice;

    public AdapterCategoryFilter(Context context, ArrayList<SKUFilterModel> modelList, View.OnClickListener clickListener) {
        mContext = context;
        mModelList = modelList;
        mClickListener = clickListener;
        mSelectedSku = new SparseArray<>();

    }

    @Override
    public int getGroupCount() {
        return mModelList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mModelList.get(groupPosition).getFilterEntities().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mModelList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mModelList.get(groupPosition).getFilterEntities().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        SKUFilterModel entity;
        GroupHolder groupHolder;
        // The clear-icon listener is attached only when the row is first inflated. The position
        // tag set on each bind is what lets the one shared listener tell groups apart.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_category_filter_group, parent, false);
            groupHolder = new GroupHolder(convertView);
            groupHolder.ivClear.setOnClickListener(mClickListener);
            convertView.setTag(groupHolder);
        }
        else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        // recycled views may belong to another group, so the position tag is refreshed on every bind
        groupHolder.ivClear.setTag(groupPosition);
        entity = mModelList.get(groupPosition);
        groupHolder.tvContentDesc.setText(ToolsText.captureStr(entity.getName().toLowerCase()));
        // A header shows selected values only when its own group has entries. An empty map, or an
        // empty or absent list for this group, falls back to the arrow.
        if (mSelectedSku != null && mSelectedSku.size() > 0){
            ArrayList<SkuFilterEntity> selectedSkuList = mSelectedSku.get(groupPosition);
            if (ToolList.getSize(selectedSkuList) > 0){
                showSelectedSku(groupHolder, selectedSkuList);
            }else {
                showArrow(isExpanded, groupHolder);
            }
        }else {
            showArrow(isExpanded, groupHolder);
        }
        return convertView;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Only the last child of the last group is special. For example, with 3 groups where group
        // 2 has 5 entries, child (2,4) gets TYPE_SPECIAL and every other child gets the default
        // type, so the price row takes up a real slot in the last group's entity list.
        return groupPosition == mModelList.size() -1 && childPosition == mModelList.get(groupPosition).getFilterEntities().size() - 1 ? TYPE_SPECIAL : super.getChildType(groupPosition, childPosition);

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        return true;
    }

    @Override
    public int getChildTypeCount() {

        return 2;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return getChildType(groupPosition, childPosition) == TYPE_SPECIAL ? showSpecialChildView(convertView, parent) : showNormalChildView(groupPosition, childPosition, convertView, parent);
    }

    @NonNull
    private View showSpecialChildView(View convertView, ViewGroup parent) {
        SpecialHolder specialHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_category_filter_specal, parent, false);
            specialHolder = new SpecialHolder(convertView);
            // Watchers are added only at inflation, one pair per row instance, and they write
            // straight into the adapter's price fields.
            specialHolder.etMin.addTextChangedListener(new MinWatcher(specialHolder));
            specialHolder.etMax.addTextChangedListener(new MaxWatcher(specialHolder));
            convertView.setTag(specialHolder);

        }else {
            specialHolder = (SpecialHolder) convertView.getTag();
        }
        // Setting the text fires the watchers, which write the shown value back, so a null price
        // becomes an empty string in mMinPrice or mMaxPrice.
        specialHolder.etMin.setText(TextUtils.isEmpty(mMinPrice) ? "" : mMinPrice);
        specialHolder.etMax.setText(TextUtils.isEmpty(mMaxPrice) ? "" :mMaxPrice);

        return convertView;
    }

    @NonNull
    private View showNormalChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_category_filter_child, parent, false);
            childHolder = new ChildHolder(convertView);
            convertView.setTag(childHolder);
        }
        else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        SkuFilterEntity filterEntity = mModelList.get(groupPosition).getFilterEntities().get(childPosition);
        childHolder.tvContent.setText(filterEntity.getName());
        // A row shows its tick when an entity with the same id is in its group's selected list.
        // Rows of groups with no selection always hide it, which also resets recycled rows.
        if (mSelectedSku != null && ToolList.getSize(mSelectedSku.get(groupPosition)) > 0){
            boolean isSelected = false;
            for (int i = 0; i < mSelectedSku.get(groupPosition).size(); i++) {
                SkuFilterEntity skuFilterEntity = mSelectedSku.get(groupPosition).get(i);
                if (skuFilterEntity.getId() == filterEntity.getId()){
                    isSelected = true;
                    break;
                }
            }
            childHolder.ivSelect.setVisibility(isSelected ? View.VISIBLE: View.GONE);
        }else {
            childHolder.ivSelect.setVisibility(View.GONE);
        }
        return convertView;
    }

    private void showArrow(boolean isExpanded, GroupHolder groupHolder) {
        groupHolder.ivDetail.setVisibility(View.VISIBLE);
        // Hides the clear icon and the selected text that a recycled header may still show from a
        // selected state.
        ToolView.showOrHideView(View.GONE, groupHolder.ivClear, groupHolder.tvFilterContent);
        if (isExpanded){
            groupHolder.ivDetail.setImageResource(R.drawable.iv_expand_up);
        }else {
            groupHolder.ivDetail.setImageResource(R.drawable.iv_expand_down);
        }
    }

    /**
     * Joins the names with commas and drops the final one; for example, Red and Blue build
     * "Red,Blue," and display "Red,Blue". Callers pass a non-empty list, since an empty one would
     * make the substring end at -1.
     */
    private void showSelectedSku(GroupHolder viewHolder, ArrayList<SkuFilterEntity> skuList) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < skuList.size(); i++) {
            SkuFilterEntity skuFilterEntity = skuList.get(i);
            sb.append(skuFilterEntity.getName()).append(",");
        }
        ToolView.showOrHideView(View.VISIBLE, viewHolder.ivClear, viewHolder.tvFilterContent);
        ToolView.showOrHideView(View.GONE, viewHolder.ivDetail);
        viewHolder.tvFilterContent.setText(sb.substring(0, sb.length() - 1));
    }

    /**
     * Both prices become empty strings, so the special row shows blank fields on its next bind.
     */
    public void clearPrice() {
        mMinPrice = "";
        mMaxPrice = "";
    }


    /**
     * Acts only on clicks in the last (price) group, skipping its final price-entry row. It reads
     * the first selected entity of that group, splits its value on "-", and passes each part
     * through PriceManager.getPriceUp; for example, "10-50" uses 10.0 and 50.0. A value that does
     * not split into exactly two parts leaves the prices unchanged, a non-numeric part makes
     * Double.valueOf throw NumberFormatException, and no selection clears both prices.
     */
    public void changePriceForClick(int groupPosition, int childPosition) {
        if (isPriceItem(groupPosition) && !(childPosition == ToolList.getSize(mModelList.get(groupPosition).getFilterEntities()) - 1)){
            ArrayList<SkuFilterEntity> priceList = mSelectedSku.get(groupPosition);
            if (ToolList.getSize(priceList) > 0){
                SkuFilterEntity skuEntity = priceList.get(0);
                if (skuEntity != null){
                    String[] prices = null;
                    if (!TextUtils.isEmpty(skuEntity.getValue())){
                        prices = skuEntity.getValue().split("-");
                    }
                    if (prices != null && prices.length == 2){
                        mMinPrice = "" + PriceManager.getInstance().getPriceUp(Double.valueOf(prices[0]));
                        mMaxPrice = "" + PriceManager.getInstance().getPriceUp(Double.valueOf(prices[1]));
                    }
                }
            }else {
                clearPrice();
            }
        }
    }


    public String getMinPrice() {
        return mMinPrice;
    }

    public String getMaxPrice() {
        return mMaxPrice;
    }

    public ArrayList<SKUFilterModel> getModelList() {
        return mModelList;
    }

    /**
     * The price group is taken to be the last group. An empty model list gives -1, which matches
     * no position.
     */
    private boolean isPriceItem(int groupPosition) {
        return groupPosition == ToolList.getSize(mModelList) -1;
    }

    class GroupHolder{
        @BindView(R.id.tvContentDesc)
        TextView tvContentDesc;
        @BindView(R.id.ivDetail)
        ImageView ivDetail;
        @BindView(R.id.tvFilterContent)
        TextView tvFilterContent;
        @BindView(R.id.ivClear)
        ImageView ivClear;

        GroupHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
    class ChildHolder{
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.ivSelect)
        ImageView ivSelect;

        ChildHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    class SpecialHolder{
        @BindView(R.id.etMin)
        EditText etMin;
        @BindView(R.id.etMax)
        EditText etMax;

        SpecialHolder(View itemView) {
            ButterKnife.bind(this, itemView);

        }

    }

    /**
     * Holds its row's holder and copies the whole field text after every edit, so the typed value
     * survives later rebinds of the row.
     */
    private class MinWatcher implements TextWatcher {
        private SpecialHolder specialHolder;

        MinWatcher(SpecialHolder specialHolder) {
            this.specialHolder = specialHolder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            mMinPrice = specialHolder.etMin.getText().toString();
        }
    }
    private class MaxWatcher implements TextWatcher {
        private SpecialHolder specialHolder;
        MaxWatcher(SpecialHolder specialHolder) {
            this.specialHolder = specialHolder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            mMaxPrice = specialHolder.etMax.getText().toString();
        }
    }

    /**
     * Returns the adapter's own map, so changes made through it show up when rows are next bound.
     */
    public SparseArray<ArrayList<SkuFilterEntity>> getSelectedSku() {
        return mSelectedSku;
    }

    /**
     * Keys must be group positions in mModelList. Rows show the new selection only when they are
     * bound again.
     */
    public void setSelectedSku(SparseArray<ArrayList<SkuFilterEntity>> mSelectedSku) {
        this.mSelectedSku = mSelectedSku;
    }
}
