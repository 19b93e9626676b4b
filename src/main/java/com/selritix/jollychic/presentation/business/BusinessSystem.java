package com.selritix.jollychic.presentation.business;

import android.content.Context;

import com.selritix.jollychic.ui.account.notification.NotificationHelper;

/**
 * System-level settings the older business helpers read.
 */
public class BusinessSystem {

    private BusinessSystem() {
    }

    /** Whether the user lets the app show push messages (the system's notification switch). */
    public static boolean getRemind(Context context) {
        return NotificationHelper.areNotificationsEnabled2(context);
    }
}
