/*
 * Holds the user info rows of the settings screen, fills them from account data and routes their
 * clicks. The constructor binds the views with Butter Knife. bindTagAndClickListener then tags
 * each clickable view and attaches the callback's click listener, and onViewClick maps a clicked
 * view's id either to a native route or to a web page url. bindAccountInfo and bindShowMember set
 * text and visibility.
 */
package com.selritix.jollychic.ui.other.setting.settinglist.item

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs
import java.util.Locale
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.data.net.NetUrls
import com.selritix.jollychic.ui.account.other.model.ShowMemberModel
import com.selritix.jollychic.ui.account.profile.myinfo.entity.UserAccountInfoModel
import com.selritix.jollychic.base.base.webview.model.WebViewParams
import com.selritix.jollychic.ui.other.setting.settinglist.ActivitySettings
import com.selritix.jollychic.ui.other.setting.settinglist.SettingCallback

/**
 * Holder for the user info rows: my info, shipping address, balance (and its reload), coins,
 * extreme membership and the refund account.
 */
class SettingUserInfoItem(private val activity: ActivitySettings, userInfoView: View, callback: SettingCallback) {

    private val callback: SettingCallback
    @BindView(R.id.tv_my_info)
    lateinit var tvMyInfo: TextView
    @BindView(R.id.tv_shipping_address)
    lateinit var tvShippingAddress: TextView
    @BindView(R.id.tv_balance)
    lateinit var tvBalance: TextView
    @BindView(R.id.rl_balance)
    lateinit var rlBalance: RelativeLayout
    @BindView(R.id.tv_balance_reload)
    lateinit var tvBalanceReload: TextView
    @BindView(R.id.tv_integral)
    lateinit var tvIntegral: TextView
    @BindView(R.id.tv_extreme)
    lateinit var tvExtreme: TextView
    @BindView(R.id.rl_refund_account)
    lateinit var rlRefundAccount: RelativeLayout
    @BindView(R.id.tv_refund_account)
    lateinit var tvRefundAccount: TextView

    init {
        this.callback = callback
        // Binding must happen here, before any other method runs, because every lateinit view is
        // read later and would throw UninitializedPropertyAccessException if it were unbound.
        ButterKnife.bind(this, userInfoView)
    }

    fun bindTagAndClickListener(tag: Int) {
        // Only the views that react to clicks get the tag and the listener; tvBalance and
        // tvRefundAccount only show text.
        ToolViewExt.setViewsTag(tag, tvMyInfo, tvShippingAddress, rlBalance, tvBalanceReload, tvIntegral, tvExtreme, rlRefundAccount)
        ViewUtils.bindClickListener(callback.clickListener, tvMyInfo, tvShippingAddress, rlBalance, tvBalanceReload,
                tvIntegral, tvExtreme, rlRefundAccount)
    }

    fun onViewClick(v: View) {
        when (v.id) {
            R.id.tv_my_info -> callback.navi.go("/app/ui/account/profile/myinfo/ActivityMyInfo")
            R.id.tv_shipping_address -> callback.navi.go("/app/ui/account/address/book/ActivityAddressManage")
            // The whole balance row and its reload text open the same reload screen.
            R.id.rl_balance, R.id.tv_balance_reload -> callback.navi.go("/app/ui/account/other/reload/ActivityReloadCard")
            R.id.tv_integral -> openWebPage(NetUrls.URL_CHICCOIN)
            R.id.tv_extreme -> openWebPage(NetUrls.URL_EXTREME)
            R.id.rl_refund_account -> openWebPage(NetUrls.ADD_REFUND_ACCOUNT_URL)
            else -> {
            }
        }
    }

    /**
     * The balance is shown with the app's currency code; the refund account row shows only when the
     * account says so (showRefundAccount 1).
     */
    fun bindAccountInfo(userAccountInfoModel: UserAccountInfoModel) {
        // For example, a balance of 12.5 becomes "12.50", because %.2f always gives two decimals
        // and Locale.ENGLISH keeps Western digits and a dot. A null currency becomes an empty
        // string, which leaves two spaces between the label and the amount.
        tvBalance.text = activity.getString(R.string.my_inform_balance) + " " +
                (ServerConfigPrefs.getInstance().currency ?: "") + " " + String.format(Locale.ENGLISH, "%.2f", userAccountInfoModel.balance)
        // A null refundAccount falls back to the generic refund account label.
        tvRefundAccount.text = userAccountInfoModel.refundAccount ?: activity.getString(R.string.account_label_refund_account)
        // Any value other than 1 hides the row.
        rlRefundAccount.visibility = if (userAccountInfoModel.showRefundAccount == 1) View.VISIBLE else View.GONE
    }

    /**
     * The extreme (member) row shows only when the server offers the member entry.
     */
    fun bindShowMember(showMemberModel: ShowMemberModel) {
        tvExtreme.visibility = if (showMemberModel.isShowMember) View.VISIBLE else View.GONE
    }

    private fun openWebPage(url: String) {
        // All three web rows open the same web view route and differ only in the url they pass.
        callback.navi.go("/app/ui/other/func/webview/ActivityWebView", WebViewParams.Builder(url).build())
    }
}
