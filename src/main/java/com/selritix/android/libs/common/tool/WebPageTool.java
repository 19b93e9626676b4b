package com.selritix.android.libs.common.tool;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Web page helpers.
 */
public final class WebPageTool {

    private WebPageTool() {
    }

    /**
     * Called before a web page is opened over the screen of the context: hides its keyboard so
     * it does not stay over the page.
     */
    public static void beforeOpen(@Nullable Context context) {
        ToolContext.prepare(context);
    }
}
