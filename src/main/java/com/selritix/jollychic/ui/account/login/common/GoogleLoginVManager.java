/*
 * Wraps Google sign-in in one lazily created shared instance that holds a GoogleApiClient set up
 * to request the user's email. A caller sets a listener and starts sign-in from an activity with
 * request code 102. It then passes the returned intent to handleSignInResult, which tells the
 * listener about success or failure. Logout signs out and revokes access only while the client is
 * connected, and only the sign-out status reaches the listener.
 */
package com.selritix.jollychic.ui.account.login.common;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.tool.ToolAppExt;

/**
 * 功能：Google登录校验管理类
 */
public class GoogleLoginVManager {

    private GoogleApiClient apiClient;

    private OnGoogleLoginListener listener;

    private static GoogleLoginVManager instance = null;

    private GoogleLoginVManager() {
        buildClient();
    }

    /**
     * Synchronized so that two first calls at the same time can't build two clients.
     */
    public static synchronized GoogleLoginVManager getInstance() {
        if (instance == null) {
            instance = new GoogleLoginVManager();
        }
        return instance;
    }

    /**
     * 开始登录流程
     */
    public void startSignIn(Activity activity) {
        Intent intent = Auth.GoogleSignInApi.getSignInIntent(apiClient);
        // The activity's onActivityResult must match code 102 and pass the data on to
        // handleSignInResult.
        activity.startActivityForResult(intent, 102);
    }

    /**
     * 注销
     */
    public void logout() {
        // When the client is not connected, logout does nothing and the listener gets no callback.
        if (apiClient.isConnected()) {
            signOut();
            revokeAccess();
        }
    }

    /**
     * 处理登录结果
     */
    public void handleSignInResult(Intent data) {
        if (data == null) {
            LogUtil.log(GoogleLoginVManager.class.getSimpleName(), "the return intent is null");
            return;
        }

        // With no listener the result is dropped before parsing, so setListener must run before
        // the result comes back.
        if (null == listener) {
            LogUtil.log(GoogleLoginVManager.class.getSimpleName(), "you must set OnGoogleLoginListener first");
            return;
        }

        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

        if (result.isSuccess()) {
            listener.onLoginInSuccess(result);
        } else {
            listener.onLoginInFailed(result);
        }
    }

    public void setListener(OnGoogleLoginListener listener) {
        // Passing null keeps the previous listener.
        if (listener != null) {
            this.listener = listener;
        }
    }

    private void buildClient() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // Built with the application context, so the shared instance keeps no activity alive.
        apiClient = new GoogleApiClient.Builder(ToolAppExt.getAppContext())
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    private void signOut() {
        // signOut and revokeAccess are sent one after the other without waiting, and only this
        // callback reaches the listener.
        Auth.GoogleSignInApi.signOut(apiClient)
                .setResultCallback(status -> notifyLogoutSuccess(status));
    }

    private void notifyLogoutSuccess(@NonNull Status status) {
        if (null != listener) {
            listener.onLoginOutSuccess(status);
        }
    }

    private void revokeAccess() {
        Auth.GoogleSignInApi.revokeAccess(apiClient).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(@NonNull Status status) {
                        // 撤销 Google 账户授权完成后回调，此处不做处理
                    }
                });
    }


    public interface OnGoogleLoginListener {

        void onLoginInSuccess(GoogleSignInResult result);

        void onLoginInFailed(GoogleSignInResult status);

        void onLoginOutSuccess(@NonNull Status status);
    }

    /**
     * Empty implementation, so subclasses can override only the callbacks they need.
     */
    public static class EmptyGoogleLoginListener implements OnGoogleLoginListener {

        @Override
        public void onLoginInSuccess(GoogleSignInResult result) {

        }

        @Override
        public void onLoginInFailed(GoogleSignInResult status) {

        }

        @Override
        public void onLoginOutSuccess(@NonNull Status status) {

        }
    }
}
