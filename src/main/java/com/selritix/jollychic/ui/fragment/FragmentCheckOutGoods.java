/*
 * Shows a read-only list of the goods in a checkout, built from the shopping bag list passed in
 * through the fragment arguments. getInstance stores the list in the arguments, initVariable reads
 * it back, and initView finds the list view. bindData then formats the entries on a background
 * thread and shows them through a disabled adapter. A loading dialog covers the formatting and is
 * dismissed when it ends. The server response callbacks take no action on responses.
 */
package com.selritix.jollychic.ui.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.widget.ListView;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.data.entity.server.ShoppingBag;
import com.selritix.jollychic.ui.adapter.AdapterCheckoutGoodsList;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentCheckOutGoods extends BaseFragment {
    private final static String TAG = "Jollychic:" + FragmentCheckOutGoods.class.getSimpleName();

    ArrayList<ShoppingBag> mShoppingBagList;
    ListView lvGoods;

    boolean isDestroyed;

    public static FragmentCheckOutGoods getInstance(ArrayList<ShoppingBag> shoppingBagList) {
        Bundle bundle = new Bundle();
        // An empty or null list is not stored, so initVariable later reads null and bindData
        // returns without showing anything.
        if (ToolList.isNotEmpty(shoppingBagList)) {
            bundle.putSerializable("key_checkout_goods", shoppingBagList);
        }

        FragmentCheckOutGoods fragmentCheckOutGoods = new FragmentCheckOutGoods();
        fragmentCheckOutGoods.setArguments(bundle);

        return fragmentCheckOutGoods;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, mainActivity.mFragmentTitleClickListener);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.text_title_checkout_goods, null);
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        // Reads back the list stored by getInstance. The value is null when nothing was stored.
        mShoppingBagList = (ArrayList<ShoppingBag>) bundle.getSerializable("key_checkout_goods");
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        lvGoods = (ListView) mFragmentView.findViewById(R.id.lvShippingGoods);
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
    }

    @Override
    public void initAdapter(@NonNull Bundle bundle) {

    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        // Returning here also skips the loading dialog, so no dialog is left open for a task that
        // never runs.
        if (ToolList.isEmpty(mShoppingBagList)) {
            return;
        }

        ToolProgressDialog.showCustomLoading(getActivity(), true);

        new AsyncTask<Void, Void, ArrayList<ShoppingBag>>() {
            @Override
            protected ArrayList<ShoppingBag> doInBackground(Void... voids) {

                // Formatting runs off the main thread. ShoppingBag.TYPE_PRODUCT_MAX is passed to
                // the parser as given.
                return ParseServerData.getShoppingBagFormatListStatic(mShoppingBagList, ShoppingBag.TYPE_PRODUCT_MAX);
            }

            @Override
            protected void onPostExecute(ArrayList<ShoppingBag> shoppingBags) {
                // The dialog is dismissed before the result is checked, so a null result still
                // clears it and leaves the list empty.
                ToolProgressDialog.dismissLoading();

                if (shoppingBags != null) {
                    // The adapter is built from the formatted result, not from mShoppingBagList.
                    AdapterCheckoutGoodsList checkoutGoodAdapter = new AdapterCheckoutGoodsList(getActivity(), shoppingBags);
                    checkoutGoodAdapter.setIsEnabled(false);
                    lvGoods.setAdapter(checkoutGoodAdapter);
                }

            }
        }.execute();
    }

    @Override
    public void onDestroy() {
        // The flag is set before the base class's own teardown runs.
        isDestroyed = true;

        super.onDestroy();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_checkout_goods;
    }

    @Override
    public String getTagGAScreenName() {
        return "Product_Checkout_List";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onServerOkResponse(int rtnCode, String url, String msg, JSONObject jsonObj, int seqNum) throws JSONException {

    }

    @Override
    public boolean onServerErrResponse(String errMsg, VolleyError error, String url, int seqNum) {
        // Returns true for every error without reading it.
        return true;
    }

    @Override
    public short getPageCode() {
        return 15;
    }
}
