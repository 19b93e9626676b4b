/*
 * Picks a Snapchat share strategy from the model's type and runs it only on a device that passes
 * the KitKat check and has Snapchat installed. The constructor creates the strategy and gives it
 * the view and the model before share can be called. share either delegates to the strategy or
 * hides the loading indicator and shows a not-found toast.
 */
package com.selritix.jollychic.ui.goods.share.snapchat;

import android.content.Context;

import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.goods.share.snapchat.model.SnapchatModel;
import com.selritix.jollychic.ui.goods.share.snapchat.type.SnapChatShare;
import com.selritix.jollychic.ui.goods.share.snapchat.type.SnapchatImgShare;
import com.selritix.jollychic.ui.goods.share.snapchat.type.SnapchatNoopShare;
import com.selritix.jollychic.ui.goods.share.snapchat.type.SnapchatStickerShare;
import com.selritix.jollychic.ui.goods.share.snapchat.type.SnapchatVideoShare;

public class SnapchatShareController {

    private Context context;

    private IBaseView view;

    private SnapChatShare share;

    public SnapchatShareController(IBaseView view, SnapchatModel model) {
        this.view = view;
        // The context is taken from the view once, at construction.
        this.context = view.getActivityCtx();
        this.share = createShare(model.getType());
        share.setView(view);
        share.setModel(model);
    }

    public void share() {
        // Below KitKat this returns silently: no toast is shown and the loading indicator is left
        // unchanged.
        if (!ToolAppExt.isKitKatOrLater()) return;

        // Installation is checked by Snapchat's package name.
        if (AppUtils.isPackageInstalled(context, "com.snapchat.android")) {
            share.share();
        } else {
            // Loading is hidden here because the strategy, which would otherwise hide it, does not
            // run.
            view.getMsgBox().hideLoading();
            CustomToast.showToast(context
                    .getString(R.string.share_not_found, context.getString(R.string.snapchat)));
        }
    }

    /**
     * Any unknown type falls back to the no-op strategy, which only hides loading.
     */
    private SnapChatShare createShare(int type) {
        switch (type) {
            case SnapchatModel.TYPE_IMG:
                return new SnapchatImgShare();
            case SnapchatModel.TYPE_VIDEO:
                return new SnapchatVideoShare();
            case SnapchatModel.TYPE_STICKER:
                return new SnapchatStickerShare();
            default:
                return new SnapchatNoopShare();
        }
    }
}
