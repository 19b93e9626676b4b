/*
 * Base activity that ties a presenter and helper objects to the Android lifecycle. onCreate treats
 * a non-null saved state as a recreation: it clears that state, shows a reload screen and
 * finishes, and from then on the other lifecycle hooks skip presenter work. A normal start reads
 * the intent extras, then runs in order: initData (ARouter injection, new presenter proxy, params
 * model), presenter create, the create handler and the app-wide activity action. Lifecycle
 * callbacks are forwarded to PresenterProxy. Results and clicks pass through interceptors that can
 * veto before the subclass hook and run after it. Collaborators are created lazily on first use.
 */
package com.selritix.jollychic.base.base.activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selritix.android.libs.common.other.lambda.Consumer2;
import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.R;
import com.selritix.jollychic.base.base.activity.create.ActivityCreateHandler;
import com.selritix.jollychic.base.base.activity.create.IActivityCreateLifecycle;
import com.selritix.jollychic.base.base.application.ApplicationBase;
import com.selritix.jollychic.base.base.dialog.callback.IDialogCallback;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.fragment.IFragmentBridge;
import com.selritix.jollychic.base.base.interceptor.cliker.DefaultViewClickerInterceptor;
import com.selritix.jollychic.base.base.interceptor.cliker.IViewClickerInterceptor;
import com.selritix.jollychic.base.base.interceptor.result.ActivityResultInterceptor;
import com.selritix.jollychic.base.base.interceptor.result.IResultInterceptor;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.base.presenter.PresenterProxy;
import com.selritix.jollychic.base.common.arouter.navigator.INavigator;
import com.selritix.jollychic.base.common.arouter.navigator.ViewNavigator;
import com.selritix.jollychic.base.manager.event.EventParams;
import com.selritix.jollychic.base.manager.event.GlobalEventManager;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.base.widget.message.DefaultMsgBox;
import com.selritix.jollychic.base.widget.message.IMsgBox;
import com.selritix.jollychic.base.widget.upload.WebViewFileUploadHelper;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * <p>类功能：基类Activity。比如：生命周期、提供方法、跳转、传递数据等。
 * <p>具体子类实现这个抽象类，这样才能提供一致的服务
 * */
