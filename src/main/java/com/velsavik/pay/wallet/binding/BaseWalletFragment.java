/*
 * Base for wallet fragments: on attach it applies the locale from the wallet session, on view
 * creation it makes the root view consume touches, and on stop it hides the keyboard. The fragment
 * manager is cached in onActivityCreated, so addFragment, goBack, popUntil, popFragments and
 * popSelf need that callback to have run first. The navigation helpers pair popBackStack with
 * explicit remove transactions, so fragments added without a back-stack entry are cleared too.
 */
package com.velsavik.pay.wallet.binding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velsavik.pay.wallet.ui.base.BaseActivity;

import java.util.Collections;
import java.util.List;

/**
 * 钱包Fragment基类
 */
public class BaseWalletFragment extends Fragment implements View.OnTouchListener {
    /**
     * Null until onActivityCreated runs.
     */
    protected FragmentManager fragmentManager;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnTouchListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LocaleHelper.applyLocale(context, WalletSession.getInstance().getInitParam().getLocale());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentManager = getFragmentManager();
    }

    @Override
    public void onStop() {
        hideKeyboard();
        super.onStop();
    }

    protected void addFragment(int container, Fragment f, @Nullable String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(container, f);
        // An empty or null tag adds the fragment without a back-stack entry, so the back button
        // will not pop it.
        if (!TextUtils.isEmpty(tag)) {
            transaction.addToBackStack(tag);
        }
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }

    protected void navigateTo(String titleId) {
        ((BaseActivity)getActivity()).setActionBarTitle(titleId);
    }

    /**
     * 隐藏键盘
     */
    protected void hideKeyboard() {
        // Posted to the UI thread because the input method and window calls must run there.
        getActivity().runOnUiThread(() -> hideSoftInput());
    }

    /**
     * 隐藏输入键盘
     */
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager)getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing happens when no view has focus.
        if (getActivity().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    protected void goBack() {
        List<Fragment> fs = fragmentManager.getFragments();
        if (fs != null) {
            // Zero or one fragment finishes the activity; more than one pops the back stack.
            if (fs.size() > 1) {
                //有多个fragment
                fragmentManager.popBackStack();
            } else {
                //只有一个ｆｒａｇｍｅｎｔ
                getActivity().finish();
            }
        }
    }

    protected void popUntil(Class<? extends Fragment> c) {
        List<Fragment> fs = fragmentManager.getFragments();
        Collections.reverse(fs);
        if (fs != null) {
            for (Fragment f : fs) {
                // Walks the fragments newest first, popping and removing each one until it reaches
                // a fragment whose class is exactly c. Subclasses of c do not stop the loop.
                if (f.getClass() != c) {
                    fragmentManager.popBackStack();
                    fragmentManager.beginTransaction().remove(f).commit();
                } else {
                    break;
                }
            }
        }
    }

    protected void popFragments(int count, boolean finishIfEmpty) {
        List<Fragment> fs = fragmentManager.getFragments();
        if (fs != null) {
            Collections.reverse(fs);
            // For example, three fragments with count 3 and finishIfEmpty true finish the
            // activity, while count 2 pops and removes the two newest.
            if (fs.size() <= count && finishIfEmpty) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            } else {
                for (int i = 0; i < count; i++) {
                    if (i < fs.size()) {
                        Fragment f = fs.get(i);
                        try {
                            // An exception from the pop is printed, and the remove still runs.
                            getFragmentManager().popBackStack();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        fragmentManager.beginTransaction().remove(f).commit();
                    } else {
                        break;
                    }
                }
            }
        }
    }

    protected void popSelf() {
        fragmentManager.popBackStack();
        // Removes this fragment with the close transition after popping its back-stack entry.
        fragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE).remove(this).commit();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 不让其他界面获取焦点
        return true;
    }
}
