package com.selritix.jollychic.ui.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Behavior of the home experiment's top bar (FragmentHomeNew): moved up or down by animChild, as
 * the boutique page's search bar is.
 */
public class HomeTopTitleBehavior extends BoutiqueSearchBehavior {

    public HomeTopTitleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
