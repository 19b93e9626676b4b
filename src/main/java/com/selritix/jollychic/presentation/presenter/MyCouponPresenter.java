/*
 * Loads the user's full coupon (bonus) list through a profile-repository use case and hands it to
 * the view. Results come back under tag 228. Success refreshes the list when the server returns
 * entries, a server-side failure shows its message, and a request error shows an error view.
 */
package com.selritix.jollychic.presentation.presenter;

import androidx.annotation.NonNull;

import com.selritix.jollychic.common.di.GlobalInjection;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.domain.interactor.profile.GetAllBonusList;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.presentation.contact.MyCouponContract;
import com.selritix.jollychic.presentation.model.normal.result.ResultOkModel;
import com.selritix.jollychic.presentation.model.normal.result.base.ResultErrorModel;
import com.selritix.jollychic.ui.account.bonus.model.BonusModel;
import com.selritix.jollychic.presentation.model.remote.AllBonusListModel;
import com.selritix.jollychic.presentation.presenter.base.BasePresenter;
import com.selritix.jollychic.ui.base.IBaseView;

import java.util.List;

public class MyCouponPresenter extends BasePresenter<MyCouponContract.SubPresenter, MyCouponContract.SubView>
        implements MyCouponContract.SubPresenter{

    public MyCouponPresenter(IBaseView<MyCouponContract.SubPresenter, MyCouponContract.SubView> view) {
        super(view);
    }

    @Override
    public void requestAllBonusList() {
        ProfileRepository repository = GlobalInjection.provideProfileRepository();
        executeUseCase(new GetAllBonusList(createUseCaseBundle(), repository));
    }

    @Override
    public MyCouponContract.SubPresenter getSubPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultModel) {
        getView().getSubView().finishRefresh();
        boolean dealResult = true;
        switch (resultModel.getUseCaseTag()){
            case 228:
                AllBonusListModel allBonusListModel = (AllBonusListModel) resultModel.getResult();
                if (allBonusListModel.isServerDataOk()) {
                    processAllBonusList(allBonusListModel);
                } else {
                    getView().showErrorMsg(allBonusListModel.getMessage());
                }
                break;
            default:
                dealResult = false;
                break;
        }
        return dealResult;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultModel) {
        boolean dealResult = true;
        switch (resultModel.getUseCaseTag()){
            case 228:
                getView().getSubView().showResultErrorView();
                break;
            default:
                dealResult = false;
                break;
        }
        return dealResult;
    }

    /**
     * Processor to receive coupon information returned by interface
     *
     * @param allBonusList data
     */
    private void processAllBonusList(AllBonusListModel allBonusList) {
        List<BonusModel> bonusModelList = allBonusList.getUserBonus();
        if(ToolList.isNotEmpty(bonusModelList)){
            getView().getSubView().updateView(bonusModelList);
        }
    }
}
