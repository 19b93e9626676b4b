/*
 * Shows the signed-in user's profile (avatar, display name, gender, birthday) and sends edits to
 * the presenter reached through pre.sub, which loads the user model in bindData and pushes it back
 * through updateView. The avatar flow goes from a picker dialog to the camera or gallery, then
 * crops into corpFile and finally calls uploadAvatar, with each step resumed in
 * onActivityResultInner by request code. The birthday flow shows a wheel picker in a popup, and
 * its confirm icon saves the value. The birth, birthParts and intentData fields carry state
 * between these callbacks.
 */
package com.selritix.jollychic.ui.account.profile.myinfo

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.common.tool.ScreenUtil
import com.selritix.android.libs.common.tool.StringUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs
import com.selritix.jollychic.base.manager.language.LanguageManager
import com.selritix.jollychic.base.tool.ToolSdCardFile
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.widget.CustomPopWindow
import com.selritix.jollychic.base.widget.CustomToast
import com.selritix.jollychic.ui.account.profile.cropImageToFile
import com.selritix.jollychic.ui.account.profile.insertImageAndGetPath
import com.selritix.jollychic.ui.account.profile.toMediaStoreUri
import com.selritix.jollychic.ui.account.profile.displayname.entity.DisPlayNameViewParams
import com.selritix.jollychic.ui.account.profile.myinfo.entity.MyInfoViewParam
import com.selritix.jollychic.ui.account.profile.myinfo.entity.UserAccountInfoModel
import com.selritix.jollychic.ui.other.func.business.BusinessTranstitions
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.other.func.helper.DialogHelper
import com.selritix.jollychic.ui.widget.brith.WheelMain

import java.io.File
import java.util.Calendar

/**
 * 我的信息页
 *
 */
