package com.selritix.jollychic.domain.cache;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.usecase.IntResultUseCase;
import com.selritix.jollychic.base.tool.ToolAppExt;

/**
 * Picks up a code the user copied from a share (a link of the app itself, scheme://...): when the
 * app comes to the foreground with such a link on the clipboard, the link is kept as the deep link
 * to open and the clipboard is cleared so it is taken once. Returns 1 when a link was taken.
 */
public class RecentQrCodeUseCase extends IntResultUseCase<AbsUseCase.RequestValues> {

    @Override
    protected Integer executeUseCase(AbsUseCase.RequestValues requestValues) {
        Context context = ToolAppExt.getAppContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || !clipboard.hasPrimaryClip() || clipboard.getPrimaryClip() == null
                || clipboard.getPrimaryClip().getItemCount() == 0) {
            return 0;
        }
        CharSequence text = clipboard.getPrimaryClip().getItemAt(0).getText();
        String prefix = ToolAppExt.getEnvHome().getBaseUrl();
        if (text == null || prefix == null || !text.toString().trim().startsWith(prefix)) {
            return 0;
        }
        UserConfig.getInstance().setDeferredDeepLink(text.toString().trim()).apply();
        clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
        return 1;
    }
}
