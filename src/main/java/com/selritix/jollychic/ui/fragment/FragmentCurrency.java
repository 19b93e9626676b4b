/*
 * Lists the available currencies, lets the user pick one and shows the current choice as checked.
 * bindData shows loading and asks the presenter for the list. The presenter returns the list
 * through showCurrencyList together with the position to check. A row tap looks up the rate model
 * at that position, moves the check mark there and then passes the model to the presenter. The
 * title's left area leads back through onViewClick.
 */
package com.selritix.jollychic.ui.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.presentation.contact.CurrencyContract;
import com.selritix.jollychic.presentation.model.parce.ExchangeRateModel;
import com.selritix.jollychic.presentation.presenter.CurrencyPresenter;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.adapter.AdapterCurrency;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;

import java.util.List;

public class FragmentCurrency extends BaseFragment<CurrencyContract.SubPresenter,
        CurrencyContract.SubView> implements CurrencyContract.SubView {
    private final static String TAG = "Jollychic:" + FragmentCurrency.class.getSimpleName();

    @BindView(R.id.lvCurrency)          ListView lvCurrency;

    private AdapterCurrency mAdapterCurrency;

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        // Passes this fragment, not the main activity's shared title listener.
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, this);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.currency_title, null);
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        lvCurrency.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                ExchangeRateModel exchangeRateModel =  getCheckingCurrency(position);
                // A tap that arrives before the adapter exists, or past the end of its list, is
                // ignored.
                if (exchangeRateModel != null) {
                    // The check mark moves before the presenter is told, so the list shows the new
                    // choice first.
                    checkCurrency(position);
                    getPresenter().getSubPresenter().doCurrencyChangedThings(exchangeRateModel);
                }
            }
        });
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        //first show loading view
        showLoading();
        //then get currency data
        getPresenter().getSubPresenter().getCurrencyList();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_currency;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Only the left title area is handled. Any other id falls through with no action.
            case R.id.rlTitleLeft:
                processBack();
                break;
        }
    }

    @Override
    public String getTagGAScreenName() {
        return "Currency";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        return 16;
    }

    @Override
    public void showCurrencyList(@NonNull List<ExchangeRateModel> lists, int checkedPosition) {
        // Each delivery builds a new adapter, so the checked position comes from the presenter's
        // latest call.
        mAdapterCurrency = new AdapterCurrency(getActivity(), lists, checkedPosition);
        lvCurrency.setAdapter(mAdapterCurrency);
    }

    @Override
    public IBasePresenter<CurrencyContract.SubPresenter, CurrencyContract.SubView> createPresenter() {
        return new CurrencyPresenter(this);
    }

    @Override
    public CurrencyContract.SubView getSubView() {
        return this;
    }


    public static FragmentCurrency getInstance() {
        return new FragmentCurrency();
    }

    //-------------------------------private method-------------------------------
    private void checkCurrency(int position) {
        mAdapterCurrency.changeCheckPosition(position);
        // Asks the list to redraw so the rows show the new checked position.
        mAdapterCurrency.notifyDataSetChanged();
    }

    @Nullable
    private ExchangeRateModel getCheckingCurrency(int position) {
        // For example, with three currencies, positions 0 to 2 return their model and position 3
        // returns null. A null adapter also returns null.
        return mAdapterCurrency != null && ToolList.getSize(mAdapterCurrency.getList()) > position ?
                mAdapterCurrency.getList().get(position) :  null;
    }

}
