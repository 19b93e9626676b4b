/*
 * Static helpers for the login and registration screens. They validate the email and password
 * fields, mark a bad field with a tip and a red underline, enable the buttons and clear buttons,
 * and reset the fields. After a successful server reply, processCommonLogin or
 * processCommonRegister stores the user id and tokens through SettingsManager and then starts the
 * analytics, GCM registration and time zone requests. processLogout undoes that state by clearing
 * the stored ids, cached account values, locally collected goods codes and shopping bags. syncData
 * pushes the local wishlist and shopping bag to the server, and getResultCode and getMessage read
 * the server's JSON reply.
 */
package com.selritix.jollychic.presentation.business;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.service.JollyChicService;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolRegex;
import com.selritix.jollychic.data.cache.db.CacheDaoManager;
import com.selritix.jollychic.data.entity.server.ShoppingBag;
import com.selritix.jollychic.data.entity.server.UserLoginInfoEntity;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolCart;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolProfile;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolWishlist;
import com.selritix.jollychic.ui.other.func.bi.appsflyer.AppsFlyerManager;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.ga.ToolsGA;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.bi.lc.LittleCubePv;
import com.selritix.jollychic.ui.activity.MainFragmentActivity;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆
 */
public class BusinessLogin {

    /**
     * The ORIGIN_* values are the fromType codes passed to jumpToLogin to say which screen asked
     * for the login.
     */
    public static final int ORIGIN_WELCOME_LOGIN = 0;                   //欢迎页面启动登陆界面
    /**
     * These match the result codes described on getResultCode: 1 means the email is already
     * registered and 0 means it is free. They are declared as Integer rather than int, so compare
     * them with equals or against an int, because == between two Integer objects compares
     * references.
     */
    public static final Integer EMAIL_IS_EXIST = 1;                     //邮箱已经存在
    public static final Integer EMAIL_IS_NOT_EXIST = 0;                 //邮箱不存在于系统中
    public static final int ORIGIN_TYPE_HISTORY = 5;                         //首页浏览历史登陆
    public static final int ORIGIN_TYPE_MY_ACCOUNT_LOGIN = 6;                //我的账户点击登陆本按钮
    public static final int ORIGIN_TYPE_MY_ACCOUNT_SET = 7;                  //我的账户点击登陆设置界免密登陆
    public static final int ORIGIN_TYPE_MY_ACCOUNT_ORDER = 8;                //我的账户点击未付款点击登陆
    public static final int ORIGIN_TYPE_MY_ACCOUNT_BONUS = 9;                //我的账户优惠券登陆
    public static final int ORIGIN_TYPE_NORMAL = 10;                         //一般性登陆
    public static final int ORIGIN_TYPE_WEBVIEW = 11;                        //webView分享登陆
    public static final int ORIGIN_TYPE_MYINFO = 12;                         //个人信息界面登录
    public static final int ORIGIN_TYPE_GOOD_DETAIL_ITEM = 13;               //商品详情界点赞
    public static final int ORIGIN_TYPE_RELOAD = 14;                         //系统升级
    public static final int ORIGIN_TYPE_MESSAGE = 15;                        //消息切换
    public static final int ORIGIN_TYPE_NOTIFICATION_LIST = 16;                        //消息列表
    public static final int ORIGIN_TYPE_HISTORY_LAYOUT = 17;                        //历史浏览登录

    //登录跳转至首页登录分组
    public static void jumpToLogin(MainFragmentActivity mainFragmentActivity,
                                   int fromType, int requestCode, String preScreenName){
        // Only forwards the arguments; the activity decides how the login screen is shown and how
        // requestCode is used.
        mainFragmentActivity.gotoLogin(fromType, requestCode, preScreenName);
    }
    //request api for sync data
    public static void syncData(Context ctx,
                                Response.JListener<String> listener, Response.ErrorListener errorListener) {
        // The wishlist request starts before the bag request, but neither waits for the other.
        // Both share listener and errorListener, so those callbacks can fire once per request and
        // in either order.
        synchWishList(ctx, listener, errorListener);
        synchShoppingBag(ctx, listener, errorListener);
    }