@Route(path = "/app/ui/account/profile/myinfo/ActivityMyInfo")
class ActivityMyInfo
    : ActivityAnalyticsBase<MyInfoViewParam, MyInfoContract.SubPresenter, MyInfoContract.SubView>()
    , MyInfoContract.SubView {

    companion object {

        /**
         * Returned by getTagClassName.
         */
        private val TAG = "Jollychic:" + ActivityMyInfo::class.java.simpleName
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_myinfo
    }

    override fun getTagGAScreenName(): String {
        return "MyInfo"
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20115
    }

    override fun getSub(): ActivityMyInfo {
        return this
    }

    override fun initVariable(bundle: Bundle) {
        // Setup is left to the presenter; the bundle is not read here.
        pre.sub.initVariable()
    }

    @BindView(R.id.rl_head_portrait)
    lateinit var rlHeadPortrait: RelativeLayout
    @BindView(R.id.iv_my_info_head_portrait)
    lateinit var ivAvatar: ImageView
    @BindView(R.id.rl_display_name)
    lateinit var rlDisplayName: RelativeLayout
    @BindView(R.id.tv_display_name_value)
    lateinit var tvDisplayName: TextView
    @BindView(R.id.rl_gender)
    lateinit var rlGender: RelativeLayout
    @BindView(R.id.tv_gender_value)
    lateinit var tvGender: TextView
    @BindView(R.id.rl_birthday)
    lateinit var rlBirthday: RelativeLayout
    @BindView(R.id.tv_birthday_value)
    lateinit var tvBirth: TextView

    // Inflated once on first use. wheelMain and ivConfirm both read this view, so they belong to
    // the same popup layout.
    private val birthView by lazy { LayoutInflater.from(this).inflate(R.layout.pop_timepicker, null) }
    private val wheelMain by lazy { WheelMain(birthView) }
    private val ivConfirm by lazy { birthView.findViewById<ImageView>(R.id.iv_confirm) }
    private val birthPopWindow by lazy { CustomPopWindow(this) }
    private val dialogVHelper by lazy { DialogHelper(this) }

    // Holds the birthday as shown on screen: first the raw server value, then the
    // language-ordered, zero-padded form written by showBirth.
    private var birth: String? = null
    // Raw year, month and day parts before padding, with a 1-based month; showBirthPicker uses
    // them to seed the wheel.
    private var birthParts: Array<String>? = null
    // Set only on a 2001 result; permission request code 2 retries the upload only when this is
    // non-null.
    private var intentData: Intent? = null
    // Created on first access with a timestamp name, then reused for every camera capture during
    // this activity's life.
    private val imageFile by lazy {
        ToolSdCardFile.createFile(
            "image",
            System.currentTimeMillis().toString() + ".jpg"
        )
    }
    // Fixed name, so each crop overwrites the same avatar file. On API 30 and above the path comes
    // from insertImageAndGetPath; older versions use the app's image folder.
    private val corpFile by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val path = insertImageAndGetPath(this, "avatar.jpg")
            File(path ?: "")
        } else {
            ToolSdCardFile.createFile("image", "avatar.jpg")
        }
    }

    override fun initView(bundle: Bundle) {
        BusinessTranstitions.setTransitions(this)
        BusinessTranstitions.setTransitionsName(ivAvatar, "userIcon")
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this, this)
        ToolTitleBar.showCenterButton(this, R.string.text_myinfo_title)
    }

    override fun initListener(bundle: Bundle) {
        // Passing ivConfirm here reads the lazy property, so the popup layout is inflated as soon
        // as listeners are set.
        setOnClickListener(rlBirthday, rlGender, rlHeadPortrait, rlDisplayName, ivConfirm)
    }

    override fun bindData(bundle: Bundle) {
        pre.sub.bindData()
    }

    // If the popup was never shown, this access creates it just to dismiss it.
    override fun onDestroyAfter() {
        birthPopWindow.dismiss()
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.m_base_rl_title_left -> onKeyBack()
            R.id.rl_birthday -> showBirthPicker()
            R.id.rl_gender -> showGenderDialog()
            R.id.iv_confirm -> saveBirthday()
            R.id.rl_head_portrait -> showAvatarDialog()
            R.id.rl_display_name -> goDisplayName()
            else -> {}
        }
    }

    override fun onActivityResultInner(model: ActivityResultModel) {
        super.onActivityResultInner(model)
        when {
            model.resultCode == Activity.RESULT_OK -> {
                when(model.requestCode) {
                    // Crop result: the intent is kept for a later permission retry, then the
                    // cropped file is uploaded.
                    2001 -> {
                        intentData = model.resultIntent
                        pre.sub.uploadAvatar(corpFile)
                    }

                    2002 -> {
                        // Camera result: the photo captured into imageFile is cropped into
                        // corpFile.
                        cropImageToFile(this, BusinessUtils.getFileUri(this, imageFile), corpFile)
                    }
                    // Gallery result: a URI that is not already a MediaStore URI is converted
                    // first. If the conversion returns null, no crop starts.
                    2003 -> {
                        model.resultIntent?.let {
                            it.data?.let { uri ->
                                val mediaUri = if (uri.authority == MediaStore.AUTHORITY) {
                                    uri
                                } else {
                                    toMediaStoreUri(this, uri)
                                }
                                mediaUri?.let { cropMediaUri ->
                                    cropImageToFile(this, cropMediaUri, corpFile)
                                }
                            }
                        }
                    }
                    else -> {}
                }

            }
            // This non-OK result code only triggers a fresh user-info load.
            model.resultCode == 20120 -> {
                pre.sub.requestUserInfo()
            }
            else -> {}
        }
    }
    
    // Resumes the action that asked for permission: 0 for the camera, 1 for the gallery, 2 to
    // retry the avatar upload.
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        when(requestCode) {
            0 -> {
                BusinessUtils.openCamera(this, this, imageFile)
            }
            1 -> {
                BusinessUtils.openGallery(this)
            }
            2 -> {
                intentData?.let {
                    pre.sub.uploadAvatar(corpFile)
                }
            }
            else -> {}
        }
    }

    override fun onKeyBack() {
        processBack()
    }

    override fun updateView(userInfoModel: UserAccountInfoModel) {
        ServerConfigPrefs.getInstance().let {
            // Host and userPic are joined with no separator, so any slash must already be part of
            // one of them.
            showUserAvatar(it.getAppImgHost() + userInfoModel.userPic)
        }

        tvDisplayName.text = userInfoModel.alias

        // The raw value is stored first because showBirth keeps the old birth text when its
        // argument is empty.
        birth = userInfoModel.birth
        showBirth(birth)

        // Server codes 1 and 2 map to male and female; any other code shows blank.
        tvGender.text = when(userInfoModel.gender) {
            1 -> resources.getString(R.string.male)
            2 -> resources.getString(R.string.female)
            else -> ""
        }
    }

    override fun showUserAvatar(uploadPath: String) {
        // The thumbnail reads the local crop file with memory and disk caching off, so the newest
        // crop is shown while the remote image loads. The default avatar drawable covers both
        // loading and failure.
        if (isActive && !TextUtils.isEmpty(uploadPath)) {
            val thumbnailRequest = Glide.with(this)
                .load(corpFile)
                .apply(RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                )
            Glide.with(this)
                .load(uploadPath)
                .thumbnail(thumbnailRequest)
                .apply(RequestOptions()
                    .placeholder(R.drawable.ic_my_account_header_icon)
                    .error(R.drawable.ic_my_account_header_icon)
                )
                .into(ivAvatar)
        }

    }

    override fun createPresenter(): MyInfoPresenter {
        return MyInfoPresenter(this)
    }

    override fun getTagClassName(): String {
        return TAG
    }

    override fun putBiEventNames(eventNameSpaArray: SparseArray<String>) {
        eventNameSpaArray.put(R.id.rl_birthday, "myinfo_birthday_select")
        eventNameSpaArray.put(R.id.rl_gender, "myinfo_gender_select")
        eventNameSpaArray.put(R.id.rl_head_portrait, "myinfo_myicon_click")
    }

    private fun goDisplayName() {
        // Does nothing until the presenter has a user model.
        val userInfoModel = pre.sub.getUserInfoModel() ?: return
        navi.go(
            "/app/ui/account/profile/displayname/ActivityChangeDisplayName",
            DisPlayNameViewParams(userInfoModel)
        )

        // Sent after navigation starts; skipped when analy is null.
        analy?.sendEvent("myinfo_displayname_click")
    }

    /**
     * 调整出生日期
     *
     * @param birthDate 日期
     */
    private fun showBirth(birthDate: String?) {

        // Expects three dash-separated parts: year, month, day. For example, "1990-3-7" becomes
        // "1990-03-07", or "07-03-1990" when the language is Arabic.
        if (StringUtils.isNotEmpty(birthDate)) {
            val parts: Array<String> = TextUtils.split(birthDate, "-")

            val day = if (StringUtils.isNotEmpty(parts[2]) && parts[2].length == 1) {
                "0" + parts[2]
            } else {
                parts[2]
            }
            val month = if (StringUtils.isNotEmpty(parts[1]) && parts[1].length == 1) {
                "0" + parts[1]
            } else {
                parts[1]
            }

            val app = LanguageManager.getInstance()
            birth = if (app.isLanguageArab) {
                day + "-" + month + "-" + parts[0]
            } else {
                parts[0] + "-" + month + "-" + day
            }

            // Keeps the unpadded parts for the picker; padding does not change the numbers
            // ConvertUtils reads.
            birthParts = parts
        }

        // If birthDate is empty, the earlier birth value (possibly null) stays on screen.
        tvBirth.text = birth
    }

    /**
     * 保存出生日期
     */
    private fun saveBirthday() {
        val strings = wheelMain.time
        // The picker must return two non-empty strings. The first is sent as the "birth" field;
        // the second goes to showBirth, so it must be dash-separated year-month-day.
        if (strings.size == 2 && !TextUtils.isEmpty(strings[0]) && !TextUtils.isEmpty(strings[1])) {
            pre.sub.requestEditUserInfo("birth", strings[0])
            showBirth(strings[1])
            birthPopWindow.hide()
        }
    }

    /**
     * 更新性别
     */
    private fun showGenderDialog() {
        // The dialog needs the model's current gender for its preselected index, so it waits for
        // loading to finish.
        if (pre.sub.getUserInfoModel() == null) {
            CustomToast.showToast(R.string.loading)
            return
        }

        // Options are listed female first, then male, which differs from the server codes.
        // getChooseIndex and getGenderValue convert between the two.
        dialogVHelper.showSingleChoice(
            R.string.text_myinfo_select_gender,
            arrayOf(resources.getString(R.string.female), resources.getString(R.string.male)),
            pre.sub.getChooseIndex(), true,
            object : FragmentDialogForPopUpBase.OnDialogClickListener {
                override fun onClick(base: FragmentDialogForPopUpBase, which: Int) {
                    if (isActive) {
                        // Only the label changes here; isActive stops updates after the screen is
                        // gone.
                        tvGender.text = pre.sub.getGenderValue(which, resources)
                    }
                }
            }
        )
    }

    /**
     * 显示出生日期选择器
     */
    private fun showBirthPicker() {
        //初始化Time控件、日期控件时使用
        val date = Calendar.getInstance()
        val year = date[Calendar.YEAR]
        // Calendar months are 0-based, as initDateTimePicker expects.
        val month = date[Calendar.MONTH]
        val day = date[Calendar.DAY_OF_MONTH]

        //设置主界面
        wheelMain.screenHeight = ScreenUtil.getScreenHeight(this)
        // Selectable years run from 1918 up to the current year.
        WheelMain.setEND_YEAR(year)
        WheelMain.setSTART_YEAR(1918)

        // With no birthday the wheel opens on today. Otherwise the stored parts are used with the
        // month shifted to 0-based, so "1990-3-7" gives (1990, 2, 7). If birth is set but
        // birthParts is null, the wheel keeps its last position.
        if (TextUtils.isEmpty(birth)) {
            wheelMain.initDateTimePicker(year, month, day)
        } else {

            birthParts?.let {
                wheelMain.initDateTimePicker(
                    ConvertUtils.toInt(it[0]),
                    ConvertUtils.toInt(it[1]) - 1,
                    ConvertUtils.toInt(it[2])
                )
            }

        }

        // Wrap-content width and match-parent height.
        birthPopWindow.init(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            .show(birthView, 1, null, 0, 0)
    }

    private fun showAvatarDialog() {
        // Index 0 opens the camera into imageFile, index 1 opens the gallery, and Cancel (index 2)
        // only closes the dialog. The first entry is preselected.
        dialogVHelper.showSingleChoice(
            getString(R.string.profile_select_portrait_dialog_title),
            arrayOf(
                getString(R.string.take_photo),
                getString(R.string.choose_from_photo),
                getString(R.string.cancel)
            ),
            0,
            false,
            object : FragmentDialogForPopUpBase.OnDialogClickListener {
                override fun onClick(base: FragmentDialogForPopUpBase, which: Int) {
                    when(which) {
                        0 -> {
                            // Called directly here; a permission grant with code 0 makes the same
                            // call again.
                            BusinessUtils.openCamera(this@ActivityMyInfo, this@ActivityMyInfo, imageFile)
                        }
                        1 -> {
                            BusinessUtils.openGallery(this@ActivityMyInfo)
                        }
                        else -> {}
                    }
                }
            }
        )
    }

}
