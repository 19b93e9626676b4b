/*
 * Checks the old, new and confirm passwords locally, and sends the change through the
 * ChangePassword use case. checkNewPass returns an error string, or an empty string when the input
 * passes. The reply (tag 227) is handed to the view as a base remote model, so the view decides
 * what success or failure means. This presenter never shows loading itself, but it hides loading
 * on every reply and on every error.
 */
package com.selritix.jollychic.presentation.presenter;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.di.GlobalInjection;
import com.selritix.jollychic.domain.interactor.profile.ChangePassword;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.presentation.contact.ChangePasswordContract;
import com.selritix.jollychic.presentation.model.normal.result.ResultOkModel;
import com.selritix.jollychic.presentation.model.normal.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.presentation.presenter.base.BasePresenter;
import com.selritix.jollychic.ui.base.IBaseView;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordContract.SubPresenter,
                                ChangePasswordContract.SubView> implements ChangePasswordContract.SubPresenter {

    public ChangePasswordPresenter(IBaseView<ChangePasswordContract.SubPresenter, ChangePasswordContract.SubView> baseView) {
        super(baseView);
    }

    /**
     * Does not validate its arguments; checkNewPass is expected to have approved them first.
     */
    @Override
    public void requestChangePsw(final String oldPassword, final String newPassword) {
        ProfileRepository profileRepository = GlobalInjection.provideProfileRepository();
        ChangePassword.RequestValues requestValues = new ChangePassword.RequestValues(oldPassword, newPassword);
        ChangePassword changePassword = new ChangePassword(createUseCaseBundle(), profileRepository);
        executeUseCase(changePassword, requestValues);
    }

    @Override
    public ChangePasswordContract.SubPresenter getSubPresenter() {
        return this;
    }

    /**
     * Loading is hidden before the tag check, so even a tag not handled here clears it.
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        getView().hideLoading();
        switch (resultOkModel.getUseCaseTag()){
            case 227:
                BaseRemoteModel baseRemoteModel = (BaseRemoteModel) resultOkModel.getResult();
                getView().getSubView().processChangePassword(baseRemoteModel);
                return true;
            default:
                return false;
        }

    }

    /**
     * Hides loading, then returns false so the error is left for handling elsewhere.
     */
    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        getView().hideLoading();
        return false;
    }

    //check passwords: none empty, min=6, new and confirm are the same
    @Override
    public String checkNewPass(Context context, String pwdOld, String pwdNew, String pwdConfirm) {
        // An empty string means all checks passed. Only the first failing rule gives a message, in
        // this order: empty, then length, then match. For example, "abcdef", "123456", "123457"
        // passes the empty and length checks and gets the mismatch message, while "abc", "", ""
        // gets only the empty message.
        String message = "";
        Resources resources = context.getResources();
        if(!TextUtils.isEmpty(pwdOld) && !TextUtils.isEmpty(pwdNew)
                && !TextUtils.isEmpty(pwdConfirm)){
            // Any one of the three being shorter than 6 characters gives the length message, the
            // old password included.
            if(!(pwdOld.length() < 6 || pwdNew.length() < 6 || pwdConfirm.length() < 6)){
                if(!pwdConfirm.equals(pwdNew)){
                    message = resources.getString(R.string.text_tip_error_pass_disaccord);
                }
            }else{
                message = resources.getString(R.string.text_tip_error_length_pwd);
            }
        }else{
            message = resources.getString(R.string.text_tip_error_empty_pwd);
        }

        return message;
    }

}
