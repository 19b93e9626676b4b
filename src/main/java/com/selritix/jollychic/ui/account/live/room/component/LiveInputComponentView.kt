/*
 * Provides the live-room chat input. It is focusable only while the user is logged in. On an IME
 * send action or a hardware Enter key-down, it hands the text to sendMsgAction, clears the field,
 * hides the cursor and closes the keyboard. The login state is read once in init, so
 * refreshFocusable must be called again after login changes.
 */
package com.selritix.jollychic.ui.account.live.room.component

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.selritix.android.libs.common.tool.KeyboardUtils
import com.selritix.jollychic.base.manager.token.UserSecurityManager

class LiveInputComponentView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var sendMsgAction: (String) -> Unit = {}

    private val editorActionListener = TextView.OnEditorActionListener { textView, actionId, event ->
        return@OnEditorActionListener if (textView.isSubmitAction(actionId, event)) {
            // An empty field still calls sendMsgAction with an empty string; only a null Editable
            // is skipped.
            text?.let { sendMsgAction(it.toString()) }
            setText(null)
            isCursorVisible = false
            KeyboardUtils.hideKeyboard(this)
            // Returning true consumes the action so no default IME handling runs.
            true
        } else {
            false
        }
    }

    init {
        refreshFocusable()
        setOnEditorActionListener(editorActionListener)
    }

    fun refreshFocusable() {
        val isLogin = UserSecurityManager.getInstance().isLogin
        isFocusable = isLogin
        isFocusableInTouchMode = isLogin
    }

    private fun TextView.isSubmitAction(actionId: Int, event: KeyEvent?): Boolean {
        val isKeyboardSubmit = (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
        return (actionId == EditorInfo.IME_ACTION_SEND) || isKeyboardSubmit
    }
}
