/*
 * A full-screen guide dialog that the user cannot cancel. It moves its edit-address text to the
 * top and start margins that the caller passes in its view params. Once its data is bound, it
 * records in user config that the guide has been shown. Tapping the got-it text closes it.
 */
package com.selritix.jollychic.ui.account.order.detail

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase
import com.selritix.jollychic.base.base.presenter.IDefaultContract
import com.selritix.jollychic.base.common.config.user.UserConfig
import com.selritix.jollychic.ui.account.order.detail.model.AddressEditGuideViewParams

@Route(path = "/app/ui/account/order/detail/FragmentDialogAddressEditGuide")
class FragmentDialogAddressEditGuide : FragmentDialogAnalyticsBase<AddressEditGuideViewParams, IDefaultContract.SubPresenter, IDefaultContract.SubView>() {

    @BindView(R.id.tv_edit_address)
    lateinit var tvEditAddress: TextView

    @BindView(R.id.tv_got_it)
    lateinit var tvGotIt: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.search_filter_guide_dialog)
    }

    override fun initView(bundle: Bundle) {
        tvEditAddress.layoutParams.let {
            // Margins are applied only when the parent is a ConstraintLayout; any other layout
            // keeps the margins from the layout file.
            if (it is ConstraintLayout.LayoutParams) {
                val params = viewParams
                it.topMargin = params.marginTop
                it.marginStart = params.marginStart
            }
        }
    }

    override fun initListener(bundle: Bundle) {
        bindClickListeners(tvGotIt)
    }

    override fun bindData(bundle: Bundle) {
        // The flag is saved as soon as data is bound, so the guide counts as shown even if the
        // user never taps got it.
        UserConfig.getInstance()
                .setShowedAddressEditGuide(true)
                .apply()
    }

    override fun getTagClassName(): String {
        return TAG
    }

    override fun onViewClick(view: View) {
        if (R.id.tv_got_it == view.id) {
            // Dismissing with state loss allowed avoids an IllegalStateException when the tap
            // arrives after the host state has been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_dialog_address_edit_guide
    }

    override fun isCancelable(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private val TAG = "Jollychic:" + FragmentDialogAddressEditGuide::class.java.simpleName
    }
}
