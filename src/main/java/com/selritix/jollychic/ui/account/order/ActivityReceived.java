/*
 * Screen for a received order. It takes the order id from its view params, shows a titled header
 * with a back button and a write-review button, and routes clicks to the order review page or
 * back. It also registers analytics names: a screen name, a click event for the review button, and
 * fixed parameters for that event that carry the order id.
 */
package com.selritix.jollychic.ui.account.order;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.ui.account.order.model.OrderReceivedViewModel;
import com.selritix.jollychic.ui.account.profile.ProfileAvatarHelper;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/app/ui/account/order/ActivityReceived")
public class ActivityReceived extends ActivityAnalyticsBase<OrderReceivedViewModel,
        IBasePresenter.ISubPresenter, IBaseView.ISubView> implements IBaseView.ISubView {
    private static final String LOG_TAG = "Storefront:" + ActivityReceived.class.getSimpleName();
    @BindView(R.id.btn_write_review)
    Button btnWriteReview;
    private String orderId;

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // Stored so the click handler and the analytics parameters can use it later.
        this.orderId = getViewParams().getOrderId();
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showCenterButton(this, R.string.received_title);
        ToolTitleBar.showTitleLeft(this, this);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        ViewUtils.bindClickListener(this, btnWriteReview);
    }

    @Override
    public String getTagClassName() {
        return LOG_TAG;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_received;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_write_review:
                ProfileAvatarHelper.goToOrderReview(getNavi(), orderId);
                break;
            // showHeader bound the title bar's left button to this activity, so its clicks arrive
            // here too.
            case R.id.m_base_rl_title_left:
                processBack();
                break;
        }
    }

    @Override
    public String getTagGAScreenName() {
        return "received";
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray<String> events) {
        // Maps the review button's view id to the event name whose fixed parameters
        // putBiEventNameFixParams fills in.
        events.put(R.id.btn_write_review, "writereview_click");
    }

    @Override
    public void putBiEventNameFixParams(@NonNull Map<String, Map<String, String>> events) {
        // Fixed params for the review click. lbl is always "1", and oid is the order id as text,
        // which becomes "null" when no id was set.
        Map<String, String> params = new HashMap<>();
        params.put("lbl", 1 +"");
        params.put("oid", orderId + "");
        events.put("writereview_click", params);
    }

    @ViewCode
    @Override
    public int getViewCode() {
        return 20043;
    }
}