    /**
     * 同步购物车数据
     * @param ctx context
     */
    private static void synchShoppingBag(Context ctx,
                                         Response.JListener<String> listener, Response.ErrorListener errorListener) {
        // Reads the bags stored locally on the device; these are the items to upload.
        List<ShoppingBag> sbLists = BusinessShoppingBag.getShoppingBags(ctx);
        // A non-empty list goes up in one group request. An empty list still triggers
        // updateUserCartNew, so the caller's listener gets a reply either way.
        if (ToolList.isNotEmpty(sbLists)) {
            ProtocolCart.getRequestGroupAddShoppingBag(sbLists, listener, errorListener);
        } else {
            //清除了购物车信息，直接去同步成功
            ProtocolCart.updateUserCartNew(listener, errorListener);
        }
    }


    /**
     * 同步收藏夹数据
     * @param ctx context
     */
    public static void synchWishList(Context ctx,
                                     Response.JListener<String> listener, Response.ErrorListener errorListener) {
        //1.读取数据库记录的收藏的数据
        String coll = BusinessWishGoods.getCollectedGoods(ctx);
        // Sends the whole locally collected goods string in one request, and the mode argument 1
        // is passed through unchanged.
        ProtocolWishlist
                .collectOrCancelWishList(coll, 1, listener, errorListener);
    }

    /**
     * 跳转至我的账户界面
     */
    public static void jumpToMyAccountFragment(BaseFragment currentFragment) {
        // Byte 5 is the home container tab index this method uses for the account screen.
        currentFragment.changeFragmentToHomeContainerTab((byte) 5);
    }

    /**
     * 检查邮件地址是否可用
     * @param ctx ctx
     * @return 是否可用
     */
    public static boolean checkEmail(Context ctx, TextView txtEmail, EditText email) {
        int errorMsg = 0;
        String user_email = email.getText().toString().trim();
        if (TextUtils.isEmpty(user_email)) {
            errorMsg = R.string.text_tip_error_empty_email;
        } else if (user_email.length() < 6 || user_email.length() > 50) {
            errorMsg = R.string.text_tip_error_length_email;
        } else if (!ToolRegex.checkEmailFormat(user_email)) {
            errorMsg = R.string.text_error_email_text;
        }
        if (errorMsg != 0) {
            txtEmail.setText(errorMsg);
            // The error state is shown as a red bottom compound drawable acting as an underline.
            // clearCheck swaps it for black and resetBackGround swaps it for grey.
            email.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                    ctx.getResources().getDrawable(R.drawable.bg_edit_rect_red));
            txtEmail.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }

    /**
     * 验证邮箱是否注册过
     * @param email 邮箱
     */
    public static void isEmailExist(EditText email,
                                    Response.JListener<String> listener, Response.ErrorListener errorListener) {
        // Trims the same way checkEmail does, so the server receives the string that was
        // validated.
        String user_email = email.getText().toString().trim();
        ProtocolProfile.requestIsEmailExistNew(user_email, listener, errorListener);
    }

    /**
     * 检查密码是否可用
     * @param ctx ctx
     * @return 是否可用
     */
    public static boolean checkPassword(Context ctx, TextView txtPwd, EditText pwd) {
        // The password is trimmed, so surrounding spaces do not count toward length. For example,
        // "  abc12  " trims to 5 characters and gets the length error. Only emptiness and a length
        // of 6 to 20 are checked here.
        int errorMsg = 0;
        String user_pwd = pwd.getText().toString().trim();
        if (TextUtils.isEmpty(user_pwd)) {
            errorMsg = R.string.text_tip_error_empty_pwd;
        } else if (user_pwd.length() < 6 || user_pwd.length() > 20) {
            errorMsg = R.string.psd_length_error_tip;

        }
        if (errorMsg != 0) {
            txtPwd.setText(errorMsg);
            pwd.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                    ctx.getResources().getDrawable(R.drawable.bg_edit_rect_red));
            txtPwd.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }

