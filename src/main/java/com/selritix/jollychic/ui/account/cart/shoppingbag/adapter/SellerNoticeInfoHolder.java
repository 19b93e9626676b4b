/*
 * Binds the cart's notice strip, a ViewFlipper that shows either one dismissable cart-update
 * message or a rotation of notice entries. bindData first sizes and hides the row based on the
 * notice list and edit mode, then rebuilds the flipper's children from scratch on every bind. A
 * pending update message takes priority, and tapping its icon clears the message on the model and
 * rebinds, which falls through to the notice list. Each notice entry becomes a text, image or
 * text-with-image view tagged with its list index. An entry is clickable only when it has a URL
 * and the cart is not being edited.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartNoticeInfoModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerNoticeInfoModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecordModel;

/**
 * <pre>
 *     desc   : 购物车-通知信息 holder
 * </pre>
 */


public class SellerNoticeInfoHolder extends BaseShoppingBagViewHolder {

    /**
     * Flip interval in milliseconds. At 5000, each notice stays on screen for five seconds.
     */
    private static final int INTERVAL_TIME = 5000;
    @BindView(R.id.ll_cart_item_notice)
    LinearLayout llNotice;
    @BindView(R.id.vf_marquee_view)
    ViewFlipper vfMarquee;
    /**
     * Adapter's shared listener. Notice views carry the click_id_cart_notice id and their list
     * index under key_tag_glide_ad_image, so the handler can identify the tapped entry.
     */
    private View.OnClickListener clickListener;

