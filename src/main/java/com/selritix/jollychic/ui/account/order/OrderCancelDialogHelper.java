/*
 * Drives the order-cancel flow from a list of cancel reasons through to a cancel request.
 * showCancelReasons records the order id, builds a note, and opens one of two dialogs: a free-text
 * dialog when the first reason demands typed input, or a pick-list dialog otherwise. Both paths
 * validate the input and hand off to submitReason. That shows a yes/no confirmation, or a
 * three-button one that also offers live chat, and a yes runs CancelOrderUseCase through the
 * shared UseCaseExecutor. The orderId field is read by analytics and by the cancel request, so
 * showCancelReasons must set it before any dialog callback fires.
 */
package com.selritix.jollychic.ui.account.order;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.selritix.android.libs.common.tool.ListTool;
import com.selritix.android.libs.common.tool.StringTool;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.domain.executor.UseCaseExecutor;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.order.CancelOrderUseCase;
import com.selritix.jollychic.domain.repository.OrderRepository;
import com.selritix.jollychic.ui.account.order.detail.model.OrderCancelReasonListModel;
import com.selritix.jollychic.ui.account.order.detail.model.OrderCancelReasonModel;
import com.selritix.jollychic.ui.account.order.dialog.FragmentDialogOrderCancel;
import com.selritix.jollychic.ui.account.order.dialog.FragmentDialogOrderCancelOnlyEdit;
import com.selritix.jollychic.ui.other.func.helper.DialogHelper;

import java.util.ArrayList;

/**
 * <p>Describe: Cancel Dialog Helper</p>
 */
public class OrderCancelDialogHelper {

    /**
     * Set on every showCancelReasons call and read later by analytics events and buildCancelTask;
     * it stays null until then.
     */
    private String orderId;
    /**
     * Passed into each use case this helper builds, both the cancel request and the live-chat one.
     */
    private UseCaseBundle useCase;
    private IBaseView view;
    private FragmentManager fragmentManager;

    /**
     * Protected, so instances come from this package or subclasses; the view supplies analytics
     * and the loading box, and the fragment manager hosts every dialog shown here.
     */
    protected OrderCancelDialogHelper(IBaseView view, FragmentManager fragmentManager, UseCaseBundle useCase) {
        this.view = view;
        this.fragmentManager = fragmentManager;
        this.useCase = useCase;
    }

    /**
     * The orderId assignment comes first because later callbacks read the field. Example: if the
     * first reason has isEnterReason == 1, only the free-text dialog is shown, tied to that first
     * reason, and the rest of the list is not offered; otherwise the whole list is shown.
     */
    public void showCancelReasons(OrderCancelReasonListModel reasonListModel, boolean isCod, String orderId) {
        this.orderId = orderId;

        String note = buildNotes(isCod, reasonListModel);
        ArrayList<OrderCancelReasonModel> reasonList = reasonListModel.getReasonList();

        if (isEnterReasonRequired(reasonList)) {
            showEditReasonDialog(reasonList.get(0), note);

        } else {
            showReasonListDialog(reasonList, note);
        }
    }

    /**
     * Names are built in list order, so the item index the dialog passes back maps straight onto
     * reasonList; confirm, "no" and item selection each get their own callback.
     */
    private void showReasonListDialog(final ArrayList<OrderCancelReasonModel> reasonList, String note) {
        new DialogHelper(view, fragmentManager).showOrderCancelDialog(R.string.order_cancel_title, R.string.ok, R.string.cancel,
                toReasonNames(reasonList), note, (dialog, which) -> handleReasonListConfirm(reasonList, dialog, which), (dialog, which) -> onReasonNoClicked(dialog, which), (dialog, which) -> onReasonItemSelected(reasonList, dialog, which));
    }

    private void handleReasonListConfirm(ArrayList reasonList, FragmentDialogForPopUpBase dialog, int which) {
        submitSelectedReason((FragmentDialogOrderCancel) dialog, reasonList);
    }

    private void onReasonNoClicked(FragmentDialogForPopUpBase dialog, int which) {
        view.getAnaly().sendEvent("orderdetail_cancel_no_click");
    }

    /**
     * which is the tapped row, used directly as an index into reasonList to pick the model.
     */
    private void onReasonItemSelected(ArrayList reasonList, FragmentDialogForPopUpBase dialog, int which) {
        OrderCancelReasonModel reasonV2Model = (OrderCancelReasonModel) reasonList.get(which);
        applySelectedReason((FragmentDialogOrderCancel) dialog, reasonV2Model);
    }

    /**
     * Shown with an empty tag; the confirm callback carries the first reason, so typed text is
     * submitted under that reason's id.
     */
    private void showEditReasonDialog(final OrderCancelReasonModel reasonModel, String note) {
        FragmentDialogOrderCancelOnlyEdit dialog = FragmentDialogOrderCancelOnlyEdit.newInstance(note);

        dialog.setOnNegativeClickListener((dialog1, which) -> onEditNoClicked(dialog1, which));
        dialog.setOnPositiveClickListener((dialog1, which) -> onEditConfirmed(reasonModel, dialog1, which));
        dialog.show(fragmentManager, "");
    }