    /**
     * change the background and text color when inputting user email and password.
     * @param email email
     * @param pwd pwd
     */
    public static void changeBtnEnableStatus(EditText email, EditText pwd,
                                             TextView btnRegister, TextView btnLogin, boolean canClickRegister) {
        String emailStr = email.getText().toString().trim();
        String psdStr = pwd.getText().toString().trim();
        // Enables a button only when the email passes checkEmail's length and format rules and the
        // trimmed password has at least one character, which is looser than checkPassword's
        // minimum of 6. canClickRegister picks which of the two buttons is enabled, and the other
        // is disabled. For example, true enables register and disables login.
        if (email.getText().toString().trim().length() >= 6
                && email.getText().toString().trim().length() <= 50
                && ToolRegex.checkEmailFormat(emailStr)
                && pwd.getText().toString().trim().length() >= 1) {
            btnRegister.setEnabled(canClickRegister);
            btnLogin.setEnabled(!canClickRegister);
        } else {
            btnRegister.setEnabled(false);
            btnLogin.setEnabled(false);
        }
    }

    /**
     * 保存用户信息
     */
    public static void saveUserInfo(Context context, String email, UserLoginInfoEntity userLoginInfoEntity) {
        SettingsManager mSettingsMgr = SettingsManager.getSettingsManager(context);
        // The numeric user id is stored in its string form.
        String userId = String.valueOf(userLoginInfoEntity.getUserId());
        mSettingsMgr.setUserId(userId);
        mSettingsMgr.setUserToken(userLoginInfoEntity.getUserToken());
        mSettingsMgr.setSafeToken(userLoginInfoEntity.getToken());
        mSettingsMgr.setTimeStamp(userLoginInfoEntity.getTimestamp());
        // Called once after all four setters, so the id and tokens are written together.
        mSettingsMgr.save2Sp();
    }

    public static boolean register(Context ctx, EditText e_email, EditText e_password,
                                   EditText e_confirm_pwd, Response.JListener<String> listener,
                                   Response.ErrorListener errorListener) {
        // Hides the keyboard for all three fields before validating, so it is closed whether or
        // not validation passes.
        closeKeyboard(ctx, e_email, e_password, e_confirm_pwd);
        String regEmail = e_email.getText().toString().trim();
        String regPass = e_password.getText().toString().trim();
        String regConfirmPass = e_confirm_pwd.getText().toString().trim();
        int tip = 0;
        if (TextUtils.isEmpty(regEmail)) {
            tip = R.string.text_tip_error_empty_email;
        } else if (regEmail.length() < 6 || regEmail.length() > 50) {
            tip = R.string.text_tip_error_length_email;
        } else if (!ToolRegex.checkEmailFormat(regEmail)) {
            tip = R.string.text_tip_error_email;
        } else if (TextUtils.isEmpty(regPass)) {
            tip = R.string.text_tip_error_empty_pwd;
        } else if (regPass.length() < 6 || regPass.length() > 20) {
            tip = R.string.text_tip_error_length_pwd;
        } else if (TextUtils.isEmpty(regConfirmPass)) {
            tip = R.string.text_tip_error_empty_confirm_pwd;
        } else if (!regPass.equals(regConfirmPass)) {
            tip = R.string.text_tip_error_pass_disaccord;
        }
        if (tip != 0) {
            // Unlike checkEmail and checkPassword, register reports the error in a modal dialog
            // rather than an inline tip.
            initDialog(ctx, ctx.getString(tip));
            return false;
        }
        return true;
    }

    /**
     * 公用登录流程
     * @param ctx ctx
     * @param userLoginInfo 用户信息
     */
    public static void processCommonLogin(Context ctx, UserLoginInfoEntity userLoginInfo, String
            preScreenName) {
        //保存用户信息
        BusinessLogin.saveUserInfo(ctx, null, userLoginInfo);
        //获取用户ID
        String userId = String.valueOf(userLoginInfo.getUserId());
        //事件统计
        LittleCubeEvt.sendEvent(preScreenName, "Login", "Click", userId);
        //注册Google Cloud Messaging服务
        BusinessGcm.startRegisterJob(ctx, JollyChicService.listener,
                JollyChicService.errorListener);
        //设置用户缺省时区
        BusinessCommon.setUserTimeZone(JollyChicService.listener, JollyChicService.errorListener);
        //改变ID值
        LittleCubePv.changeCtiValue((byte) 2);
        //用户登录AppsFlyer登录SDK
        AppsFlyerManager.getInstance().trackLogin(ctx, SettingsManager.getSettingsManager(ctx).getUserId
                ());
        //清除包邮信息
        UserConfig.getInstance(ctx).setFreeShippingInfoJsonStrFlag(null, true);
    }

