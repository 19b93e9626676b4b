/*
 * A static init hook that receives the Application and does nothing with it.
 */
package com.selritix.jollychic.init;

import android.app.Application;

public class AppInitializer {

    public static void init(Application application) {
    }

}
