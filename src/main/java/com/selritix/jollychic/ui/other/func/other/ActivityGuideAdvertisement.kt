/*
 * Shows a full-screen guide advertisement image read from local storage and runs a countdown on
 * the skip button, then finishes with a result that says whether to open the advert landing page.
 * The countdown is a Handler that reposts one empty message each second, starting from bindData;
 * each tick updates the skip label, and when the count reaches zero it calls
 * exitWithResult(false). Tapping the image returns true and tapping skip returns false. Those exit
 * paths and onDestroyBefore all remove pending messages, so no tick fires after leaving.
 */
package com.selritix.jollychic.ui.other.func.other

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.tool.ScreenUtil
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.common.config.user.UserConfig
import com.selritix.jollychic.base.manager.language.LanguageManager
import com.selritix.jollychic.base.tool.ToolSdCardFile

/**
 * @desc Guide page Advertisement。
 *
 */
@Route(path = "/app/ui/other/func/other/ActivityGuideAdvertisement", extras = 3)
class ActivityGuideAdvertisement :
        ActivityAnalyticsBase<DefaultParamsModel, IBasePresenter.ISubPresenter, IBaseView.ISubView>(),
        IBaseView.ISubView {

    @BindView(R.id.iv_guide_advertise)
    lateinit var ivGuideAdvertise: ImageView
    @BindView(R.id.rl_guide_advertise_skip)
    lateinit var rlSkip: RelativeLayout
    @BindView(R.id.tv_guide_advertise_time)
    lateinit var tvSkipTime: TextView

    /**
     * Per-instance copy of the shared starting value, decremented on every tick.
     */
    private var countdown = initialCountdown
    private val countdownHandler = Handler(object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            // The label shows the value before the decrement: starting at 3 it reads 3, then 2,
            // then 1, and after showing 1 the count is 0, so the page exits at once without a
            // further delay.
            tvSkipTime.text = (countdown--).toString()

            if (countdown > 0) {
                msg.target.sendEmptyMessageDelayed(0, 1000)
            } else {
                exitWithResult(false)
            }

            // Returning false lets Handler.handleMessage run as well after this callback.
            return false
        }

    })

    companion object {

        private val classTag = "Storefront:" + ActivityGuideAdvertisement::class.java.simpleName
        // Kept in the companion, so every instance of this page starts its countdown from the same
        // value.
        private var initialCountdown = 3
    }

    override fun getTagClassName(): String {
        return classTag
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_guide_advertisement
    }

    override fun initVariable(savedInstanceState: Bundle) {
        LanguageManager.getInstance().changeLanguageConfigById(this)
    }

    override fun initView(savedInstanceState: Bundle) {
        val widthWindow = ScreenUtil.getScreenWidth(this)
        val heightWindow = ScreenUtil.getScreenHeight(this)

        // The image file is located from the advert image name stored in UserConfig.
        val file = ToolSdCardFile.createFile("image", UserConfig.getInstance().guideAdvertImgName)
        // Requests the image at the screen's full width and height in pixels.
        val loadBuilder = GlideLoader.getWindowManager().load(file!!).with(this).override(widthWindow, heightWindow)
        loadBuilder.into(ivGuideAdvertise)
    }

    override fun initListener(savedInstanceState: Bundle) {
        setOnClickListener(ivGuideAdvertise, rlSkip)
    }

    override fun bindData(savedInstanceState: Bundle) {
        // The first message is sent with no delay, so the starting value appears immediately and
        // later ticks follow at one-second intervals.
        countdownHandler.sendEmptyMessage(0)
    }

    override fun onDestroyBefore() {
        countdownHandler.removeMessages(0)
    }

    override fun putBiEventNames(eventNameSpaArray: SparseArray<String>) {
        // Only the skip button is mapped to an analytics event name; taps on the image are not.
        eventNameSpaArray.put(R.id.rl_guide_advertise_skip, "guidepage_skip")
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.iv_guide_advertise -> exitWithResult(true)
            R.id.rl_guide_advertise_skip -> exitWithResult(false)
            else -> {

            }
        }
    }

    /**
     * Consumes every key except back and volume keys.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> return false
            KeyEvent.KEYCODE_VOLUME_DOWN -> return false
            KeyEvent.KEYCODE_BACK -> return false
            else -> {

            }
        }

        return true
    }

    override fun getTagGAScreenName(): String {
        return "GuideAdvert"
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20101
    }

    override fun isShowStatusBar(): Boolean {
        return false
    }

    /**
     * @param isJumpIntoAdvertPage Whether to jump to the advertising page
     */
    private fun exitWithResult(isJumpIntoAdvertPage: Boolean) {
        // Cancels any pending tick so the countdown cannot call this method a second time after a
        // tap.
        countdownHandler.removeMessages(0)

        val intent = Intent()
        // True only for a tap on the image; both skip and the countdown timeout send false.
        intent.putExtra("key_jump_to_advert_landing_page", isJumpIntoAdvertPage)
        navi.goBackWithResult(1002, intent)
    }

}
