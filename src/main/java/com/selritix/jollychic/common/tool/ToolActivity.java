/*
 * Starts another screen for a result while passing the current screen's analytics name along, and
 * lets the started screen read that name back from its intent. A null-tolerant check tells whether
 * an activity is gone or closing.
 */
package com.selritix.jollychic.common.tool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selritix.jollychic.common.exception.ToolException;

public class ToolActivity {

    public static void startActivityForResultWithGaScreenName(Activity currActivity, Class<?> nextActivityCls, int requestCode, Bundle bundle, String currGaScreenName) {
        Intent intent = new Intent(currActivity, nextActivityCls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // This key must match the one read in getPreviousActivityGaName, and because it is put
        // after the bundle is copied, it replaces any bundle entry under the same key.
        intent.putExtra("key_previous_page_ga_name", currGaScreenName);
        currActivity.startActivityForResult(intent, requestCode);
    }

    public static String getPreviousActivityGaName(Intent data) {

        String screenName = null;

        if (data != null) {
            try {
                screenName = data.getStringExtra("key_previous_page_ga_name");
            } catch (Exception e) {
                ToolException.printStackTrace(ToolActivity.class, e);
            }
        }

        return screenName;
    }

    /**
     * A null activity counts as finishing, so callers can skip UI work with this single check.
     */
    public static boolean isActivityFinishing(Activity activity) {
        return activity == null || activity.isFinishing();
    }
}
