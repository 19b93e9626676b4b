/*
 * Static helpers shared by the flash-sale screens for reminders, toasts, countdown days and list
 * order. toggleRemind changes the bean in place and reports whether it did, so a caller can decide
 * whether to go on with a remind request. Reminders work only when the user's news-reminder
 * notification setting is 1; otherwise a notice toast is shown instead. The other helpers each act
 * on their own and keep no state.
 */
package com.selritix.jollychic.ui.sale.flashsale;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleBean;

import java.util.List;
import java.util.Locale;

public class FlashSaleHelper {
    public static boolean toggleRemind(GoodsFlashSaleBean goodsFlashSaleBean) {
        // When the setting is off, the bean is left unchanged and false is returned.
        if (UserConfig.getInstance().getNotificationSetNewsReminder() == 1) {
            // Worked example: isFollow 0 with followNum 10 becomes isFollow 1 with followNum 11.
            // Toggling again gives 0 and 10.
            int isFollow = invertFlag(goodsFlashSaleBean.getIsFollow());
            goodsFlashSaleBean.setIsFollow(isFollow);

            int followNum = goodsFlashSaleBean.getFollowNum();
            goodsFlashSaleBean.setFollowNum( isFollow == 1 ? followNum + 1 : followNum - 1);

            return true;
        } else {
            CustomToast.showToast(R.string.flash_sale_remind_notice, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);
            return false;
        }
    }

    public static void showFlashSaleToast(Context context) {
        // A null context is ignored, so callers may pass a possibly detached context.
        if (context == null) return;
        
        final View toastRoot = LayoutInflater.from(context).inflate(R.layout.toast_flash_sale, null);
        Toast toast = new Toast(context);
        toast.setView(toastRoot);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Placed at the top end corner with 40dp offsets on both axes, converted to pixels for the
        // device density.
        toast.setGravity(Gravity.END | Gravity.TOP, DensityUtil.dp2px(context, 40), DensityUtil.dp2px(context, 40));
        toast.show();
    }

    public static void moveGoodsToFront(int goodsId, List<GoodsFlashSaleBean> listGoodsFlashSale) {
        // Ids of zero or below are ignored.
        if (goodsId <= 0) return;

        for (int i = 0; i < listGoodsFlashSale.size(); i++) {
            if (goodsId == listGoodsFlashSale.get(i).getGoodsId()) {
                // Only the first matching item moves to index 0, and the items before it each
                // shift back one place. The list must allow add and remove.
                listGoodsFlashSale.add(0, listGoodsFlashSale.remove(i));
                return;
            }
        }
    }

    public static void setCountdownDays(Context context, TextView tvDay, TextView tvUnits, int days) {
        if (context == null) return;

        // Zero or negative days hide both views; 1 uses the singular unit and 2 or more use the
        // plural.
        if (days > 0) {
            tvUnits.setVisibility(View.VISIBLE);
            tvDay.setVisibility(View.VISIBLE);
            tvDay.setText(String.format(String.valueOf(days), Locale.US));
            tvUnits.setText(context.getString(days > 1 ? R.string.days : R.string.day));
        } else {
            tvUnits.setVisibility(View.GONE);
            tvDay.setVisibility(View.GONE);
        }
    }

    public static void showRemindSettingsDialog(IBaseView view) {
        // Opens the notification-settings dialog through the navigator by route, passing the
        // view's trace model for tracking.
        view.getNavi().showDialog("/app/ui/other/dialog/FragmentDialogNotificationSettings",
                new DefaultParamsModel(view.getViewTraceModel()));
    }

    public static void showRemindToast(boolean isOn) {
        // The turn-on message stays on screen longer than the turn-off one.
        if (isOn) {
            CustomToast.showToast(R.string.flash_sale_remind_guide, Toast.LENGTH_LONG, Gravity.CENTER, 0, 0);
        } else {
            CustomToast.showToast(R.string.flash_sale_cancelremind_toast, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);
        }
    }

    public static int invertFlag(int flag) {
        // Any value other than 0 maps to 0, so for example 2 becomes 0, not 1.
        return flag == 0 ? 1 : 0;
    }
}
