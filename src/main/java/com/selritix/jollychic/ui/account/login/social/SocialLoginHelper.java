/*
 * Runs third-party sign-in through Facebook, Google or Twitter and turns each provider's profile
 * into a SocialLoginParamModel passed to the caller's onSocialLoginCallBack. login picks a
 * provider by type code, stores that code in ServerConfigPrefs, registers a listener and starts
 * the provider flow from the held activity. The hosting screen must forward activity results to
 * handleFacebookResult, handleGoogleResult or handleTwitterResult so a pending flow can finish.
 * Every callback path checks that callBack is non-null and isActive() before using it, and drops
 * the result otherwise.
 */
package com.selritix.jollychic.ui.account.login.social;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.ui.account.login.LoginUiHelper;
import com.selritix.jollychic.ui.account.login.common.GoogleLoginVManager;
import com.selritix.jollychic.ui.account.login.model.SocialLoginParamModel;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.User;
import com.twitter.sdk.android.core.services.AccountService;

import java.util.Arrays;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * <p>类描述：第三方登陆帮助类<p>
 */

public class SocialLoginHelper {

    /**
     * Created lazily on the first Twitter login and then reused, so handleTwitterResult does
     * nothing before a Twitter login has started.
     */
    private TwitterLoginHelper twitterLoginHelper;

    private FragmentActivity activity;

    /**
     * Created on the first Facebook login; forwarded activity results go through it to
     * facebookCallback.
     */
    private CallbackManager callbackManager;

    /**
     * May be null; each use is guarded by a null check and an isActive() check.
     */
    private onSocialLoginCallBack callBack;

    public SocialLoginHelper(FragmentActivity activity, onSocialLoginCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    /**
     * Codes 2, 3 and 4 select Facebook, Google and Twitter; any other value does nothing and
     * notifies no one. The same code is stored as the login type and later set as both seq and
     * loginType on the parameter model.
     */
    public void login(int loginType) {
        switch (loginType) {
            case 2:
                loginWithFacebook();
                break;

            case 3:
                loginWithGoogle();
                break;

            case 4:
                loginWithTwitter();
                break;

            default:
                //do nothing
                break;
        }
    }

    private void loginWithTwitter() {
        // Committed before the flow starts, so the stored type changes even if sign-in later fails
        // or is cancelled.
        ServerConfigPrefs.getInstance().setLoginType(4).commit();
        if (twitterLoginHelper == null) {
            twitterLoginHelper = new TwitterLoginHelper();
        }
        // Set again on every Twitter login so the listener always reports to this helper's
        // callBack.
        registerTwitterListener();

        twitterLoginHelper.login(activity);
    }

    private void loginWithGoogle() {
        ServerConfigPrefs.getInstance().setLoginType(3).commit();
        // The listener lives on the shared GoogleLoginVManager instance, so it is set before
        // startSignIn and before any result reaches handleGoogleResult.
        registerGoogleListener();

        GoogleLoginVManager.getInstance().startSignIn(activity);
    }

    private void loginWithFacebook() {
        //记录登录类型
        ServerConfigPrefs.getInstance().setLoginType(2).commit();

        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        // Results reach facebookCallback only when handleFacebookResult forwards them into this
        // callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback);
        try {
            // Asks for email and photo read permission; an exception while starting is only logged
            // and no callback method is called.
            LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email", "user_photos"));
        } catch (Exception e) {
            LogUtil.log(SocialLoginHelper.class.getSimpleName(), e.getMessage());
        }
    }

    /**
     * The manager reports the outcome through the listener set in registerGoogleListener.
     */
    public void handleGoogleResult(Intent data) {
        GoogleLoginVManager.getInstance().handleSignInResult(data);
    }

    @SuppressWarnings("WeakerAccess")
    public void handleFacebookResult(ActivityResultModel resultModel) {
        // Null until a Facebook login has started; results before that are ignored.
        if (callbackManager != null) {
            callbackManager.onActivityResult(resultModel.getRequestCode(), resultModel.getResultCode(), resultModel.getResultIntent());
        }
    }

    public void handleTwitterResult(ActivityResultModel resultModel) {
        if (twitterLoginHelper != null) {
            twitterLoginHelper.onActivityResult2(resultModel.getRequestCode(), resultModel.getResultCode(), resultModel.getResultIntent());
        }
    }

    private void registerTwitterListener() {
        twitterLoginHelper.setListener(new TwitterLoginHelper.OnTwitterLoginListener() {
            @Override
            public void onLoginInSuccess(Result<TwitterSession> result) {
                //最后获取用户邮箱
                TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
                // Uses the session manager's active session rather than the session in result,
                // then makes a separate account request because authorization alone does not
                // supply the email.
                TwitterApiClient twitterApiClient = new TwitterApiClient(session);
                AccountService service = twitterApiClient.getAccountService();
                // The arguments turn entities off, leave status skipping off and ask for the email
                // address to be included.
                Call<User> call = service.verifyCredentials(false, false, true);
                call.enqueue(new Callback<User>() {
                    @Override
                    public void success(Result<User> userResult) {
                        // Checked when the network call returns, since the callback may have
                        // become inactive while the request was running.
                        if (callBack == null || !callBack.isActive()) {
                            return;
                        }

                        User user = userResult.data;
                        SocialLoginParamModel paramModel = new SocialLoginParamModel();
                        paramModel.setEmail(user.email);
                        paramModel.setAlias(user.name);
                        // Both fields carry the Twitter code 4; the account id is the user's id
                        // string.
                        paramModel.setSeq(4);
                        paramModel.setLoginType(4);
                        paramModel.setSocialAcountId(user.idStr);
                        callBack.processSocialAuthentication(paramModel);
                    }

                    @Override
                    public void failure(TwitterException exception) {
                        // A failed account lookup is reported exactly like a failed authorization.
                        notifyTwitterFailure();
                    }
                });
            }

            @Override
            public void onLoginInFailed(TwitterException e) {
                notifyTwitterFailure();
            }

            // Hides loading, sends a "twitter" event and shows the Twitter error toast, all only
            // while the callback is present and active.
            private void notifyTwitterFailure() {
                if (callBack != null && callBack.isActive()) {
                    callBack.hideLoading();
                    callBack.sendSocialLoginEvent("twitter");
                    callBack.showToast(R.string.text_tip_err_login_twitter);
                }
            }
        });
    }

    private void registerGoogleListener() {
        GoogleLoginVManager.getInstance().setListener(new GoogleLoginVManager.EmptyGoogleLoginListener() {

            @Override
            public void onLoginInSuccess(GoogleSignInResult result) {
                // A null account returns without hiding loading or reporting failure.
                if (result.getSignInAccount() == null || callBack == null || !callBack.isActive()) {
                    return;
                }

                SocialLoginParamModel paramModel = new SocialLoginParamModel();
                paramModel.setEmail(result.getSignInAccount().getEmail());
                paramModel.setAlias(result.getSignInAccount().getDisplayName());
                paramModel.setSeq(3);
                paramModel.setLoginType(3);
                // No account id is taken from the Google result, so an empty string is sent.
                paramModel.setSocialAcountId("");
                callBack.processSocialAuthentication(paramModel);
            }

            @Override
            public void onLoginInFailed(GoogleSignInResult result) {
                if (callBack == null || !callBack.isActive()) {
                    return;
                }

                // Unlike the Twitter and Facebook failures, no toast is shown here.
                callBack.hideLoading();
                callBack.sendSocialLoginEvent("google");
            }
        });
    }

    /**
     * facebook登录回调
     */
    private FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            handleLoginResult(loginResult);
        }

