/*
 * Lets the user enter identity details (name, ID number, expiry date and an ID photo) for the
 * order in viewParams.orderId, pre-fills them from the server, and submits them. bindData installs
 * the field validators and asks the presenter for the data, and processHighValueInfo then renders
 * the notices, the order summary and the stored values. A photo goes from the chooser to the
 * camera or gallery, then to onActivityResultInner, then to the presenter upload, and comes back
 * in processUploadBack. A date goes from the wheel popup to confirmDate and then to
 * applyPickedDate. Submitting goes through checkAllValueText to requestEditHighValue, and
 * processEditSuccess either marks the rejected field or closes the page with a result. The fields
 * uploadResult, highValueInfo, dateText and dateParts are shared by these paths and decide the
 * submit button state, the picture sent and the picker's start date.
 */
package com.selritix.jollychic.ui.account.identity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.common.tool.ScreenUtil
import com.selritix.android.libs.common.tool.StringUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel
import com.selritix.jollychic.base.manager.currency.PriceManager
import com.selritix.jollychic.base.manager.language.LanguageManager
import com.selritix.jollychic.base.tool.ToolSdCardFile
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.widget.CustomPopWindow
import com.selritix.jollychic.data.entity.remote.UploadFileResultBean
import com.selritix.jollychic.ui.account.address.AddressUtil
import com.selritix.jollychic.ui.account.identity.entity.EditHignValueBean
import com.selritix.jollychic.ui.account.identity.entity.HighValueInfoBean
import com.selritix.jollychic.ui.account.identity.entity.IdentityInfoBean
import com.selritix.jollychic.ui.account.identity.entity.IdentityInfoViewParams
import com.selritix.jollychic.ui.account.identity.entity.OrderInfoBean
import com.selritix.jollychic.ui.account.identity.entity.PageInfoBean
import com.selritix.jollychic.ui.account.profile.getFileFromUri
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.other.func.helper.DateFormatter
import com.selritix.jollychic.ui.other.func.helper.DialogHelper
import com.selritix.jollychic.ui.widget.CustomEditInputBox
import com.selritix.jollychic.ui.widget.brith.WheelMain
import com.selritix.jollychic.ui.widget.identity.RelativeLayoutIdentityItem
import com.selritix.jollychic.R
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Description：Activity-填写身份信息
 */
@Route(path = "/app/ui/account/identity/ActivityIdentityInfo")
class ActivityIdentityInfo : ActivityAnalyticsBase<IdentityInfoViewParams, IdentityInfoContract.SubPresenter, IdentityInfoContract.SubView>(), IdentityInfoContract.SubView {

    companion object {
        private val TAG = "Jollychic:" + ActivityIdentityInfo::class.java.simpleName
    }

    /**
     * Set only by processUploadBack; it takes priority over the stored picture in resolveIdCardPic
     * and in the empty-picture checks.
     */
    private var uploadResult: UploadFileResultBean? = null
    /**
     * Set by renderHighValueInfo, to null as well when the server sends none, so later checks for
     * a stored picture then treat it as absent.
     */
    private var highValueInfo: HighValueInfoBean? = null
    /**
     * Display form of the chosen date, day first in Arabic and year first otherwise; only its
     * emptiness is read by showDatePicker.
     */
    private var dateText: String? = null
    /**
     * Unpadded pieces of the last applied date, always in year-month-day order whatever the
     * language, so showDatePicker can read index 0 as the year.
     */
    private var dateParts: Array<String>? = null

    /**
     * Inflated with no parent because it is shown inside datePopWindow, not in the activity
     * layout.
     */
    private val dateView by lazy {
        LayoutInflater.from(this).inflate(R.layout.pop_timepicker_date, null)
    }

    private val wheelMain by lazy {
        WheelMain(dateView)
    }

    /**
     * Found inside the popup layout, so registering it in initListener already forces dateView to
     * inflate.
     */
    private val ivConfirm by lazy {
        this.dateView.findViewById<ImageView>(R.id.iv_confirm)
    }

    private val datePopWindow by lazy {
        CustomPopWindow(this)
    }

    private val dialogVHelper by lazy {
        DialogHelper(this)
    }

