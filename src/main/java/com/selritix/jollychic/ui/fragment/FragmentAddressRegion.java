/*
 * Shows a list of address regions at one level, such as state, city, district or block, and
 * returns the user's choice to the previous screen. getInstance packs a parent id, the region
 * type, a serializable entity, the selected region id and the country id into the arguments.
 * bindData passes those arguments to the presenter, which calls back showRegionList and one of the
 * show*TitleView methods. Tapping a row takes that RegionModel from the adapter and pops back with
 * a result type and bundle that the presenter builds. The back button pops with code 2025 only
 * when loading has ended, no list was shown and the presenter supplies a bundle; otherwise it goes
 * back normally.
 */
package com.selritix.jollychic.ui.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.server.RegionContainerEntity;
import com.selritix.jollychic.presentation.contact.AddressRegionContract;
import com.selritix.jollychic.presentation.model.parce.RegionModel;
import com.selritix.jollychic.presentation.presenter.AddressRegionPresenter;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.adapter.AdapterAddressRegion;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;

import java.util.List;

/**
 * Desc：显示地址栏【国家/省/市/区】Fragment
 * <p/>
 */
@SuppressWarnings("All")
public class FragmentAddressRegion extends BaseFragment<AddressRegionContract.SubPresenter, AddressRegionContract.SubView>
        implements AddressRegionContract.SubView {

    /**
     * Returned by getTagClassName, and it reads "Jollychic:FragmentAddressRegion".
     */
    private static final String TAG = "Jollychic:" + FragmentAddressRegion.class.getSimpleName();

    /**
     * Assigned only when showRegionList gets a non-empty list, so it stays null after an empty
     * result; doBackClick relies on this to tell that no list was shown.
     */
    private AdapterAddressRegion adapter;

    /**
     * Passes the tapped row's adapter position to goBack2Address.
     */
    private AdapterRecyclerBase.OnRecyclerItemClickListener mItemClickListener = new AdapterRecyclerBase.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            goBack2Address(position);
        }
    };

    /**
     * These views are assigned directly by FragmentAddressRegion$$ViewBinder, which is in the same
     * package, so the fields cannot be private.
     */
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    @BindView(R.id.tv_region_no_data)
    TextView tvNoData;

    @BindView(R.id.cv_region)
    RecyclerView cvRegion;

    /**
     * The argument keys must match the ones read later; getTagGAScreenName reads the type back
     * with getByte, so the type has to be stored with putByte.
     */
    public static FragmentAddressRegion getInstance(int parentId, byte regionType, RegionContainerEntity entity, int regionId,
                                                    int countryId) {

        FragmentAddressRegion fragmentAddressRegion = new FragmentAddressRegion();

        Bundle bundle = new Bundle();

        bundle.putInt("key_address_region_parent_id", parentId);
        bundle.putSerializable("key_address_region_entity", entity);
        bundle.putByte("key_address_region_type", regionType);
        bundle.putInt("key_address_region_select_id", regionId);
        bundle.putInt("key_address_region_country_id", countryId);

        fragmentAddressRegion.setArguments(bundle);

        return fragmentAddressRegion;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle arguments) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, this);
        // The district title is shown first, and a show*TitleView callback from the presenter may
        // replace it.
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.address_district_title, null);
    }

    @Override
    public short getPageCode() {
        return 61;
    }

    @Override
    public String getTagGAScreenName() {

        String tagGAScreenName = "";

        // Types 1, 2 and 3 map to state, city and district. Any other value falls back to
        // "SelectState", including 0, which getByte returns when the key is missing. For example,
        // type 2 gives "SelectCity".
        switch (getArguments().getByte("key_address_region_type")){
            case 1:
                tagGAScreenName = "SelectState";
                break;

            case 2:
                tagGAScreenName = "SelectCity";
                break;

            case 3:
                tagGAScreenName = "SelectDistrict";
                break;
            default:
                tagGAScreenName = "SelectState";
                break;
        }

        return tagGAScreenName;
    }

    @Override
    public void initView(@NonNull Bundle arguments) {
        // A LinearLayoutManager with no orientation argument lays the rows out vertically.
        cvRegion.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void bindData(@NonNull Bundle arguments) {
        // The presenter reads the bundle built by getInstance and decides which views to show.
        getPresenter().getSubPresenter().processBundleData(arguments);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_address_region;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()){
            // Only the title bar's left button is handled; clicks on any other view are ignored.
            case R.id.rlTitleLeft:
                doBackClick();
                break;
        }
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void hideLoading() {
        ToolView.showOrHideView(View.GONE, pbLoading);
    }

    @Override
    public AddressRegionContract.SubView getSubView() {
        return this;
    }

    @Override
    public IBasePresenter<AddressRegionContract.SubPresenter, AddressRegionContract.SubView> createPresenter() {
        return new AddressRegionPresenter(this);
    }

    @Override
    public void showRegionList(@NonNull List<RegionModel> list, int regionId) {
        // An empty list leaves adapter untouched and shows the no-data text. A non-empty list gets
        // a new adapter on each call, with regionId passed along and the click listener attached
        // before the adapter is set.
        if(ToolList.isEmpty(list)){
            showNoDataView();

        }else{
            adapter = new AdapterAddressRegion(getActivityCtx(), list, regionId);
            adapter.setOnItemClickListener(mItemClickListener);
            cvRegion.setAdapter(adapter);
        }
    }

    @Override
    public void showBlockTitleView() {
        // Each show*TitleView method sets both the title and the matching no-data message for its
        // region level.
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.address_block_title, null);
        tvNoData.setText(R.string.address_block_no_data);
    }

    @Override
    public void showStateTitleView() {
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.stateOrCity_state_title, null);
        tvNoData.setText(R.string.stateOrCity_state_no_data);
    }

    @Override
    public void showCityTitleView() {
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.stateOrCity_city_title, null);
        tvNoData.setText(R.string.stateOrCity_city_no_data);
    }

    @Override
    public void showDistrictTitleView() {
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.address_district_title, null);
        tvNoData.setText(R.string.address_district_no_data);
    }

    private void showNoDataView(){
        // Swaps the list for the message by showing one view and hiding the other.
        ToolView.showOrHideView(View.VISIBLE, tvNoData);
        ToolView.showOrHideView(View.GONE, cvRegion);
    }

    private void doBackClick(){

        // All three conditions must hold for the result pop with code 2025: the progress bar is
        // hidden, no list adapter exists and the presenter returned a non-null bundle. Any other
        // case falls back to processBack.
        Bundle bundle = getPresenter().getSubPresenter().getBundleForEmptyDistrictBack();

        if(pbLoading.getVisibility() == View.GONE && adapter == null && bundle != null){
            popBackJumpForResult((short) 2025, bundle);

        }else{
            processBack();
        }
    }

    private void goBack2Address(int position){

        // Clicks are ignored when there is no adapter or its list is empty; position is then used
        // directly as an index into the adapter's list.
        if(adapter != null && !ToolList.isEmpty(adapter.getList())){
            RegionModel regionModel = adapter.getList().get(position);
            // The presenter supplies both the result type and the bundle made from the chosen
            // region.
            popBackForResult(getPresenter().getSubPresenter().getListItemClickType(),
                    getPresenter().getSubPresenter().getBundleForListClick(regionModel));
        }
    }
}
