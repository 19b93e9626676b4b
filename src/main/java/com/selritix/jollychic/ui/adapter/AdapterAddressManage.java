/*
 * Recycler adapter for the saved addresses list, working in two modes chosen by flags kept on the
 * adapter. With the edit flag set every row shows its edit bar; otherwise, if a nonzero address id
 * was given, a radio icon marks which address is the selected one. Each row shows the consignee,
 * the phone with its code and an address line built by joining the entity's parts with commas,
 * while the edit and delete icons share one click listener and carry the row's entity as tag.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.server.AddressEntity;
import com.selritix.jollychic.presentation.business.BusinessAddress;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Edit address adapter
 */
public class AdapterAddressManage extends AdapterRecyclerBase<AdapterAddressManage.AddressViewHolder, AddressEntity> {

    /**
     * Edit mode flag set through setIsEdit; it is read on each bind, so a change shows only on
     * rows bound afterwards.
     */
    private boolean mIsEdit;
    /**
     * Id of the selected address; zero means no selection, which hides the select icons and lets
     * delete appear in edit mode.
     */
    private int     mAddressId;

    private View.OnClickListener mOnClickListener;

    public AdapterAddressManage(Context context, List<AddressEntity> list, View.OnClickListener onClickListener, int selectId) {
        super(context, list);
        mAddressId = selectId;
        mOnClickListener = onClickListener;
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressViewHolder(getLayoutInflater().inflate(R.layout.item_list_address_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Recycled holders keep their listener, so it is attached only the first time a holder is
        // bound.
        if(!holder.ivDelete.hasOnClickListeners()) {
            holder.ivDelete.setOnClickListener(mOnClickListener);
        }
        if(!holder.ivEdit.hasOnClickListeners()) {
            holder.ivEdit.setOnClickListener(mOnClickListener);
        }

        AddressEntity addressEntity = getList().get(position);
        holder.tvName.setText(addressEntity.getConsignee());
        holder.tvPhone.setText(BusinessAddress.getPhoneStrForShowWithCode(addressEntity.getMobile()));

        holder.tvAddress.setText(getAddressDetail(addressEntity));

        processDefaultAndSelect(addressEntity, holder);

        // The tag carries the bound entity, so the shared listener can act on the tapped address;
        // it is reset on each bind because holders are reused.
        holder.ivDelete.setTag(addressEntity);
        holder.ivEdit.setTag(addressEntity);

        holder.rlBottomOpt.setVisibility(mIsEdit? View.VISIBLE : View.GONE);
        // Delete shows only in edit mode when no address is selected: edit mode with id 0 shows
        // it, edit mode with id 5 hides it, and outside edit mode it is always gone.
        holder.ivDelete.setVisibility((!mIsEdit || mAddressId != 0)? View.GONE : View.VISIBLE);
    }

    /**
     * Joins the parts with commas, leaving out an empty district, second address line or zip code:
     * line2 B, address A, empty district, city C, province P, empty zip and country K gives
     * B,A,C,P,K.
     */
    private String getAddressDetail(AddressEntity entity) {
        String cityDistrictName;
        if(TextUtils.isEmpty(entity.getDistrictName())){
            cityDistrictName = entity.getCityName();
        }else{
            cityDistrictName = entity.getDistrictName()+","+entity.getCityName();
        }

        String addressStrTemp;
        if(TextUtils.isEmpty(entity.getAddressLine2())){
            addressStrTemp = entity.getAddress();
        }else{
            addressStrTemp = entity.getAddressLine2()+","+entity.getAddress();
        }

        String streetAndZipCode = addressStrTemp + "," + cityDistrictName + ","+ entity.getProvinceName();

        streetAndZipCode += TextUtils.isEmpty(entity.getZipcode()) ? "" : ","+entity.getZipcode();
        streetAndZipCode += "," + entity.getCountryName();
        return streetAndZipCode;
    }

    public void setIsEdit(boolean isEdit) {
        mIsEdit = isEdit;
    }

    class AddressViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_item_address_manage_name)
        TextView tvName;
        @BindView(R.id.iv_item_address_manage_select)
        ImageView ivSelect;
        @BindView(R.id.tv_item_address_manage_default)
        TextView tvDefault;
        @BindView(R.id.tv_item_address_manage_address)
        TextView tvAddress;
        @BindView(R.id.tv_item_address_manage_phone)
        TextView tvPhone;
        @BindView(R.id.iv_item_address_edit)
        ImageView ivEdit;
        @BindView(R.id.iv_item_address_delete)
        ImageView ivDelete;
        @BindView(R.id.rl_item_address_bottom_opt)
        RelativeLayout rlBottomOpt;

        public AddressViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    private void processDefaultAndSelect(AddressEntity addressEntity, AddressViewHolder holder) {

        boolean isDefault = addressEntity.getIsDefault();
        ToolView.showOrHideView(isDefault? View.VISIBLE : View.GONE, holder.tvDefault);

        // The select icon is shown only outside edit mode with a nonzero selected id; otherwise it
        // turns invisible rather than gone, so it still keeps its space in the row.
        boolean showSelectIcon = !mIsEdit && mAddressId != 0;

        ToolView.showOrHideView(showSelectIcon ? View.VISIBLE : View.INVISIBLE, holder.ivSelect);
        holder.ivSelect.setImageResource(mAddressId == addressEntity.getAddressId() ?
                R.drawable.iv_single_select : R.drawable.iv_single_un_select);
    }

}
