/*
 * Shows a title and a message in a dialog docked to the bottom of the screen, a third of the
 * screen tall, that closes from its close icon. initVariable copies the text from the view params,
 * and bindData writes it to the two text views. initListener registers the close icon, and
 * onViewClick dismisses the dialog when it is tapped. The window size, gravity and animation are
 * set in onStart, once the dialog window exists.
 */
package com.selritix.jollychic.ui.sale.store

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase
import com.selritix.jollychic.base.base.presenter.IDefaultContract
import com.selritix.jollychic.base.manager.ScreenManager
import com.selritix.jollychic.ui.sale.store.model.SimpleMessageDialogViewParam

/**
 * ARouter can build this dialog from the route path alone.
 */
@Route(path = "/app/ui/sale/store/FragmentDialogStoreScore")
class FragmentDialogStoreScore :
    FragmentDialogAnalyticsBase<SimpleMessageDialogViewParam, IDefaultContract.SubPresenter, IDefaultContract.SubView>() {

    companion object {
        private val TAG = "ShopApp:" + FragmentDialogStoreScore::class.java.simpleName
    }

    @BindView(R.id.iv_dialog_close)
    lateinit var ivClose: ImageView

    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView

    @BindView(R.id.tv_content)
    lateinit var tvContent: TextView

    private var title: String? = null

    private var content: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment reads the style when it creates its dialog, so setStyle has to run here
        // in onCreate, before that happens.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog)
    }

    override fun onStart() {
        super.onStart()
        // Nothing happens if there is no dialog or window yet. For example, a screen height of
        // 1920 px gives a window 640 px tall at full width.
        dialog?.window?.apply {
            attributes.windowAnimations = R.style.dialog_open_and_exit
            //底部展示
            attributes.gravity = Gravity.BOTTOM

            val screenHeight = ScreenManager.getInstance().screenHeight
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, screenHeight / 3)
            // Replaces the theme's default window background with the transparent colour resource.
            setBackgroundDrawableResource(R.color.transparent)
        }
    }

    override fun getTagClassName(): String {
        return TAG
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_dialog_simple_message
    }

    override fun initVariable(arguments: Bundle) {
        // The text is read from viewParams, not from the arguments bundle.
        title = viewParams.title
        content = viewParams.content
    }

    override fun initListener(arguments: Bundle) {
        bindClickListeners(ivClose)
    }

    override fun bindData(arguments: Bundle) {
        ViewUtils.setText(tvTitle, title)
        ViewUtils.setText(tvContent, content)
    }

    override fun onViewClick(view: View) {
        // The close icon is the only view registered in initListener, so its id is the only one
        // handled here.
        if (view.id == R.id.iv_dialog_close) {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
