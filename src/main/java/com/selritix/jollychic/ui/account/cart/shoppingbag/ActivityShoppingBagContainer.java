/*
 * A full-screen activity that hosts a single FragmentShoppingBag inside R.id.fl_cart_container and
 * hands the fragment its work. initVariable builds the fragment, puts the activity's view
 * parameters into its arguments and sets a pending position id taken from CartViewParams. bindData
 * then adds and shows the fragment. Afterwards, resume, stop, restart, destroy and activity-result
 * events are forwarded to it through direct method calls. Each forward checks for a null fragment
 * first, so events that arrive before initVariable does nothing.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityMvpBase;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;
import com.selritix.jollychic.base.common.analytics.ga.HitSender;
import com.selritix.jollychic.ui.account.cart.shoppingbag.entity.CartViewParams;

/**
 * Shopping bag container view
 */

@Route(path = "/app/ui/account/cart/shoppingbag/ActivityShoppingBagContainer", extras = 1)
public class ActivityShoppingBagContainer extends ActivityMvpBase implements IDefaultContract.SubView{

    public static final String TAG = "Jollychic:" + ActivityShoppingBagContainer.class.getSimpleName();

    /**
     * Created in initVariable and reused in bindData and in every lifecycle forward; it is null
     * until initVariable runs.
     */
    private FragmentShoppingBag shoppingBagFragment;

    @Override
    public int getViewCode() {
        return 20006;
    }

    @Override
    public boolean isContainerView() {
        return true;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_shopping_bag;
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        shoppingBagFragment = new FragmentShoppingBag();

        //Set parameters
        Bundle bundle = new Bundle();
        bundle.putParcelable("view_params_model", getViewParams());

        shoppingBagFragment.setArguments(bundle);
        // Casts the view params to CartViewParams, so this activity must be started with that
        // type; the positioned cart id is stored on the fragment as a pending value.
        shoppingBagFragment.setPendingSpm(((CartViewParams) getViewParams()).getPositionedCartId());
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // commitAllowingStateLoss lets the transaction run even after the state has been saved, at
        // the cost of possibly losing it if the activity is restored.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_cart_container, shoppingBagFragment)
                .show(shoppingBagFragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shoppingBagFragment != null) {
            // Calls the fragment's onResume directly each time the activity resumes, on top of
            // whatever the fragment manager dispatches.
            shoppingBagFragment.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // With no view params, only a diagnostic analytics event is sent, labelled "Restarting"
        // when the app is restarting, and the page-exit report is skipped.
        if (getViewParams() == null) {
            HitSender.sendEvent("Test", "Cart_Cont_onStop",
                    isAppRestarting() ? "Restarting" : "");
            return;
        }

        if (shoppingBagFragment != null) {
            shoppingBagFragment.onPageExit();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (shoppingBagFragment != null) {
            // A new UUID gives each return to the page its own page view id, so it is traced as a
            // new view.
            shoppingBagFragment.getViewTraceModel().setPageViewId(AppUtils.generateUuid());
        }
    }

    @Override
    protected void onDestroyAfter() {
        if (shoppingBagFragment != null) {
            shoppingBagFragment.onDestroy();
        }
    }

    @Override
    protected void onActivityResultInner(@NonNull ActivityResultModel resultModel) {
        super.onActivityResultInner(resultModel);
        // The base class handles the result first, then the fragment receives the same model.
        if (shoppingBagFragment != null) {
            shoppingBagFragment.onResultReceived(resultModel);
        }
    }

    @Override
    public boolean isShowStatusBar() {
        return false;
    }

    @Override
    public boolean isNeedAnalyseView() {
        return true;
    }

    @NonNull
    @Override
    public String getTagClassName() {
        return TAG;
    }

    /**
     * Returns itself as the sub-view contract, and getSub uses this to meet the IBaseView
     * requirement.
     */
    public IDefaultContract.SubView asSubView() {
        return this;
    }

    @Override
    public IBaseView.ISubView getSub() {
        return asSubView();
    }

    @Override
    public String getTagGAScreenName() {
        return "ShoppingBag";
    }
}