    private void onEditNoClicked(FragmentDialogForPopUpBase dialog, int which) {
        view.getAnaly().sendEvent("orderdetail_cancel_no_click");
    }

    private void onEditConfirmed(OrderCancelReasonModel reasonModel, FragmentDialogForPopUpBase dialog, int which) {
        submitEditedReason((FragmentDialogOrderCancelOnlyEdit) dialog, reasonModel);
    }

    /**
     * Free-text input needs at least 10 characters. Empty input shows the fill-in toast, 1 to 9
     * characters shows the edit hint, and in both cases the dialog stays open; only valid text is
     * submitted and the dialog dismissed. The yes-click event is sent before validation, so it
     * fires on every tap.
     */
    private void submitEditedReason(FragmentDialogOrderCancelOnlyEdit dialog, OrderCancelReasonModel reasonlResModel) {
        view.getAnaly().sendEvent("orderdetail_cancel_yes_click");

        String inputStr = dialog.getCancelReason();

        if (StringTool.isEmpty(inputStr)) {
            CustomToast.showToast(R.string.order_cancel_fill_cancel_reason);

        } else if (inputStr.length() < 10) {
            CustomToast.showToast(R.string.order_cancel_edit_hint);

        } else {
            submitReason(reasonlResModel, inputStr);
            dialog.dismissSafely();
        }
    }

    /**
     * True only for a non-empty list whose first entry is non-null and flagged isEnterReason == 1;
     * later entries are not examined.
     */
    private boolean isEnterReasonRequired(ArrayList<OrderCancelReasonModel> reasonModelList) {
        return ListTool.isNotEmpty(reasonModelList) && reasonModelList.get(0) != null
                && (reasonModelList.get(0).getIsEnterReason() == 1);
    }

    /**
     * Shows the text input only for reasons flagged isEnterReason == 1, so switching to an
     * unflagged reason hides it again; the selection is also logged with the order id and reason
     * name.
     */
    private void applySelectedReason(FragmentDialogOrderCancel dialogOrderCancel, OrderCancelReasonModel reasonV2Model) {
        dialogOrderCancel.setInputVisible(reasonV2Model.getIsEnterReason() == 1);
        view.getAnaly().sendEvent("orderdetail_cancelorder_reason_select",
                new String[]{"oid", "lbl"}, new String[]{String.valueOf(orderId),
                        String.valueOf(reasonV2Model.getReasonName())});
    }

    /**
     * A negative selected index means nothing is chosen; then a toast asks for a reason and
     * nothing is submitted.
     */
    private void submitSelectedReason(FragmentDialogOrderCancel dialogOrderCancel, ArrayList<OrderCancelReasonModel> reasonModelList) {
        int selCode = dialogOrderCancel.getSelectedIndex();
        String inputCont = dialogOrderCancel.getInputText();

        if (selCode >= 0) {
            OrderCancelReasonModel orderCancelReasonModel = reasonModelList.get(selCode);
            validateAndSubmitReason(dialogOrderCancel, orderCancelReasonModel, inputCont);
            view.getAnaly().sendEvent("orderdetail_cancel_yes_click");
        } else {
            CustomToast.showToast(R.string.order_cancel_select_reason, 2);
        }
    }

    /**
     * For reasons that require input, the text must be non-empty and at most 200 characters, so
     * 200 passes and 201 shows the error toast. Other reasons submit whatever text is present,
     * empty included, and close the dialog.
     */
    private void validateAndSubmitReason(FragmentDialogOrderCancel dialogOrderCancel, OrderCancelReasonModel reasonModel, String remandString) {
        if (reasonModel.getIsEnterReason() == 1) {
            if (TextUtils.isEmpty(remandString)) {
                CustomToast.showToast(R.string.order_cancel_fill_cancel_reason);
            } else if (remandString.length() > 200) {
                CustomToast.showToast(R.string.order_cancel_error);
            } else {
                submitReason(reasonModel, remandString);
                dialogOrderCancel.dismissSafely();
            }
        } else {
            submitReason(reasonModel, remandString);
            dialogOrderCancel.dismissSafely();
        }
    }

    /**
     * Chooses the second-stage confirmation: reasons flagged isEnterLiveChat == 1 get the
     * three-button dialog with a live-chat option, and all others get a plain yes/no. Both show
     * the reason's own confirm message.
     */
    private void submitReason(OrderCancelReasonModel resModel, String remark) {
        if (resModel.getIsEnterLiveChat() == 1) {
            // 显示livechat对话框
            showLiveChatConfirmDialog(resModel, remark);
        } else {
            // 显示消息对话框
            showConfirmDialog(resModel, remark);
        }
    }

    private void showConfirmDialog(final OrderCancelReasonModel reasonResModel, final String remark) {
        new DialogHelper(view, fragmentManager).showCustomHint(null, reasonResModel.getConfirmMessage(), R.string.yes, R.string.no, (dialog, which) -> onConfirmYes(reasonResModel, remark, dialog, which), (dialog, which) -> onConfirmNo(dialog, which));
    }

