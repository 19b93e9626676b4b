/*
 * Supplies the support screen's menu entries and does not handle any use-case result, since both
 * result callbacks report false.
 */
package com.selritix.jollychic.presentation.presenter;

import android.content.Context;
import androidx.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.data.entity.serial.SettingsEntity;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.contact.SupportContract;
import com.selritix.jollychic.presentation.model.normal.result.ResultOkModel;
import com.selritix.jollychic.presentation.model.normal.result.base.ResultErrorModel;
import com.selritix.jollychic.presentation.presenter.base.BasePresenter;
import com.selritix.jollychic.ui.base.IBaseView;

import java.util.ArrayList;

public class SupportPresenter extends BasePresenter<SupportContract.SubPresenter, SupportContract.SubView>
        implements SupportContract.SubPresenter {


    public SupportPresenter(IBaseView<SupportContract.SubPresenter, SupportContract.SubView> baseView) {
        super(baseView);
    }

    @Override
    public SupportContract.SubPresenter getSubPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        // Returning false reports the result as not handled here.
        return false;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        return false;
    }

    @Override
    public ArrayList<SettingsEntity> getSupportList(Context ctx) {
        // The two arrays are parallel: each short id is paired by position with the string
        // resource at the same index, giving two entries, feedback and delivery.
        // BusinessCommon.getNavigationLists builds the SettingsEntity list from these pairs.
        return BusinessCommon.getNavigationLists(ctx,
                new short[]{20011, 20005},
                new int[]{R.string.menu_feedback, R.string.menu_delivery});
    }

}
