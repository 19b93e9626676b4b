package com.selritix.jollychic.ui.activity.login;

/**
 * AnimatorListener wrapper，highly customized method
 */
public interface AnimatorListenerWrapper{

    /**
     * Only the start of an animation is passed on; there is no end or cancel callback here.
     */
    void onAnimationStart();
}
