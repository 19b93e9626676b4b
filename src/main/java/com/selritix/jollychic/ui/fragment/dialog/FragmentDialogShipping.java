/*
 * Bottom sheet listing shipping options: tapping a row closes it and returns that option's
 * shipping id, while tapping the close icon closes it with no data. getInstance packs the pop id,
 * checked id, option list and page id into the arguments, and initVariable unpacks them into
 * fields. initView then builds one row per option and marks the checked one. onViewClick maps a
 * row's index tag back to its entity and gives dismissWithCallback the Intent from getBackIntent.
 * onStart sizes the window to three sevenths of the screen height.
 */
package com.selritix.jollychic.ui.fragment.dialog;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.manager.currency.PriceManager;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.entity.serial.ShippingInfoEntity;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragment;

import java.util.ArrayList;

public class FragmentDialogShipping extends BaseDialogFragment {
    public static final String TAG = "Jollychic:"+FragmentDialogShipping.class.getSimpleName();

    /**
     * Package-private so the ViewBinder in the same package can assign it.
     */
    @BindView(R.id.ll_shipping_dialog_list)
    LinearLayout llShipping;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Returned unchanged in the result Intent, under the same key it arrived with.
     */
    private int mPopId;
    private int mCheckedShippingId;
    private ArrayList<ShippingInfoEntity> mShippingList;

    public static FragmentDialogShipping getInstance(int popId, ArrayList<ShippingInfoEntity> shippingList,
                                                     int shippingCheckedId, String biPvid) {
        FragmentDialogShipping fragmentDialog = new FragmentDialogShipping();
        Bundle bundle = new Bundle();
        bundle.putInt("key_checkout_pop_id", popId);
        bundle.putInt("key_checkout_shipping_checked_id", shippingCheckedId);
        bundle.putSerializable("key_checkout_shipping_list", shippingList);
        bundle.putString(fragmentDialog.getBiPvidBundleKey(), biPvid);
        fragmentDialog.setArguments(bundle);
        return fragmentDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogWindowOnStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        setDialogPositionOnCreateView();
        addShippingViews();
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        setViewsOnClickListener(llShipping, ivClose);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_dialog_shipping;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Close reports code 11 with no data; a row choice reports code 10 with an Intent.
                dismissWithCallback(11, null);
                break;

            case R.id.rl_shipping_item:
                // The tag is the list index set in addShippingViews, unboxed from Integer; the
                // result carries the entity's shipping id, not this index.
                int position = (int) view.getTag();
                ShippingInfoEntity shippingInfoEntity = mShippingList.get(position);
                dismissWithCallback(10, getBackIntent(shippingInfoEntity));
                break;

            default:
                break;
        }
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // Missing values fall back to 0, so a checked id of 0 marks any option whose id is 0.
        mPopId = getArguments().getInt("key_checkout_pop_id", 0);
        mCheckedShippingId = getArguments().getInt("key_checkout_shipping_checked_id", 0);
        mShippingList = (ArrayList<ShippingInfoEntity>) getArguments().getSerializable("key_checkout_shipping_list");
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    private Intent getBackIntent(ShippingInfoEntity shippingInfoEntity){
        Intent data = new Intent();
        data.putExtra("key_checkout_pop_id", mPopId);
        // Reuses the argument key, now holding the newly chosen id rather than the one the dialog
        // opened with.
        data.putExtra("key_checkout_shipping_checked_id", shippingInfoEntity.getShippingId());
        return data;
    }

    private void setDialogWindowOnStart(){
        //set open and exit animation
        Window window = getDialog().getWindow();
        window.getAttributes().windowAnimations = R.style.dialog_open_and_exit;
        //set dim amount
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.8f;
        window.setAttributes(params);
        //set window layout
        int height = ToolDisplay.getDisplayMetrics(mainActivity.getWindowManager()).heightPixels / 7 * 3;//3/7 of the screen height
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        window.setBackgroundDrawableResource(R.color.transparent);
    }

    private void setDialogPositionOnCreateView(){
        Window window = getDialog().getWindow();
        // FILL_HORIZONTAL with BOTTOM stretches the dialog across the width and pins it to the
        // bottom edge.
        window.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM);
    }

    private void addShippingViews() {
        //Add shipping view
        if (ToolList.getSize(mShippingList) > 0 && llShipping != null) {
            for (int i = 0; i < mShippingList.size(); i++) {
                View view = LayoutInflater.from(llShipping.getContext()).inflate(R.layout.layout_shipping, llShipping, false);
                // This fragment is each row's click listener, and the index tag lets onViewClick
                // find the matching entity.
                view.setOnClickListener(this);
                view.setTag(i);
                llShipping.addView(view);
                TextView tvShippingName = (TextView) view.findViewById(R.id.tv_shipping_name);
                TextView tvShippingFee = (TextView) view.findViewById(R.id.tv_shipping_fee);
                ShippingInfoEntity entity = mShippingList.get(i);
                tvShippingName.setText(entity.getShippingName());
                tvShippingFee.setText(PriceManager.getInstance().getPriceUpWithSymbol(entity.getShippingFee()));
                // Only rows whose id equals mCheckedShippingId get the selected drawable; the
                // others keep the layout's default image, and several rows with that id would all
                // be marked.
                if (entity.getShippingId() == mCheckedShippingId){
                    ImageView ivChecked = (ImageView) view.findViewById(R.id.ic_shipping_check);
                    ivChecked.setImageResource(R.drawable.box_select_single);
                }
            }
        }
    }
}