    /**
     * 登出处理
     * @param mainActivity 主界面
     */
    public static void processLogout(MainFragmentActivity mainActivity,
                                     Response.JListener<String> listener,
                                     Response.ErrorListener errorListener) {
        // Unbinding GCM uses the shared JollyChicService listeners, not the listener and
        // errorListener passed in.
        SettingsManager mSettingsMgr = SettingsManager.getSettingsManager(mainActivity);
        //解除GCM与http_push服务器绑定关系
        BusinessGcm.unBindRegId(mainActivity, JollyChicService.listener,
                JollyChicService.errorListener);
        // The three cached account values are overwritten with empty strings so the account screen
        // does not show the previous user's data.
        CacheDaoManager.getInstance().saveValue("my_account_user_info", "");
        CacheDaoManager.getInstance().saveValue("my_account_coupon_num", "");
        CacheDaoManager.getInstance().saveValue("my_account_order_num", "");
        //删除个人中心信息
        mSettingsMgr.setUserId(null);
        mSettingsMgr.setUserToken(null);
        mSettingsMgr.setAgoLogined(true);
        //清除SP缓存和数据库中保存的收藏的商品code
        mSettingsMgr.setCollectedGoods(null);
        //清楚SP缓存中存储的未登录收藏商品code
        mSettingsMgr.setOutAddCollectedGoods(null);
        // The shopping bag count goes back to zero along with the cleared ids and collected goods.
        mSettingsMgr.setSbCount(0, false);

        // Persists every setter above in one call. The local shopping bags are deleted only after
        // this.
        mSettingsMgr.save2Sp();
        BusinessShoppingBag.deleteAllShoppingBags(mainActivity);
        //清除包邮信息
        UserConfig.getInstance(mainActivity).setFreeShippingInfoJsonStrFlag(null, true);
        // The social sign-out runs last, after all local state is cleared.
        mainActivity.logoutSocial();
    }

