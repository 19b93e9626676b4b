/*
 * Drives the login screen's network work: register, password login, social login, phone-exists and
 * area-code requests each run as a use case. Their results come back through onResultOk and
 * onResultError, which dispatch on the use case tag. Per-request context (user name, pending login
 * params, phone-exists purpose) is stored in sparse arrays keyed by the use case id and read back
 * by the result's request sequence. requestInProgress lets only one register or login run at a
 * time, and a successful register check replays the stored credentials as a login. After login,
 * LoginHelper saves the user and the cart and wishlist are refreshed.
 */
package com.selritix.jollychic.ui.account.login;

import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.animation.AlphaAnimation;

import androidx.annotation.NonNull;

import com.android.volley.error.base.VolleyError;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.net.observer.IServerResult;
import com.selritix.jollychic.base.net.observer.NetObserver;
import com.selritix.jollychic.base.tool.ToolExceptionExt;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.account.usecase.AllAreaCodeUseCase;
import com.selritix.jollychic.domain.account.usecase.LoginUseCase;
import com.selritix.jollychic.domain.account.usecase.PhoneExistUseCase;
import com.selritix.jollychic.domain.account.usecase.RegisterUseCase;
import com.selritix.jollychic.domain.account.usecase.SocialLoginUseCase;
import com.selritix.jollychic.domain.cache.HomeAdUseCase;
import com.selritix.jollychic.domain.cart.wishlist.WishlistToCartUseCase;
import com.selritix.jollychic.domain.repository.GoodsRepository;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.ui.account.api.UserRequests;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagHelper;
import com.selritix.jollychic.ui.account.login.entity.EmailIsExistBean;
import com.selritix.jollychic.ui.account.login.model.BindMobileViewParams;
import com.selritix.jollychic.ui.account.login.model.PhoneIsExistModel;
import com.selritix.jollychic.ui.account.login.model.RequestLoginParamsModel;
import com.selritix.jollychic.ui.account.login.model.SocialLoginParamModel;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.AreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.phone.entity.AllAreaCodeModel;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsCollectParamModel;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdContainerModel;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;

import java.util.ArrayList;
import java.util.List;

public class LoginPresenter extends BasePresenter implements LoginContract.SubPresenter {

    /**
     * Holds the first ad from the home-ad response. It keeps its earlier value when a response is
     * not OK or has no ads.
     */
    private HomeAdvertModel dialogAdvert;
    /**
     * Records whether each phone-exists request was made for login. A missing key reads as false.
     */
    private SparseBooleanArray phoneExistFlags;
    /**
     * User name per login request, used after the result to save the login action and to fill the
     * check dialog.
     */
    private SparseArray<String> pendingUserNames;
    /**
     * Email and password per register request, replayed as a login once the register check
     * succeeds.
     */
    private SparseArray<RequestLoginParamsModel> pendingLoginParams;
    /**
     * Blocks a second register or login until tag 247 or 249 comes back through either onResultOk
     * or onResultError.
     */
    private boolean requestInProgress = false;
    /**
     * Written only from the register check result and read on a later login success. Nothing else
     * resets it, so a plain login sees false or the last register's value.
     */
    private boolean bindPhoneDialog;

    private LoginHelper loginHelper;

