/*
 * Shows a scrollable country list with an alphabet side bar for jumping to a letter, and uses the
 * presenter to load countries and handle picks. bindData asks the presenter for the list. The
 * presenter answers through showCountryView, which builds the adapter, and through hideLoading,
 * which hides the progress bar. Touching a letter on the side bar scrolls to that letter's
 * section, and tapping a row sends its position and this fragment to the presenter. Both listeners
 * share the adapter field, which stays null until the list first arrives.
 */
package com.selritix.jollychic.ui.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.presentation.contact.AddressCountryContract;
import com.selritix.jollychic.presentation.model.parce.RegionModel;
import com.selritix.jollychic.presentation.presenter.AddressCountryPresenter;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.adapter.AdapterCountry;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.widget.CountryViewSideBar;

import java.util.List;

public class FragmentCountry extends BaseFragment<AddressCountryContract.SubPresenter, AddressCountryContract.SubView> implements AddressCountryContract.SubView {
    private final static String TAG = "Jollychic:" + FragmentCountry.class.getSimpleName();

    @BindView(R.id.rv_country)
    RecyclerView rvCountry;
    @BindView(R.id.pbLoading)
    ProgressBar  pbLoading;
    @BindView(R.id.sb_country)
    CountryViewSideBar cvsItem;

    private AdapterCountry mAdapterCountry;

    public static FragmentCountry getInstance() {
        return new FragmentCountry();
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, mainActivity.mFragmentTitleClickListener);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.country_title, null);
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        // A linear layout manager is set here, before showCountryView attaches an adapter.
        rvCountry.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        // The listener field is set up as the fragment is constructed, so it already exists when
        // this runs.
        cvsItem.setOnTouchingLetterChangedListener(mOnTouchingLetterChangedListener);
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        getPresenter().getSubPresenter().getCountryList();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_country;
    }

    @Override
    public String getTagGAScreenName() {
        return "SelectCountry";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        return 42;
    }

    @Override
    public IBasePresenter<AddressCountryContract.SubPresenter, AddressCountryContract.SubView> createPresenter() {
        return new AddressCountryPresenter(this);
    }

    @Override
    public AddressCountryContract.SubView getSubView() {
        return this;
    }

    @Override
    public void showCountryView(List<RegionModel> countryList) {
        // Each call builds a new adapter and sets the click listener on it again.
        mAdapterCountry = new AdapterCountry(mainActivity, countryList);
        mAdapterCountry.setOnItemClickListener(mOnItemClick);
        rvCountry.setAdapter(mAdapterCountry);
    }

    @Override
    public void hideLoading() {
        ToolView.showOrHideView(View.GONE, pbLoading);
    }

    //scroll the list to the section of the touched letter
    private CountryViewSideBar.OnTouchingLetterChangedListener mOnTouchingLetterChangedListener = new CountryViewSideBar.OnTouchingLetterChangedListener() {
        @Override
        public void onTouchingLetterChanged(String s) {
            // A touch before the list arrives, or after either view is cleared, does nothing.
            if (mAdapterCountry == null || rvCountry == null) {
                return;
            }

            // Only the first character of the touched label is used, so the label must not be
            // empty. A result of -1 leaves the list where it is. For example, touching B scrolls
            // to whatever position the adapter reports for 'B'.
            int position = mAdapterCountry.getPositionForSection(s.charAt(0));
            if (position != -1) {
                rvCountry.scrollToPosition(position);
            }
        }
    };

    //item clicked listener
    private AdapterRecyclerBase.OnRecyclerItemClickListener mOnItemClick = new AdapterRecyclerBase.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View item, int position) {
            // Only this fragment and the position go to the presenter. No country object is read
            // here.
            getPresenter().getSubPresenter().onItemClick(FragmentCountry.this, position);
        }
    };

}