    /**
     * 关闭虚拟键
     * @param ctx ctx
     * @param views view
     */
    public static void closeKeyboard(Context ctx, View... views) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Each view gets its own call because each supplies its own window token; with no views
        // the loop does nothing.
        for (int i = 0; i < views.length; i++) {
            imm.hideSoftInputFromWindow(views[i].getWindowToken(), 0);//强制隐藏键盘
        }
    }

    /**
     * 跳出顶层对话框
     * @param ctx   ctx
     * @param error error info
     */
    public static void initDialog(Context ctx, String error) {
        // A single OK button only dismisses the dialog, and the caller gets no callback.
        new AlertDialog.Builder(ctx).setTitle(R.string.guide_dialog_title)
                .setMessage(error).setPositiveButton(R.string.ok, new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * GONE removes the tips from layout as well as hiding them, so the fields below move up.
     */
    public static void hideTipView(View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setVisibility(View.GONE);
        }
    }

    /**
     * Grey is the neutral underline, in contrast to red for an error and black for the focused
     * field.
     */
    public static void resetBackGround(Context context, TextView... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                    context.getResources().getDrawable(R.drawable.bg_edit_rect_grey));
        }
    }

    /**
     * if result ==0 it means that checking email is successful,if result==1 it means that email has been registered.
     * @param response login param
     * @return result, -1 if absent or unreadable
     */
    public static int getResultCode(JSONObject response) {
        // Stays -1 when "result" is missing or cannot be read as an int. For example,
        // {"result":"1"} gives 1 because getInt converts numeric strings, while {"result":"ok"}
        // throws inside, so the method returns -1.
        int result = -1;
        if (response.has("result")) {
            try {
                result = response.getInt("result");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * get email message
     * @param response login param
     * @return message, empty if absent
     * @throws JSONException
     */
    public static String getMessage(JSONObject response) throws JSONException {
        // A missing "message" gives an empty string, while a JSONException from getString is
        // passed on to the caller.
        String message = "";
        if (response.has("message")) {
            message = response.getString("message");
        }
        return message;
    }

    /**
     * 公用注册账号流程
     * @param ctx           ctx
     * @param userLoginInfo userLoginInfoEntity
     * @param email         email
     */
    public static void processCommonRegister(Context ctx, UserLoginInfoEntity userLoginInfo,
                                             String currentScreenName, String email, String preScreenName) {
        //保存用户信息
        BusinessLogin.saveUserInfo(ctx, email, userLoginInfo);
        //获取用户ID
        String userId = String.valueOf(userLoginInfo.getUserId());
        //btrend触发注册流程
        LittleCubePv.changeCtiValue((byte) 1);
        // The register event is tagged with currentScreenName, whereas processCommonLogin tags its
        // event with preScreenName. Here preScreenName goes only to the Countly event as its ref
        // value.
        LittleCubeEvt.sendEvent(currentScreenName, "Register", "Click",
                userId);
        //GA注册流程事件
        ToolsGA.sendEvent("LoginRegister", "Register", null);
        //用户注册AppsFlyer登录SDK
        AppsFlyerManager.getInstance().trackRegistration(ctx, userId);
        //注册Google Cloud Messaging服务
        BusinessGcm.startRegisterJob(ctx, JollyChicService.listener,
                JollyChicService.errorListener);
        //设置用户缺省时区
        BusinessCommon.setUserTimeZone(JollyChicService.listener, JollyChicService.errorListener);
        //Countly Inssight
        sendCountlyEventForRegister("key_register_result", "direct", "success", preScreenName);
    }

    /**
     * 展示清理按钮
     * @param email email
     * @param pwd   pwd
     * @param eClear eClear
     * @param pClear pClear
     * @param pHide  pHide
     */
    public static void showClearBtn(EditText email, EditText pwd,
                                    ImageView eClear, ImageView pClear, TextView pHide) {
        // Only the focused field's buttons are updated, and if neither field has focus nothing
        // changes. Trimmed length means a field holding only spaces counts as empty, which hides
        // its buttons.
        int eLength = email.getText().toString().trim().length();
        int pLength = pwd.getText().toString().trim().length();
        if (email.hasFocus()) {
            eClear.setVisibility(eLength <= 0 ? View.GONE : View.VISIBLE);
        } else if (pwd.hasFocus()) {
            pClear.setVisibility(pLength <= 0 ? View.GONE : View.VISIBLE);
            pHide.setVisibility(pLength <= 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Removes the error state from whichever field has focus: its tip is hidden and its underline
     * turns black. The unfocused field keeps its state.
     */
    public static void clearCheck(Context ctx, EditText email, TextView eTxt,
                                  EditText pwd, TextView pwdTxt) {
        if (email.hasFocus()) {
            eTxt.setVisibility(View.GONE);
            email.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                    ctx.getResources().getDrawable(R.drawable.bg_edit_rect_black));
        } else if (pwd.hasFocus()) {
            pwdTxt.setVisibility(View.GONE);
            pwd.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                    ctx.getResources().getDrawable(R.drawable.bg_edit_rect_black));
        }
    }

    /**
     * Puts both fields back to their starting state: empty, unfocused, with no tips and grey
     * underlines.
     */
    public static void clearEditText(Context ctx, EditText email, EditText pwd, TextView eTxt,
                                     TextView pTxt) {
        //1.设置点击按钮，邮箱输入框为空
        email.setText("");
        //2.设置点击按钮，密码输入框为空
        pwd.setText("");
        //3.去掉所有输入框的焦点
        email.clearFocus();
        pwd.clearFocus();
        //4.将两个tip隐藏
        BusinessLogin.hideTipView(eTxt, pTxt);
        //5.重置清除按钮的背景颜色
        BusinessLogin.resetBackGround(ctx, email, pwd);
    }

    /**
     * Sends one attribute, res, whose value is source.
     */
    public static void sendCountlyEvent(String key, String source) {
        CountlyManager.getInstance().sendEvent(key, "LoginRegister", "res", source);
    }

    /**
     * Keys and values are matched by index, so res=result, lbl=lbl and ref=source, and the two
     * arrays must stay the same length. processCommonRegister passes "direct" and "success".
     */
    public static void sendCountlyEventForRegister(String key, String lbl, String result, String source) {
        CountlyManager.getInstance().sendEvent(key, "LoginRegister",
                new String[]{"res", "lbl", "ref"},
                new String[]{result, lbl, source});
    }
}
