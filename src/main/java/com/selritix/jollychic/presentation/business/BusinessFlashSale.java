/*
 * Static helpers for the flash-sale screens: they toggle a goods item's reminder (follow) state
 * and send it to the server, build the row of time tabs in a RadioGroup, show the reminder toast,
 * lay out a start-time label for left-to-right or right-to-left languages, and switch a CardView
 * button between its normal and greyed styles. The reminder methods change the passed object
 * before starting the request, so the UI can show the new state before any response arrives;
 * responses go to the fragment's listener and errorListener. No state is kept between calls.
 */
package com.selritix.jollychic.presentation.business;

import android.content.Context;
import android.graphics.Point;
import androidx.cardview.widget.CardView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.data.entity.serial.GoodsFlashSaleEntity;
import com.selritix.jollychic.data.entity.serial.TimeTabEntity;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolFlashSale;
import com.selritix.jollychic.presentation.model.parce.GoodsFlashSaleModel;
import com.selritix.jollychic.ui.activity.MainFragmentActivity;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.widget.CustomToast;
import com.selritix.jollychic.ui.widget.RadionButtonTimeTab;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class BusinessFlashSale {

    /**
     * Returns the action type for the next request: 1 (set reminder) when the item is not followed
     * (isFollow 0), and 0 (cancel) for any other value.
     */
    @Deprecated
    private static int getRemindParams(GoodsFlashSaleEntity goodsFlashSaleEntity) {
        return goodsFlashSaleEntity.getIsFollow() == 0 ? 1 : 0;
    }

    private static int getRemindParams(GoodsFlashSaleModel goodsFlashSaleModel) {
        return goodsFlashSaleModel.getIsFollow() == 0 ? 1 : 0;
    }

    /**
     * Same flow as the GoodsFlashSaleModel overload below, applied to the entity type.
     */
    @Deprecated
    public static boolean isRequest4remind(BaseFragment baseFragment, GoodsFlashSaleEntity recommendGoodsEntity,
                                           MainFragmentActivity activity){
        boolean isRequest = false;
        if (UserConfig.getInstance(activity).getNewsReminderState() == 1) { //开通提醒功能
            int type = getRemindParams(recommendGoodsEntity);
            recommendGoodsEntity.setIsFollow(type);

            int followNum = recommendGoodsEntity.getFollowNum();
            followNum = (type == 1) ? (followNum + 1) : (followNum - 1);
            recommendGoodsEntity.setFollowNum(followNum);

            int flashId = recommendGoodsEntity.getFlashSaleId();
            ProtocolFlashSale.flashGoodsFollowNew(flashId, type, baseFragment.listener, baseFragment.errorListener);
            isRequest = true;
        } else {//没有开通提醒功能
            CustomToast.showToast(activity, R.string.flash_sale_remind_notice, 0, Gravity.CENTER, 0, 0);
        }
        return isRequest;
    }

    /**
     * 这里的action增加type 【1:设置提醒， 0：取消提醒】
     */
    public static boolean isRequest4remind(BaseFragment baseFragment, GoodsFlashSaleModel goodsFlashSaleModel,
                                           MainFragmentActivity activity){
        // Works only when the user's news reminder state is 1. It flips isFollow, adjusts
        // followNum by one in the same direction, sends the request and returns true. Otherwise it
        // shows the notice toast, changes nothing and returns false.
        boolean isRequest = false;
        if (UserConfig.getInstance(activity).getNewsReminderState() == 1) { //开通提醒功能
            int type = getRemindParams(goodsFlashSaleModel);
            goodsFlashSaleModel.setIsFollow(type);

            int followNum = goodsFlashSaleModel.getFollowNum();
            // The count is updated before the server answers. Example: isFollow 0 and followNum 10
            // give type 1 and followNum 11; isFollow 1 and followNum 11 give type 0 and followNum
            // 10.
            followNum = (type == 1) ? (followNum + 1) : (followNum - 1);
            goodsFlashSaleModel.setFollowNum(followNum);

            int flashId = goodsFlashSaleModel.getFlashSaleId();
            // The result arrives on the fragment's own listeners, so the fragment must handle the
            // follow response there.
            ProtocolFlashSale.flashGoodsFollowNew(flashId, type, baseFragment.listener, baseFragment.errorListener);
            isRequest = true;
        } else {//没有开通提醒功能
            CustomToast.showToast(activity, R.string.flash_sale_remind_notice, 0, Gravity.CENTER, 0, 0);
        }
        return isRequest;
    }

    /**
     * timeTab is in seconds, so it is multiplied by 1000 for Date. The text uses the device's
     * default time zone.
     */
    private static String getDateFormat(long timeTab){
        Date currentTime = new Date(timeTab * 1000);
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm", Locale.ENGLISH);
        return formatter.format(currentTime);
    }

    public static void initFlashTab(Context context, ArrayList<TimeTabEntity> timeList,
    		int skipTabPosition, RadioGroup flashTabsRadiogroup){
    	if(context != null) {
            // Clears the old tabs so repeated calls do not append a second set.
            flashTabsRadiogroup.removeAllViews();

            Point point = new Point();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getSize(point);
            for (int i = 0; i < timeList.size(); i++) {
                String tabWord = getDateFormat(timeList.get(i).getTabTime());
                RadionButtonTimeTab timeTab = new RadionButtonTimeTab(context, timeList.get(i).getIsStart() == 1);
                // In "MM-dd HH:mm" the first six characters are "MM-dd ", so substring(6) keeps
                // only the time. Example: "03-15 20:00" becomes "20:00".
                timeTab.setData(tabWord.substring(6));

                // A tab whose sale has started is 96dp wide and the others are 66dp. All tabs are
                // 48dp high.
                int dimension = timeTab.isStart() ? 96 : 66;
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams((int) ToolDisplay.dip2Px(context, dimension), (int) ToolDisplay.dip2Px(context, 48));
                timeTab.setLayoutParams(params);
                flashTabsRadiogroup.addView(timeTab);
            }
            ((RadionButtonTimeTab) flashTabsRadiogroup.getChildAt(skipTabPosition)).setChecked(true);
        }
    }

    /**
     * 打开活动提醒功能时的toast提示框
     */
    public static void showFlashSaleCustomToast(Context context) {
        // The toast sits at the top corner on the end side of the reading direction: left for RTL
        // languages, right otherwise. It is offset 32dp horizontally and 40dp vertically.
        if(context != null) {
            View view = LayoutInflater.from(context).inflate(R.layout.toast_flash_sale, null);
            Toast toast = new Toast(context);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            boolean rtl = BusinessLanguage.isLanguageNeedRTL();

            toast.setGravity((rtl ? Gravity.LEFT : Gravity.RIGHT) | Gravity.TOP, (int) ToolDisplay.dip2Px(context, 32), (int) ToolDisplay.dip2Px(context, 40));
            toast.show();
        }
    }

    public static String formatStartTime(String day, String mouth, String time, String start) {
    	String startTime;
        // The RTL branch puts time first, then start, then mouth and day, each wrapped in the
        // control characters shown. The LTR branch keeps the order day, mouth, start, time.
        if (BusinessLanguage.isLanguageNeedRTL()) {
            startTime = "\u202D" + time + " " + "\u202E" + start + "\u202C" + " " + mouth + day + "\u202C";
        } else {
            startTime = "\u202D" + day + " " + mouth + start + " " + time + "\u202C";
        }
        return startTime;
    }

    /** true：按钮可用状态 */
    public static void setButtonNormal(Context context, TextView textView, CardView button) {
        // The enabled style is a white card with elevation 4 that is always clickable.
        button.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        button.setCardElevation(4);
        button.setClickable(true);
        textView.setTextColor(context.getResources().getColor(R.color.grey_font3));
    }

    /** 按钮置灰状态 */
    public static void setButtonGrey(Context context, TextView textView, CardView button, boolean clickAble) {
        // The greyed style has no elevation. Clickability is left to the caller, so a grey button
        // can still accept taps.
        button.setCardBackgroundColor(context.getResources().getColor(R.color.flash_grey_bg));
        button.setCardElevation(0);
        button.setClickable(clickAble);
        textView.setTextColor(context.getResources().getColor(R.color.slide_menu_gray));
    }

}
