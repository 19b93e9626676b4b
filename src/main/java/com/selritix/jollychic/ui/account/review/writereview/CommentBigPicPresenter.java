/*
 * Keeps the list of picked image Uris for the full-size image pager and turns a page index into
 * its counter text. It handles no use-case results, so both result callbacks decline every result.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;

import java.util.ArrayList;

/**
 * 大图Activity的Presenter层，数据处理、判断等在这里实现，
 * 界面显示或者Activity跳转的逻辑由View层处理
 */
public class CommentBigPicPresenter extends BasePresenter implements CommentBigPicContract.SubPresenter {

    /**
     * Only initVariable sets this. getTitleString dereferences it, so initVariable must run before
     * the title is asked for.
     */
    private ArrayList<Uri> selectedImgList;
    CommentBigPicPresenter(IBaseView view) {
        super(view);
    }

    //初始化参数
    @Override
    public void initVariable(ArrayList<Uri> selectedImgList) {
        this.selectedImgList = selectedImgList;
    }

    @Override
    public String getTitleString(int position) {
        // Turns the zero-based page index into a one-based counter: position 0 with 3 images gives
        // "1/3".
        return (position + 1) + "/" + selectedImgList.size();
    }

    @Override
    public ArrayList<Uri> getSelectedImgList() {
        return selectedImgList;
    }

    public CommentBigPicContract.SubPresenter getSubPresenter() {
        return this;
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return getSubPresenter();
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        // Returning false marks the result as not handled by this presenter.
        return false;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        return false;
    }

}
