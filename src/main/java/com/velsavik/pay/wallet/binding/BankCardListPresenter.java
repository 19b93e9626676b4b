/*
 * Drives the bound-card list screen: loading, setting a default card and deleting one all go
 * through BankCardRequester, and results return to onResult, which updates the view. The last card
 * id passed to setDefaultCard or deleteCard is kept, so the delete result can remove that card
 * from the cached list without waiting for the reload.
 */
package com.velsavik.pay.wallet.binding;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * 已绑定银行卡相关操作
 */
public class BankCardListPresenter implements ApiClient.Callback2, BankCardListContract {
    private WalletStateListener view;
    private BankCardRequester bankCardRequester;
    private FragmentActivity activity;
    private List<BankCard> cards;
    private CardInfoRequester cardInfoRequester;
    private String cardNo;

    public BankCardListPresenter(WalletStateListener cardListFragment, FragmentActivity activity) {
        this.view = cardListFragment;
        this.activity = activity;
        bankCardRequester = new BankCardRequester(activity) {
            @Override
            protected void handleError(int requestCode, @Nullable BaseResponse data) {
                if (requestCode == RequestCodes.BANKCARD_LIST) {
                    view.onPageChanged(0);
                    // When the list request fails with no response and no list was ever loaded,
                    // the view is asked to refresh instead of running the default error handling.
                    if (data == null && cards == null) {
                        view.onRefresh();
                    } else {
                        super.handleError(requestCode, data);
                    }
                } else {
                    super.handleError(requestCode, data);
                }
            }
        };
        bankCardRequester.setCallback(this);
        cardInfoRequester = new CardInfoRequester(activity);
        cardInfoRequester.setCallback(this);
    }

    @Override
    public void loadCards() {
        bankCardRequester.loadCards();
    }

    @Override
    public void loadCardInfo() {
        cardInfoRequester.loadCardInfo();
    }

    @Override
    public void setDefaultCard(String cardNo) {
        this.cardNo = cardNo;
        BankcardIdRequest request = new BankcardIdRequest();
        request.setBankcardId(cardNo);
        bankCardRequester.setDefaultCard(request);
    }


    @Override
    public void deleteCard(String cardNo) {
        this.cardNo = cardNo;
        BankcardIdRequest request = new BankcardIdRequest();
        request.setBankcardId(cardNo);
        bankCardRequester.deleteCard(request);
    }

    @Override
    public void onResult(int requestCode, Object data) {
        if (requestCode == RequestCodes.BANKCARD_LIST) {
            cards = ((BankcardListResponse) data).getBankcardList();
            if (cards == null || cards.size() == 0) {
                view.hideSoftInput();
            } else {
                view.onCardsLoaded(cards);
            }
            // Page state is 1 for a null list or fewer than 10 cards, otherwise 2. For example, 9
            // cards give 1 and 10 give 2.
            view.onPageChanged(cards == null || cards.size() < 10 ? 1 : 2);
        } else if (requestCode == RequestCodes.SET_DEFAULT_BANKCARD) {
            loadCards();
        } else if (requestCode == RequestCodes.DELETE_BANKCARD) {
            // A reload is requested, but the cached list is also edited at once. Removal matches
            // by BankCard equality with a card built from the stored id, and it assumes an earlier
            // list load has set cards.
            loadCards();
            cards.remove(new BankCard(cardNo));
            if (cards.size() == 0) {
                view.hideSoftInput();
            } else {
                if (cards.size() == 1) {
                    // With one card left, that card is marked as the default locally.
                    cards.get(0).defaultCardFlag = "DEFAULT";
                }
                view.onCardsLoaded(cards);
            }
            view.onPageChanged(cards.size() < 10 ? 1 : 2);
        } else if (requestCode == RequestCodes.SECURITY_INFO) {
            SecurityStatus security = (SecurityStatus) data;
            if (security.isPayCodeIsLock()) {
                view.onRecordUpdated(3, security);
            } else {
                view.onRetry();
            }
        }
    }
}
