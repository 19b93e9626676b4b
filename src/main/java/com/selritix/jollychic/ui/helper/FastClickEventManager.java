/*
 * Filters repeated taps. isFastClick reports true only when the same view class and id are clicked
 * again within 350 ms of the last accepted click. Every accepted click becomes the new reference.
 * A rejected click does not update the record, so the window is measured from the last accepted
 * one.
 */
package com.selritix.jollychic.ui.helper;

/**
 * Quickly click on the event management class.
 */

public class FastClickEventManager {

    private static final short CLICK_MAX_INTERVAL_TIME_MS          = 350;
    private static FastClickEventManager mInstance;

    private String mLastClickClsName;
    private int mLastClickId;
    private long mLastClickTime;

    private FastClickEventManager(){
    }

    public static FastClickEventManager getInstance(){
        if(mInstance == null){
            mInstance = new FastClickEventManager();
        }
        return mInstance;
    }

    public boolean isFastClick(Class viewClass, int viewId){
        // A null class is tracked under a fixed placeholder name, so all null-class clicks with
        // the same id count as one view.
        String currClickClsName = viewClass == null? "UnknownViewClass" : viewClass.getSimpleName();
        boolean isFastClick = false;
        if(!currClickClsName.equals(mLastClickClsName)){//*Different View.
            saveClickSuccessRecord(currClickClsName, viewId);
        }else if(viewId != mLastClickId){//*Same class with different ids
            saveClickSuccessRecord(currClickClsName, viewId);
        }else if(System.currentTimeMillis() - mLastClickTime > CLICK_MAX_INTERVAL_TIME_MS){
            saveClickSuccessRecord(currClickClsName, viewId);
        }else {
            isFastClick = true;
        }
        return isFastClick;
    }

    private void saveClickSuccessRecord(String currClickClsName, int currClickId){
        mLastClickClsName = currClickClsName;
        mLastClickId = currClickId;
        mLastClickTime = System.currentTimeMillis();
    }

}
