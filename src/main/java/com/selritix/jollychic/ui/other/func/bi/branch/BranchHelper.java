/*
 * Starts a Branch referral session for an activity and routes the deep link that Branch returns.
 * The shared listener feeds each init result into onBranchInit, which hands the link's deeplink
 * value to DeepLinkJumper. The link opens at once when the main page is showing and is otherwise
 * stored in UserConfig. A non-empty link is also recorded as a branch_jump Countly event.
 */
package com.selritix.jollychic.ui.other.func.bi.branch;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.selritix.jollychic.base.common.analytics.countly.CountlyManager;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.ui.other.func.bi.deeplink.DeepLinkJumper;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.HashMap;

import org.json.JSONObject;

public class BranchHelper {

    private static BranchHelper instance;

    private Branch.BranchReferralInitListener referralInitListener = (json, error) -> {
        onBranchInit(json, error);
    };

    public static BranchHelper getInstance() {
        if (instance == null) {
            instance = new BranchHelper();
        }
        return instance;
    }

    public void startSession(Uri uri, Activity activity) {
        // With no incoming uri the session starts from the activity alone; otherwise the uri is
        // passed so Branch can read the link it carries.
        if (uri == null) {
            Branch.getInstance().initSession(referralInitListener, activity);
        } else {
            Branch.getInstance().initSession(referralInitListener, uri, activity);
        }
    }

    private static void onBranchInit(JSONObject referringParams, BranchError error) {
        if (referringParams == null) {
            return;
        }
        // optString returns an empty string when the key is absent, so deepLink is never null
        // here.
        String deepLink = referringParams.optString("deeplink");
        //jump when ready
        DeepLinkJumper jumper = new DeepLinkJumper();
        jumper.jumpWhenReady(deepLink, value -> saveDeepLink(deepLink, value));
        if (!TextUtils.isEmpty(deepLink)) {
            HashMap<String, String> segmentation = new HashMap<>();
            segmentation.put("lbl", deepLink);
            CountlyManager.getInstance().recordEventWithFlag("branch_jump", segmentation, false);
        }
    }

    private static void saveDeepLink(String branchDeepLink, String deepLink) {
        UserConfig.getInstance().setBranchDeepLink(branchDeepLink).apply();
    }
}
