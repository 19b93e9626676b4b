/*
 * Wraps Google Sign-In through a GoogleApiClient held by one shared instance. The first
 * getInstance call builds the client with default sign-in options plus email, auto-managed by the
 * given activity; later calls ignore their argument and return the same instance. signIn starts
 * the sign-in activity, and the host must pass the returned intent to handleSignInResult, which
 * reports success or failure to a listener set beforehand. signOut signs out and revokes access
 * only while the client is connected, and connection failures go to the same listener.
 */
package com.selritix.jollychic.ui.helper;

import android.app.Activity;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.selritix.jollychic.common.exception.ToolException;

/**
 * 谷歌账号登入管理器
 * 构造方法：
 *      GoogleLoginManager(FragmentActivity context)
 * 成功登入输出结果类型：
 *      GoogleSignInResult
 */
public class GoogleLoginManager {

    private static GoogleLoginManager mInstance;//登入初始化器

    private GoogleApiClient mGoogleApiClient;

    private OnGoogleLoginListener mOnGoogleLoginListener;//登入监听器

    /**
     * 初始化登入配置
     * @param context 上下文对象，是FragmentActivity的子类
     */
    private GoogleLoginManager(FragmentActivity context) {
        initGoogleApi(context);
    }

    /**
     * 获取登入初始化器
     * @param context 上下文对象，是FragmentActivity的子类
     */
    public static GoogleLoginManager getInstance(FragmentActivity context){
        if(mInstance == null){
            // enableAutoManage ties the client to this activity's lifecycle, so it stays bound to
            // the activity given here.
            mInstance = new GoogleLoginManager(context);
        }
        return mInstance;
    }

    /**
     * 跳转到登入界面
     * @param activity 之前Google登入时所使用的activity
     */
    public void signIn(Activity activity) {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        // The host must route the result carrying request code 2015 from onActivityResult into
        // handleSignInResult.
        activity.startActivityForResult(signInIntent, 2015);
    }

    /**
     * 退出登入，会清除所有登入授权
     */
    public void signOut() {
        // When the client is not connected nothing happens and the listener hears nothing.
        if(mGoogleApiClient.isConnected()){
            signOutAccount();//清除登入的账户以及登入授权
            revokeAccess();//关闭账户连接
        }
    }

    /**
     * 处理登入回调数据，在上下文中的onActivityResult方法中调用
     * <br>登入成功时，通过监听器输出{@link GoogleSignInResult}对象
     * <br>登入失败时，通过监听器输出{@link GoogleSignInResult}对象
     * @param data 从onActivityResult回调的数据
     */
    public void handleSignInResult(Intent data) {
        if(data == null){
            // A null intent is reported through ToolException; the return stops the method here if
            // that call does not throw.
            ToolException.throwNullPointerExceptionError(GoogleLoginManager.class.getSimpleName(),
                    "the return intent is null");
            return;
        }

        // The listener must be set before the sign-in result arrives; a missing one is reported
        // the same way.
        if(mOnGoogleLoginListener == null){
            ToolException.throwNullPointerExceptionError(GoogleLoginManager.class.getSimpleName(), "you must set OnGoogleLoginListener first");
            return;
        }
        
        //获得登入的返回值
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        // Both outcomes carry the same GoogleSignInResult, so the failure callback can read its
        // status.
        if (result.isSuccess()) {
            mOnGoogleLoginListener.onLoginInSuccess(result);
        } else {
            mOnGoogleLoginListener.onLoginInFailed(result);
        }
    }

    /**
     * 设置登入基本参数配置
     * @param context 上下文对象，是FragmentActivity的子类
     */
    private void initGoogleApi(FragmentActivity context){
        //登入的基本参数配置，默认登入模式并请求电子邮件地址
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        //创建一个GoogleApiClient实例
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                //需要配置FragmentActivity对象，以处理生命周期，失败链接
                //GoogleApiClient.OnConnectionFailedListener 作为参数配置,实现新的类进行处理登入失败情况
                .enableAutoManage(context,new GoogleLoginFailed())
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    /**
     * 清除登入的账户以及登入授权,主要是用于登出操作
     */
    private void signOutAccount(){
        // The sign-out result reaches the listener asynchronously, after signOut has returned; it
        // is skipped when no listener is set.
        Auth.GoogleSignInApi.signOut(mGoogleApiClient)
                .setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                        if(mOnGoogleLoginListener != null){
                            mOnGoogleLoginListener.onLoginOutSuccess(status);
                        }
                    }
                });
    }

    /**
     * 撤销google账户的授权，主要用于登出操作
     */
    private void revokeAccess(){
        // The revoke result is not passed on to the listener.
        Auth.GoogleSignInApi.revokeAccess(mGoogleApiClient)
                .setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {

                    }
                });
    }

    /**
     * 设置登入监听器
     */
    public void setOnGoogleLoginListener(OnGoogleLoginListener onGoogleLoginListener){
        // A null argument is ignored, so a listener that is already set cannot be cleared through
        // this method.
        if(onGoogleLoginListener != null) {
            this.mOnGoogleLoginListener = onGoogleLoginListener;
        }
    }

    /**
     * Google登入的监听处理
     */
    public interface OnGoogleLoginListener{

        void onConnectionFailed(@NonNull ConnectionResult result);

        void onLoginOutSuccess(@NonNull Status status);

        void onLoginInSuccess(GoogleSignInResult result);

        void onLoginInFailed(GoogleSignInResult result);

    }

    /**
     * 默认的Google登入状态监听器
     */
    public static class OnGoogleLoginListenerImp implements OnGoogleLoginListener{

        /**
         * Empty bodies let a caller override only the callbacks it needs.
         */
        @Override
        public void onConnectionFailed(@NonNull ConnectionResult result){}

        @Override
        public void onLoginOutSuccess(@NonNull Status status) {}

        @Override
        public void onLoginInSuccess(GoogleSignInResult result) {}

        @Override
        public void onLoginInFailed(GoogleSignInResult result) {}

    }

    /**
     * Google登入连接失败时的处理类
     */
    private class GoogleLoginFailed implements GoogleApiClient.OnConnectionFailedListener{

        /**
         * Runs when the auto-managed client cannot connect; without a listener the failure is
         * dropped.
         */
        @Override
        public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
            //返回账户连接失败的具体信息：可以参照ConnectionResult
            if(mOnGoogleLoginListener != null){
                mOnGoogleLoginListener.onConnectionFailed(connectionResult);
            }
        }

    }

}