    private void onConfirmYes(OrderCancelReasonModel reasonModel, String remark, FragmentDialogForPopUpBase fragmentDialogForPopUpBase, int which) {
        submitCancelRequest(reasonModel, remark);
    }

    private void onConfirmNo(FragmentDialogForPopUpBase fragmentDialogForPopUpBase, int which) {
        sendAnalyticsEvent("orderdetail_cancelorder_no_click");
    }

    private void showLiveChatConfirmDialog(final OrderCancelReasonModel reasonResModel, final String remark) {
        // 显示live chat对话框
        new DialogHelper(view, fragmentManager).showVerticalThreeBtnDialog(null, reasonResModel.getConfirmMessage(), R.string.yes, R.string.no, R.string.order_cancel_live_chat,
                        (dialog, which) -> onLiveChatYes(reasonResModel, remark, dialog, which), (dialog, which) -> onLiveChatNo(dialog, which), (dialog, which) -> onLiveChatClicked(dialog, which));
    }

    private void onLiveChatYes(OrderCancelReasonModel reasonModel, String remark, FragmentDialogForPopUpBase fragmentDialogForPopUpBase, int which) {
        submitCancelRequest(reasonModel, remark);
    }

    private void onLiveChatNo(FragmentDialogForPopUpBase fragmentDialogForPopUpBase, int which) {
        sendAnalyticsEvent("orderdetail_cancelorder_no_click");
    }

    private void onLiveChatClicked(FragmentDialogForPopUpBase fragmentDialogForPopUpBase, int which) {
        startLiveChat();
    }

    /**
     * Shows the loading box, runs the use case that OrderPageHelper builds from the shared bundle,
     * then logs the live-chat click for this order.
     */
    private void startLiveChat() {
        view.getMsgBox().showLoading();

        UseCaseExecutor.getInstance().execute(OrderPageHelper.createOtherUseCase(useCase));
        sendAnalyticsEvent("orderdetail_cancelorder_livechat_click");
    }


    /**
     * Shows the loading box, builds the request for the chosen reason id and remark, and runs it
     * through the shared executor before logging the yes-click.
     */
    private void submitCancelRequest(OrderCancelReasonModel reasonModel, String remark) {
        view.getMsgBox().showLoading();

        CancelOrderUseCase useCase = buildCancelTask(reasonModel.getReasonId(), remark);

        // 执行UseCase
        UseCaseExecutor.getInstance().execute(useCase);

        sendAnalyticsEvent("orderdetail_cancelorder_yes_click");
    }

    private String[] toReasonNames(ArrayList<OrderCancelReasonModel> reasonModelList) {
        ArrayList<String> nameList = new ArrayList<>();
        for (OrderCancelReasonModel reasonModel : reasonModelList) {
            nameList.add(reasonModel.getReasonName());
        }
        return nameList.toArray(new String[nameList.size()]);
    }

    /**
     * Pairs the stored orderId with the reason id. The remark may be empty when the reason needs
     * no input.
     */
    private CancelOrderUseCase buildCancelTask(int resonCode, String remark) {
        OrderRepository orderRepository = RepositoryProvider.getOrderRepository();

        CancelOrderUseCase.CancelOrderValues values = new CancelOrderUseCase.CancelOrderValues(orderId, resonCode);
        values.setRemark(remark);

        CancelOrderUseCase useCase = new CancelOrderUseCase(this.useCase, orderRepository);
        useCase.setRequestValues(values);
        return useCase;
    }

    /**
     * Public so callers can log order-scoped events; every event carries the current orderId under
     * the "oid" key.
     */
    public void sendAnalyticsEvent(String actionName) {
        view.getAnaly().sendEvent(actionName, new String[]{"oid"}, new String[]{orderId});
    }

    /**
     * Returns the general notes plus a newline, followed by payment-specific notes: after-payment
     * content for COD orders, before-payment content otherwise. The general notes are dropped when
     * the matching payment notes are empty. Example: COD, notes "A", after-payment "B" gives
     * "A\nB"; with after-payment empty, the general notes are cleared. A null list model yields
     * "".
     */
    private String buildNotes(boolean isCod, OrderCancelReasonListModel reasonListModel) {
        if (reasonListModel == null) {
            return "";
        }

        String notes = reasonListModel.getNotes();
        String extraPaymentNotes = reasonListModel.getAfterPaymentNotesContent();
        String preNotes = reasonListModel.getBeforePaymentNotesContent();

        if (isCod) {
            if (TextUtils.isEmpty(extraPaymentNotes)) {
                notes = "";
            }
        } else {
            if (TextUtils.isEmpty(preNotes)) {
                notes = "";
            }
        }

        String result = (TextUtils.isEmpty(notes)) ? "" : notes + "\n";
        result += (isCod) ? reasonListModel.getAfterPaymentNotesContent()
                : reasonListModel.getBeforePaymentNotesContent();
        return result;
    }
}