    private AlphaAnimation showAnimation;

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return asSubPresenter();
    }

    LoginPresenter(IBaseView pBaseView) {
        super(pBaseView);
    }

    public LoginContract.SubPresenter asSubPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel pResultOkModel) {
        // Every branch returns true, including tags not listed here. Tag 128 uses break but
        // reaches the same return.
        switch (pResultOkModel.getUseCaseTag()) {
            case 247://注册、登陆检测
                handleLoginCheckResult(pResultOkModel);
                return true;

            case 249://登陆
                handleNormalLoginResult(pResultOkModel);
                return true;

            case 246://区号
                handleAllAreaCodeResult(pResultOkModel);
                return true;

            case 244://社交登陆
                handleSocialLoginResult(pResultOkModel);
                return true;

            case 243://手机
                handlePhoneExistResult(pResultOkModel);
                return true;

            case 128://广告位
                handleHomeAdResult(pResultOkModel);
                break;
        }
        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel pErrorModel) {
        // Loading is hidden for every failed request, and the message text comes from
        // VolleyErrorHelper.
        getView().getMsgBox()
                .hideLoading();
        String errorInfo = com.android.volley.utils.VolleyErrorHelper.getMessage(pErrorModel.getError(), getActivityCtx());
        getView().getMsgBox()
                .showErrorMsg(errorInfo);

        // Only Volley errors are logged, tagged with the screen name and the use case tag.
        if (pErrorModel.getError() instanceof VolleyError) {
            VolleyError volleyError = (VolleyError) pErrorModel.getError();
            ToolExceptionExt.saveVolleyErrorLog(getView().getTagGAScreenName(),
                    "useCaseTag = " + pErrorModel.getUseCaseTag(), volleyError);
        }

        switch (pErrorModel.getUseCaseTag()) {
            case 249://登陆
            case 247://注册或检测
                // Clearing the flag lets a register or login be tried again after a failure.
                requestInProgress = false;
                break;

            // A failed area-code request falls back to the default code model with 4. The success
            // path passes 3 when the server reports an error.
            case 246://区号
                ((LoginContract.SubView) getView().getSub())
                        .processAreaCodeError(getDefaultAreaCodeModel(), 4);
                break;

            // A failed ad request still moves on to the next screen, so the flow does not wait for
            // the ad.
            case 128://广告
                ((LoginContract.SubView) getView().getSub())
                        .jumpAfterRegisterOrLogin();
                break;
        }
        return true;
    }

    /**
     * 请求邮箱是否存在
     * @param pEmailAddress 邮箱地址
     * @param pIsFromRegister 请求来源的
     */
    @Override
    public void requestIsEmailExist(String pEmailAddress, final boolean pIsFromRegister) {
        // This reply is handled by the observer itself, not through onResultOk.
        api().postBody(UserRequests.checkEmailExists(pEmailAddress))
                .subscribe(new NetObserver() {

                    @Override
                    protected void onSuccess(IServerResult pResult) {
                        showEmailExistResult((EmailIsExistBean) pResult);
                    }

                    protected void showEmailExistResult(EmailIsExistBean pResult) {
                        // The view is null-checked because the reply can arrive after the screen
                        // is gone. An isExists value of 1 becomes true, and any other value
                        // becomes false.
                        if (LoginPresenter.this.getView() != null) {
                            ((LoginContract.SubView) LoginPresenter.this.getView().getSub())
                                    .showEmailIsExistError(pResult.getIsExists() == 1, pIsFromRegister);
                        }
                    }
                });
    }

    @Override
    public void requestRegister(String pEmailName, String pPassword) {
        // Ignored while another register or login is in flight.
        if (requestInProgress) {
            return;
        }

        ProfileRepository repository = RepositoryProvider.getProfileRepository();
        RegisterUseCase useCase = new RegisterUseCase(createUseCaseBundle(), repository);
        RegisterUseCase.RegisterParams params =
                new RegisterUseCase.RegisterParams(pEmailName, pPassword, UserConfig.getInstance().getLastPage());
        executeUseCase(useCase, params);

        // The credentials are stored under this use case id so that handleLoginCheckResult can log
        // in with them.
        getPendingLoginParams()
                .put(useCase.getUseCaseId(), new RequestLoginParamsModel(pEmailName, pPassword));
        this.requestInProgress = true;
    }

    @Override
    public void requestLogin(RequestLoginParamsModel pParamModel) {
        if (requestInProgress) {
            return;
        }

        ProfileRepository repository = RepositoryProvider.getProfileRepository();
        LoginUseCase useCase = new LoginUseCase(createUseCaseBundle(), repository);
        LoginUseCase.LoginParams params = new LoginUseCase.LoginParams(pParamModel);
        executeUseCase(useCase, params);

        // Stores the user name under this use case id for handleNormalLoginResult.
        getPendingUserNames().put(useCase.getUseCaseId(), pParamModel.getUserName());
        this.requestInProgress = true;
    }

    @Override
    public void requestSocialLogin(SocialLoginParamModel pParamModel) {
        // Unlike register and login, this path does not read or set requestInProgress.
        ProfileRepository repository = RepositoryProvider.getProfileRepository();
        SocialLoginUseCase useCase = new SocialLoginUseCase(createUseCaseBundle(), repository);
        SocialLoginUseCase.SocialLoginParams params = new SocialLoginUseCase.SocialLoginParams(pParamModel);
        executeUseCase(useCase, params);
    }

    @Override
    public void requestAreaCode() {
        // The loading shown here is hidden in handleAllAreaCodeResult or at the top of
        // onResultError.
        getView().getMsgBox()
                .showLoading();

        ProfileRepository repository = RepositoryProvider.getProfileRepository();
        AllAreaCodeUseCase useCase = new AllAreaCodeUseCase(createUseCaseBundle(),repository);
        AllAreaCodeUseCase.AreaCodeParams params = new AllAreaCodeUseCase.AreaCodeParams(1);
        executeUseCase(useCase, params);
    }

    @Override
    public void requestPhoneExist(String pPhoneHeader, String pPhoneNumber, boolean forLogin) {
        ProfileRepository repository = RepositoryProvider.getProfileRepository();
        PhoneExistUseCase useCase = new PhoneExistUseCase(createUseCaseBundle(), repository);
        PhoneExistUseCase.PhoneExistParams params = new PhoneExistUseCase.PhoneExistParams(pPhoneHeader, pPhoneNumber);
        executeUseCase(useCase,params);

        // forLogin is read back in handlePhoneExistResult to choose between the login and register
        // branches.
        getPhoneExistFlags().put(useCase.getUseCaseId(), forLogin);
    }

    @Override
    public AreaCodeModel getDefaultAreaCodeModel() {
        // Builds a new model on each call: phone code 966, Saudi Arabia, ISO code SA, and one
        // allowed phone length of 9.
        AreaCodeModel defaultCode = new AreaCodeModel();
        defaultCode.setCountryPhoneCode(966);
        defaultCode.setCountryName("Saudi Arabia");
        defaultCode.setRegionId(1876);
        defaultCode.setIsoCode("SA");
        ArrayList<Integer> phoneLength = new ArrayList<>();
        phoneLength.add(9);
        defaultCode.setPhoneLength(phoneLength);
        return defaultCode;
    }

    @Override
    public AlphaAnimation getShowAnimation() {
        // Created once and reused, fading from 0.1 to full alpha over 300 ms. destroyView drops
        // it, so the next call builds a fresh one.
        if (showAnimation == null) {
            showAnimation = new AlphaAnimation(0.1f, 1f);
            showAnimation.setDuration(300);
        }
        return showAnimation;
    }

    @Override
    public void loginBackWork4Loading(UserLoginInfoModel pResult) {
        // Unlike loginBackWorkNormal, this skips the time-zone request and the cart id save.
        getLoginHelper().saveLoginUser(pResult);
        refreshCartData();
    }

    @Override
    public void loginBackWorkNormal(UserLoginInfoModel pResult, String pEntrance) {
        // handleLoginSuccess saves the user and queues the time-zone request, and the cart id is
        // then saved with the given entrance.
        getLoginHelper().handleLoginSuccess(pResult);
        refreshCartData();
        ShoppingBagHelper.saveCartId(getActivityCtx(), pEntrance);
    }

    @Override
    public HomeAdvertModel getDialogParams() {
        return dialogAdvert;
    }

    @Override
    public void destroyView() {
        super.destroyView();
        this.showAnimation = null;
    }

    @Override
    public void requestCartNumPrice() {
        BusinessUtils.executeDomainTask();
    }

    @Override
    public void processBack4RegisterDialog() {
        // pendingReset comes from the register check's show-dialog flag. When it is set, the home
        // ad is fetched first and the jump happens in handleHomeAdResult or onResultError.
        if (UserConfig.getInstance().isPendingReset()) {
            requestCartGoods();
        } else {
            ((LoginContract.SubView) getView().getSub()).jumpAfterRegisterOrLogin();
        }
    }

    @Override
    public void processBindPhone4LoginSuccess(UserLoginInfoModel pResult) {
        // The params are built from the login result before the login work runs, using the country
        // code from server prefs.
        BindMobileViewParams params = new BindMobileViewParams.Builder(pResult)
                .setIsBindWithAllowance(true)
                .setCountryCode(ServerConfigPrefs.getInstance().getCountryCode())
                .build();

        // Launcher code 101 takes the lighter login work. Any other code takes the normal path
        // with entrance "LoginRegister".
        if (getView().getViewTraceModel().getLauncherCode() == 101) {
            loginBackWork4Loading(pResult);
        } else {
            loginBackWorkNormal(pResult, "LoginRegister");
        }

        // In both branches, navigation to the bind-mobile screen comes after the user is saved.
        getView().getNavi().go("/app/ui/account/login/bind/ActivityBindMobile", params);
    }

    @Override
    public void destroy() {
        super.destroy();

        // The getters build fresh empty arrays if they are called again after this.
        this.phoneExistFlags = null;
        this.pendingUserNames = null;
        this.pendingLoginParams = null;
    }

    //----------------------------------------------------------------------------------------------------------------//

    private LoginHelper getLoginHelper() {
        if (loginHelper == null) {
            loginHelper = new LoginHelper();
        }
        return loginHelper;
    }

    private void refreshCartData() {
        // Refreshes the cart count and price, then sends the wishlist collect params through
        // LoginUiHelper.executeLoginTask.
        requestCartNumPrice();
        requestWishlistSync();
    }

    private void requestWishlistSync() {
        List<WishGoodsCollectParamModel> wishlistData = WishListHelper.getCollectParams(1);
        WishlistToCartUseCase.WishlistItemsParams params = new WishlistToCartUseCase.WishlistItemsParams(wishlistData);

        LoginUiHelper.executeLoginTask(params);
    }

    private void requestCartGoods() {
        GoodsRepository repository = RepositoryProvider.getGoodsRepository();
        HomeAdUseCase.HomeAdRequest request =
                new HomeAdUseCase.HomeAdRequest.HomeAdRequestBuilder(40)
                .setParams(createExposureMap())
                .build();
        HomeAdUseCase useCase = new HomeAdUseCase(createUseCaseBundle(), repository);
        executeUseCase(useCase, request);
    }

    //----------------------------------------------------------------------------------------------------------------//

    private void handleHomeAdResult(ResultOkModel pResultOkModel) {
        HomeAdContainerModel result = (HomeAdContainerModel) pResultOkModel.getResult();
        // Only an OK response with at least one ad replaces dialogAdvert, but the jump to the next
        // screen happens either way.
        if (result.isServerDataOk() && CollectionUtil.isNotEmpty(result.getHomeAdList())) {
            dialogAdvert = result.getHomeAdList()
                    .get(0);
        }
        ((LoginContract.SubView) getView().getSub()).jumpAfterRegisterOrLogin();
    }

    private void handlePhoneExistResult(ResultOkModel pResultOkModel) {
        PhoneIsExistModel result = (PhoneIsExistModel) pResultOkModel.getResult();
        // A sequence with no stored flag reads false, which sends the result down the register
        // branch.
        boolean forLogin = getPhoneExistFlags().get(result.getRequestSeq());
        // Whether the server answer is OK or not, sendCountly4PhoneExist runs afterwards.
        if (result.isServerDataOk()) {
            handlePhoneExistState(result, forLogin);
        } else {
            ((LoginContract.SubView) getView().getSub())
                    .setError4PhoneExist(result.getMessage(), forLogin);
        }
        ((LoginContract.SubView) getView().getSub())
                .sendCountly4PhoneExist(result, forLogin);
    }

    private void handlePhoneExistState(PhoneIsExistModel pPhoneExist, boolean pForLogin) {
        // There are four outcomes. An existing phone for login goes to password login if a
        // password is set, otherwise to the SMS code. An existing phone for register is saved and
        // shown the already-registered tip. An unknown phone for login gets the wrong-number tip,
        // and an unknown phone for register goes on to the SMS code.
        if (pPhoneExist.isExists()) {
            if (pForLogin) {
                if (pPhoneExist.isPwdExists()) {
                    ((LoginContract.SubView) getView().getSub())
                            .jumpToPhoneLoginOrRegister(true, true);
                } else {
                    ((LoginContract.SubView) getView().getSub())
                            .getPhoneNumber4SendSmsCode(true);
                }
            } else {
                ((LoginContract.SubView) getView().getSub())
                        .saveExistPhone();
                ((LoginContract.SubView) getView().getSub())
                        .setError4PhoneExist(getApplicationCtx().getResources().getString(R.string
                                .phone_register_is_exist_tip), false);
            }
        } else {
            if (pForLogin) {
                ((LoginContract.SubView) getView().getSub())
                        .setError4PhoneExist(getApplicationCtx().getResources().getString(R.string
                                .forgot_password_mobile_wrong_tip), true);
            } else {
                ((LoginContract.SubView) getView().getSub())
                        .getPhoneNumber4SendSmsCode(false);
            }
        }
    }

    private void handleAllAreaCodeResult(ResultOkModel pResultOkModel) {
        getView().getMsgBox()
                .hideLoading();
        AllAreaCodeModel result = (AllAreaCodeModel) pResultOkModel.getResult();
        // On a server error, the message is shown and the default code model is passed with 3.
        if (result.isServerDataOk()) {
            ((LoginContract.SubView) getView().getSub())
                    .showDefaultAreaCode(result);
        } else {
            getView().getMsgBox()
                    .showErrorMsg(result.getMessage());
            ((LoginContract.SubView) getView().getSub())
                    .processAreaCodeError(getDefaultAreaCodeModel(), 3);
        }
    }

    private void handleSocialLoginResult(ResultOkModel pResultOkModel) {
        getView().getMsgBox()
                .hideLoading();
        UserLoginInfoModel result = (UserLoginInfoModel) pResultOkModel.getResult();
        // The social-register flag is saved before the OK check, so it is written even for failed
        // results.
        UserConfig.getInstance().setSocialRegister(result.isSocialRegister());//save whether to
        // register for the first time
        if (result.isServerDataOk()) {
            ((LoginContract.SubView) getView().getSub())
                    .processSocialLogin(result);
        } else {
            getView().getMsgBox()
                    .showErrorMsg(result.getMessage());
        }
        // Tracking runs for OK and failed results alike.
        LoginTrackingHelper.trackLoginType(getActivityCtx(), getView().getViewTraceModel(), result);
    }

    private void handleNormalLoginResult(ResultOkModel pResultOkModel) {
        // Cleared first so a register or login can be started again, whatever the outcome.
        requestInProgress = false;
        getView().getMsgBox().hideLoading();
        UserLoginInfoModel result = (UserLoginInfoModel) pResultOkModel.getResult();
        // This can be null when no name was stored for this sequence.
        String userName = getPendingUserNames().get(result.getRequestSeq());

        if (result.isServerDataOk()) {
            handleLoginSuccessResult(result, userName);
        } else {
            handleLoginFailure(result, userName);
        }

        LoginTrackingHelper.trackLoginResult(getActivityCtx(), result.isServerDataOk(),
                String.valueOf(result.getUserId()), getView().getViewTraceModel(),
                "direct");
    }

    private void handleLoginFailure(UserLoginInfoModel result, String userName) {
        // An empty valid code is a plain failure shown in an error dialog. Otherwise the message
        // is shown and a check dialog opens with the stored user name.
        if (TextUtils.isEmpty(result.getValidCode())) {
            ((LoginContract.SubView) getView().getSub())
                    .showErrorDialog(R.string.login_error_tip_title, result.getMessage());
        } else {
            getView().getMsgBox().showErrorMsg(result.getMessage());
            ((LoginContract.SubView) getView().getSub()).showCheckDialog(result, userName);
        }
    }

    private void handleLoginSuccessResult(UserLoginInfoModel result, String userName) {
        LoginUiHelper.saveUserLoginAction(userName, null, null);
        // Goes to the bind-mobile flow when the last register check asked for it. Otherwise the
        // view handles the country dialog with false.
        if (bindPhoneDialog) {
            processBindPhone4LoginSuccess(result);
        } else {
            ((LoginContract.SubView) getView().getSub()).processShowDialog4Country(result, false);
        }
    }

    private void handleLoginCheckResult(ResultOkModel pResultOkModel) {
        // Cleared before resumePendingLogin because requestLogin returns early while the flag is
        // set. Trace: requestRegister sets it true, this 247 result clears it, the replayed
        // requestLogin sets it true, and the 249 result clears it.
        requestInProgress = false;
        UserLoginInfoModel result = (UserLoginInfoModel) pResultOkModel.getResult();
        if (result.isServerDataOk()) {//登陆检查，如果有待登陆的信息，则再执行一次登陆任务
            resumePendingLogin(result);
            bindPhoneDialog = result.isShowBindPhoneDialog();//是否需要绑定手机
        } else {
            // On success, loading is left up for the replayed login, whose result hides it in
            // handleNormalLoginResult.
            getView().getMsgBox().hideLoading();
            getView().getMsgBox().showErrorMsg(result.getMessage());
        }

        LoginTrackingHelper.trackRegisterResult(getActivityCtx(), result.isServerDataOk(),
                String.valueOf(result.getUserId()), "direct",
                getView().getViewTraceModel());
    }

    private void resumePendingLogin(UserLoginInfoModel pResult){
        // applyLoginFlags marks the session social-registered and stores the show-dialog flag
        // before the login is replayed.
        if (pResult != null && pResult.isServerDataOk()) {
            getLoginHelper().applyLoginFlags(pResult);
            RequestLoginParamsModel params =
                    getPendingLoginParams()
                            .get(pResult.getRequestSeq());
            // With no stored params for this sequence, no login is replayed and requestInProgress
            // stays false.
            if (params != null) {
                requestLogin(params);
            }
        }
    }

    //----------------------------------------------------------------------------------------------------------------//

    private SparseBooleanArray getPhoneExistFlags() {
        // Created on first use, and again if used after destroy.
        if (phoneExistFlags == null) {
            phoneExistFlags = new SparseBooleanArray();
        }
        return phoneExistFlags;
    }

    private SparseArray<String> getPendingUserNames() {
        if (pendingUserNames == null) {
            pendingUserNames = new SparseArray<>();
        }
        return pendingUserNames;
    }

    private SparseArray<RequestLoginParamsModel> getPendingLoginParams() {
        if (pendingLoginParams == null) {
            pendingLoginParams = new SparseArray<>();
        }
        return pendingLoginParams;
    }
}
