/*
 * Extends ViewFlipper so a listener hears about each switch of the shown child. At construction it
 * hooks the in-animation's start event, where it reports the newly shown child as current, then
 * the child before it, wrapping round to the last child, as no longer current.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ViewFlipper;

public class CustomViewFlipper extends ViewFlipper
{
    private OnViewChangeListener mOnViewChangeListener;

    public CustomViewFlipper(Context context)
    {
        this(context, null);
    }

    public CustomViewFlipper(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // getInAnimation is read only once here, so only an in-animation applied from layout
        // attributes during super construction gets the hook; one installed later with
        // setInAnimation runs without it.
        initListener();
    }

    private void initListener(){

        Animation inAnimation = getInAnimation();
        if(inAnimation == null){
            return;
        }

        inAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                if(mOnViewChangeListener == null){
                    return;
                }

                mOnViewChangeListener.onViewChanged(getCurrentView(),true);

                View view = null;
                int displayedChild = getDisplayedChild();
                // The previous index assumes forward flipping; for example, with three children
                // and index 0 now shown, the previous child is index 2.
                if(displayedChild > 0){
                    //上一个显示的子视图
                    view = getChildAt(displayedChild - 1);
                }else if(displayedChild == 0){
                    //当前是第0个在显示，上一个是最后一个子视图
                    view = getChildAt(getChildCount() - 1);
                }

                if(view != null){
                    mOnViewChangeListener.onViewChanged(view,false);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void setOnViewChangeListener(OnViewChangeListener listener)
    {
        mOnViewChangeListener = listener;
    }

    public interface OnViewChangeListener
    {
        void onViewChanged(View view, boolean current);
    }
}
