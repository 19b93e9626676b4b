/*
 * Lists the user's bound cards and starts the add-card flow. The presenter is asked for cards when
 * the view is created, and its callbacks switch the screen. onCardsLoaded shows the list,
 * hideSoftInput shows the empty view, and onRefresh shows the error view and hides the add item.
 * Adding, from either the button or the menu item, shows a limit dialog when listState is 2 and
 * otherwise asks the presenter for card info. onRetry then listens on "Card_bar" and opens
 * AddCardFragment, whose teardown reports whether a card was bound.
 */
package com.velsavik.pay.wallet.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.velsavik.pay.wallet.R;
import com.velsavik.pay.wallet.ui.base.BaseActivity;

import java.util.List;
import com.velsavik.pay.cashier.flow.EventBus;

public class CardListFragment extends BaseWalletFragment implements
        View.OnClickListener, WalletStateListener {
    /**
     * Stays null until the options menu is created, which is why onRefresh checks it.
     */
    MenuItem addMenuItem;
    private ListView cardList;
    private BankCardAdapter cardAdapter;
    private View addButton, emptyView, errorView;
    private BankCardListContract cardPresenter;
    /**
     * Set only by onPageChanged. State 2 is the one that blocks adding a card.
     */
    private int listState = 0;

    private void observeCardBar() {
        EventBus.getInstance().channel("Card_bar", Boolean.class)
                .observe(this, aBoolean -> onCardBarChanged(aBoolean));
    }

    /**
     * The title is reset on every event, but cards are reloaded only when the add screen reports
     * true.
     */
    private void onCardBarChanged(Boolean aBoolean) {
        ((BaseActivity) getActivity()).setActionBarTitleRes(R.string.jpw_d_20);
        if (aBoolean) {
            cardPresenter.loadCards();
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isRapidClick()) {
            return;
        }
        onAddClicked();
    }

    private void loadCards() {
        cardPresenter.loadCards();
    }

    private void onAddClicked() {
        // In state 2 the user only sees a dialog built from the jpw_d_26 format with "10"
        // inserted, and nothing is requested.
        if (listState == 2) {
            DialogHelper dialogHelper = new DialogHelper();
            String dialogHint =
                    String.format(getString(R.string.jpw_d_26), "10");
            dialogHelper.showMessage(getActivity(), dialogHint);
            dialogHelper.show();
        } else {
            cardPresenter.loadCardInfo();
        }
    }

    @Override
    public void onCardsLoaded(List<BankCard> cards) {
        emptyView.setVisibility(View.GONE);
        cardList.setVisibility(View.VISIBLE);
        cardAdapter.setCards(cards);
        // The adapter is set again after every load, once its cards have been replaced.
        cardList.setAdapter(cardAdapter);

    }

    @Override
    public void hideSoftInput() {
        emptyView.setVisibility(View.VISIBLE);
        cardList.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View rootView = inflater.inflate(R.layout.item_card_list, container, false);
        navigateTo(getString(R.string.jpw_d_20));
        cardList = (ListView) rootView.findViewById(R.id.list_item);
        addButton = rootView.findViewById(R.id.btn_add);
        emptyView = rootView.findViewById(R.id.v_null);
        errorView = rootView.findViewById(R.id.v_error);
        addButton.setOnClickListener(this);
        View header = getLayoutInflater().inflate(R.layout.lay_heade, null);
        cardList.addHeaderView(header);
        cardList.addFooterView(header);
        cardPresenter = new BankCardListPresenter(this, getActivity());
        cardAdapter = new BankCardAdapter(getActivity()) {
            @Override
            public void onCardAction(int id, String cardNo) {
                // Action id 0 deletes the card, and every other id makes it the default.
                if (id == 0) {
                    cardPresenter.deleteCard(cardNo);
                } else {
                    cardPresenter.setDefaultCard(cardNo);
                }
            }
        };
        loadCards();
        return rootView;
    }

    @Override
    public void onRecordUpdated(int scene, SecurityStatus status) {
        // Fills the lock-times count from the status into the same message format that
        // AddCardFragment uses.
        String message = String.format(getString(R.string.jpw_a_58), status.getLockTimes());
        MessageHelper.showDialog(getContext(), message);
    }

    @Override
    public void onRetry() {
        // Subscribing just before AddCardFragment opens lets this list receive the "Card_bar"
        // value that fragment posts when its view is destroyed.
        observeCardBar();
        addFragment(R.id.fr_content, new AddCardFragment(), "default");
    }

    @Override
    public void onPageChanged(int state) {
        listState = state;
    }

    @Override
    public void onRefresh() {
        errorView.setVisibility(View.VISIBLE);
        navigateTo("");
        if (addMenuItem != null) {
            addMenuItem.setVisible(false);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.add, menu);
        addMenuItem = menu.findItem(R.id.add);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add) {
            onAddClicked();
            return false;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroyView() {
        // Restores the same title that WalletFragment puts on the action bar.
        navigateTo(getString(R.string.jpw_a_9_1));
        super.onDestroyView();
    }
}
