/*
 * Fills in the single address card on the checkout screen: the chosen address or an empty "add
 * address" prompt, an optional location row, and an optional ID-number entry. bindHolder casts the
 * list item to CheckoutContainerModel and runs three steps in a fixed order: address, then
 * location, then ID number. The order matters because the location step reads the error tip's
 * visibility and text, and the update container's visibility, which the address step leaves
 * behind. Shared state lives in a CheckoutRecordModel given through setCheckoutRecord. The adapter
 * reads flags from it and writes back the address error, the edit flag, ID validity and the typed
 * ID. Clicks on the card's active views are sent to the hosting activity.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.account.address.AddressUtil;
import com.selritix.jollychic.ui.account.address.add.entity.AddressRecommendBean;
import com.selritix.jollychic.ui.account.address.helper.AddressFormHelper;
import com.selritix.jollychic.ui.account.checkout.CheckoutOrderHelper;
import com.selritix.jollychic.ui.account.checkout.model.AddressDataModel;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.CheckoutRecordModel;
import com.selritix.jollychic.ui.account.checkout.presenter.CheckoutSummaryHelper;

public class AdapterCheckoutAddress extends AdapterBase4DA{

    /**
     * This is the activity passed to the constructor. The assignment compiles only because
     * ActivityAnalyticsBase is a View.OnClickListener, so the activity gets every click and must
     * tell the views apart itself.
     */
    private View.OnClickListener clickListener;
    private CheckoutSummaryHelper checkoutHelper;
    private AddressFormHelper addressTipHelper;
    
    /**
     * Shared checkout state. Most binding paths call it without a null check, so setCheckoutRecord
     * must run before the first bind.
     */
    private CheckoutRecordModel checkoutRecord;


    public AdapterCheckoutAddress(ActivityAnalyticsBase activity, CheckoutContainerModel checkoutContainer) {
        super(activity, checkoutContainer);

        clickListener = activity;
    }

    public void setCheckoutRecord(CheckoutRecordModel checkoutRecord) {
        this.checkoutRecord = checkoutRecord;
    }

    @Override
    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        // Both the base adapter hook and the RecyclerView callback route to the typed overload.
        // The cast assumes each holder came from createHolder.
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_list_checkout_address, parent, false));
    }

    public void bindHolder(@NonNull ViewHolder vHolder, int position) {
        super.bindHolder(vHolder, position);

        // Assumes each entry in the data list is a CheckoutContainerModel.
        CheckoutContainerModel checkoutContainer = (CheckoutContainerModel)getDataList().get(position);

        bindAddressDefault(vHolder, checkoutContainer);
        bindLocation(vHolder, checkoutContainer);
        bindIdNumber(vHolder, checkoutContainer);
    }

    /**
     * Created lazily on first use and then reused for every later bind.
     */
    private CheckoutSummaryHelper getCheckoutHelper() {
        if (checkoutHelper == null) {
            checkoutHelper = new CheckoutSummaryHelper();
        }
        return checkoutHelper;
    }

    private AddressFormHelper getAddressTipHelper() {
        if (addressTipHelper == null) {
            addressTipHelper = new AddressFormHelper();
        }
        return addressTipHelper;
    }

    //绑定默认地址
    private void bindAddressDefault(ViewHolder holder, CheckoutContainerModel checkoutContainer) {
        AddressDataModel addressDataModel = checkoutContainer.getAddressData();

        // The default flag comes from the record first. For example, if isAddressDefault() is true
        // the result is 1 whatever the address says. Otherwise it is the user address's own flag,
        // and it is 0 when there is no address data or no user address.
        int isDefault = checkoutRecord.isAddressDefault() ? 1 : (addressDataModel != null && addressDataModel.getUserAddress() != null ?
                addressDataModel.getUserAddress().getIsDefault() : 0);

        bindAddressContent(holder, isDefault, checkoutContainer);
    }

    private void bindAddressContent(ViewHolder holder, int isDefault,  CheckoutContainerModel checkoutContainer) {
        // The address shown comes from this helper lookup, not straight from getUserAddress(). A
        // null result switches the card to the empty-address prompt.
        AddressModel tempAddressModel = getCheckoutHelper().findUserAddress(checkoutContainer);

        boolean isEditAddress = false;
        if (tempAddressModel != null){
            // Writes the computed default flag into the found address model itself.
            tempAddressModel.setIsDefault(isDefault);

            ViewUtils.hide(holder.ivAddress);
            ViewUtils.show(holder.ivAddressGoTo, holder.tvAddressMobile, holder.tvAddressConsignee);

            ViewUtils.setText(holder.tvAddressConsignee, tempAddressModel.getConsignee());
            ViewUtils.setText(holder.tvAddressMobile, AddressUtil.formatMobileForDisplay(tempAddressModel.getMobile()));
            ViewUtils.setText(holder.tvAddressDetail, AddressUtil.formatDetailAddress(getContext(), CheckoutOrderHelper.formatFullAddress(getContext(), tempAddressModel), tempAddressModel.getIsConvenientStoreAddress(), true));

            bindPickupInfo(holder, checkoutContainer);
            bindMarks(holder, tempAddressModel);
            // For pickup-store addresses the error tip is not set here, so the text read back
            // below is whatever the tip already holds.
            if (!tempAddressModel.isPickupStoreAddress()) {
                CheckoutOrderHelper.showAddressError(getContext(), tempAddressModel, holder.tvAddressErrorTip);
            }

            // The error is read back from the view rather than returned by showAddressError. An
            // empty string means there is no error.
            String errorText = String.valueOf(holder.tvAddressErrorTip.getText());
            checkoutRecord.setAddressError(errorText);
            // Despite its parameter name, true here means an error exists, and in that case the
            // update tip is hidden.
            bindUpdateTip(holder, StringUtils.isNotEmpty(errorText));

            isEditAddress = true;
        } else {
            bindEmptyAddress(holder);
        }

        // The address row is clickable in both branches, so the activity handles both "edit" and
        // "add new".
        holder.rlAddress.setOnClickListener(clickListener);
        // The flag is true only when an address was found and rendered.
        checkoutRecord.setEditAddress(isEditAddress);
    }
    
    private void bindEmptyAddress(ViewHolder holder) {
        ViewUtils.show(holder.ivAddress);
        ViewUtils.hide(holder.tvAddressMobile, holder.rlUpdateContainer);
        ViewUtils.setText(holder.tvAddressConsignee, R.string.add_new_address);
        holder.tvAddressDetail.setText(R.string.text_tip_sel_shipping_addr);
        // The cast requires rlAddress to sit inside a LinearLayout. The 16dp margins are converted
        // to pixels for the current screen density.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.rlAddress.getLayoutParams();
        layoutParams.bottomMargin = DensityUtil.dp2px(getContext(), 16.0F);
        layoutParams.topMargin = DensityUtil.dp2px(getContext(), 16.0F);
        holder.rlAddress.setLayoutParams(layoutParams);
    }

    private void bindPickupInfo(ViewHolder holder, CheckoutContainerModel checkoutContainer) {
        if (checkoutContainer == null) {
            return;
        }

        // Looks the address up again with the same helper call used by the caller.
        AddressModel addressModel = getCheckoutHelper().findUserAddress(checkoutContainer);
        if (addressModel != null) {
            // The phone line is visible only for pickup-store addresses, but its text is set
            // either way.
            holder.tvPickupTel.setVisibility(addressModel.isPickupStoreAddress() ? View.VISIBLE : View.GONE);
            holder.tvPickupTel.setText(new StringBuilder(getString(R.string.tel)).append(AddressUtil.formatMobileForDisplay(addressModel.getPhone())));
            holder.tvLocationTip.setText(addressModel.isPickupStoreAddress() ?
                    getString(R.string.checkout_location_enter_tip_for_pickup) : getString(R.string.checkout_location_enter_tip));
        }
    }

    private void bindMarks(ViewHolder holder, AddressModel addressModel) {
        if (holder.tvAddressMarks == null) {
            return;
        }

        //地址备注
        holder.tvAddressMarks.setVisibility(TextUtils.isEmpty(addressModel.getMarks()) ? View.GONE : View.VISIBLE);
        if (addressModel.isPickupStoreAddress()) {
            // Shows the marks after a working-hours label. If the marks are empty, the view was
            // already made GONE.
            getCheckoutHelper().setPrefixGreyText(getContext(), holder.tvAddressMarks, getString(R.string.working_hours), addressModel.getMarks());
        } else {
            ViewUtils.hide(holder.tvAddressMarks);
        }
    }

    //绑定Location
    private void bindLocation(ViewHolder holder, CheckoutContainerModel checkoutContainer) {
        // Depends on the error tip state left by bindAddressContent, which must therefore run
        // first.
        boolean isShowLocation = shouldShowLocation(holder, checkoutContainer.getAddressData());
        holder.rlLocation.setVisibility(isShowLocation ? View.VISIBLE : View.GONE);

        //显示Update容器时Location容器的顶部margin
        if (isShowLocation && holder.rlUpdateContainer.getVisibility() == View.VISIBLE) {
            LinearLayout.LayoutParams markLp = (LinearLayout.LayoutParams) holder.rlLocation.getLayoutParams();
            markLp.topMargin = DensityUtil.dp2px(getContext(), 12.0F);
        }
    }

    private void bindIdNumber(ViewHolder holder, CheckoutContainerModel checkoutContainer) {
        AddressDataModel addressDataModel = checkoutContainer.getAddressData();

        // The ID row is hidden when there is no address data or no ID is required.
        if (addressDataModel == null || !addressDataModel.isRequireIdNumber()) {
            holder.rlIdNumSave.setVisibility(View.GONE);
            return;
        }


        // The row stays visible when an ID is required even if no user address exists, and in that
        // case the input is not set up.
        holder.rlIdNumSave.setVisibility(View.VISIBLE);

        AddressModel userAddress = addressDataModel.getUserAddress();
        if (userAddress == null) {
            return;
        }

        boolean hasIdNumber = !TextUtils.isEmpty(userAddress.getIdNumber());
        // An ID already on file hides the row. The save button's state mirrors the validity flag
        // kept in the record.
        holder.rlIdNumSave.setVisibility(hasIdNumber ? View.GONE : View.VISIBLE);
        holder.btnIdNumSave.setEnabled(checkoutRecord.isIdNumValid());

        if (!hasIdNumber) {
            setupIdNumInput(holder, userAddress);
        }
    }

    /**
     * Returns true for country id 1879 or when isSaudi() is true. A null address gives false.
     */
    private boolean requiresLongIdNumber(AddressModel ad) {
        if (ad != null) {
            return ad.getCountryId() == 1879 || ad.isSaudi();
        }
        return false;
    }

    private void setupIdNumInput(ViewHolder holder, final AddressModel address) {
        // Must run before the input is enabled so the save state and stored ID follow each
        // keystroke.
        addIdNumWatcher(holder, address);

        holder.etIdNum.setEnabled(true);
        // Long-ID addresses get numeric input capped at 10 characters. Others get the password
        // text variation capped at 20 characters.
        holder.etIdNum.setFilters(new InputFilter[] { new InputFilter.LengthFilter(requiresLongIdNumber(address) ? 10 : 20) });
        holder.etIdNum.setInputType(requiresLongIdNumber(address) ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // This is a one-shot clear. The flag is reset right away, so later binds keep what the
        // user typed.
        if (checkoutRecord.isClearEitNum()) {
            holder.etIdNum.setText("");
            checkoutRecord.setClearEitNum(false);
        }
    }

    private String getString(@StringRes int resId) {
        return getContext().getResources().getString(resId);
    }
    
    //绑定"更新"提示文本
    private void bindUpdateTip(ViewHolder holder, boolean tipEmpty) {
        // Hidden when there is no record, no recommendation, or an address error (the caller
        // passes true for a non-empty error).
        if (checkoutRecord == null || checkoutRecord.getAddressRecommendBean() == null || tipEmpty) {
            ViewUtils.hide(holder.rlUpdateContainer);
            return;
        }

        ViewUtils.show(holder.rlUpdateContainer);
        AddressRecommendBean recommendBean = checkoutRecord.getAddressRecommendBean();
        // The recommendation's tip text is filled from its parameters, and the placeholders are
        // rendered in bold by the form helper.
        holder.tvAddressTip.setText(getAddressTipHelper().formatBoldPlaceholders(recommendBean.getTips(), recommendBean.getTipParam()));
        // The confirm button is wired on each bind that shows the container, and it reports to the
        // activity.
        ViewUtils.bindClickListener(clickListener, holder.btnConfirmUpdate);
    }

    private void addIdNumWatcher(final ViewHolder holder, final AddressModel address) {
        holder.etIdNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The required length is 10 for long-ID addresses and 7 otherwise.
                int limit = requiresLongIdNumber(address) ? 10 : 7;

                // Validity changes only on exact boundary edits. With a limit of 7, typing the
                // seventh character (before 0, length 7) sets it true, and deleting one character
                // from 7 to 6 (before 1) sets it false. Other edits, such as pasting or typing an
                // eighth character, leave the flag unchanged.
                if (before == 0 && s.toString().length() == limit) {
                    checkoutRecord.setIdNumValid(true);
                } else if (before == 1 && s.toString().length() == (limit - 1)) {
                    checkoutRecord.setIdNumValid(false);
                }
                holder.btnIdNumSave.setEnabled(checkoutRecord.isIdNumValid());
                // The current text is stored on every change, whether or not it is valid.
                checkoutRecord.setIdNumber(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private boolean shouldShowLocation(ViewHolder holder, AddressDataModel addressDataModel) {
        // An error counts only when the tip is visible and its text is non-blank after trimming.
        boolean hasAlarmError = holder.tvAddressErrorTip.getVisibility() == View.VISIBLE
                && !TextUtils.isEmpty(StringUtils.trim(holder.tvAddressErrorTip.getText().toString()));

        // The location row needs address data, no address error, and the pickup-location flag.
        return addressDataModel != null && !hasAlarmError && addressDataModel.isPickUpLocation();
    }

    /**
     * A non-static inner class, so the constructor can reach the adapter's clickListener.
     */
    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_address)
        ImageView ivAddress;
        @BindView(R.id.tv_address_consignee)
        TextView tvAddressConsignee;
        @BindView(R.id.tv_address_mobile)
        TextView tvAddressMobile;
        @BindView(R.id.tv_address_detail)
        TextView tvAddressDetail;
        @BindView(R.id.tv_pickup_location_tel)
        TextView tvPickupTel;
        @BindView(R.id.tv_address_marks)
        TextView tvAddressMarks;
        @BindView(R.id.tv_address_error_tip)
        TextView tvAddressErrorTip;
        @BindView(R.id.iv_address_go_to)
        ImageView ivAddressGoTo;
        @BindView(R.id.rl_address)
        RelativeLayout rlAddress;
        @BindView(R.id.tv_location_tip)
        TextView tvLocationTip;
        @BindView(R.id.rl_checkout_location)
        RelativeLayout rlLocation;
        @BindView(R.id.rl_address_id_number_save)
        RelativeLayout rlIdNumSave;
        @BindView(R.id.btn_id_num_save)
        Button btnIdNumSave;
        @BindView(R.id.et_id_num)
        EditText etIdNum;

        @BindView(R.id.rl_error_container)
        RelativeLayout rlUpdateContainer;
        @BindView(R.id.tv_address_error_reminder)
        TextView tvAddressTip;
        @BindView(R.id.btn_address_confirm)
        Button btnConfirmUpdate;

        public ViewHolder(View itemView) {
            super(itemView);
            // Forces full width and wrapped height, replacing the params the item had after
            // inflation.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ButterKnife.bind(this, itemView);

            // Adjusts the gravity of these text views for right-to-left layouts.
            ToolViewExt.changeGravity4RTL(tvAddressConsignee, tvAddressDetail, tvAddressMobile,
                    tvAddressMarks, tvAddressErrorTip, tvLocationTip);

            // The location row and the ID save button are wired once per holder. The address row
            // and the confirm button are wired during binding instead.
            ViewUtils.bindClickListener(clickListener, rlLocation, btnIdNumSave);
        }
    }

}
