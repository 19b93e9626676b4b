/*
 * Checks a display name and sends it to the server. processDisplayName rejects empty input, and
 * checkName then applies the format rule. Only a name that passes reaches submitName, which posts
 * it. Success routes to goBack, and failure routes to progressExistName with the server's repeat
 * text.
 */
package com.selritix.jollychic.ui.account.profile.displayname

import android.text.TextUtils

import com.selritix.android.libs.common.tool.RegexUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.net.observer.AutoLoadingObserver
import com.selritix.jollychic.ui.account.api.editAlias
import com.selritix.jollychic.ui.account.profile.displayname.entity.DisPlayNameViewParams
import com.selritix.jollychic.ui.account.profile.displayname.entity.DisplayNameBean

class DisplayNamePresenter(baseView: IBaseView<DisPlayNameViewParams, ChangeDisplayNameContract.SubPresenter, ChangeDisplayNameContract.SubView>): BasePresenter<DisPlayNameViewParams, ChangeDisplayNameContract.SubPresenter, ChangeDisplayNameContract.SubView>(
        baseView), ChangeDisplayNameContract.SubPresenter {

    override fun getSub(): ChangeDisplayNameContract.SubPresenter {
        return this
    }

    override fun processDisplayName(displayName: String) {
        // The text arrives already trimmed by the screen, so input made only of spaces lands here
        // as empty.
        if (TextUtils.isEmpty(displayName)) {
            view.sub.setErrorText(R.string.display_name_empty)
        } else {
            checkName(displayName)
        }
    }

    private fun checkName(name: String) {
        // The pattern allows letters, digits, underscore and dot, from 3 to 30 of them. For
        // example "ann.b" passes, while "ab" is too short to match.
        if (RegexUtils.matches(name, "[\\w\\.]{3,30}")) {
            submitName(name)
        } else {
            view.sub.setErrorText(R.string.display_name_error)
        }
    }

    private fun submitName(name: String) {
        // editAlias builds the request body from the checked name, and the observer is given the
        // view.
        api().postBody(editAlias(name)).subscribe(object : AutoLoadingObserver<DisplayNameBean>(view) {
            override fun onSuccess(disPlayNameBean: DisplayNameBean) {
                // The label picks the presenter's view rather than any member of the observer
                // object.
                this@DisplayNamePresenter.view.sub.goBack()
            }

            override fun onFailure(disPlayNameBean: DisplayNameBean) {
                // On failure the screen stays open and shows the server's text under the field.
                this@DisplayNamePresenter.view.sub.progressExistName(disPlayNameBean.repeatText)
            }
        })
    }
}
