/*
 * Sends login and registration results to several analytics back ends. Successful results go to
 * AppsFlyer, Firebase and Branch, and successful registrations also go to the hit counter. Every
 * result, success or failure, is reported to Countly together with the last page recorded in
 * UserConfig. trackLoginType turns a server login response into one of these two calls, and the
 * remaining methods send single click or result events through the view's analytics object as
 * parallel key and value arrays that pair up by index.
 */
package com.selritix.jollychic.ui.account.login;

import android.content.Context;

import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.countly.CountlySenderManager;
import com.selritix.jollychic.base.common.analytics.countly.ToolCountly;
import com.selritix.jollychic.base.common.analytics.ga.HitSender;
import com.selritix.jollychic.base.common.analytics.model.EventTraceModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.manager.CookieManager;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;
import com.selritix.jollychic.ui.other.func.bi.analytics.FirebaseTracker;
import com.selritix.jollychic.ui.other.func.bi.appsflyer.AppsFlyerManager;

import io.branch.referral.Branch;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;

public class LoginTrackingHelper {

    /**
     * 注册事件跟踪
     */
    public static void trackRegisterResult(Context context,boolean isOk, String uid,
                                            String registerType, ViewTraceModel viewTraceModel) {
        // The third-party trackers fire only on success, but the Countly event below is sent for
        // both outcomes, with registerType as the label and "success" or "failed" as the result.
        if (isOk) {
            //Hit Count
            HitSender.sendEvent("LoginRegister", "Register", null);
            //AppsFlyer
            AppsFlyerManager.getInstance().trackRegistration(context, uid);
            //Firebase
            FirebaseTracker.getInstance().logEvent("sign_up",
                    "method", registerType);
            //Branch
            new BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION).logEvent(ToolAppExt.getAppContext());
        }
        //Countly
        trackEventResult("key_register_result", registerType,
                isOk ? "success" : "failed", viewTraceModel, uid);
    }

    /**
     * 登陆事件跟踪
     */
    public static void trackLoginResult(Context context,boolean isOk, String uid,
                                         ViewTraceModel viewTraceModel, String loginType) {
        // On success the Branch identity is set to the cookie id from CookieManager rather than to
        // uid, while AppsFlyer receives the uid.
        if (isOk) {
            //AppsFlyer
            AppsFlyerManager.getInstance().trackLogin(context, uid);
            //Branch
            Branch.getInstance().setIdentity(CookieManager.getInstance().getCookieId());
            //Firebase
            FirebaseTracker.getInstance().logEvent("login",
                    "method", loginType);
        }
        //Countly
        EventTraceModel eventTraceModel = ToolCountly.createEventTraceModel("key_login_result",
                ToolCountly.createParamsMap(
                        new String[] {"res", "uid", "srcpage"},
                        new String[] {isOk? "success" : "failed",
                                uid, UserConfig.getInstance().getLastPage()}
                ),
                viewTraceModel);

        // This Countly event is sent whether or not the login succeeded; the "res" value tells the
        // two cases apart.
        CountlySenderManager.getInstance().sendEventTrace(eventTraceModel);
    }

    /**
     * 事件跟踪结果
     */
    public static void trackEventResult(String eventKey, String label, String result,ViewTraceModel viewTraceModel,String uid) {
        // A null view model turns the "ref" value into "Unknown", but the null is still passed on
        // to createEventTraceModel.
        String previousViewName = viewTraceModel != null ? viewTraceModel.getPreviousViewName() : "Unknown";
        // Keys and values are matched by position: res gets result, lbl gets label, ref gets the
        // previous view name, uid gets uid, and srcpage gets the last page.
        EventTraceModel eventTraceModel = ToolCountly.createEventTraceModel(eventKey,
                ToolCountly.createParamsMap(
                        new String[]{"res", "lbl", "ref", "uid", "srcpage"},
                        new String[]{ result, label, previousViewName, uid, UserConfig.getInstance().getLastPage()}
                ),
                viewTraceModel);
        CountlySenderManager.getInstance().sendEventTrace(eventTraceModel);
    }

    public static void trackLoginType(Context context,ViewTraceModel viewTraceModel, UserLoginInfoModel userLoginInfoModel) {
        // When the server response is not OK, nothing is tracked at all, not even a failure.
        if (!userLoginInfoModel.isServerDataOk()) {
            return;
        }
        int loginMode = userLoginInfoModel.getLoginType();
        int seq = userLoginInfoModel.getSeq();
        String loginType = "";
        // seq 2, 3 and 4 map to "facebook", "google" and "twitter". Any other seq leaves the type
        // as an empty string, which is then sent as the method or label.
        switch (seq) {
            case 2:
                loginType = "facebook";
                break;

            case 3:
                loginType =  "google";
                break;

            case 4:
                loginType = "twitter";
                break;

            default:
                break;

        }

        // Login types 0 and 3 count as a registration and 1 as a login, and every other value is
        // not tracked. For example, seq 3 with login type 1 calls trackLoginResult with "google".
        // Both calls pass true, because a failed response already returned above.
        switch (loginMode) {
            case 0:
            case 3:
                trackRegisterResult(context,true, String.valueOf(userLoginInfoModel.getUserId()), loginType, viewTraceModel);
                break;
            case 1:
                trackLoginResult(context,true, String.valueOf(userLoginInfoModel.getUserId()), viewTraceModel,
                        loginType);
                break;

            default:
                break;
        }
    }

    public static void trackSendSmsClick(IBaseView iBaseView, int msgType, int showType, boolean result) {
        // The "lbl" value is "1" when result is true and "0" otherwise; the int values are turned
        // into strings by concatenation.
        iBaseView.getAnaly().sendEvent("loginreg_verification_sendsms_click",
                new String[]{"pos", "lbl", "type"},
                new String[]{msgType+"", result ?"1" :"0", showType+""});
    }

    public static void trackSendEmailClick(IBaseView iBaseView, int msgType, boolean result) {
        iBaseView.getAnaly().sendEvent("bindemailv_sendemail_click",
                new String[]{"pos", "lbl"},
                new String[]{msgType+"", result?"1":"0"});
    }

    public static void trackSendSmsResult(IBaseView iBaseView,int msgType, int verifySmsAction, SmsCodeModel smsCodeModel) {
        // The "res" value is "0" when the server data is OK and "1" otherwise. "st" carries the
        // send type reported in the SMS response.
        iBaseView.getAnaly().sendEvent("loginreg_verification_sendsms_result",
                new String[]{"res", "lbl", "msg", "type", "st"},
                new String[]{smsCodeModel.isServerDataOk() ? "0" : "1", String.valueOf(msgType), smsCodeModel.getMessageCode(),
                        String.valueOf(verifySmsAction), String.valueOf(smsCodeModel.getSendType())});
    }

    public static void trackBackClick(IBaseView iBaseView, String showType) {
        iBaseView.getAnaly().sendEvent("loginreg_verification_back_click",
                new String[]{"type"},
                new String[]{showType});
    }

    static void trackRegionResult(IBaseView iBaseView,int marketCountryState, int registerType, int phoneState, int action){
        // Package-private; all four ints are sent as decimal strings under the keys reg, type, are
        // and lbl.
        iBaseView.getAnaly().sendEvent("loginreg_region_result",
                new String[]{"reg", "type", "are", "lbl"},
                new String[]{marketCountryState+"", registerType+"",phoneState+"",action+""});
    }
}
