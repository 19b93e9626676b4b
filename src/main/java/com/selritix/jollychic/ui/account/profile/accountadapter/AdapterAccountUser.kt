/*
 * Builds and fills the account screen's header row from a UserAccountInfoModel: skin-dependent
 * backgrounds, a build label outside release, the user's name and avatar or a guest state, the
 * first notice, a pulsing membership icon and a coin or sign-up tip. The hosting fragment plays
 * three parts: it owns the Glide requests, it supplies the context, and it is the one click
 * handler for every tappable view. The setters for message tip, notices, membership icon and
 * sign-up text only store values. Those values appear on the next bind, so callers must rebind
 * after calling them. Views carry their model in tags so that single click handler can tell what
 * was tapped.
 */
package com.selritix.jollychic.ui.account.profile.accountadapter

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.tool.AppUtils
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.StringUtils
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs
import com.selritix.jollychic.base.common.skin.SkinManager
import com.selritix.jollychic.base.net.http.AppHost
import com.selritix.jollychic.base.manager.language.LanguageManager
import com.selritix.jollychic.base.manager.token.UserSecurityManager
import com.selritix.jollychic.base.tool.ToolAppExt
import com.selritix.jollychic.ui.account.other.model.NoticeModel
import com.selritix.jollychic.ui.account.profile.MyAccountCallback
import com.selritix.jollychic.ui.account.profile.myinfo.entity.UserAccountInfoModel
import com.selritix.jollychic.ui.other.func.business.BusinessTranstitions
import java.io.File
import java.net.URI

/**
 * The fragment must implement View.OnClickListener, or init fails with a ClassCastException. The
 * callback may be null, in which case loaded avatars are only displayed.
 */
