/*
 * Runs the change-password screen: the user fills the current, new and confirm boxes, the
 * presenter validates them, and a valid form is sent to the server through the presenter. Clicks
 * reach onViewClick, which sends the submit button to doSubmitClick and the title's left area to a
 * back step that first closes the keyboard. The presenter answers through processChangePassword,
 * which closes the keyboard and shows the server message for every response and moves to the home
 * container only when the server reports success. The fragment also serves as its own presenter
 * view, so createPresenter and getSubView both hand over this instance.
 */
package com.selritix.jollychic.ui.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.contact.ChangePasswordContract;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.presentation.presenter.ChangePasswordPresenter;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;
import com.selritix.jollychic.ui.widget.CustomSnackBar;

public class FragmentChangePassword extends BaseFragment<ChangePasswordContract.SubPresenter, ChangePasswordContract.SubView> implements ChangePasswordContract.SubView {
    private final static String TAG = "Jollychic:" + FragmentChangePassword.class.getSimpleName();

    @BindView(R.id.rlTitleLeft)         RelativeLayout rlTitleLeft;
    @BindView(R.id.eib_change_psw_original)
    CustomEditInputBox etOriginalPass;
    @BindView(R.id.eib_change_psw_new)
    CustomEditInputBox   etNewPass;
    @BindView(R.id.eib_change_psw_confirm)
    CustomEditInputBox   etConfirmPass;
    @BindView(R.id.btnSubmit)           Button             btnSubmit;

    public static FragmentChangePassword getInstance() {
        return new FragmentChangePassword();
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, this);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2,
                R.string.text_profile_change_password, null);
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        // Applies the right-to-left gravity adjustment to the inner edit texts of all three input
        // boxes, not to the box wrappers.
        BusinessLanguage.changeGravity4RTL(etConfirmPass.getEditText(), etNewPass.getEditText(), etOriginalPass.getEditText());
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        // Here only the submit button gets this fragment as its click listener.
        ToolView.setViewsOnClickListener(this,
                btnSubmit
        );
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_change_password;
    }

    @Override
    public IBasePresenter<ChangePasswordContract.SubPresenter, ChangePasswordContract.SubView> createPresenter() {
        return new ChangePasswordPresenter(this);
    }

    @Override
    public ChangePasswordContract.SubView getSubView() {
        return this;
    }

    @Override
    public void onViewClick(View v) {
        // The base class sees each click first. The switch then handles only the two ids below and
        // ignores any other.
        super.onViewClick(v);

        switch (v.getId()) {
            case R.id.btnSubmit:
                doSubmitClick();
                break;
            case R.id.rlTitleLeft:
                // The keyboard is closed before processBack runs, so the back step starts with no
                // keyboard open.
                ToolDisplay.closeKeyboard(getActivity());
                processBack();
                break;
        }
    }

    @Override
    public String getTagGAScreenName() {
        return "ChangePassword";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        // Returns a fixed page code for this screen to the base fragment.
        return 13;
    }

    @Override
    public void showLoading() {
        ToolProgressDialog.showCustomLoading(getActivity(), true);
    }

    @Override
    public void hideLoading() {
        ToolProgressDialog.dismissLoading();
    }

    @Override
    public void processChangePassword(BaseRemoteModel remoteModel) {
        //1.close keyBoard
        closeKeyBoard();
        //2.show message
        showMsg(remoteModel.getMessage());

        // A failed response still shows its message above and keeps the user on this page with the
        // entered text intact.
        if (!remoteModel.isServerDataOk()) {
            return;
        }
        //3.change page
        changeFragmentToHomeContainer();
    }

    //-------------------------------private method-------------------------------
    //check new pass and submit
    private void doSubmitClick() {
        // The presenter returns a warning text when the input is invalid. A null or empty result
        // means all three values passed its checks.
        String tip = getPresenter().getSubPresenter().checkNewPass(getActivity(), etOriginalPass.getText(),
                etNewPass.getText(), etConfirmPass.getText());

        if (TextUtils.isEmpty(tip)) {
            //input verification success,then do send to server
            showLoading();
            // Only the current and new passwords go to the server. The confirm value is used only
            // in the check above.
            getPresenter().getSubPresenter().requestChangePsw(etOriginalPass.getText(), etNewPass.getText());
        } else {
            CustomSnackBar.showSnack(mFragmentView, tip);
        }
    }

    //close key board
    private void closeKeyBoard() {
        ToolDisplay.closeKeyboard(getActivity());
    }

}
