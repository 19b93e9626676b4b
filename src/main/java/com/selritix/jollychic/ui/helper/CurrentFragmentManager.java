/*
 * Keeps process-wide track of the fragment currently shown, the home container fragment, and
 * dialogs opened on top of them. init must be called with the home container before use; it sets
 * both the current fragment and the home container. changeFragment later updates only the current
 * one. Dialogs are registered with addDialog and closed together by dismissAllDialog, which uses
 * the current fragment's state to pick how to dismiss them.
 */
package com.selritix.jollychic.ui.helper;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.ui.fragment.FragmentHomeContainer;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;

import java.util.ArrayList;

/**
 * Currently displayed Fragment manager
 * <br>
 *     The singleton design pattern
 */

public class CurrentFragmentManager {

    private static CurrentFragmentManager mInstance;

    private BaseFragment mCurrFragment;
    private FragmentHomeContainer mHomeContainer;
    private ArrayList<DialogFragment> mDialogLists;

    private CurrentFragmentManager(){
    }

    public static synchronized CurrentFragmentManager getInstance(){
        if(mInstance == null){
            mInstance = new CurrentFragmentManager();
        }
        return mInstance;
    }

    public void init(FragmentHomeContainer fragment){
        if(fragment == null){
            // A null argument is reported through ToolException and leaves the stored fragments
            // unchanged.
            ToolException.throwIllegalAccessError(CurrentFragmentManager.class.getSimpleName()
                    , "init(BaseFragment) -> fragment==null ");
        }else {
            mCurrFragment = fragment;
            mHomeContainer = fragment;
        }
    }

    public void changeFragment(BaseFragment fragment){
        if(fragment == null){
            ToolException.throwIllegalAccessError(CurrentFragmentManager.class.getSimpleName()
                    , "changeFragment(BaseFragment) -> fragment==null");
        }else {
            mCurrFragment = fragment;
        }
    }

    @Nullable
    public BaseFragment getFragment(){
        return mCurrFragment;
    }

    @Nullable
    public FragmentHomeContainer getHomeContainer(){
        return mHomeContainer;
    }

    public boolean addDialog(DialogFragment dialog){
        if(mDialogLists == null){
            // The list is created lazily, so removeDialog and dismissAllDialog must cope with it
            // being null.
            mDialogLists = new ArrayList<>(2);
        }
        return mDialogLists.add(dialog);
    }

    public boolean removeDialog(DialogFragment dialog){
        return mDialogLists != null && mDialogLists.remove(dialog);
    }

    public void dismissAllDialog(){
        if(ToolList.getSize(mDialogLists) == 0){
            return;
        }
        // With no current fragment the list is kept as is, so registered dialogs stay until a
        // fragment is set.
        if(getFragment() == null){
            return;
        }
        for (int i = 0; i < mDialogLists.size(); i++) {
            if (mDialogLists.get(i) == null) {
                continue;
            }
            // A resumed fragment allows a normal dismiss; otherwise dismissAllowingStateLoss
            // avoids failing after the state has been saved.
            if(getFragment().isResumed()){
                mDialogLists.get(i).dismiss();
            }else {
                mDialogLists.get(i).dismissAllowingStateLoss();
            }
        }
        ToolList.clear(mDialogLists);
    }

}
