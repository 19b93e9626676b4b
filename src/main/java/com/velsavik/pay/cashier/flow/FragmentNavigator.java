/*
 * Wraps FragmentManager transactions for adding or replacing a fragment in a container, and for
 * popping the back stack down to a fragment of a given class. All three methods use the manager of
 * the fragment passed in, so that fragment must be attached.
 */
package com.velsavik.pay.cashier.flow;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * FragmentNavigator 用于管理 Fragment 导航和操作的实用类
 */
public class FragmentNavigator {

    /**
     * 向指定容器添加 Fragment
     *
     * @param parentContainerViewId 父容器的 ID
     * @param fragmentToAdd 要添加的 Fragment
     * @param backStackTag 添加到返回栈的标签，传递 null 将不添加到返回栈
     * @param sourceFragment 当前的 Fragment
     */
    public static void addFragment(int parentContainerViewId,
                                   Fragment fragmentToAdd,
                                   String backStackTag,
                                   Fragment sourceFragment) {
        FragmentTransaction transaction = sourceFragment.getFragmentManager().beginTransaction();
        transaction.add(parentContainerViewId, fragmentToAdd);

        // TextUtils.isEmpty treats an empty tag like null, so the transaction stays off the back
        // stack and Back will not undo it.
        if (!TextUtils.isEmpty(backStackTag)) {
            transaction.addToBackStack(backStackTag);
        }

        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // commit() schedules the change to run later on the main thread instead of applying it at
        // once.
        transaction.commit();
    }

    /**
     * 替换指定容器中的 Fragment
     *
     * @param parentContainerViewId 父容器的 ID
     * @param fragmentToReplace 要替换的 Fragment
     * @param backStackTag 添加到返回栈的标签，传递 null 将不添加到返回栈
     * @param sourceFragment 当前的 Fragment
     */
    public static void replaceFragment(int parentContainerViewId,
                                       Fragment fragmentToReplace,
                                       String backStackTag,
                                       Fragment sourceFragment) {
        FragmentTransaction transaction = sourceFragment.getFragmentManager().beginTransaction();
        transaction.replace(parentContainerViewId, fragmentToReplace);

        if (!TextUtils.isEmpty(backStackTag)) {
            transaction.addToBackStack(backStackTag);
        }

        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }

    public static void popBackStackTo(Class<? extends BaseFragment> targetFragmentClass, Fragment fragment) {
        FragmentManager fragmentManager = fragment.getFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            // Walks the fragments from the newest end. Each fragment before the first exact class
            // match triggers one popBackStack(); subclasses do not count as a match.
            // popBackStack() is asynchronous, so the list being walked does not shrink during the
            // loop. If nothing matches, one pop is requested for every fragment.
            for (int i = fragments.size() - 1; i >= 0; i--) {
                Fragment targetFragment = fragments.get(i);
                if (targetFragment.getClass().equals(targetFragmentClass)) {
                    break;
                }
                fragmentManager.popBackStack();
            }
        }
    }
}
