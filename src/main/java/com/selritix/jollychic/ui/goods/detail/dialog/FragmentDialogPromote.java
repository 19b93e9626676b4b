/*
 * Shows a bottom sheet that lists a product's promotion tags with their detail rows, followed by
 * coupons that can be claimed. bindData turns the PromotionAndEndorsementModel in the view
 * parameters into single-view adapters plus one shared coupon adapter, stacked through
 * JCDelegateAdapter in a VirtualLayoutManager. Clicks on promotion rows, coupons and the close
 * icon all go through onViewClick. That handler either finishes the dialog with a numeric result
 * code and an optional Intent, or asks GoodsCouponPresenter to claim a coupon. The presenter
 * answers through the SubView callbacks implemented here: toast, result event, list refresh and
 * hiding the loading indicator.
 */
package com.selritix.jollychic.ui.goods.detail.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.base.R;
import com.selritix.jollychic.base.base.adapter.JCDelegateAdapter;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.goods.coupon.AdapterGoodsCouponList;
import com.selritix.jollychic.ui.goods.coupon.GoodsCouponDialogContract;
import com.selritix.jollychic.ui.goods.coupon.GoodsCouponPresenter;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponModel;
import com.selritix.jollychic.ui.goods.detail.model.DialogPromoteModel;
import com.selritix.jollychic.ui.goods.detail.model.PromotionAndEndorsementModel;
import com.selritix.jollychic.ui.goods.detail.model.PromotionInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.label.PromotionTagModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 促销标签详情，优惠券
 */
