package com.selritix.jollychic.ui.sale.home;

/**
 * Holds whether the home page currently shows its page tab module (set when the home edition's
 * tabs are shown or hidden).
 */
public final class HomeTabHelper {

    private static boolean tabModuleShown;

    private HomeTabHelper() {
    }

    public static boolean isTabModuleShown() {
        return tabModuleShown;
    }

    public static void setTabModuleShown(boolean shown) {
        tabModuleShown = shown;
    }
}
