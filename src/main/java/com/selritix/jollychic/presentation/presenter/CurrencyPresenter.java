/*
 * Loads the currency list, shows it with the currency now in use preselected, and stores it
 * locally. getCurrencyList runs the fetch use case, and its result comes back through onResultOk
 * or onResultError under tag 200. A good server payload is shown first and then saved by a second
 * use case. A bad payload only shows its message. doCurrencyChangedThings handles a new pick from
 * the view in three steps: it switches and saves the rate through ExchangeRateManager, sends a
 * tracking event, and clears the stored free-shipping info.
 */
package com.selritix.jollychic.presentation.presenter;

import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.di.GlobalInjection;
import com.selritix.jollychic.common.di.UseCaseInjection;
import com.selritix.jollychic.common.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.domain.interactor.currency.GetCurrencyList;
import com.selritix.jollychic.domain.interactor.currency.SaveCurrencyList;
import com.selritix.jollychic.domain.repository.OtherRepository;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.contact.CurrencyContract;
import com.selritix.jollychic.presentation.model.normal.result.ResultOkModel;
import com.selritix.jollychic.presentation.model.normal.result.base.ResultErrorModel;
import com.selritix.jollychic.presentation.model.parce.ExchangeRateModel;
import com.selritix.jollychic.presentation.model.remote.CurrencyListModel;
import com.selritix.jollychic.presentation.presenter.base.BasePresenter;
import com.selritix.jollychic.ui.base.IBaseView;

import java.util.List;

public class CurrencyPresenter extends BasePresenter<CurrencyContract.SubPresenter, CurrencyContract.SubView>
                               implements CurrencyContract.SubPresenter {

    public CurrencyPresenter(IBaseView<CurrencyContract.SubPresenter, CurrencyContract.SubView> view) {
        super(view);
    }

    @Override
    public CurrencyContract.SubPresenter getSubPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkMode) {
        // Only tag 200 is handled here, and it returns true. Any other tag falls through and
        // returns false.
        switch (resultOkMode.getUseCaseTag()){
            case 200:

                getView().hideLoading();

                CurrencyListModel currencyListModel = (CurrencyListModel)resultOkMode.getResult();

                // A response can arrive but carry a server-side failure. Then only its message is
                // shown, and the saved list is left as it was.
                if(!currencyListModel.isServerDataOk()){
                    getView().showErrorMsg(currencyListModel.getMessage());
                }else{
                    // The list is shown before it is saved, so the view never waits on the save
                    // use case.
                    showCurrencyList(currencyListModel);
                    //如果获取服务器汇率列表成功，保存并刷新当期那汇率
                    saveCurrencyList(currencyListModel);
                }

                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorMode) {
        // A failed fetch under tag 200 only hides the loading indicator. No error text is shown
        // from here.
        switch (resultErrorMode.getUseCaseTag()){
            case 200:
                getView().hideLoading();
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public void getCurrencyList() {
        OtherRepository mRepository = GlobalInjection.provideOtherRepository();

        // The use case gets its bundle from createUseCaseBundle and is run by executeUseCase, both
        // from the base presenter.
        GetCurrencyList mUseCase = new GetCurrencyList(createUseCaseBundle(), mRepository);
        executeUseCase(mUseCase);
    }

    @Override
    public void doCurrencyChangedThings(@NonNull ExchangeRateModel checkedRateModel) {
        //切换并保存当前被选中汇率
        ExchangeRateManager.getInstance().changeAndSaveCurrency(checkedRateModel, true);
        //bi埋点
        LittleCubeEvt.sendEvent(getView().getBiPvId(false), "Currency", "Change", null);
        //删除IsFreeShippingInfoJsonStr
        UserConfig.getInstance(getApplicationCtx())
                  .setFreeShippingInfoJsonStrFlag(null, true);
    }

    private void showCurrencyList(CurrencyListModel currencyListModel){
        // The index is computed from the same list that is handed to the view, so it always points
        // into that list.
        int checkedCurrencyPosition = getCheckedCurrencyPosition(currencyListModel.getCurrencyList());
        getView().getSubView().showCurrencyList(currencyListModel.getCurrencyList(), checkedCurrencyPosition);
    }

    /**
     * 如果获取服务器汇率列表成功，才进行保存操作
     */
    private void saveCurrencyList(CurrencyListModel currencyListModel){
        // Runs with no request values; the list to store is given when the use case is created.
        SaveCurrencyList mUseCase = UseCaseInjection.createSaveCurrencyList(currencyListModel.getCurrencyList());
        executeUseCase(mUseCase);
    }

    /**
     * 获取当前使用中汇率在汇率列表的位置
     * 为了默认选中当前使用中的汇率
     */
    private int getCheckedCurrencyPosition(List<ExchangeRateModel> lists){
        // Returns the index of the first entry whose symbol matches the current symbol, ignoring
        // case. For example, current "usd" against [EUR, USD] gives 1.
        String currentSymbol = ExchangeRateManager.getInstance().getCurrentSymbol();//当前正在使用中Currency
        // Falls back to 0 when the current symbol is empty or has no match, so the first entry is
        // preselected.
        int checkedCurrencyPosition = 0;
        if(!TextUtils.isEmpty(currentSymbol)){
            for (int i = 0; i < lists.size(); i++) {
                if(currentSymbol.equalsIgnoreCase(lists.get(i).getSymbol())){
                    checkedCurrencyPosition = i;
                    break;
                }
            }
        }
        return checkedCurrencyPosition;
    }

}
