/*
 * Shows the user's saved addresses in a list and lets them add, edit or delete entries. When
 * opened with a nonzero selected address id, it returns a tapped or newly saved address to the
 * previous page instead of staying on this one. The base fragment drives setup through
 * initVariable, initView, initListener and bindData, and bindData fires the first list request.
 * Responses arrive in onServerOkResponseFastJson or onServerErrResponse and are told apart by
 * request URL. The adapter field is shared state: it is created from the first non-empty list or
 * added address, reused on refresh, and set back to null when the list empties. Add and edit
 * results come back through onFragmentResult and patch the adapter's list in place, keeping the
 * default address at position 0.
 */
package com.selritix.jollychic.ui.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.server.AddressEntity;
import com.selritix.jollychic.data.entity.server.AddressListEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolAddress;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.business.BusinessAddress;
import com.selritix.jollychic.ui.adapter.AdapterAddressManage;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.fragment.address.FragmentAddressAddAndEdit;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.helper.CustomDialogVHelper;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.CustomToast;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentAddressManage extends BaseFragment{

    private static final String TAG = "Jollychic:" + FragmentAddressManage.class.getSimpleName();

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.rv_address_manage)
    RecyclerViewLoadMore rvAddressList;
    @BindView(R.id.srl_address_manage)
    SwipeRefreshLayoutForJollyChic srlRefresh;
    @BindView(R.id.fab_address_manage_add)
    FloatingActionButton fabAdd;

    private CustomDialogVHelper mDialogManager;

    private AdapterAddressManage mAdapterAddressManage;
    /**
     * Toggled by the edit menu item and pushed to the adapter; while true, row taps do not return
     * an address.
     */
    private boolean mIsEdit;
    /**
     * Read from the arguments. Zero means plain management; any other value makes row taps and add
     * or edit results pop back with the address.
     */
    private int mSelectedAddressId;

    private AdapterRecyclerBase.OnRecyclerItemClickListener mOnItemClickListener = new AdapterRecyclerBase.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // A tap returns that row's address only when picking (nonzero id) and not editing;
            // position indexes the adapter's current list.
            if (mSelectedAddressId != 0 && !mIsEdit) {
                jumpBackToCheckOut(mAdapterAddressManage.getList().get(position));
            }
        }
    };

    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic mOnRefreshListener =
            new SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic() {
                @Override
                public void onRefresh() {
                    requestAddressList();
                }
            };

    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_edit:
                    doClickRightTitle(item);
                    break;
            }
            // Returning false leaves the menu event unconsumed; the edit toggle has already been
            // applied by then.
            return false;
        }
    };

    public static FragmentAddressManage getInstance() {
        return new FragmentAddressManage();
    }

    public static FragmentAddressManage getInstance(int selectedAddressId) {
        Bundle bundle = new Bundle();
        // The same key is read back in initVariable to set mSelectedAddressId.
        bundle.putInt("key_address_address_id", selectedAddressId);

        FragmentAddressManage fragment = new  FragmentAddressManage();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, this);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.address_manage_title, null);
        ToolTitleBar.showTitleRightMenu(mFragmentView, R.menu.menu_edit, mOnMenuItemClickListener);
    }

    @Override
    public short getPageCode() {
        return 11;
    }

    @Override
    public String getTagGAScreenName() {
        // Arguments carrying 14 under key_request_code give the checkout-list screen name; a
        // missing key defaults to 0 and gives the plain list name.
        return getArguments().getShort("key_request_code", (short)0)
                == 14 ?
                "Address_Checkout_List" : "AddressList";
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        mSelectedAddressId = getArguments().getInt("key_address_address_id");
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // The list request takes no page argument, so load-more is turned off and the list is
        // shown vertically.
        rvAddressList.setLoadMoreEnable(false);
        rvAddressList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        setViewsOnClickListener(fabAdd);
        srlRefresh.setOnRefreshListenerForJollyChic(mOnRefreshListener);
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        requestAddressList();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_address_manage;
    }

    @Override
    public void onServerOkResponseFastJson(final ServerResponseEntity serverResEntity, final String url, final int seqNum) {
        // The spinner is hidden for every successful response, whichever request it answers.
        ToolView.showOrHideView(View.GONE, pbLoading);

        if (Urls.URL_ADDR_LIST.equals(url)) {
            // Once a list load has succeeded, later errors show the refresh-failed snackbar
            // instead of the full load-failed view.
            setFirstVisitNet(false);
            srlRefresh.setRefreshing(false);

            if (serverResEntity.isResponseSuccess()) {
                AddressListEntity addressListEntity = (AddressListEntity)serverResEntity;
                processViewFromNet(addressListEntity);
            }

        } else if (Urls.URL_ADDR_DELETE.equals(url)) {
            ToolProgressDialog.dismissLoading();

            if (serverResEntity.isResponseSuccess()) {
                // The response's seq value is passed as the id of the row to remove, matched
                // against each row's address id.
                resetAdapterForDelete(serverResEntity.getSeq());
                CustomToast.showToast(mainActivity, R.string.text_address_delete_success);
            }
        }
    }

    @Override
    public void onServerOkResponse(int rtnCode, String url, String msg, JSONObject jsonObj, int seqNum) throws JSONException {
    }

    @Override
    public boolean onServerErrResponse(String errMsg, VolleyError error, String url, int seqNum) {
        ToolView.showOrHideView(View.GONE, pbLoading);
        ToolProgressDialog.dismissLoading();

        // Until a list load succeeds, any failed request, a delete included, shows the load-failed
        // view; afterwards only list failures get the refresh snackbar, and a failed delete just
        // closes its dialog.
        if (isFirstVisitNet()){
            showLoadFailedView();

        } else if (Urls.URL_ADDR_LIST.equals(url)) {
            srlRefresh.setRefreshing(false);
            CustomSnackBar.showSnackForRefreshFailed(mFragmentView, this);
        }

        return false;
    }

    @Override
    protected void onFragmentResult(short requestPageCode, short responsePageCode, short flag, Bundle data) {

        // Flag 2003 routes to the add handling and 2011 to the edit handling; both read the
        // address under key_sel_addr, the same key jumpBackToCheckOut writes.
        if (flag == 2003) {
            AddressEntity addressEntity = (AddressEntity)data.getSerializable("key_sel_addr");
            processAddressFromAdd(addressEntity);

        } else if (flag == 2011) {
            AddressEntity addressEntity = (AddressEntity)data.getSerializable("key_sel_addr");
            processAddressFromEdit(addressEntity);
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rlTitleLeft:
                processBack();
                break;

            case R.id.fab_address_manage_add:
                addBackFragmentForResult(this,
                        FragmentAddressAddAndEdit.getInstance(mAdapterAddressManage != null));
                break;

            case R.id.iv_item_address_edit:
                doEditClick(v);
                break;

            case R.id.iv_item_address_delete:
                doDeleteClick(v);
                break;

            // retry after a failed refresh
            case 205:
                srlRefresh.refreshAgainForClick();
                requestAddressList();
                break;
            // retry after the first load failed
            case 207:
                ToolView.showOrHideView(View.VISIBLE, pbLoading);
                requestAddressList();
                break;
        }
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    private void requestAddressList() {
        ProtocolAddress.getAddressList(listener, errorListener);
    }

    private void doClickRightTitle(MenuItem item) {
        // With no adapter there is nothing to edit, so the menu tap is ignored and mIsEdit keeps
        // its value.
        if (mAdapterAddressManage != null) {
            // Icon and event labels are picked from the state before the flip: entering edit shows
            // the done icon, and leaving edit restores the edit icon.
            item.setIcon(mIsEdit ? R.drawable.iv_address_title_edit : R.drawable.iv_address_done);
            LittleCubeEvt.sendEvent(getBiPvId(false), mIsEdit ? "address_edit" : "edit_address", mIsEdit ? "done" : "Click", "");

            mIsEdit = !mIsEdit;
            mAdapterAddressManage.setIsEdit(mIsEdit);
            rvAddressList.getAdapter().notifyDataSetChanged();
        }
    }

    private void doDeleteClick(View v) {
        // The dialog helper is built on the first delete and reused for later ones.
        if (mDialogManager == null) {
            mDialogManager = new CustomDialogVHelper(this);
        }
        LittleCubeEvt.sendEvent(getBiPvId(false), "address_remove", "Click", "");

        // The row's address is expected in the clicked view's tag; any other tag leaves only the
        // analytics event sent.
        if (v.getTag() instanceof AddressEntity) {
            BusinessAddress.deleteAddress(getActivity(), mDialogManager, (AddressEntity)v.getTag(),
                    listener, errorListener);
        }
    }

    private void doEditClick(View v) {
        LittleCubeEvt.sendEvent(getBiPvId(false), "address_edit", "Click", "");
        if (v.getTag() instanceof AddressEntity) {
            AddressEntity entityTemp = (AddressEntity)v.getTag();
            addBackFragmentForResult(this, FragmentAddressAddAndEdit.getInstance(entityTemp));
        }
    }

    private void showLoadFailedView() {
        ToolView.showOrHideView(View.GONE, pbLoading);
        CustomSnackBar.showSnackForFirstVisitNetFailed(mFragmentView, this);
    }

    private void processViewFromNet(AddressListEntity addressListEntity) {
        ArrayList<AddressEntity> addressEntitiesTemp = addressListEntity.getAddressList();

        // When the list has no entries, the adapter is dropped, so a later add or load builds a
        // new one.
        if (ToolList.isNotEmpty(addressEntitiesTemp)) {
            processAdapter(addressEntitiesTemp);

        } else {
            clearAdapter();
            CustomToast.showToast(mainActivity, R.string.text_empty_address);
        }
    }

    private void processAdapter(ArrayList<AddressEntity> addressEntitiesTemp) {
        // The first non-empty result creates the adapter and wires the row-tap listener; later
        // refreshes only swap its list and redraw.
        if (mAdapterAddressManage == null) {
            mAdapterAddressManage = new AdapterAddressManage(getActivity(),
                    addressEntitiesTemp, this, mSelectedAddressId);
            mAdapterAddressManage.setOnItemClickListener(mOnItemClickListener);
            rvAddressList.setAdapter(mAdapterAddressManage);

        } else {
            mAdapterAddressManage.setList(addressEntitiesTemp);
            rvAddressList.getAdapter().notifyDataSetChanged();
        }
    }

    private void clearAdapter() {
        if (mAdapterAddressManage != null) {
            mAdapterAddressManage.clear();
            rvAddressList.getAdapter().notifyDataSetChanged();

            // Nulling the field makes the next add or list load build a new adapter rather than
            // reuse the cleared one.
            mAdapterAddressManage = null;
        }
    }

    private void processAddressFromAdd(AddressEntity addressEntity) {
        if (addressEntity != null) {
            // When picking, the new address goes straight back to the caller and the list is left
            // untouched.
            if (returnToCheckOutForAddOrEdit(addressEntity)) {
                return;
            }
            if (mAdapterAddressManage == null) {
                List<AddressEntity> entityList = new ArrayList<>();
                entityList.add(addressEntity);
                mAdapterAddressManage = new AdapterAddressManage(getActivity(), entityList,
                        this, mSelectedAddressId);
                // A fresh adapter here takes the current edit mode, so its rows match the menu
                // icon.
                mAdapterAddressManage.setIsEdit(mIsEdit);
                rvAddressList.setAdapter(mAdapterAddressManage);

            } else {
                //If isDefault, the current position is 0 and must be refreshed
                if (!addressEntity.getIsDefault()) {
                    // A non-default address goes in at index 1, just below the default at 0; for
                    // example, [D, A] becomes [D, New, A].
                    mAdapterAddressManage.getList().add(1, addressEntity);
                    rvAddressList.getAdapter().notifyItemInserted(1);

                } else {
                    // The previous default loses its flag before the new one takes index 0, so
                    // only one row stays marked; the full refresh redraws both rows.
                    mAdapterAddressManage.getList().get(0).setIsDefault(false);
                    mAdapterAddressManage.getList().add(0, addressEntity);
                    rvAddressList.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    private void processAddressFromEdit(AddressEntity addressEntity) {
        if (addressEntity != null) {
            if (returnToCheckOutForAddOrEdit(addressEntity)) {
                return;
            }

            // The edited entry is found by address id, and its position is kept unless it has
            // become the default.
            int indexTemp = -1;
            List<AddressEntity> addressEntitiesTemp = mAdapterAddressManage.getList();

            for(int i=0; i<addressEntitiesTemp.size(); i++){
                if (addressEntitiesTemp.get(i).getAddressId() == addressEntity.getAddressId()) {
                    indexTemp = i;
                    break;
                }
            }

            // Becoming default clears the flag on row 0 and moves the entry to the top; for
            // example, editing B in [D, A, B] to default gives [B', D, A] with D unflagged.
            if (addressEntity.getIsDefault()) {
                addressEntitiesTemp.get(0).setIsDefault(false);
                addressEntitiesTemp.remove(indexTemp);
                addressEntitiesTemp.add(0, addressEntity);

            } else {
                // Otherwise the returned object replaces the old one at the same index.
                addressEntitiesTemp.remove(indexTemp);
                addressEntitiesTemp.add(indexTemp, addressEntity);
            }

            rvAddressList.getAdapter().notifyDataSetChanged();
        }
    }

    private void jumpBackToCheckOut(AddressEntity addressEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_sel_addr", addressEntity);
        // Pops this page with flag 2005 and the address under key_sel_addr for the previous page
        // to read.
        popBackForResult((short) 2005, bundle);
    }

    private boolean returnToCheckOutForAddOrEdit(AddressEntity addressEntity) {
        //If addr selected to return checkout page.
        if (mSelectedAddressId != 0) {
            jumpBackToCheckOut(addressEntity);
            return true;
        }
        return false;
    }

    private void resetAdapterForDelete(int addressId) {
        // Ids of zero or below are ignored, as is a delete that arrives while there is no adapter.
        if (mAdapterAddressManage != null && addressId > 0) {
            List<AddressEntity> addressList = mAdapterAddressManage.getList();
            int position = -1;

            for (int i=0; i<addressList.size(); i++) {
                if (addressId == addressList.get(i).getAddressId()) {
                    position = i;
                    break;
                }
            }

            addressList.remove(position);
            rvAddressList.getAdapter().notifyItemRemoved(position);

            //When the default address is deleted, the next one becomes the default.
            if (position == 0) {
                // Only a removal from the top passes the default flag on; for example, deleting D
                // from [D, A, B] leaves [A, B] with A marked default and redrawn.
                if (addressList.size() > 0) {
                    addressList.get(0).setIsDefault(true);
                    rvAddressList.getAdapter().notifyItemChanged(0);
                }
            }
            // Dropping the adapter once its list is empty sends the next added address down the
            // path that builds a fresh adapter.
            if (ToolList.isEmpty(mAdapterAddressManage.getList())) {
                mAdapterAddressManage = null;
            }
        }
    }
}