        // Fetches the profile with an asynchronous Graph me request; its result arrives in
        // handleGraphResponse, which checks the callback again.
        private void handleLoginResult(LoginResult loginResult) {
            if (callBack == null || !callBack.isActive()) {
                return;
            }

            GraphRequest graphRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                handleGraphResponse(object, response);
            });
            Bundle parameters = new Bundle();
            parameters.putString("fields", "id,first_name,last_name,email,gender,birthday");
            graphRequest.setParameters(parameters);
            graphRequest.executeAsync();
        }

        private void handleGraphResponse(JSONObject object, GraphResponse response) {
            // When object is null, as on a failed request, nothing is sent to the callback and
            // loading is not hidden.
            if (callBack != null && object != null && callBack.isActive()) {
                SocialLoginParamModel paramModel = new SocialLoginParamModel();
                // optString returns an empty string for a missing field, so a profile without
                // email sends an empty email instead of failing.
                paramModel.setEmail(object.optString("email"));
                // Names are joined with no separator: first_name "Sam" and last_name "Day" give
                // the alias "SamDay".
                paramModel.setAlias(object.optString("first_name") + object.optString("last_name"));
                paramModel.setSeq(2);
                paramModel.setLoginType(2);
                paramModel.setSocialAcountId(object.optString("id"));
                paramModel.setGender(LoginUiHelper.genderToCode(object.optString("gender")));
                callBack.processSocialAuthentication(paramModel);
            }
        }

        @Override
        public void onCancel() {
            // Cancelling only hides loading: no event and no toast.
            if (callBack != null && callBack.isActive()) {
                callBack.hideLoading();
            }
        }

        @Override
        public void onError(FacebookException error) {
            if (callBack != null && callBack.isActive()) {
                callBack.hideLoading();
                callBack.sendSocialLoginEvent("facebook");
                callBack.showToast(R.string.text_tip_err_login_fb);
            }
        }
    };

    /**
     * 供外调用回调接口
     */
    public interface onSocialLoginCallBack {
        /**
         * Receives the provider profile, with seq and loginType set to 2, 3 or 4.
         */
        void processSocialAuthentication(SocialLoginParamModel loginParam);
        void hideLoading();
        void showToast(int resId);
        void sendSocialLoginEvent(String source);
        /**
         * Checked before each callback use; false makes the helper drop the result.
         */
        boolean isActive();
    }
}