@Route(path = "/app/ui/goods/detail/dialog/FragmentDialogPromote")
public class FragmentDialogPromote extends FragmentDialogAnalyticsBase
        implements GoodsCouponDialogContract.SubView {

    /**
     * Returned by getTagClassName.
     */
    public static final String TAG = "Jollychic:" + FragmentDialogPromote.class.getSimpleName();

    @BindView(com.selritix.jollychic.R.id.rl_dialog_promote)
    RecyclerView rlvPromote;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Created in initView and filled in bindData, so initView must run before bindData.
     */
    private JCDelegateAdapter delegateAdapter;
    /**
     * Created by the first bindData call that has coupons and reused afterwards; the click and
     * refresh handlers read coupons from its data list.
     */
    private AdapterGoodsCouponList couponAdapter;

    @Override
    public IBaseView.ISubView getSub() {
        // The view side of the contract is this dialog itself, returned through initPresenter.
        return initPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            window.getAttributes().windowAnimations = com.selritix.jollychic.R.style.dialog_open_and_exit;
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.BOTTOM;
            window.setAttributes(wl);
            // Same bottom-anchored, full-width setup as the specification dialog, but 500 dp tall.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getActivityCtx(), 500));
            window.setBackgroundDrawableResource(com.selritix.jollychic.R.color.transparent);
        }
    }

    /**
     * Hands setup to the presenter through initVariable4New before any data is bound.
     */
    @Override
    public void initVariable(@NonNull Bundle arguments) {
        ((GoodsCouponDialogContract.SubPresenter) getPre().getSub()).initVariable4New();
    }

    @Override
    public void initView(@NonNull Bundle arguments) {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivityCtx());
        delegateAdapter = new JCDelegateAdapter(layoutManager);
        rlvPromote.setLayoutManager(layoutManager);
        rlvPromote.setAdapter(delegateAdapter);
    }

    @Override
    public void initListener(@NonNull Bundle arguments) {
        ViewUtils.bindClickListener(this, ivClose);
    }

    @Override
    public void bindData(@NonNull Bundle arguments) {
        DialogPromoteModel viewParams = (DialogPromoteModel) getViewParams();
        PromotionAndEndorsementModel promoteModel = viewParams.getPromoteModel();
        // Without a promotion model nothing is bound, and the coupon section is left out as well.
        if (promoteModel == null) {
            return;
        }

        // setAdapters replaces the whole section list, so a repeated bindData rebuilds every tag
        // row while keeping the same coupon adapter object.
        delegateAdapter.setAdapters(buildAdapters(promoteModel));
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public IBasePresenter<DialogPromoteModel, GoodsCouponDialogContract.SubPresenter,
            GoodsCouponDialogContract.SubView> createPresenter() {
        return new GoodsCouponPresenter(this);
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onViewClick(View view) {
        // Promotion rows and coupon buttons share this handler with the close icon; the view id
        // selects the branch.
        switch (view.getId()) {
            case com.selritix.jollychic.R.id.rl_tag_content:
                onPromoteTagClick(view);
                break;
            case R.id.rl_coupon:
                onCouponReceiveClick(view);
                break;
            case R.id.iv_close:
                // Uses the same result code as onCancel, so closing by the icon or by cancelling
                // gives the caller the same outcome.
                finishWithResult(2028, null);
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentViewResId() {
        return com.selritix.jollychic.R.layout.dialog_good_detail_promote;
    }

    /**
     * All promotion tag sections come first, then the coupon title and the coupon list.
     */
    private List<DelegateAdapter.Adapter> buildAdapters(PromotionAndEndorsementModel model) {
        List<PromotionTagModel> promoteList = model.getPromotionTagList();
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        addPromotionTags(adapters, promoteList);
        addCouponSection(adapters, model);
        return adapters;
    }

    private void addPromotionTags(List<DelegateAdapter.Adapter> adapters, List<PromotionTagModel> promoteList) {
        // A tag with a non-zero getShowTitle() adds one title adapter plus one adapter for each
        // non-null promotion info; a tag with three infos, one of them null, adds three adapters.
        for (int i = 0; i < CollectionUtil.getSize(promoteList); i++) {
            PromotionTagModel item = promoteList.get(i);
            if (item == null || item.getShowTitle() == 0) {
                continue;
            }

            View promoTitle = getLayoutInflater().inflate(com.selritix.jollychic.R.layout.layout_dialog_promote_tag, null);
            TextView titleTv = promoTitle.findViewById(com.selritix.jollychic.R.id.tv_promote_tag);
            titleTv.setText(item.getTitle());
            adapters.add(JCDelegateAdapter.simpleAdapter(promoTitle));

            for (int j = 0; j < CollectionUtil.getSize(item.getPromotionInfoList()); j++) {
                PromotionInfoModel promotionInfo = (PromotionInfoModel) item.getPromotionInfoList().get(j);
                if (promotionInfo == null) {
                    continue;
                }

                View promotionItem = getLayoutInflater().inflate(com.selritix.jollychic.R.layout.layout_dialog_promote_tag_content, null);
                TextView tvContent = promotionItem.findViewById(com.selritix.jollychic.R.id.tv_content);
                ImageView ivRightRow = promotionItem.findViewById(com.selritix.jollychic.R.id.iv_content_right_row);
                ToolViewExt.setText4Html(tvContent, promotionInfo.getContent());
                // Rows without a link hide the arrow and get no click listener below, so only
                // linked rows reach onPromoteTagClick.
                ivRightRow.setVisibility(TextUtils.isEmpty(promotionInfo.getLink()) ? View.GONE : View.VISIBLE);

                //bi上报
                promotionInfo.setBiTrackingCode(item.getBiTrackingCode());
                // The info model is stored under the rl_tag_content key so that onPromoteTagClick
                // can read it back from the clicked view, together with the tracking code copied
                // onto it just above.
                promotionItem.setTag(com.selritix.jollychic.R.id.rl_tag_content, promotionInfo);
                promotionItem.setOnClickListener(TextUtils.isEmpty(promotionInfo.getLink()) ? null : this::onViewClick);
                adapters.add(JCDelegateAdapter.simpleAdapter(promotionItem));
            }
        }
    }

    private void addCouponSection(List<DelegateAdapter.Adapter> adapters, PromotionAndEndorsementModel model) {
        ArrayList<GoodsCouponModel> list = model.getCouponList();
        // With no coupons, neither the coupon title nor the coupon list is added.
        if (CollectionUtil.isEmpty(list)) {
            return;
        }

        // The divider above the coupon title shows only when the raw tag list has more than one
        // entry, counting tags skipped above; two tags make it visible and one hides it.
        boolean hasLine = CollectionUtil.getSize(model.getPromotionTagList()) > 1;
        View couponTitle = getLayoutInflater().inflate(com.selritix.jollychic.R.layout.layout_dialog_promote_coupon_title, null);
        View line = couponTitle.findViewById(com.selritix.jollychic.R.id.v_coupon_title_line);
        ViewUtils.setVisibility(hasLine ? View.VISIBLE : View.GONE, line);
        adapters.add(JCDelegateAdapter.simpleAdapter(couponTitle));

        // Reusing the adapter means the click and refresh handlers, which read couponAdapter, see
        // the list from the latest bind.
        if (couponAdapter == null) {
            couponAdapter = new AdapterGoodsCouponList(getActivityCtx(), list, this::onViewClick);
            couponAdapter.setLayoutHelper(new LinearLayoutHelper());
        } else {
            couponAdapter.setDataList(list);
        }

        adapters.add(couponAdapter);
    }

    //促销标签点击事件
    private void onPromoteTagClick(View view) {
        // The cast relies on the row having been set up in addPromotionTags, which stores the
        // model under this key.
        PromotionInfoModel item = (PromotionInfoModel) view.getTag(com.selritix.jollychic.R.id.rl_tag_content);
        String link = item.getLink();

        // An empty link leaves the dialog open, but the analytics event below is still sent.
        if (!TextUtils.isEmpty(link)) {
            Intent intent = new Intent();
            intent.putExtra("key_dialog_promote_tag_link", item.getLink());
            // links under the app's own home address get a separate result code
            finishWithResult(link.startsWith(ToolAppExt.getEnvHome().getBaseUrl()) ? 2021 : 2020, intent);
        }

        // Sent after finishWithResult, with the goods id from the view parameters as gid and the
        // tag's tracking code as lbl.
        getAnaly().sendEvent("goodsdetail_promtion_promtion_click",
                new String[]{"gid", "lbl"},
                new String[]{String.valueOf(((DialogPromoteModel) getViewParams()).getGoodsId()), item.getBiTrackingCode()});
    }

    //优惠券点击事件
    private void onCouponReceiveClick(View view) {
        // The coupon's position in the adapter list is read from the key_tag_receive tag of the
        // clicked view.
        int position = (int) view.getTag(com.selritix.jollychic.R.id.key_tag_receive);
        ArrayList<GoodsCouponModel> data = (ArrayList<GoodsCouponModel>) couponAdapter.getDataList();
        // Rejects positions past the end; with three coupons, position 3 returns without any
        // action.
        if (CollectionUtil.getSize(data) <= 0 || CollectionUtil.getSize(data) <= position) {
            return;
        }

        // The coupon is recorded on the presenter before the login check, so it is set whether the
        // claim goes ahead here or the dialog finishes with code 2017.
        GoodsCouponModel couponItem = data.get(position);
        ((GoodsCouponDialogContract.SubPresenter) getPre().getSub()).setSelectCoupon(couponItem);

        if (UserSecurityManager.getInstance().isLogin()) {
            handleCoupon(couponItem);
        } else {
            // A logged-out user ends the dialog with code 2017 and an empty Intent; the click
            // event is built with false, while the logged-in claim path passes true.
            finishWithResult(2017, new Intent());
            getAnaly().sendEvent("goodsdetail_coupon_receive_click",
                    ((GoodsCouponDialogContract.SubPresenter) getPre().getSub())
                            .createParams4ReceiveClick(couponItem.getPromoteSn(), false));
        }
    }

    private void handleCoupon(GoodsCouponModel couponItem) {
        // A status 0 coupon is not sent to the presenter: an error toast is shown, a result event
        // with status 2 is logged and the coupon moves to the end of the list.
        if (couponItem.getStatus() == 0) {
            showCouponErrorToast();
            sendReceiveResultEvent(couponItem.getPromoteSn(), 2);
            refreshCouponList(couponItem); //更新ui
        } else {
            // The loading indicator stays up until hideCustomLoading is called.
            getMsgBox().showLoading();
            ((GoodsCouponDialogContract.SubPresenter) getPre().getSub()).receiveCoupon(couponItem.getPromoteSn());
            getAnaly().sendEvent("goodsdetail_coupon_receive_click",
                    ((GoodsCouponDialogContract.SubPresenter) getPre().getSub())
                            .createParams4ReceiveClick(couponItem.getPromoteSn(), true));
        }
    }

    private void showCouponErrorToast() {
        CustomToast.showToast(com.selritix.jollychic.R.string.coupon_error_toast);
    }

    @Override
    public void showCouponList(ArrayList<GoodsCouponModel> list) {}

    @Override
    public void showReceiveSuccessToast() {
        CustomToast.showToast(com.selritix.jollychic.R.string.coupon_success_toast);
    }

    @Override
    public void sendReceiveResultEvent(String promoteSn, int status) {
        getAnaly().sendEvent("goodsdetail_coupon_receive_result",
                ((GoodsCouponDialogContract.SubPresenter) getPre().getSub())
                        .createParams4ReceiveResult(promoteSn, status));
    }

    @Override
    public void refreshCouponList(GoodsCouponModel model) {
        // Only status 0 coupons are moved; any other coupon leaves the list untouched.
        if (model.getStatus() != 0) {
            return;
        }

        List<GoodsCouponModel> couponList = couponAdapter.getDataList();

        if (CollectionUtil.getSize(couponList) > 0) {
            // remove matches by equals. A found coupon is appended at the end, so [A, B, C] with B
            // at status 0 becomes [A, C, B]. If it is not found, nothing is redrawn.
            boolean isSuccess = couponList.remove(model);
            if (isSuccess) {
                couponList.add(model);
                couponAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showEmpty() {}

    @Override
    public void hideCustomLoading() {
        getMsgBox().hideLoading();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A back press or outside tap reports the same 2028 code as the close icon.
        finishWithResult(2028, null);
    }

    /**
     * Supplies the view for getSub, because the dialog is its own SubView.
     */
    public GoodsCouponDialogContract.SubView initPresenter() {
        return this;
    }
}
