/*
 * Base class for cashier fragments. On attach it applies the session locale, and its root view
 * consumes touches. Its navigation helpers pass this fragment to FragmentNavigator. Tearing down
 * the view posts to the back-press channel, and pausing hides the keyboard.
 */
package com.velsavik.pay.cashier.flow;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.Locale;

public class BaseFragment extends Fragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The default locale must be set first, because the next line reads it back through
        // Locale.getDefault().
        Locale.setDefault(CashierSession.getInstance().locale);
        LanguageHolder.applyLocale(getContext(), Locale.getDefault());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getView() != null) {
            // Returning true consumes every touch on the root view, so touches are not passed to
            // views behind this fragment.
            getView().setOnTouchListener((v, event) -> {
                return true;
            });
        }
    }

    /**
     * 拦截返回事件
     */
    protected boolean isBackIntercepted(){
        return ClickDebounce.isFastClick();
    }

    protected void showFragment(int container, Fragment fragment, String name) {
        FragmentNavigator.addFragment(container, fragment, name, this);
    }

    protected void showFragment(int container, Fragment fragment) {
        FragmentNavigator.addFragment(container, fragment, "default", this);
    }

    /**
     * This calls replaceFragment, while showFragment calls addFragment.
     */
    protected void addFragment(int container, Fragment fragment, String name) {
        FragmentNavigator.replaceFragment(container, fragment, name, this);
    }

    protected void startFragment(Class<? extends BaseFragment> fragmentClass) {
        FragmentNavigator.popBackStackTo(fragmentClass, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posts false on the onBackPressed channel each time the view is torn down.
        EventBus.getInstance().channel("onBackPressed").postValue(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getView() != null) {
            KeyboardUtils.hideKeyboard(getView());
        }
    }
}
