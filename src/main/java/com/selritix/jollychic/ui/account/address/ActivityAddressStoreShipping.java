/*
 * Shows a page offering two delivery choices as cards. Tapping the store card asks
 * AddressFormHelper to open the store type page. Tapping the home card opens the address add/edit
 * page. The base activity supplies the layout, title bar and click routing through the hooks
 * overridden here, and onViewClick dispatches on the clicked view's id.
 */
package com.selritix.jollychic.ui.account.address;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.ui.account.address.add.model.AddressAddAndEditViewParam;
import com.selritix.jollychic.ui.account.address.helper.AddressFormHelper;

@Route(path = "/app/ui/account/address/ActivityAddressStoreShipping")
public class ActivityAddressStoreShipping extends ActivityAnalyticsBase
        <BaseViewParamsModel, IDefaultContract.SubPresenter, IDefaultContract.SubView> {
    public static final String TAG = "Jollychic:" + ActivityAddressStoreShipping.class.getSimpleName();

    /**
     * Assigned by ActivityAddressStoreShipping_ViewBinding from the layout ids, so the fields stay
     * package-private rather than private.
     */
    @BindView(R.id.cv_store_shipping_to_store)
    CardView cvShipToStore;
    @BindView(R.id.cv_store_shipping_to_home)
    CardView cvShipToHome;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_address_store_shipping;
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleLeft(this,this);
        ToolTitleBar.showCenterButton(this, R.string.store_shipping_ship_title);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // Only the two cards are registered here, yet onViewClick also handles the title-left id,
        // which reaches it through the title bar set up in showHeader.
        setOnClickListener(cvShipToStore,cvShipToHome);
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "addressStoreShipping";
    }

    @ViewCode
    @Override
    public int getViewCode() {
        return 20057;
    }

    @Override
    public void onViewClick(View view) {
        // Ids not matched by any case fall through the switch and nothing happens.
        switch (view.getId()) {
            case R.id.m_base_rl_title_left: {//上一页
                processBack();
                break;
            }
            case R.id.cv_store_shipping_to_store: {
                // A new helper is built on each tap and is not kept by the activity afterwards.
                AddressFormHelper helper = new AddressFormHelper();
                helper.openStoreTypePage(this);
                break;
            }
            case R.id.cv_store_shipping_to_home: {
                // A freshly constructed parameter object is passed rather than one carrying an
                // existing address.
                AddressUtil.openAddressAddEdit(getNavi(), new AddressAddAndEditViewParam());
                break;
            }
        }
    }
}
