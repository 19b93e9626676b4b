/*
 * Declares the split between the flash sale screen's view and its presenter: the presenter loads
 * the top banner and time tabs, holds one FragmentFlashGoods per tab and tracks the current one,
 * while the view shows banner, tabs, pages and loading, empty or error states.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashSaleTabModel;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashTopBannerRemoteMode;

import java.util.List;

public interface FlashSaleContract {

    /**
     * Calls the presenter makes on the screen; setFirstVisitNet and isFirstVisitNet keep a
     * first-visit flag on the view side.
     */
    interface Subview extends IBaseView.ISubView{
        void hideCustomLoading();
        void setRefreshEnd();

        void switch2EmptyView();
        void showFirstVisitNetErrorTip();
        void showTopBanner(FlashTopBannerRemoteMode bannerData);
        void showTimeTab(List<FlashSaleTabModel> list, int currentIndex);
        void buildUpViewPage(int index, List<FragmentFlashGoods> fragmentList);
        void setCurrentViewPagePosition(int currentPosition);

        void setFirstVisitNet(boolean visitNet);
        boolean isFirstVisitNet();

        String getTraceCode();
        void sendTabClickEvent(String timeSelection);
    }

    /**
     * Calls the view makes; getFragmentList and getCurrentFragment expose the per-tab fragments
     * the presenter holds.
     */
    interface SubPresenter extends IBasePresenter.ISubPresenter{
        void initVariable();
        void getFlashSaleTopBanner();
        void requestTopBanner4Refresh();
        void getFlashSaleTab();
        void do4TabClick(int tabPosition);

        List<FragmentFlashGoods> getFragmentList();
        FragmentFlashGoods getCurrentFragment();
        void setCurrentFragment(int currentFragmentIndex);

        List<FlashSaleTabModel> getTimeList();

        boolean isSendCountly4Tab();
        void setSendCountly(boolean isSendCountly4Tab);

        String getTraceCode();
    }

}
