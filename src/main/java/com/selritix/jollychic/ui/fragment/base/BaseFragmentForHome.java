/*
 * Retries data binding for home fragments that were first bound without a network. bindData4NoNet
 * sets a failure flag. When a child fragment returns a result and the network is back, bindData
 * runs again with the stored bundle, which clears the flag.
 */
package com.selritix.jollychic.ui.fragment.base;

import android.os.Bundle;
import androidx.annotation.NonNull;

import com.selritix.jollychic.common.tool.ToolNetWork;

/**
 * <dl>
 * <dd>描述:首页Fragment逻辑支持</dd>
 * </dl>
 */
public abstract class BaseFragmentForHome extends BaseFragment {

    private boolean isExeBindDataFailed;//bindData()方法分发失败

    @Override
    public void bindData4NoNet(@NonNull Bundle bundle) {
        super.bindData4NoNet(bundle);
        isExeBindDataFailed = true;
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        // This does nothing unless the flag was set and the network is connected, so the flag is
        // cleared only by a retry that is actually due.
        if (isExeBindDataMethod()) {
            isExeBindDataFailed = false;
        }
    }

    @Override
    protected void onFragmentResult(short requestPageCode, short responsePageCode, short flag, Bundle data) {
        super.onFragmentResult(requestPageCode, responsePageCode, flag, data);
        if (isExeBindDataMethod()) {
            bindData(getBundle());
        }
    }

    /**
     * 是否执行"bindData"方法
     */
    private boolean isExeBindDataMethod() {
        return isExeBindDataFailed && ToolNetWork.isNetConnected(getActivity());
    }
}
