/*
 * Shows a product's list of key-value entries in its own fragment under a titled bar. getInstance
 * puts the list into the fragment's arguments. initVariable reads it back into mSkuList, and
 * initView passes it with its size to BusinessGoodsDetail to fill llDetailDesc.
 */
package com.selritix.jollychic.ui.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.data.entity.server.KeyValueEntity;
import com.selritix.jollychic.presentation.business.BusinessGoodsDetail;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;

import java.util.ArrayList;

public class FragmentGoodsDetailSku extends BaseFragment {

    private final String TAG = "Jollychic:" + FragmentGoodsDetailSku.class.getSimpleName();

    @BindView(R.id.ll_Detail_Desc)
    LinearLayout llDetailDesc;

    private ArrayList<KeyValueEntity> mSkuList;

    /**
     * Stores the list in the arguments Bundle instead of a field, so it is read back from there;
     * the key must match the one read in initVariable.
     */
    public static FragmentGoodsDetailSku getInstance(ArrayList<KeyValueEntity> skuList) {

        FragmentGoodsDetailSku fragment = new FragmentGoodsDetailSku();

        Bundle args = new Bundle();

        args.putSerializable("key_goods_sku", skuList);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, mainActivity.mFragmentTitleClickListener);
        //设置标题
        ToolTitleBar.showCenterButton(mFragmentView,
                (byte) 2, R.string.text_label_detail, null);
    }

    @Override
    public String getTagGAScreenName() {
        return null;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_detail_sku;
    }

    @Override
    public short getPageCode() {
        return 77;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // Unchecked cast of the Serializable list stored by getInstance under the same key.
        mSkuList = (ArrayList<KeyValueEntity>) getArguments().getSerializable("key_goods_sku");
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // Needs mSkuList to be filled and not null, since its size is read here; llDetailDesc must
        // already be bound.
        BusinessGoodsDetail.initDetailSkuView(getActivity(), llDetailDesc, mSkuList, mSkuList.size());
    }
}
