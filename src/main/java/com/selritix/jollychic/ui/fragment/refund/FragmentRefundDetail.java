/*
 * Shows the detail of one refund request for an order item and lets the user act on it.
 * getInstance stores the order and goods ids in the arguments, initVariable reads them back, and
 * bindData passes them to the presenter before it asks for the refund detail. As a
 * RefundDetailContract.SubView, the fragment receives results through initStatusItemView,
 * hideLoading and showResponseErrorCodeTip. initStatusItemView picks a status-specific
 * StatusModeBase, which renders the content and calls back into the fragment through one cached
 * CallBack. That callback opens the cancel-return or send-back dialogs, starts a new refund
 * application, and records analytics events.
 */
package com.selritix.jollychic.ui.fragment.refund;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.snackbar.Snackbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.contact.RefundDetailContract;
import com.selritix.jollychic.presentation.model.remote.RefundDetailModel;
import com.selritix.jollychic.presentation.presenter.RefundDetailPresenter;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.fragment.FragmentRefund;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.base.FragmentCommon;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragmentForPopUp;
import com.selritix.jollychic.ui.fragment.refund.detail.StatusAppliedMode;
import com.selritix.jollychic.ui.fragment.refund.detail.StatusApprovedMode;
import com.selritix.jollychic.ui.fragment.refund.detail.StatusClosedMode;
import com.selritix.jollychic.ui.fragment.refund.detail.StatusModeBase;
import com.selritix.jollychic.ui.fragment.refund.detail.StatusPendingMode;
import com.selritix.jollychic.ui.fragment.refund.detail.StatusRefundMode;
import com.selritix.jollychic.ui.helper.CustomDialogVHelper;
import com.selritix.jollychic.ui.widget.DialogRefundInfo;

/**
 * <p>Refund detail page</p>
 */
