/*
 * Message centre page. bindData requests the unread messages, and a successful answer is stored
 * through BusinessMessage; showNewMessages repeats that request, but only while the page is
 * active. Each of the three rows opens FragmentNotificationList for one main type, added on the
 * back stack with this page passed as the requester. The title bar gets the activity's shared
 * left-button listener and the message title.
 */
package com.selritix.jollychic.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.data.entity.server.UnReadMessageListEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolOther;
import com.selritix.jollychic.presentation.business.BusinessMessage;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;

/**
 * Message centre: one row per kind of message (order updates 1001, news 1002, daily picks 1003);
 * a row opens that kind's list (FragmentNotificationList). Opened from the home page's message
 * button and by the "message" deep link.
 */
public class FragmentMessage extends BaseFragment {

    private static final String TAG = "Jollychic:" + FragmentMessage.class.getSimpleName();

    private static final int MAIN_TYPE_ORDER = 1001;
    private static final int MAIN_TYPE_NEWS = 1002;
    private static final int MAIN_TYPE_DAILY = 1003;

    /**
     * Sets no arguments Bundle, unlike the trace-code variant.
     */
    public static FragmentMessage getInstance() {
        return new FragmentMessage();
    }

    /**
     * @param traceCode trace code of the deep link that opened the page, kept under "key_trace_code"
     */
    public static FragmentMessage getInstance(String traceCode) {
        Bundle bundle = new Bundle();
        // A null traceCode is still stored under the key.
        bundle.putString("key_trace_code", traceCode);
        FragmentMessage fragment = new FragmentMessage();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, mainActivity.mFragmentTitleClickListener);
        // The centre title is shown with no click listener (null).
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.menu_message, null);
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        // Only the three rows are registered here; onViewClick then tells them apart by view id.
        setViewsOnClickListener(mFragmentView.findViewById(R.id.rl_message_order),
                mFragmentView.findViewById(R.id.rl_message_news),
                mFragmentView.findViewById(R.id.rl_message_daily));
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        ProtocolOther.requestUnReadMessage(listener, errorListener);
    }

    /**
     * A push message came in while this page is shown: the unread messages are asked for again, so
     * the home page's message tip follows.
     */
    public void showNewMessages() {
        // While the page is not active no request goes out, so a push that arrives while it is
        // hidden leaves the stored unread information as it was.
        if (isActive()) {
            ProtocolOther.requestUnReadMessage(listener, errorListener);
        }
    }

    @Override
    public void onServerOkResponseFastJson(ServerResponseEntity result, String dataUrl, int seqNumber) {
        // Only a successful unread-message answer is stored. Failures and answers for other URLs
        // leave the store unchanged, and nothing on this page itself is redrawn from the answer.
        if (Urls.URL_GET_UNREAD_MESSAGE.equals(dataUrl) && result.isResponseSuccess()) {
            BusinessMessage.saveUnReadMessageInfoCache((UnReadMessageListEntity) result);
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rlTitleLeft:
                processBack();
                break;
            case R.id.rl_message_order:
                // Each row passes this page as the requester, together with the main type the list
                // page should show.
                addBackFragmentForResult(this, FragmentNotificationList.getInstance(MAIN_TYPE_ORDER));
                break;
            case R.id.rl_message_news:
                addBackFragmentForResult(this, FragmentNotificationList.getInstance(MAIN_TYPE_NEWS));
                break;
            case R.id.rl_message_daily:
                addBackFragmentForResult(this, FragmentNotificationList.getInstance(MAIN_TYPE_DAILY));
                break;
            default:
                break;
        }
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_message;
    }

    @Override
    public String getTagGAScreenName() {
        return "Message";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        return 63;
    }
}
