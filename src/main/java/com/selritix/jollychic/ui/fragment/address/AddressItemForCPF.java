/*
 * Manages the CPF/CNPJ pair of rows in the address form: a label row whose hint shows the chosen
 * tariff type, and a value row whose length limit and input filters follow that type. The type
 * starts as "CPF". Picking an entry in the list popup or calling setTariffType switches it and
 * rebuilds the filters, while processCountryChange shows both rows only for country id 1824.
 * setAddressEntityCpfInfo copies the type (empty when the label row is hidden) and the typed value
 * into an AddressEntity. Both rows are looked up from the container in the constructor, so the
 * container must already hold those ids.
 */
package com.selritix.jollychic.ui.fragment.address;

import android.content.Context;
import androidx.appcompat.widget.ListPopupWindow;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.server.AddressEntity;
import com.selritix.jollychic.presentation.business.BusinessAddress;
import com.selritix.jollychic.presentation.business.BusinessSearch;
import com.selritix.jollychic.ui.widget.address.LinearLayoutAddressItem;

import java.util.ArrayList;

/**
 * 处理CPF or CNPJ
 */
class AddressItemForCPF {

    /**
     * Maximum characters for a CPF value (11) and for a CNPJ value (14), applied as the value
     * row's edit limit.
     */
    private static final int CPF_LIMIT_LENGTH = 11;
    private static final int CNPJ_LIMIT_LENGTH = 14;

    /**
     * Current type, set here only to "CPF" or "CNPJ" by the popup; it selects the check filters
     * and is written into the address entity.
     */
    private String mTariffType;
    private View mContainerView;
    private Context mContext;
    private ListPopupWindow mPopupWindow;
    /**
     * Popup entries, built on first use: index 0 is the CPF label and index 1 the CNPJ label,
     * matching the positions the click listener handles.
     */
    private ArrayList<String> mSelectDataList;

    private LinearLayoutAddressItem llCpfLabel;//CPF
    private LinearLayoutAddressItem llCpfValue;

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Position 0 picks CPF and first cuts any longer value to 11 characters before
            // lowering the limit, e.g. a 14-digit entry keeps its first 11; position 1 picks CNPJ
            // and raises the limit to 14.
            if (position == 0) {

                mTariffType = "CPF";
                subStringForCPF();
                initLimitEditView(CPF_LIMIT_LENGTH);

            } else if (position == 1) {

                mTariffType = "CNPJ";
                initLimitEditView(CNPJ_LIMIT_LENGTH);

            }

            // The hint takes the selected entry's text, then the filters are rebuilt from the new
            // mTariffType.
            llCpfLabel.setHintText(mSelectDataList.get(position));
            setCheckFilters();