public class FragmentRefundDetail extends BaseFragment<RefundDetailContract.SubPresenter, RefundDetailContract.SubView>
        implements RefundDetailContract.SubView {
    /**
     * Returned by getTagClassName as this page's class tag.
     */
    private static final String TAG = "Jollychic:" + FragmentRefundDetail.class.getSimpleName();

    /**
     * These fields stay package-private because the view binder assigns them directly from its own
     * class.
     */
    @BindView(R.id.ll_refund_detail_bottom)
    LinearLayout llBottomButton;
    @BindView(R.id.sv_refund_detail_content)
    ScrollView svContent;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    /**
     * Both ids default to 0 when the bundle lacks the key.
     */
    private int mOrderId;
    private int mOrderGoodsId;
    /**
     * Set by initStatusItemView and null until the first status arrives, which is why onViewClick
     * checks it before forwarding.
     */
    private StatusModeBase statusItemView;

    /**
     * Created lazily by createStatusViewCallback and shared by every status view built afterwards.
     */
    private StatusModeBase.CallBack callBack;

    /**
     * New instance
     *
     * @param orderId   order id
     * @param goodsId   goods id
     */
    public static FragmentRefundDetail getInstance(int orderId, int goodsId) {
        // These keys must match the ones initVariable reads; a mismatch would leave both ids at 0.
        Bundle args = new Bundle();
        args.putInt("key_order_id", orderId);
        args.putInt("key_goods_id", goodsId);
        FragmentRefundDetail fragment = new FragmentRefundDetail();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle arguments) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, this);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.refund_detail, null);
    }

    @Override
    public String getTagGAScreenName() {
        return "order refund detail";
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_refund_detail;
    }

    @Override
    public short getPageCode() {
        return 74;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        mOrderId = savedInstanceState.getInt("key_order_id", 0);
        mOrderGoodsId = savedInstanceState.getInt("key_goods_id", 0);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        //in order to get data
        getPresenter().getSubPresenter().setOrderId(mOrderId);
        getPresenter().getSubPresenter().setGoodsId(mOrderGoodsId);

        // The ids are set on the sub-presenter first, so this request already has them when it
        // starts.
        getPresenter().getSubPresenter().getRefundDetailInfo();
    }

    @Override
    public void onViewClick(View v) {
        // Only the title bar's left button is handled here. Every other id is forwarded to the
        // current status view, including views that it wired with the listener from
        // getClickListener.
        switch (v.getId()) {
            case R.id.rlTitleLeft:
                doBack();
                break;
            default:
                if (statusItemView != null)
                    statusItemView.onViewClick(v);
                break;
        }
    }

    @Override
    public void onKeyBack() {
        doBack();
    }

    private void doBack() {
        processBack();
    }

    @Override
    protected void onFragmentResult(short requestCode, short resultCode, short pageCode, Bundle arguments) {
        // A result code of 73 from a page opened for result also closes this page; any other code
        // is ignored.
        if (resultCode == 73) {
            processBack();
        }
    }

    @Override
    public RefundDetailContract.SubView getSubView() {
        return this;
    }

    @Override
    public IBasePresenter<RefundDetailContract.SubPresenter, RefundDetailContract.SubView> createPresenter() {
        return new RefundDetailPresenter(this);
    }

    @Override
    public void hideLoading() {
        // Swaps the inline progress bar for the scrollable content and the bottom button bar in a
        // single step.
        ToolView.showOrHideView(View.GONE, pbLoading);
        ToolView.showOrHideView(View.VISIBLE, svContent, llBottomButton);
    }

    @Override
    public void hideProcessLoading() {
        // Dismisses the modal progress dialog, which is separate from the inline pbLoading bar
        // that hideLoading hides.
        ToolProgressDialog.dismissLoading();
    }

    @Override
    public void initStatusItemView(RefundDetailModel result) {
        // Return statuses 2 to 6 map to applied, approved, pending, refund and closed views. Each
        // view is built on the fragment's root view with the shared callback, and initView then
        // fills it from result.
        switch (result.getReturnStatus()) {
            case 2:
                statusItemView = new StatusAppliedMode(mFragmentView, createStatusViewCallback());
                break;
            case 3:
                statusItemView = new StatusApprovedMode(mFragmentView, createStatusViewCallback());
                break;
            case 4:
                statusItemView = new StatusPendingMode(mFragmentView, createStatusViewCallback());
                break;
            case 5:
                statusItemView = new StatusRefundMode(mFragmentView, createStatusViewCallback());
                break;
            case 6:
                statusItemView = new StatusClosedMode(mFragmentView, createStatusViewCallback());
                break;
            default:
                break;
        }
        statusItemView.initView(result);
    }


    @Override
    public View getContainerView() {
        return mFragmentView;
    }


    @Override
    public void showResponseErrorCodeTip(String responseTip) {
        // Shows the server's error text as a long snackbar on the fragment's root view.
        Snackbar.make(mFragmentView, responseTip, Snackbar.LENGTH_LONG).show();
    }

    private void sendCountlyEvent(String eventId) {
        // Every event carries this page's screen name and the order id under the key "oid".
        CountlyManager.getInstance().sendEvent(eventId, getTagGAScreenName(), "oid", String.valueOf(mOrderId));
    }

    private void showCancelReturnDialog() {
        // The first listener handles "yes" and the second handles "no"; only "yes" does more than
        // log an event.
        CustomDialogVHelper dialogManager = new CustomDialogVHelper(this);
        dialogManager.showDialog(
                null,
                getString(R.string.refund_detail_cancel_return_title),
                getString(R.string.yes),
                getString(R.string.no),
                new BaseDialogFragmentForPopUp.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialogFragmentForPopUp dialog, int which) {
                        // The loading indicator is shown before the cancel request starts; the
                        // presenter is expected to clear it through the view methods.
                        showLoading();
                        getPresenter().getSubPresenter().cancelReturn();
                        sendCountlyEvent("refunddetail_alertyes_click");
                    }
                }, new BaseDialogFragmentForPopUp.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialogFragmentForPopUp dialog, int which) {
                        sendCountlyEvent("refunddetail_alertno_click");
                    }
                });
    }

    private void showSendBackDialog() {
        // The dialog body is the send-back message taken from the sub-presenter, shown with
        // confirm and cancel buttons.
        final DialogRefundInfo dialogRefundInfo = new DialogRefundInfo(getContext(),
                R.style.dialog_theme,
                getString(R.string.refund_detail_return_information),
                getPresenter().getSubPresenter().getSendBackMsg(),
                getString(R.string.confirm_upper),
                getString(R.string.cancel_upper));

        dialogRefundInfo.setOnPositiveBtnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Returns early when FragmentCommon.isFragmentDeprecated reports this fragment, so
                // no dialog check, presenter call or event follows.
                if (FragmentCommon.isFragmentDeprecated(FragmentRefundDetail.this)) {
                    return;
                }
                // Only when the entered return info passes checkReturnInfo does the dialog close
                // and the tracking number and shipping name go to the presenter. Otherwise the
                // dialog shows its error.
                if (dialogRefundInfo.checkReturnInfo()) {
                    dialogRefundInfo.dismiss();
                    showLoading();
                    getPresenter().getSubPresenter().sendBack(
                            dialogRefundInfo.getTrackNum(),
                            dialogRefundInfo.getShippingName());
                } else {
                    dialogRefundInfo.showReturnInfoError();
                }
                // This event is sent on every confirm click that gets past the guard, whether or
                // not the entered info was valid.
                sendCountlyEvent("refunddetail_sendback_confirm_click");
            }
        });

        dialogRefundInfo.setOnNegativeBtnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (FragmentCommon.isFragmentDeprecated(FragmentRefundDetail.this)) {
                    return;
                }

                sendCountlyEvent("refunddetail_sendback_cancel_click");
            }
        });

        dialogRefundInfo.show();
    }

    private StatusModeBase.CallBack createStatusViewCallback() {
        // Returns the same instance on later calls, so status views built for later status changes
        // share one callback.
        if (callBack != null) {
            return callBack;
        }

        callBack = new StatusModeBase.CallBack() {
            @Override
            public Context getContext() {
                return getActivity();
            }

            @Override
            public View.OnClickListener getClickListener() {
                // The fragment itself is the listener that status views attach, so their clicks
                // reach the fragment first.
                return FragmentRefundDetail.this;
            }

            @Override
            public void showCancelDialog() {
                showCancelReturnDialog();
            }

            @Override
            public void showSendBackDialog() {
                FragmentRefundDetail.this.showSendBackDialog();
            }

            @Override
            public void applyAgain() {
                // Opens the refund application page for the same order and goods ids as a page for
                // result, so its outcome comes back through onFragmentResult.
                addBackFragmentForResult(
                        FragmentRefundDetail.this,
                        FragmentRefund.getInstance(mOrderId, mOrderGoodsId));
            }

            @Override
            public void sendCountlyEvent(String eventId) {
                FragmentRefundDetail.this.sendCountlyEvent(eventId);
            }
        };

        return callBack;
    }

}