    /**
     * Lazy, so the file and the timestamp in its name are fixed at first use; the camera and the
     * 2002 result branch both use this same instance.
     */
    private val imageFile by lazy {
        ToolSdCardFile.createFile("image", System.currentTimeMillis().toString() + ".jpg")
    }

    private val calendarHelper by lazy {
        DateFormatter()
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_identity_info
    }

    @ViewCode
    override fun getViewCode(): Int {
        // The same number 20112 is passed to goBackWithResult when a submission succeeds.
        return 20112
    }

    override fun getTagGAScreenName(): String {
        return "Identity Info"
    }

    override fun getTagClassName(): String {
        return TAG
    }

    override fun putBiEventNames(eventNameSpaArray: SparseArray<String>) {

    }

    override fun createPresenter(): IdentityInfoPresenter {
        return IdentityInfoPresenter(this)
    }

    override fun getSub(): ActivityIdentityInfo {
        return this
    }

    override fun initView(bundle: Bundle) {
        // Calls processEditForJump on the date row, whose value is set from the picker through
        // applyPickedDate and not typed.
        findViewById<RelativeLayoutIdentityItem>(R.id.rl_identity_date).processEditForJump()
        // Passes the ID and date rows to the name row's adjustEditPadding.
        findViewById<RelativeLayoutIdentityItem>(R.id.rl_identity_name)
                .adjustEditPadding(findViewById(R.id.rl_identity_id_no), findViewById(R.id.rl_identity_date))
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this, this)
        ToolTitleBar.showCenterButton(this, getString(R.string.identity_info_title))
    }

    override fun initListener(bundle: Bundle) {
        // ivConfirm belongs to the popup, not the activity layout; all four views are routed to
        // onViewClick.
        setOnClickListener(findViewById(R.id.rl_identity_date),
                ivConfirm, findViewById(R.id.rl_upload_id_pic), findViewById(R.id.btn_submit))

        // All three rows share one watcher, so an edit in any of them rechecks the submit button.
        findViewById<RelativeLayoutIdentityItem>(R.id.rl_identity_name).setTextWatcher(textWatcher)
        findViewById<RelativeLayoutIdentityItem>(R.id.rl_identity_id_no).setTextWatcher(textWatcher)
        findViewById<RelativeLayoutIdentityItem>(R.id.rl_identity_date).setTextWatcher(textWatcher)
    }

    /**
     * Description：BaseActivity-业务数据初始化、绑定
     */
    override fun bindData(bundle: Bundle) {
        // Validators for name and date are installed before the request; the ID-number rules wait
        // for the country in applyCountryRules.
        initCheckFilters()

        // The order id is held as a string in viewParams and converted to an int for the request.
        pre.sub.requestHighValueInfo(ConvertUtils.toInt(viewParams.orderId))
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.rl_upload_id_pic -> showPhotoChooser()
            R.id.m_base_rl_title_left -> onKeyBack()
            R.id.rl_identity_date -> showDatePicker()
            R.id.iv_confirm -> confirmDate()
            R.id.btn_submit -> submitIdentity()
            else -> {
            }
        }
    }

    override fun onDestroyAfter() {
        // Touching the lazy datePopWindow here creates it if the picker was never opened, and then
        // dismisses it.
        datePopWindow.dismiss()
    }

    override fun onActivityResultInner(model: ActivityResultModel) {
        super.onActivityResultInner(model)
        if (model.resultCode == Activity.RESULT_OK) {
            when (model.requestCode) {
                // Camera result: the picture was written to imageFile, so that file is uploaded;
                // no intent data is needed.
                2002 -> pre.sub.uploadIdPic(imageFile)
                2003 -> {
                    // Gallery result: the chosen URI is turned into a file first; nothing is
                    // uploaded when the result intent is null.
                    model.resultIntent?.let {
                        val file = getFileFromUri(this, it.data)
                        pre.sub.uploadIdPic(file)
                    }
                }
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        when (requestCode) {
            // Code 0 opens the camera and code 1 opens the gallery, the same actions as the
            // chooser's first two entries.
            0 -> BusinessUtils.openCamera(this, this, imageFile)
            1 -> BusinessUtils.openGallery(this)
            else -> {
            }
        }
    }

    override fun onKeyBack() {
        // Leaving asks for confirmation; confirming returns result 1064, and cancelling only
        // closes the dialog.
        DialogHelper(this).showCustomHint(R.string.tips,
                getString(R.string.identity_back_tip), getString(R.string.confirm),
                getString(R.string.cancel), { _, _ ->
            navi.goBackWithResult(1064)
        }, { baseDialog, _ ->
            baseDialog.dismissSafely()
        })
    }

    override fun processUploadBack(t: UploadFileResultBean) {
        this.uploadResult = t
        // The button follows the new upload path alone, whatever is in the text fields.
        findViewById<Button>(R.id.btn_submit).isEnabled = StringUtils.isNotEmpty(uploadResult?.uploadPath)
        uploadResult?.let {
            loadIdPic(it.uploadPath, findViewById(R.id.iv_id_pic),
                    findViewById(R.id.tv_upload_tip), findViewById(R.id.iv_plus))
        }
    }

    override fun processEditSuccess(bean: EditHignValueBean) {
        // Non-zero means the server rejected a field: 1 marks the name, 2 the ID number and 3 the
        // date. Any other non-zero value still scrolls to the top but marks no field.
        if (bean.highValueErrorType != 0) {
            when (bean.highValueErrorType) {
                1 -> findViewById<RelativeLayoutIdentityItem>(R.id.rl_identity_name)
                        .showErrorView(getString(R.string.identity_name_error_tip))
                2 -> findViewById<RelativeLayoutIdentityItem>(R.id.rl_identity_id_no)
                        .showErrorView(getString(R.string.identity_id_error_tip))
                3 -> findViewById<RelativeLayoutIdentityItem>(R.id.rl_identity_date)
                        .showErrorView(getString(R.string.identity_date_error_tip))
            }
            findViewById<NestedScrollView>(R.id.sv_high_value).smoothScrollTo(0, 0)
        } else {
            // Success returns the order id so the caller can tell which order was completed.
            navi.goBackWithResult(20112,
                    Intent().putExtra("key_identity_order", viewParams.orderId))
        }
    }

    /**
     * Description：填写身份信息页面所需的所有数据绑定
     */
    override fun processHighValueInfo(infoBean: IdentityInfoBean) {
        // Order of rendering matters little except that renderHighValueInfo must run to set
        // highValueInfo, which submission and the watcher read.
        renderPageInfo(infoBean.pageInfo)
        renderOrderInfo(infoBean.orderInfo)
        renderHighValueInfo(infoBean.highValueInfo)
    }

    /**
     * Description：页面提示信息绑定
     */
    private fun renderPageInfo(bean: PageInfoBean?) {
        // The head tip depends only on headNotice being non-null; the rule title and rule text
        // appear together when endNoticeList is non-empty.
        findViewById<TextView>(R.id.tv_head_tip).visibility = if (bean?.headNotice != null) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_rule_title).visibility = if (CollectionUtil.isNotEmpty(bean?.endNoticeList)) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_rule_tip).visibility = if (CollectionUtil.isNotEmpty(bean?.endNoticeList)) View.VISIBLE else View.GONE
        // With a null bean, only the visibility changes above apply and no text is set.
        if (bean != null) {
            findViewById<TextView>(R.id.tv_head_tip).text = bean.headNotice
            val builder = StringBuilder("")
            // Items are joined with a blank line between them, and the last ends with a single
            // newline, so ["a", "b"] gives "a\n\nb\n".
            bean.endNoticeList?.forEachIndexed lit@{ index, item ->
                if (index == bean.endNoticeList.size - 1) {
                    builder.append(item + "\n")
                    return@lit
                }
                builder.append(item + "\n\n")
            }
            findViewById<TextView>(R.id.tv_rule_tip).text = builder.toString()
            if (StringUtils.isNotEmpty(bean.popNotice)) {
                // The pop notice is shown as a message only when it is non-empty.
                msgBox.showMsg(bean.popNotice)
            }
        }
    }

    /**
     * Description：订单信息绑定
     */
    private fun renderOrderInfo(bean: OrderInfoBean?) {
        if (bean != null) {
            findViewById<AppCompatTextView>(R.id.tv_first_last_name).text = bean.shipTo
            // The amount is formatted with the order's own currency, not the app's current one.
            findViewById<TextView>(R.id.tv_order_amount).text = PriceManager.getInstance().getShowPriceWithSymbol(bean.currency, bean.orderAmount)
        }
    }

    /**
     * Description：绑定高额订单信息
     */
    private fun renderHighValueInfo(info: HighValueInfoBean?) {
        highValueInfo = info
        // 高额信息为空的时候直接返回
        if (info == null) {
            return
        }
        // 提交订单按钮
        findViewById<Button>(R.id.btn_submit).isEnabled = true
        // 应用国家对应的所有规则
        applyCountryRules(info.countryId)
        // 绑定姓名
        findViewById<RelativeLayoutIdentityItem>(R.id.rl_identity_name).setValueText(if (info.name.isArabicText()) info.name else "")
        // 绑定ID
        findViewById<RelativeLayoutIdentityItem>(R.id.rl_identity_id_no).setValueText(info.idNumber)
        // 绑定有效期
        when {
            // An expirationTime of 0 means no date, which clears the field; otherwise the value is
            // in seconds, so it is multiplied by 1000 for Date and formatted year-first in US
            // locale so applyPickedDate can split it.
            info.expirationTime == 0L -> findViewById<RelativeLayoutIdentityItem>(R.id.rl_identity_date).setValueText("")
            else -> applyPickedDate(calendarHelper.formatDateWithLocale(Date(info.expirationTime * 1000L),
                    "yyyy-MM-dd", Locale.US))
        }
        // 绑定证件照片
        loadIdPic(info.idCardPic, findViewById(R.id.iv_id_pic),
                findViewById(R.id.tv_upload_tip), findViewById(R.id.iv_plus))
    }

    /**
     * Description：应用国家对应的所有规则
     */
    private fun applyCountryRules(countryId: Int?) {
        // Without a country the ID row keeps no country filters, length limit or edit type.
        if (countryId == null) {
            return
        }
        findViewById<RelativeLayoutIdentityItem>(R.id.rl_identity_id_no).setCheckFilters(countryId.idNumberFilters(this))
        findViewById<RelativeLayoutIdentityItem>(R.id.rl_identity_id_no).setLimitEditView(countryId.idNumberLength())
        // Countries of the ID-number list (letters and digits) get edit type 1 (text), all others
        // type 2 (number).
        findViewById<RelativeLayoutIdentityItem>(R.id.rl_identity_id_no).setEditType(if (AddressUtil.isSwitchIdNumCountry(countryId))
            1 else 2)
    }

    /**
     * Description：初始化各个控件对应的规则验证器
     */
    private fun initCheckFilters() {
        // Only name and date are set here; the ID number depends on the country and is configured
        // in applyCountryRules.
        findViewById<RelativeLayoutIdentityItem>(R.id.rl_identity_name).setCheckFilters(nameFilters())
        findViewById<RelativeLayoutIdentityItem>(R.id.rl_identity_date).setCheckFilters(dateFilters())
    }

    /**
     * Description：证件照片上传，弹出拍照或从相册选择
     */
    private fun showPhotoChooser() {
        dialogVHelper.showSingleChoice("", arrayOf(getString(R.string.take_photo),
                getString(R.string.choose_from_photo), getString(R.string.cancel)), 0, false, { _, index ->
            if (index == 0) {
                BusinessUtils.openCamera(this, this, imageFile)
            } else if (index == 1) {
                BusinessUtils.openGallery(this)
            }
        })
    }

    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DATE]
        // Screen height and the static year range must be set before initDateTimePicker builds the
        // wheels.
        wheelMain.screenHeight = ScreenUtil.getScreenHeight(this)
        // The range runs from the current year to 2099, so past years cannot be picked.
        WheelMain.setSTART_YEAR(year)
        WheelMain.setEND_YEAR(2099)
        // A previous choice reopens the picker at that date; month minus one turns the stored
        // 1-based month into the 0-based form used in the else branch with Calendar.MONTH.
        if (!TextUtils.isEmpty(dateText)) {
            dateParts?.let {
                wheelMain.initDateTimePicker(ConvertUtils.toInt(it[0]), ConvertUtils.toInt(it[1]) - 1, ConvertUtils.toInt(it[2]))
            }
        } else {
            wheelMain.initDateTimePicker(year, month, day)
        }
        datePopWindow.init(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .show(dateView, 1, null, 0, 0)
    }

    private fun confirmDate() {
        val dateInfo = wheelMain.time
        // Only the second element of wheelMain.time is applied, and only when it has exactly two
        // non-empty parts; the popup hides either way.
        if (dateInfo.size == 2 && !TextUtils.isEmpty(dateInfo[0]) && !TextUtils.isEmpty(dateInfo[1])) {
            applyPickedDate(dateInfo[1])
        }
        datePopWindow.hide()
    }

    private fun applyPickedDate(date: String?) {
        if (StringUtils.isNotEmpty(date)) {
            // Expects a year-month-day string; the day and month are padded to two digits, so
            // Y-3-7 becomes Y-03-07, or 07-03-Y in Arabic.
            val dateInfo = TextUtils.split(date, "-")
            val dateDay = if (StringUtils.isNotEmpty(dateInfo[2]) && dateInfo[2].length == 1) "0${dateInfo[2]}" else dateInfo[2]
            val dateMonth = if (StringUtils.isNotEmpty(dateInfo[1]) && dateInfo[1].length == 1) "0${dateInfo[1]}" else dateInfo[1]
            val isArab = LanguageManager.getInstance().isLanguageArab
            dateText = if (isArab) "$dateDay-$dateMonth-${dateInfo[0]}" else "${dateInfo[0]}-$dateMonth-$dateDay"
            // The unpadded, year-first pieces are stored; ConvertUtils.toInt in showDatePicker
            // reads them the same whether padded or not.
            this.dateParts = dateInfo
            findViewById<RelativeLayoutIdentityItem>(R.id.rl_identity_date).setValueText(dateText)
        }
    }

    private val textWatcher = object : CustomEditInputBox.TextWatcherForInputBox {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            // The button is recomputed only while neither an uploaded nor a stored picture exists;
            // once either exists, typing leaves its state unchanged. When it runs, all three
            // fields must be non-empty.
            if (StringUtils.isEmpty(uploadResult?.uploadPath) && StringUtils.isEmpty(highValueInfo?.idCardPic)) {
                findViewById<Button>(R.id.btn_submit).isEnabled =
                        (StringUtils.isNotEmpty(findViewById<RelativeLayoutIdentityItem>(R.id.rl_identity_name).valueText)
                                && StringUtils.isNotEmpty(findViewById<RelativeLayoutIdentityItem>(R.id.rl_identity_id_no).valueText)
                                && StringUtils.isNotEmpty(findViewById<RelativeLayoutIdentityItem>(R.id.rl_identity_date).valueText))

            }
        }
    }

    /**
     * Description：提交身份信息
     */
    private fun submitIdentity() {
        // With no order id, submission stops silently.
        if (TextUtils.isEmpty(viewParams.orderId)) {
            return
        }
        // True only when neither a new upload path nor a stored picture exists; checkAllValueText
        // gets this along with the scroll view and the three rows.
        val picValueIsEmpty = StringUtils.isEmpty(uploadResult?.uploadPath) && StringUtils.isEmpty(highValueInfo?.idCardPic)
        if (checkAllValueText(picValueIsEmpty, findViewById(R.id.sv_high_value),
                        findViewById(R.id.rl_identity_name), findViewById(R.id.rl_identity_id_no), findViewById(R.id.rl_identity_date))) {

            // The request is sent only when checkAllValueText returns true.
            pre.sub.requestEditHighValue(
                    viewParams.buildEditParams(resolveIdCardPic(), findViewById(R.id.rl_identity_name)
                            , findViewById(R.id.rl_identity_id_no), findViewById(R.id.rl_identity_date)))
        }
    }


    /**
     * Description：如果证件照片已经上传了，应该以已经上传的证件照片为主
     */
    private fun resolveIdCardPic(): String? {
        // A new upload's basePath wins over the stored shortIdCardPic; null is sent when neither
        // is non-empty.
        return when {
            StringUtils.isNotEmpty(uploadResult?.basePath) -> uploadResult?.basePath
            StringUtils.isNotEmpty(highValueInfo?.shortIdCardPic) -> highValueInfo?.shortIdCardPic
            else -> null
        }
    }

}
