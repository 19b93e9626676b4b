/*
 * Shows a network-error page with a reload button and a back button. Tapping reload shows a
 * loading dialog and checks connectivity. If connected, it logs the reload to LittleCubeEvt and
 * Countly and leaves through processBack. If not, it keeps the dialog up for about one second and
 * stays on the page. Back, whether from the title bar or the back key, runs doBack, which chooses
 * between going back, going home or popping to an earlier fragment based on the fragment stack.
 */
package com.selritix.jollychic.ui.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolNetWork;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.business.BusinessMainActivity;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：数据请求超时，请求失败可在此界面进行重新请求
 */
public class FragmentNetError extends BaseFragment {

    private static final String TAG = "Jollychic:" + FragmentNetError.class.getSimpleName();

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        // Passing this fragment as the listener routes the title's left button into onViewClick as
        // rlTitleLeft.
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, this);
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // Only the reload view is registered here; its click is handled in onViewClick.
        setViewsOnClickListener(mFragmentView.findViewById(R.id.tvReloading));
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_net_error;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rlTitleLeft:
                doBack();
                break;
                
            case R.id.tvReloading:
                // The dialog is shown before the connectivity check, so it appears in both
                // branches. The connected branch dismisses it again right after logging.
                ToolProgressDialog.showCustomLoading(mainActivity, true);
                boolean isNetConnected = ToolNetWork.isNetConnected(mainActivity);
                if (isNetConnected) {
                    LittleCubeEvt.sendEvent(getBiPvId(false),
                        "Reload", "Click", null);
                    //countly统计重新加载事件
                    CountlyManager.getInstance().sendEvent(
                        "networkerror_reload_click", getTagGAScreenName());
                    ToolProgressDialog.dismissLoading();
                    processBack();
                } else {
                    // keep the loading indicator briefly, then dismiss it
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected void onPostExecute(Void aVoid) {
                            ToolProgressDialog.dismissLoading();
                        }

                        @Override
                        protected Void doInBackground(Void... params) {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                // An interrupted sleep still returns null, so the dialog is still
                                // dismissed, only sooner.
                                e.printStackTrace();
                            }
                            return null;
                        }
                    }.execute();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onKeyBack() {
        // The hardware back key follows the same path as the title bar's back button.
        doBack();
    }

    public static FragmentNetError getInstance() {
        FragmentNetError fragment = new FragmentNetError();
        return fragment;
    }

    @Override
    public String getTagGAScreenName() {
        return "NetworkError";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        return 46;
    }

    @Override
    public void onServerOkResponse(int requestCode, String url, String originalResult,
                                   JSONObject resultObject, int seqNum) throws JSONException {

    }

    @Override
    public boolean onServerErrResponse(String result, VolleyError error, String url, int seqNum) {
        return false;
    }

    private void doBack() {
        if (mainActivity != null) {
            // A null fragment stack counts as zero fragments.
            int fragmentCount = mainActivity.getStackFragments() == null ? 0 : mainActivity.getStackFragments().getCount();
            if (fragmentCount < 2) { //Fewer than two fragments on the stack: go back for request code 23, otherwise go home
                // With one entry whose request code array is exactly {23}, processBack runs. Any
                // other result, including a null array, a longer array or a different code,
                // switches to home.
                short[] requestCodeArr = BusinessMainActivity.getFragmentStackRequestCodeArr(
                    mainActivity.getStackFragments(), 1);
                if (requestCodeArr != null && requestCodeArr.length == 1 &&
                    requestCodeArr[0] == 23) {

                    processBack();
                } else {
                    changeFragmentToHome();
                }
            } else {    //Pop back to the previous fragment
                // With two or more fragments, the stack's tag and class array for one entry is
                // handed to popBackJumpForResult.
                popBackJumpForResult(BusinessMainActivity.getFragmentStackTagNameClsArr(
                    mainActivity.getStackFragments(), 1));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing here means the loading dialog does not stay on screen once the page is
        // paused, for example while the one-second delay is still running.
        ToolProgressDialog.dismissLoading();
    }
}