            mPopupWindow.dismiss();
        }
    };

    /**
     * 构造函数
     * @param ctx 上下文对象
     * @param containerView 视图容器
     */
    AddressItemForCPF(Context ctx, View containerView) {
        mContainerView = containerView;
        mContext = ctx;
        // Defaults to CPF, matching the 11-character limit that initViews sets.
        mTariffType = "CPF";
        initViews();
    }

    /**
     * 处理国家改变后的业务
     * @param countryId 国家ID
     */
    void processCountryChange(int countryId) {
        boolean isBrazilCountry = countryId == 1824;

        ToolView.showOrHideView(isBrazilCountry ? View.VISIBLE : View.GONE, llCpfLabel, llCpfValue);
    }

    /**
     * 把用户CPF信息添加到 {@link AddressEntity} 数据身上
     * @param addressEntity 用户地址数据
     */
    void setAddressEntityCpfInfo(AddressEntity addressEntity) {
        // A hidden label row yields an empty type, but the value text is copied either way.
        addressEntity.setTariffType(llCpfLabel.getVisibility() == View.VISIBLE ? mTariffType : "");
        addressEntity.setTariff(llCpfValue.getValueText());
    }

    /**
     * 显示CPF类型选择PopWindow
     */
    void showTariffPopWindow() {

        // The soft keyboard is closed before showing; the popup and its adapter are built only on
        // the first call and reused afterwards.
        ToolDisplay.closeKeyboard(mContext);

        if (mPopupWindow == null) {

            initDataList();

            mPopupWindow = new ListPopupWindow(mContext);
            ArrayAdapter<String> sortArrayAdapter =
                    new ArrayAdapter<>(mContext, R.layout.search_result_sort_list_item, mSelectDataList);
            mPopupWindow.setAdapter(sortArrayAdapter);
            mPopupWindow.setAnchorView(llCpfLabel);
            mPopupWindow.setContentWidth(BusinessSearch.measureContentWidth(sortArrayAdapter));
            // A modal popup receives all touch and key input while shown; the item listener
            // dismisses it after a pick.
            mPopupWindow.setModal(true);
            mPopupWindow.setOnItemClickListener(mOnItemClickListener);
        }

        mPopupWindow.show();
    }

    /**
     * 设置当前的CPF or CNPJ 的hint display
     */
    void setTariffType(String tariffTypeStr) {
        // Unlike a popup pick, this leaves the length limit unchanged; any other string is stored
        // but keeps the current hint.
        mTariffType = tariffTypeStr;

        if ("CPF".equals(tariffTypeStr)) {

            llCpfLabel.setHintText(mContext.getResources().getString(R.string.address_add_edit_label_cpf));

        } else if ("CNPJ".equals(tariffTypeStr)) {

            llCpfLabel.setHintText(mContext.getResources().getString(R.string.address_add_edit_label_cnpj));
        }

        setCheckFilters();
    }

    /**
     * 设置CPF的输入Value
     */
    void setTariffValue(String valueText) {

        llCpfValue.setValueText(valueText);

        // Any value longer than 11 characters is cut to its first 11.
        subStringForCPF();
    }

    /**
     * 给CPF label 添加点击事件
     * @param onClickListener 事件
     */
    void setCpfLabelClick(View.OnClickListener onClickListener) {
        llCpfLabel.setOnClickListener(onClickListener);
    }

    /**
     * 获取当前CPF Value Item 视图对象
     * @return LinearLayoutAddressItem 对象
     */
    LinearLayoutAddressItem getCpfValueView() {
        return llCpfValue;
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        llCpfLabel = (LinearLayoutAddressItem) mContainerView
                .findViewById(R.id.ll_adr_add_edit_cpf_label);
        llCpfValue = (LinearLayoutAddressItem) mContainerView
                .findViewById(R.id.ll_adr_add_edit_cpf_value);

        llCpfLabel.processEditForJump();
        // The starting limit matches the default CPF type.
        initLimitEditView(CPF_LIMIT_LENGTH);

        setCheckFilters();
    }

    /**
     * 初始化 select data
     */
    private void initDataList() {
        mSelectDataList = new ArrayList<>();
        mSelectDataList.add(mContext.getResources().getString(R.string.address_add_edit_label_cpf));
        mSelectDataList.add(mContext.getResources().getString(R.string.address_add_edit_label_cnpj));
    }

    /**
     * 根据当前类型初始化输入检查 正则
     */
    private void setCheckFilters() {
        // Filters come from BusinessAddress for the current mTariffType, so this has to run after
        // every change of type.
        llCpfValue.setCheckFilters(BusinessAddress.getCPFOrCNPJCheckFilters(mContext, mTariffType));
    }

    /**
     * 设置最大限制位数
     * @param length 限制长度
     */
    private void initLimitEditView(int length) {
        llCpfValue.setLimitEditView(length);
    }

    /**
     * 截取输入数据，CPF 最大长度是11位数
     */
    private void subStringForCPF() {

        String valueStrTemp = llCpfValue.getValueText();

        // Empty text, or text of 11 characters or fewer, is left untouched.
        if (TextUtils.isEmpty(valueStrTemp) || valueStrTemp.length() <= CPF_LIMIT_LENGTH) {
            return;
        }

        valueStrTemp = valueStrTemp.substring(0, CPF_LIMIT_LENGTH);

        llCpfValue.setValueText(valueStrTemp);
    }
}