    public SellerNoticeInfoHolder(Context context, View itemView, View.OnClickListener clickListener) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
    }

    @Override
    public void bindData(int sellerIndex, BaseSellerModel baseSellerObj) {
        if (!(baseSellerObj instanceof SellerNoticeInfoModel)) {
            return;
        }

        SellerNoticeInfoModel noticeModel = (SellerNoticeInfoModel) baseSellerObj;
        SellerRecordModel recordModel = getRecordModel();
        bindLayoutVisibility(noticeModel, recordModel);
        bindMarquee(noticeModel, recordModel);
    }

    private void bindLayoutVisibility(SellerNoticeInfoModel noticeModel, SellerRecordModel recordModel) {
        // Only the notice list and edit mode decide this. A pending cart-update message does not
        // affect whether the row shows.
        boolean isGone = CollectionUtil.isEmpty(noticeModel.getNoticeInfoList()) || recordModel.isEdit();
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Height drops to 1px and visibility to GONE together. The width stays as the layout set
        // it.
        params.height = isGone ? 1 : RecyclerView.LayoutParams.WRAP_CONTENT;
        itemView.setLayoutParams(params);

        ViewUtils.setVisibility(isGone ? View.GONE : View.VISIBLE, itemView);
    }

    private void bindMarquee(SellerNoticeInfoModel noticeModel, SellerRecordModel recordModel){
        // All children are removed first so that repeated binds of a recycled holder do not pile
        // up old notices.
        vfMarquee.removeAllViews();
        handleSkuUpdate(noticeModel, recordModel);
    }

    private void handleSkuUpdate(SellerNoticeInfoModel noticeModel, SellerRecordModel recordModel){
        String message = noticeModel.getCartUpdateMsg();
        // With a non-empty update message, flipping stops and the flipper holds only this one
        // layout. The notice list stays hidden until the message is cleared.
        if (!TextUtils.isEmpty(message)) {
            vfMarquee.stopFlipping();

            View skuLayout = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_recycler_cart_notice_sku_update, vfMarquee, false);
            TextView tvSkuUpdate = skuLayout.findViewById(R.id.tv_cart_notice_sku_update);
            skuLayout.findViewById(R.id.iv_cart_notice_sku_update)
                    .setOnClickListener(v -> onUpdateMsgClick(noticeModel, recordModel, v));
            tvSkuUpdate.setText(message);
            vfMarquee.addView(skuLayout);

        } else {
            handleFlipping(noticeModel, recordModel);
        }
    }

    private void onUpdateMsgClick(SellerNoticeInfoModel noticeModel, SellerRecordModel recordModel, View view) {
        // Setting the message to "" on the model itself makes the rebind take the notice-list
        // branch, and later binds of the same model do too.
        noticeModel.setCartUpdateMsg("");
        bindMarquee(noticeModel, recordModel);
    }

    private void handleFlipping(SellerNoticeInfoModel noticeModel, SellerRecordModel recordModel){
        // In edit mode the views are created with a null listener, so no notice is clickable.
        vfMarquee.setFlipInterval(INTERVAL_TIME);
        addNoticeViews(getContext(), noticeModel, vfMarquee, recordModel.isEdit() ? null : clickListener);
        if (shouldFlip(noticeModel, recordModel)) {
            vfMarquee.startFlipping();
            // When the record marks a return from another page, the flipper advances one child
            // right after starting.
            if (recordModel.isOtherPageBack()){
                vfMarquee.showNext();
            }

        } else {
            // Stopping here also halts a holder that was flipping on an earlier bind.
            vfMarquee.stopFlipping();
        }
    }

    private boolean shouldFlip(SellerNoticeInfoModel noticeModel, SellerRecordModel recordModel){
        // At least two notices are needed. For example, size 1 is not greater than 1, so there is
        // no flipping. Size 2 flips only when not editing and the record allows flipping.
        return DoubleUtil.isGreaterThan(CollectionUtil.getSize(noticeModel.getNoticeInfoList()), 1) && !recordModel.isEdit() &&
                recordModel.isAllowFlipping();
    }

    private void addNoticeViews(Context context, SellerNoticeInfoModel noticeInfoModel,
                                ViewFlipper viewFlipper, View.OnClickListener clickListener) {
        // Entries of none of the three kinds are skipped. Flipper child positions can then differ
        // from list positions, and the tag keeps the list index.
        for (int index = 0; index < CollectionUtil.getSize(noticeInfoModel.getNoticeInfoList()); index++) {
            CartNoticeInfoModel noticeInfoObj = noticeInfoModel.getNoticeInfoList().get(index);
            if (noticeInfoObj.isOnlyTxt()) {
                viewFlipper.addView(createTextNotice(context, index, noticeInfoObj, clickListener));
            } else if (noticeInfoObj.isOnlyImg()) {
                viewFlipper.addView(createImageNotice(context, index, noticeInfoObj, clickListener));
            } else if (noticeInfoObj.isTxtImg()) {
                viewFlipper.addView(createTextImageNotice(context, index, noticeInfoObj, clickListener));
            }
        }
    }

    private TextView createTextNotice(Context context, int index, CartNoticeInfoModel noticeInfoObj,
                                      View.OnClickListener clickListener) {
        // The text fills the whole flipper cell. The explicit LEFT or RIGHT gravity set below
        // replaces the gravity that createTextView applied.
        TextView tvNotice = createTextView(context, noticeInfoObj, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (LanguageManager.getInstance().isLanguageNeedRTL()) {
            tvNotice.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        } else {
            tvNotice.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
        tvNotice.setId(R.id.click_id_cart_notice);
        tvNotice.setTag(R.id.key_tag_glide_ad_image, index);
        // A notice with no URL, or a null listener in edit mode, leaves the view unclickable.
        tvNotice.setOnClickListener(TextUtils.isEmpty(noticeInfoObj.getUrl()) || clickListener == null
                ? null : clickListener);
        return tvNotice;
    }

    private ImageView createImageNotice(Context context, int index, CartNoticeInfoModel noticeInfoObj,
                                        View.OnClickListener clickListener) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(context, 17));
        params.gravity = Gravity.CENTER_VERTICAL;

        ImageView ivNotice = new ImageView(context);
        ivNotice.setLayoutParams(params);
        ivNotice.setScaleType(ImageView.ScaleType.FIT_CENTER);
        GlideLoader.getInstance().load(noticeInfoObj.getWhoImgLink())
                .with(context)
                .into(ivNotice);
        ivNotice.setId(R.id.click_id_cart_notice);
        ivNotice.setTag(R.id.key_tag_glide_ad_image, index);
        ivNotice.setOnClickListener(TextUtils.isEmpty(noticeInfoObj.getUrl()) || clickListener == null
                ? null : clickListener);
        return ivNotice;
    }

    private LinearLayout createTextImageNotice(Context context, int index, CartNoticeInfoModel noticeInfoObj,
                                               View.OnClickListener clickListener) {
        // Horizontal row: the 17dp icon comes first, then text filling the remaining width after a
        // 12dp left margin.
        FrameLayout.LayoutParams paramsRoot = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        paramsRoot.gravity = Gravity.CENTER_VERTICAL;
        LinearLayout llNotice = new LinearLayout(context);
        llNotice.setLayoutParams(paramsRoot);
        llNotice.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams paramsIco = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                DensityUtil.dp2px(context, 17));
        paramsIco.gravity = Gravity.CENTER_VERTICAL;
        ImageView ivNotice = new ImageView(context);
        ivNotice.setLayoutParams(paramsIco);
        ivNotice.setScaleType(ImageView.ScaleType.FIT_CENTER);
        GlideLoader.getInstance().load(noticeInfoObj.getWhoImgLink())
                .with(context)
                .into(ivNotice);

        LinearLayout.LayoutParams paramsText = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsText.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        // setMargins applies to the left side, not the start side, so the gap stays on the left in
        // right-to-left languages too.
        paramsText.setMargins(DensityUtil.dp2px(context, 12), 0, 0, 0);
        llNotice.addView(ivNotice);
        llNotice.addView(createTextView(context, noticeInfoObj, paramsText));
        llNotice.setId(R.id.click_id_cart_notice);
        llNotice.setTag(R.id.key_tag_glide_ad_image, index);
        llNotice.setOnClickListener(TextUtils.isEmpty(noticeInfoObj.getUrl()) || clickListener == null
                ? null : clickListener);
        return llNotice;
    }

    @NonNull
    private AppCompatTextView createTextView(Context context, CartNoticeInfoModel noticeInfoObj, ViewGroup.LayoutParams params) {
        // Common styling for every notice text: 12sp text with fixed text and background color
        // resources.
        AppCompatTextView tvNotice = new AppCompatTextView(context);
        tvNotice.setLayoutParams(params);
        tvNotice.setTextSize(12);
        tvNotice.setTextColor(ContextCompat.getColor(context, R.color.c_ff8000));
        tvNotice.setBackgroundColor(ContextCompat.getColor(context, R.color.c_fcf8d9));
        // Only notices with a URL get the trailing arrow drawable, placed according to text
        // direction.
        if (!TextUtils.isEmpty(noticeInfoObj.getUrl())) {
            ToolViewExt.setTextViewDrawable4RTL(tvNotice, 0, R.drawable.ic_arrow_right_orange);
        }
        tvNotice.setText(noticeInfoObj.getMessage());
        ToolViewExt.changeGravity4RTL(tvNotice);
        return tvNotice;
    }

}
