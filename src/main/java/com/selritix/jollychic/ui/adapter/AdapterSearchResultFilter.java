/*
 * Feeds an expandable filter list in which each group row shows either a price range editor or a
 * normal facet header, and each child row shows one facet value with a tick when it is selected.
 * Groups come from the supplied list, and a separately set list of current selections drives the
 * summary text and clear icon on groups and the ticks on children. A shared price model carries
 * the minimum and maximum across rebinds. A touch on a price field records its group, so the next
 * bind gives that group focus and text watchers. getMinPrice and getMaxPrice read the last edited
 * fields back into that model.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.entity.serial.FacetMateEntity;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.model.normal.SearchResultFilterModel;
import com.selritix.jollychic.presentation.model.parce.FilterSelectContentModel;

import java.util.ArrayList;
import java.util.List;

public class AdapterSearchResultFilter extends BaseExpandableListAdapter{
    private Context mContext;
    private List<SearchResultFilterModel> mList;
    /**
     * Price state carried between binds; initPriceFilterModel replaces it with the price group's
     * own model after copying the old values into it.
     */
    private SearchResultFilterModel mPriceFilterModel;
    private View.OnClickListener mOnClickListener;
    private TextView.OnEditorActionListener mOnEditorActionListener;
    private MinPriceWatcher minPriceWatcher;
    private MaxPriceWatcher maxPriceWatcher;
    /**
     * Price fields last edited by the user, set only in the watchers' afterTextChanged; they stay
     * null until then, which makes getMinPrice and getMaxPrice fall back to their defaults.
     */
    private EditText etMinPrice;
    private EditText etMaxPrice;
    /**
     * Current selections; when ToolList reports this empty, groups show no summary and children
     * show no tick.
     */
    private ArrayList<FilterSelectContentModel> mSelectContentList;
    /**
     * Group position whose price field was last released by touch, or -1 when none;
     * setEditTextFocus gives focus only to that group.
     */
    private int mTouchItemPosition = -1;
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only the finger lift is recorded, and the tag is the group position set by
            // setEditTextFocus on each bind. Returning false leaves the event to the EditText so
            // it still takes focus and places the cursor.
            if(event.getAction() == MotionEvent.ACTION_UP){
                mTouchItemPosition = (int)v.getTag();
            }
            return false;
        }
    };

    public AdapterSearchResultFilter(Context context, List<SearchResultFilterModel> groupList,
                                     SearchResultFilterModel searchResultFilterModel,
                                     View.OnClickListener onClickListener,
                                     TextView.OnEditorActionListener onEditorActionListener){
        mContext = context;
        mList = groupList;
        mPriceFilterModel = searchResultFilterModel;
        mOnClickListener = onClickListener;
        mOnEditorActionListener = onEditorActionListener;
    }

    public void setSelectContentList(ArrayList<FilterSelectContentModel> selectContentList) {
        // The adapter reads this only while binding, so new selections appear once rows are bound
        // again.
        this.mSelectContentList = selectContentList;
    }

    public void reSetTouchItemPosition(){
        // Call this to stop the last touched price group from regaining focus on its next bind.
        mTouchItemPosition = -1;
    }

    /**
     * 恢复价格
     */
    public void reSetPrice(){
        // Clearing the shared model makes the next bind of the price group write empty text into
        // both fields through setPriceDate.
        mPriceFilterModel.setMinPrice("");
        mPriceFilterModel.setMaxPrice("");
    }

    public String getMinPrice() {
        // Default used when no minimum field has been edited yet; either way the value is also
        // stored in the shared price model.
        String minPrice = "0";
        if(etMinPrice != null){
            minPrice = etMinPrice.getText().toString();
        }
        mPriceFilterModel.setMinPrice(minPrice);
        return minPrice;
    }

    public String getMaxPrice() {
        // Default used when no maximum field has been edited yet; with no edits at all, the model
        // gets min "0" and max "999".
        String maxPrice = "999";
        if(etMaxPrice != null){
            maxPrice = etMaxPrice.getText().toString();
        }
        mPriceFilterModel.setMaxPrice(maxPrice);
        return maxPrice;
    }

    @Override
    public int getGroupCount() {
        return ToolList.getSize(mList);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Guards an empty group list; otherwise the count is the size of that group's child filter
        // list.
        return ToolList.isEmpty(mList) ? 0 : ToolList.getSize(mList.get(groupPosition).getChildFilterList());
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List<FacetMateEntity> childList = mList.get(groupPosition).getChildFilterList();
        // A group without a child list yields an empty string instead of an entity.
        return (childList == null) ? "" : childList.get(childPosition);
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
        // Ids are positions, so they identify the same item only while the group and child order
        // stays unchanged.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        // A fresh row gets its touch listeners once; recycled rows reuse the holder stored in the
        // tag and keep those listeners.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_search_result_fiter_group, parent, false);
            groupHolder = new GroupHolder(convertView);
            groupHolder.etMinPrice.setOnTouchListener(mOnTouchListener);
            groupHolder.etMaxPrice.setOnTouchListener(mOnTouchListener);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder)convertView.getTag();
        }
        BusinessLanguage.changeGravity4RTL(groupHolder.tvSelectContent);

        // Order matters: the price model is synced first so showDiffTypeView fills the price
        // fields from it, and setGroupData then sets the name, summary and icons.
        SearchResultFilterModel groupModel = mList.get(groupPosition);
        initPriceFilterModel(groupModel);
        showDiffTypeView(groupPosition, groupHolder, groupModel);
        setGroupData(groupHolder, groupModel, groupPosition, isExpanded);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_search_result_filter_child, parent, false);
            childHolder = new ChildHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder)convertView.getTag();
        }

        // The child list is fetched on every bind because a recycled row may have shown a child of
        // another group.
        List<FacetMateEntity> childList = mList.get(groupPosition).getChildFilterList();
        setChildData(childHolder, childList, groupPosition, childPosition);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private void initPriceFilterModel(SearchResultFilterModel groupModel){
        // Copies the carried min and max into the price group's model and then adopts that model,
        // so later edits and reSetPrice act on the group's own model.
        if(groupModel.isPriceType()){
            groupModel.setMinPrice(mPriceFilterModel.getMinPrice());
            groupModel.setMaxPrice(mPriceFilterModel.getMaxPrice());
            mPriceFilterModel = groupModel;
        }
    }

    private void setUpOrDownIcon(GroupHolder groupHolder, boolean isExpend){
        // The up arrow shows when expanded and the down arrow when collapsed.
        groupHolder.ivExpandIcon.setBackgroundResource(
                isExpend ?
                        R.drawable.iv_expand_up : R.drawable.iv_expand_down
        );
    }

    /**
     * 设置价格输入edit的焦点
     */
    private void setEditTextFocus(GroupHolder groupHolder,int groupPosition){
        // These tags let the touch listener record which group was touched.
        groupHolder.etMinPrice.setTag(groupPosition);
        groupHolder.etMaxPrice.setTag(groupPosition);

        // -1 never matches a real position, so after reSetTouchItemPosition every price group
        // loses focus.
        if(mTouchItemPosition != -1 && mTouchItemPosition == groupPosition){
            // Maximum requests focus first and minimum last, so the minimum field ends up holding
            // focus.
            groupHolder.etMaxPrice.requestFocus();
            groupHolder.etMinPrice.requestFocus();
            // Watchers are attached only on the touched group, so only edits there update the
            // fields that getMinPrice and getMaxPrice read.
            groupHolder.etMinPrice.addTextChangedListener(getMinPriceWatcher(groupHolder));
            groupHolder.etMaxPrice.addTextChangedListener(getMaxPriceWatcher(groupHolder));
        } else{
            groupHolder.etMinPrice.clearFocus();
            groupHolder.etMaxPrice.clearFocus();
            // Hides the keyboard for both fields of any price group that was not touched.
            ToolDisplay.hideKeyboard(mContext,groupHolder.etMinPrice);
            ToolDisplay.hideKeyboard(mContext,groupHolder.etMaxPrice);
        }
    }

    private class MinPriceWatcher implements TextWatcher {
        private GroupHolder groupHolder;
        MinPriceWatcher(GroupHolder groupHolder){
            this.groupHolder = groupHolder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Keeps the cursor at the end of the trimmed text; for example, after typing "12" the
            // cursor sits at index 2.
            groupHolder.etMinPrice.setSelection(
                    groupHolder.etMinPrice.getText().toString().trim().length());
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Records this row's field as the one getMinPrice reads.
            etMinPrice = groupHolder.etMinPrice;
        }
    }

    private MinPriceWatcher getMinPriceWatcher(GroupHolder groupHolder) {
        // Returns the stored watcher if present, otherwise a new one bound to this holder.
        return minPriceWatcher == null ? new MinPriceWatcher(groupHolder) : minPriceWatcher;
    }

    private class MaxPriceWatcher implements TextWatcher {
        private GroupHolder groupHolder;
        MaxPriceWatcher(GroupHolder groupHolder){
            this.groupHolder = groupHolder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same cursor rule as the minimum field, applied to the maximum.
            groupHolder.etMaxPrice.setSelection(
                    groupHolder.etMaxPrice.getText().toString().trim().length());
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Records this row's field as the one getMaxPrice reads.
            etMaxPrice = groupHolder.etMaxPrice;
        }
    }

    private MaxPriceWatcher getMaxPriceWatcher(GroupHolder groupHolder) {
        return maxPriceWatcher == null ? new MaxPriceWatcher(groupHolder) : maxPriceWatcher;
    }

    /**
     * 初始化设置
     */
    private void setPriceDate(GroupHolder groupHolder,int groupPosition){
        // Fills both fields from the shared model on every bind of a price group; when the
        // watchers were just attached, this setText fires them too.
        groupHolder.etMinPrice.setText(mPriceFilterModel.getMinPrice());
        groupHolder.etMaxPrice.setText(mPriceFilterModel.getMaxPrice());
    }


    /**
     * 价格Type和其他Type的展示不同
     *
     */
    private void showDiffTypeView(int groupPosition, GroupHolder groupHolder, SearchResultFilterModel groupModel){
        // Price groups are recognised by the key "price"; they show the range editor and hide the
        // normal header, and other groups do the reverse.
        boolean isPrice = groupModel.getKey().equals("price");
        groupHolder.rlPriceType.setVisibility(isPrice ? View.VISIBLE : View.GONE);
        groupHolder.rlNormalType.setVisibility(isPrice ? View.GONE : View.VISIBLE);
        // Editor action listeners are set on every bind so recycled rows always report to the
        // caller's listener.
        groupHolder.etMaxPrice.setOnEditorActionListener(mOnEditorActionListener);
        groupHolder.etMinPrice.setOnEditorActionListener(mOnEditorActionListener);

        if(isPrice){
            setEditTextFocus(groupHolder,groupPosition);
            setPriceDate(groupHolder,groupPosition);
        } else{
            groupHolder.etMinPrice.removeTextChangedListener(getMinPriceWatcher(groupHolder));
            groupHolder.etMaxPrice.removeTextChangedListener(getMaxPriceWatcher(groupHolder));
        }
    }

    /**
     * 设置分组View;
     */
    private void setGroupData(GroupHolder groupHolder, SearchResultFilterModel groupModel,
                              int groupPosition, boolean isExpand){
        groupHolder.tvGroupName.setText(groupModel.getName());
        // With no selections at all the summary is cleared; otherwise only groups with a matching
        // selection show one.
        if(ToolList.isEmpty(mSelectContentList)){
            setSelectEmptyView(groupHolder, groupPosition, isExpand);
        } else{
            setHasSelectView(groupModel, groupHolder, groupPosition, isExpand);
        }
    }

    /**
     * 场景一：无选择数据
     */
    private void setSelectEmptyView(GroupHolder groupHolder, int groupPosition, boolean isExpand){
        // The text is cleared because a recycled row may still hold another group's summary.
        groupHolder.tvSelectContent.setText("");
        isShowSelectContentView(groupHolder, groupPosition, false, isExpand);
    }

    /**
     * 场景二：有选择，需要根据分类相匹配的方式
     */
    private void setHasSelectView(SearchResultFilterModel groupModel, GroupHolder groupHolder,
                                  int groupPosition, boolean isExpand){
        boolean isShow = setSelectContent4Group(groupModel, groupHolder);
        isShowSelectContentView(groupHolder, groupPosition, isShow, isExpand);
    }

    /**
     * 是否显示展示信息View
     */
    private void isShowSelectContentView(GroupHolder groupHolder, int groupPosition, boolean isShow, boolean isExpand){
        // When a summary is shown, the clear icon and summary replace the expand arrow; the
        // arrow's image is still updated so it is right when it reappears.
        groupHolder.ivClear.setVisibility(isShow ? View.VISIBLE : View.GONE);
        groupHolder.tvSelectContent.setVisibility(isShow ? View.VISIBLE : View.GONE);

        groupHolder.ivExpandIcon.setVisibility(isShow ? View.GONE : View.VISIBLE);
        setUpOrDownIcon(groupHolder, isExpand);

        // The clear icon's tag is the group position, so the caller's click listener can tell
        // which group to clear.
        groupHolder.ivClear.setOnClickListener(mOnClickListener);
        groupHolder.ivClear.setTag(groupPosition);
    }

    /**
     * 设置子View；
     */
    private void setChildData(ChildHolder childHolder,List<FacetMateEntity> childList,
                              int groupPosition, int childPosition){
        // Empty child lists and null entries leave the row as it was.
        if(!ToolList.isEmpty(childList)){
            FacetMateEntity subFacetMateEntity = childList.get(childPosition);
            if(subFacetMateEntity != null){
                childHolder.tvChildName.setText(subFacetMateEntity.getName());
                showSelectView(childHolder, groupPosition, subFacetMateEntity);
            }
        }
    }

    /**
     * 是否展示选择View
     */
    private void showSelectView(ChildHolder childHolder,int groupPosition, FacetMateEntity subFacetMateEntity){
        // With no selections, no child shows a tick.
        if(ToolList.isEmpty(mSelectContentList)){
            childHolder.ivSelect.setVisibility(View.GONE);
        } else{
            setHasSelectChildView(childHolder, groupPosition, subFacetMateEntity);
        }
    }

    /**
     * 是否显示选择View
     */
    private void setHasSelectChildView(ChildHolder childHolder,int groupPosition, FacetMateEntity subFacetMateEntity){
        boolean isShow = false;
        // Selections are matched to this group by its display name.
        String showName = mList.get(groupPosition).getName();
        for (int i=0; i<ToolList.getSize(mSelectContentList); i++) {
            FilterSelectContentModel filterSelectModel = mSelectContentList.get(i);
            // Wrapping names in commas makes the match whole-name: selectName "Red,Blue," becomes
            // ",Red,Blue,", which contains ",Blue," but not ",Blu,".
            String selectName = "," + filterSelectModel.getSelectName();

            // Any matching entry sets the tick, and the loop does not stop early.
            if(filterSelectModel.getShowName().equals(showName)
                    && selectName.contains("," + subFacetMateEntity.getName() + ",")){
                isShow = true;
            }
        }
        childHolder.ivSelect.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    /**
     * 有选择时，设置提示文案信息；
     */
    private boolean setSelectContent4Group(SearchResultFilterModel groupModel, GroupHolder groupHolder){
        boolean isShow = false;

        // Every entry is checked, so if several match the group name, the last non-empty one
        // decides the text.
        for (int i=0; i<ToolList.getSize(mSelectContentList); i++) {
            if(groupModel.getName().equals(mSelectContentList.get(i).getShowName())){
                // The value is trimmed before the emptiness test, so a whitespace-only selection
                // counts as none.
                String hasSelectName = mSelectContentList.get(i).getSelectName().trim();
                if(!TextUtils.isEmpty(hasSelectName)){
                    isShow = true;
                    // The final character is dropped; for example, "Red,Blue," shows as
                    // "Red,Blue".
                    groupHolder.tvSelectContent.setText(
                            hasSelectName.substring(0,hasSelectName.length() - 1));
                }
            }
        }
        return isShow;
    }


    /**
     * Views of one group row, bound by ButterKnife from the layout ids and kept in the row's tag
     * for reuse.
     */
    static class GroupHolder {
        @BindView(R.id.tv_search_filter_group_name)
        TextView tvGroupName;
        @BindView(R.id.iv_search_filter_expand_down)
        ImageView ivExpandIcon;
        @BindView(R.id.iv_search_filter_clear)
        ImageView ivClear;
        @BindView(R.id.tv_search_filter_select_content)
        TextView tvSelectContent;

        @BindView(R.id.rl_search_filter_price_type)
        RelativeLayout rlPriceType;
        @BindView(R.id.tv_min_price)
        EditText etMinPrice;
        @BindView(R.id.tv_max_price)
        EditText etMaxPrice;

        @BindView(R.id.rl_search_filter_normal_type)
        RelativeLayout rlNormalType;

        GroupHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of one child row: the facet name and its selection tick.
     */
    static class ChildHolder {
        @BindView(R.id.tv_search_filter_child_name)
        TextView tvChildName;
        @BindView(R.id.iv_search_filter_select)
        ImageView ivSelect;

        ChildHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