public abstract class ActivityMvpBase<TParams extends BaseViewParamsModel, TSubPresenter extends IBasePresenter.ISubPresenter
        , TSubView extends IBaseView.ISubView> extends ActivityLifecycleBase<TParams, TSubPresenter, TSubView>
		implements IDialogCallback, IFragmentBridge, EasyPermissions.PermissionCallbacks {


    /**
     * Created by getNavi on first use.
     */
    private INavigator mNavigator;
    /**
     * Parcelable read from the extras under "view_params_model"; a value already set before
     * initData is kept.
     */
    protected TParams mViewParamsModel;
	protected IMsgBox mMsgIndicator;
	protected PresenterProxy<TParams, TSubPresenter, TSubView> mPresenterProxy;

	protected IResultInterceptor mResultInterceptor;
	protected IViewClickerInterceptor mClickerInterceptor;
	protected IActivityCreateLifecycle mActivityCreateLifecycle;

    /**
     * Set once in onCreate; true when the system passed a saved state, and it gates every
     * lifecycle forward.
     */
    private boolean mIsAppRestarting;
    private WebViewFileUploadHelper mWebViewFileUploadHelper;
	/**
	 * A new UUID is generated in each onCreate, including the recreation path.
	 */
	private String mViewUniqueId;


    @Override
	protected void attachBaseContext(Context newBase) {

		// The language-adjusted context is always used; the Calligraphy font wrapper is added only
		// when a font path is configured.
		Context context = LanguageManager.getInstance().changeContext4Language(newBase);
		if (TextUtils.isEmpty(ToolAppExt.getEnvHome().getFontPath())) {
			super.attachBaseContext(new ContextWrapper(context));
		} else {
			super.attachBaseContext(uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper.wrap(context));
		}
	}

	@Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
		// Runs before anything else, including super.onCreate.
		onCreateBefore(savedInstanceState);

		mIsAppRestarting = savedInstanceState != null;
		if (mIsAppRestarting) {
			//清除可能存在的fragment，重启才会执行
			savedInstanceState.clear();
		}
		super.onCreate(savedInstanceState);
		mViewUniqueId = AppUtils.generateUuid();

		if (mIsAppRestarting) {
			ApplicationBase.getInstance().showReloadingIfNeeded(this);
			// The recreated activity closes at once; mIsAppRestarting makes the later callbacks
			// skip presenter calls.
			finish();
		} else {
			BusinessActivityBase.checkIntentOrCreateIfNull(this, isLauncherView(), getTagClassName());
			Bundle extras = getIntent().getExtras();
			// Without extras, none of initData, presenter create, the create handler or the
			// activity action runs; the presenter proxy is then built later by getPresenterProxy's
			// fallback.
			if (extras != null ) {
				// initData must come first, because it builds the proxy that create(extras) is
				// called on.
				initData(extras);
				getPresenterProxy().create(extras);
				getActivityCreateLifecycle().onCreate(this, extras, savedInstanceState);
				ApplicationBase.getInstance().getActivityAction().dispatch(this, extras);
			}
		}
	}

	@Override
	@CallSuper
	public void initData(@NonNull Bundle extras) {
		// ARouter fills this activity's @Autowired fields from the intent.
		ARouter.getInstance().inject(this);
		// Each call builds a new proxy and discards any earlier one.
		mPresenterProxy = new PresenterProxy<>(createPresenter());
		if (mViewParamsModel == null) {
			mViewParamsModel = extras.getParcelable("view_params_model");
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// On recreation the activity is finishing, so the presenter is not restarted; onStart,
		// onResume, onPause and onStop follow the same rule.
		if (mIsAppRestarting) {
			return;
		}

		getPresenterProxy().restart();
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (mIsAppRestarting) {
			return;
		}

		getPresenterProxy().start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mIsAppRestarting) {
			return;
		}

		getPresenterProxy().resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mIsAppRestarting) {
			return;
		}

		getPresenterProxy().pause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (mIsAppRestarting) {
			return;
		}

		getPresenterProxy().stop();
	}

	@Override
    protected final void onDestroy() {
		// On recreation only super.onDestroy runs; the hooks, event unregistering and presenter
		// destroy are skipped.
		if (!mIsAppRestarting) {
			onDestroyBefore();
		}

		super.onDestroy();

		if (!mIsAppRestarting) {
			onDestroyAfter();
			GlobalEventManager.getInstance().unregister(this);
			// The presenter is destroyed last, after global event listeners for this activity are
			// removed.
			getPresenterProxy().destroy();
		}
	}

	@Override
    protected final void onActivityResult(int requestCode, int resultCode,  Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ActivityResultModel resultModel = new ActivityResultModel(requestCode, resultCode, data);

		// A false result stops all handling: the upload helper, onActivityResultInner and
		// doResultAfter are all skipped.
		if (!getResultInterceptor().doResultBefore(this, resultModel)) {
			return;
		}

		// 100: WebView文件选择的请求码
		if (requestCode == 100) {
			// The WebView upload helper gets request code 100 before the subclass hook sees the
			// result.
			getWebViewUploadHelper().onReceiveFile(requestCode, resultCode, data);
		}

		onActivityResultInner(resultModel);

		getResultInterceptor().doResultAfter(this, resultModel);
	}

	@Override
    @SuppressWarnings("unchecked")
	public final <T extends View> T findView(@IdRes int id) {
        // Unchecked cast; if T does not match the real view type, the ClassCastException appears
        // at the caller's assignment.
        return (T) findViewById(id);
    }

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to onKeyBack. Volume keys return false so the system still adjusts
        // volume. Every other key returns true without calling super, so it is consumed.
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:
				onKeyBack();
				break;

			case KeyEvent.KEYCODE_VOLUME_UP:
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				return false;

			default:
				break;
		}

		return true;
	}

	/**
	 * 按返回键后执行的操作
	 * */
	protected void onKeyBack() {
		processBack();
	}

	protected final void processBack() {
		// Back navigation goes through the navigator rather than a plain finish.
		getNavi().goBackWithResult();
	}


	@Override
	@SuppressWarnings("all")
	public final void onClick(final View v) {
		// A false result from the interceptor swallows the click: neither onViewClick nor
		// onClickAfter runs.
		if (!getClickerInterceptor().onClickBefore(this, v)) {
			return;
		}

		onViewClick(v);

		getClickerInterceptor().onClickAfter(this, v);
	}


	@Override
    public IBasePresenter<TParams, TSubPresenter, TSubView> getPre() {
        // Goes through getPresenterProxy, so a presenter exists even if initData never ran.
        return getPresenterProxy().getPresenter();
    }



    @Override
    public boolean isActive() {
		return !AppUtils.isActivityDestroyed(this);
    }

    public final boolean isAppRestarting() {
        return mIsAppRestarting;
    }

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		//without this, onPermissionsGranted() and onPermissionsDenied() never be invoked.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}


	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {}


	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		// (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
		// This will display a dialog directing them to enable the permission in app settings.
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			new AppSettingsDialog.Builder(this)
					.setTitle(R.string.m_base_permissions_required)
					.setRationale(R.string.m_base_permissions_open_settings)
					.build()
					.show();
		}
	}

	@Override
	@NonNull
	public String getViewUniqueId() {
		// Null before onCreate has run.
		return mViewUniqueId;
	}

	@NonNull
	@Override
	public TParams getViewParams() {
		// When unset, resetViewParamsModel re-reads it from the intent extras.
		if (mViewParamsModel == null) {
			resetViewParamsModel();
		}
		return mViewParamsModel;
	}

	@NonNull
	@Override
	public IMsgBox getMsgBox() {
		if (mMsgIndicator == null) {
			mMsgIndicator = new DefaultMsgBox(this);
		}
		return mMsgIndicator;
	}

	@NonNull
	@Override
	public INavigator getNavi() {
		if (mNavigator == null) {
			mNavigator = new ViewNavigator(this);
		}
		return mNavigator;
	}

	public void registerEvent(@NonNull Consumer2<Object> consumer, @NonNull String... eventNames) {
		// Registers under this activity; the registration is removed in onDestroy unless the
		// activity was recreated.
		GlobalEventManager.getInstance().register(this, consumer, eventNames);
	}

	@NonNull
	protected PresenterProxy<TParams, TSubPresenter, TSubView> getPresenterProxy() {
		if (mPresenterProxy == null) {
            // Fallback for when initData did not run, for example when the intent had no extras;
            // it logs and then builds the proxy.
            LogUtil.log(getTagGAScreenName(), "mPresenterProxy值==null,"
					+ "理论上不会出现该问题。");
			mPresenterProxy = new PresenterProxy<>(createPresenter());
		}

		return mPresenterProxy;
	}

	@NonNull
	protected IActivityCreateLifecycle getActivityCreateLifecycle() {
		if (mActivityCreateLifecycle == null) {
			mActivityCreateLifecycle = new ActivityCreateHandler();
		}
		return mActivityCreateLifecycle;
	}

	@NonNull
	protected IViewClickerInterceptor getClickerInterceptor() {
		if (mClickerInterceptor == null) {
			mClickerInterceptor = new DefaultViewClickerInterceptor();
		}
		return mClickerInterceptor;
	}

	@NonNull
	protected IResultInterceptor getResultInterceptor() {
		if (mResultInterceptor == null) {
			mResultInterceptor = new ActivityResultInterceptor();
		}
		return mResultInterceptor;
	}

	protected void noticeEvent(@NonNull EventParams eventParams) {
		GlobalEventManager.getInstance().notice(eventParams);
	}

	@NonNull
	protected WebViewFileUploadHelper getWebViewUploadHelper() {
		if (mWebViewFileUploadHelper == null) {
			mWebViewFileUploadHelper = new WebViewFileUploadHelper(this);
		}

		return mWebViewFileUploadHelper;
	}

	@CallSuper
	protected void resetViewParamsModel() {
		// Reads the model again from the intent; the logging helper gets true when extras exist
		// and false otherwise.
		if (getIntent() != null && getIntent().getExtras() != null) {
			mViewParamsModel = getIntent().getExtras().getParcelable("view_params_model");
			BusinessActivityBase.doLogWhenViewParamIsNull(this, mViewParamsModel, true);
		} else {
			BusinessActivityBase.doLogWhenViewParamIsNull(this, mViewParamsModel, false);
		}
	}


	/**
	 * 是否为启动页，启动页子类返回true，其他返回false
	 * */
	protected boolean isLauncherView() {
		// onCreate passes this value on while checking the intent; launcher subclasses return
		// true.
		return false;
	}

	/**
	 * 是否显示系统状态栏
	 * */
	public boolean isShowStatusBar() {
		return true;
	}


	@Override
	public Context getActivityCtx() {
		return this;
	}

	/**
	 * Activity销毁前回调
	 */
	protected void onDestroyBefore() {
	}

	/**
	 * Activity销毁后回调
	 * */
	protected void onDestroyAfter() {
	}

	/**
	 * 子类重写，可以添加额外处理（父类方法之后执行）
	 * @param resultModel 返回结果模型
	 * */
	protected void onActivityResultInner(@NonNull ActivityResultModel resultModel) {}


}