class AdapterAccountUser(fragment: FragmentMvpBase<*, *, *>, item: UserAccountInfoModel?, private val callback: MyAccountCallback?)
    : AdapterBase4DA<BaseViewHolder, UserAccountInfoModel>(fragment.activityCtx, item) {

    /**
     * Kept to scope Glide requests to the fragment and to hand it out as a click listener.
     */
    private val fragment: FragmentMvpBase<*, *, *>

    /**
     * Only the first element is ever shown; a list the empty check rejects hides the notice row.
     */
    private var notices: ArrayList<NoticeModel>? = null
    private val clickListener: View.OnClickListener
    //***Reused target for loading the remote avatar
    private var avatarTarget: BitmapImageViewTarget? = null

    /**
     * Picks the message icon variant with a tip marker; read by applySkinBackground on each bind.
     */
    private var messageTip = false

    /**
     * Last animation attached to the membership icon, kept so clearAnimation can cancel it.
     */
    private var tipAnimation: TranslateAnimation? = null
    private var extremeVisible: Boolean = false
    /**
     * Shown to signed-out users; while it is empty the tip view is gone for them.
     */
    private var registerTipText = ""

    init {
        this.fragment = fragment

        clickListener = fragment as View.OnClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every viewType inflates the same header layout.
        return inflateHeader(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder as ViewHolder, position)
    }

    override fun bindHolder(holder: BaseViewHolder, position: Int) {
        bindHolder(holder as ViewHolder, position)
    }

    fun inflateHeader(parent: ViewGroup, viewType: Int): ViewHolder {
        val rootView = inflater.inflate(R.layout.layout_my_account_header, parent, false)
        return ViewHolder(rootView)
    }

    fun bindHolder(holder: ViewHolder, position: Int) {
        super.bindHolder(holder, position)


        // Runs before the null check on the item, so even a row with no model gets its skin
        // background and icons.
        applySkinBackground(holder)


        // A null model stops here, leaving environment, name, avatar, notice, tips and click
        // listeners unbound.
        val item = dataList[position] as UserAccountInfoModel? ?: return


        showEnvironment(holder)
        bindUserInfo(holder, item)
        bindNotice(holder)

        animateExtreme(holder)
        bindRegisterTip(holder)

        bindClickListeners(holder, item)
    }

    private fun applySkinBackground(holder: ViewHolder) {
        val isStyleActive = SkinManager.getInstance().isStyleActive()
        holder.clHeadContainer.background = if (isStyleActive) SkinManager.getSkinDrawable(context, R.drawable.skin_bg_account_top)
        else ColorDrawable(ContextCompat.getColor(context, R.color.white))

        holder.tvSettings.background = ContextCompat.getDrawable(context, if (isStyleActive) R.drawable.ic_setting_md_festival else R.drawable.ic_setting_md)
        // Four message icons come from skin times tip flag, e.g. active skin with messageTip true
        // gives ic_account_message_tip_festival.
        if (isStyleActive) {
            holder.tvMessage.background = ContextCompat.getDrawable(context, if (messageTip) R.drawable.ic_account_message_tip_festival else R.drawable.ic_account_message_festival)
        } else {
            holder.tvMessage.background = ContextCompat.getDrawable(context, if (messageTip) R.drawable.ic_account_message_tip else R.drawable.ic_account_message)
        }
    }

    private fun bindClickListeners(holder: ViewHolder, item: UserAccountInfoModel) {
        // All five views go to the fragment's one onClick, which tells them apart by id and tag.
        ViewUtils.bindClickListener(clickListener, holder.tvSettings, holder.tvMessage, holder.ivExtreme, holder.ivHeadIcon, holder.tvUserName)

        // A keyed tag is used here because Glide keeps its own request in the image view's plain
        // tag.
        holder.ivHeadIcon.setTag(R.id.key_tag_glide_goods_image, item)
        holder.tvUserName.tag = item
        holder.tvSettings.tag = item
    }

    fun setMessageTip(tip: Boolean) {
        messageTip = tip
    }

    private fun showEnvironment(holder: ViewHolder) {
        val envModel = ToolAppExt.getEnvHome()
        val envName = envModel.appName
        //***版本号_版本码_环境名称(域名)
        if ("release".equals(envName, ignoreCase = true)) {
            // The match ignores case, so "Release" or "RELEASE" also hides the label.
            ViewUtils.hide(holder.tvEnvironment)
        } else {
            val versionName = AppUtils.getVersionName(context)
            val versionCode = AppUtils.getVersionCode(context)
            val config = ToolAppExt.getConfig()
            val hostHome = config.hostHome
            val apiURL = URI.create(AppHost.app2("/"))
            // Version name 1.0, code 10, environment dev and API host h give 1.0_10_dev(h); the
            // host is parsed from AppHost.app2("/").
            val text = versionName + "_" + versionCode + "_" + envName + "(" + apiURL.host + ")"
            ViewUtils.setText(holder.tvEnvironment, text)
        }
    }

    fun setNotices(notices: ArrayList<NoticeModel>?) {
        this.notices = notices
    }

    fun setExtremeVisible(visible: Boolean) {
        extremeVisible = visible
    }

    fun setRegisterTip(registerTip: String?) {
        // A null argument keeps the earlier text rather than clearing it.
        if (registerTip != null) {
            this.registerTipText = registerTip
        }
    }

    fun clearAnimation() {
        // Only the most recently created animation is held, so this cancels just that one.
        if (tipAnimation != null) {
            tipAnimation!!.cancel()
            tipAnimation = null
        }
    }

    private fun bindRegisterTip(holder: ViewHolder) {
        val tv = holder.tvRegisterTip
        val isLogin = UserSecurityManager.getInstance().isLogin()
        // Signed-in users always see the tip; guests see it only when some sign-up text was set.
        tv.visibility = if (isLogin || StringUtils.isNotEmpty(registerTipText)) View.VISIBLE else View.GONE
        // The end arrow appears only for signed-in users; 0 means no drawable on that side.
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (isLogin) R.drawable.ic_function24_arrow_right_white else 0, 0)
        // Coins are read from dataList[0], not from the bound position, so this assumes the header
        // model is the first item.
        val tip = if (isLogin) tv.context.getString(R.string.chic_coin_num, (dataList[0] as UserAccountInfoModel).chicCoins.toString()) else registerTipText
        ViewUtils.setText(tv, tip)
        // Passing null removes any earlier listener, so a guest's tip is not tappable.
        tv.setOnClickListener(if (isLogin) fragment as View.OnClickListener else null)
    }

    private fun animateExtreme(holder: ViewHolder) {
        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift when it
        // toggles.
        holder.ivExtreme.visibility = if (extremeVisible) View.VISIBLE else View.INVISIBLE
        // A new animation is attached only when the view has none, so rebinding does not restart
        // the pulse.
        if (holder.ivExtreme.visibility == View.VISIBLE && holder.ivExtreme.animation == null) {
            // The offset is negated for right-to-left languages so the icon moves the mirrored
            // way.
            val rightOffset = if (LanguageManager.getInstance().isLanguageNeedRTL()) -10 else 10
            val animation = TranslateAnimation(0f, rightOffset.toFloat(), 0f, 0f)
            animation.duration = 400
            animation.repeatMode = TranslateAnimation.REVERSE
            animation.fillBefore = true
            // Three repeats in REVERSE make four 400 ms passes (out, back, out, back), 1.6 s in
            // all, ending where it began.
            animation.repeatCount = 3
            holder.ivExtreme.animation = animation
            tipAnimation = animation
        }
    }

    private fun bindNotice(holder: ViewHolder) {
        if (CollectionUtil.isAllElementEmpty(notices)) {
            ViewUtils.show(holder.vUserSeparate)
            ViewUtils.hide(holder.rlNotice)
        } else {
            // A null first entry returns here and leaves the row as it was last bound.
            val item = notices?.get(0) ?: return
            GlideLoader.getInstance().load(item.iconURL).with(fragment)
                    .into(holder.ivNoticeIcon)
            ViewUtils.show(holder.rlNotice)
            ViewUtils.hide(holder.vUserSeparate)

            ViewUtils.setText(holder.tvNoticeName, item.title)

            holder.rlNotice.setOnClickListener(clickListener)
            // The notice model rides in the tag so the fragment's onClick knows which notice was
            // tapped.
            holder.rlNotice.tag = item
        }
    }

    private fun bindUserInfo(holder: ViewHolder, item: UserAccountInfoModel?) {
        // A null model or userId 0 is treated as a guest: login/register text and the default
        // header picture.
        if (null == item || item.userId == 0) {
            holder.ivExtreme.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_account_extreme_on))
            ViewUtils.setText(holder.tvUserName, context.getString(R.string.login_register))
            GlideLoader.getInstance().load(R.drawable.ic_my_account_header_icon).with(fragment).into(holder.ivHeadIcon)
            return
        }
        ViewUtils.setText(holder.tvUserName, item.alias)
        loadAvatar(holder, item)
        // isMembership equal to 1 selects the "off" icon; any other value shows "on".
        holder.ivExtreme.setImageDrawable(ContextCompat.getDrawable(context, if (item.isMembership == 1) R.drawable.ic_account_extreme_off else R.drawable.ic_account_extreme_on))
    }

    private fun loadAvatar(holder: ViewHolder, item: UserAccountInfoModel) {
        // Created once and tied to the ImageView of the first holder that reaches this point;
        // later binds reuse it with that same view.
        if (avatarTarget == null) {
            avatarTarget = object : BitmapImageViewTarget(holder.ivHeadIcon) {
                // The bitmap goes to the callback first and is then shown in the image view.
                override fun setResource(resource: Bitmap?) {
                    //***Hand the loaded avatar to the callback for saving
                    if (callback != null && resource != null) {
                        callback.saveAvatar(resource)
                        super.setResource(resource)
                    }
                    super.setResource(resource)
                }
            }
        }
        // The avatar file is looked up in the app's external files directory under "image".
        val file = File(context.getExternalFilesDir("image"), "avatar.jpg")
        if (file.exists()) {
            //***Locally saved avatar, loaded without caching, shown while the remote one loads
            val requestBuilder = Glide.with(fragment).asBitmap().load(file).apply(RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
            // This request goes straight into the ImageView, not through avatarTarget, so the
            // callback gets no bitmap on this path.
            Glide.with(fragment).asBitmap()
                    .thumbnail(requestBuilder)
                    .load(ServerConfigPrefs.getInstance().appImgHost + item.userPic)
                    .apply(RequestOptions().placeholder(R.drawable.ic_my_account_header_icon))
                    .into(holder.ivHeadIcon)
        } else {
            // Without a local file the result passes through avatarTarget, so the callback
            // receives the downloaded bitmap.
            Glide.with(fragment).asBitmap().load(ServerConfigPrefs.getInstance().appImgHost + item.userPic)
                    .apply(RequestOptions().placeholder(R.drawable.ic_my_account_header_icon))
                    .into(avatarTarget!!)
        }
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.cl_my_account_header_top)lateinit var clHeadContainer: ConstraintLayout

        @BindView(R.id.tv_account_message)lateinit var tvMessage: TextView

        @BindView(R.id.iv_my_account_login_header_icon)lateinit var ivHeadIcon: ImageView

        @BindView(R.id.tv_account_settings)lateinit var tvSettings: TextView

        @BindView(R.id.tv_environment)lateinit var tvEnvironment: TextView

        @BindView(R.id.tv_account_user_name)lateinit var tvUserName: TextView

        @BindView(R.id.iv_extreme)lateinit var ivExtreme: ImageView

        @BindView(R.id.rl_notice)lateinit var rlNotice: RelativeLayout

        @BindView(R.id.iv_notice_icon)lateinit var ivNoticeIcon: ImageView

        @BindView(R.id.tv_notice_name)lateinit var tvNoticeName: TextView
        @BindView(R.id.tv_register_tip)lateinit var tvRegisterTip: TextView

        @BindView(R.id.v_user_separate)lateinit var vUserSeparate: View

        init {
            // This fills the lateinit fields, so it must run before ivHeadIcon is read on the next
            // line.
            ButterKnife.bind(this, itemView)
            // Gives the avatar view the transition name "userIcon" through BusinessTranstitions.
            BusinessTranstitions.setTransitionsName(ivHeadIcon,"userIcon")
        }

    }

}
