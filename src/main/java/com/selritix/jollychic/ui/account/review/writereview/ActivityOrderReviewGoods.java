/*
 * Lists the goods of one order in a RecyclerView and opens the write-review screen for a tapped
 * item. The presenter loads the list and calls controlAdapter, which builds the adapter once and
 * refreshes it after that. When a review screen returns result 1060, the list is reloaded and a
 * header shows the submit prompt. Leaving afterwards then returns 1060 to the caller instead of
 * 20052.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.account.review.model.OrderReviewGoodsModel;
import com.selritix.jollychic.ui.account.review.model.OrderReviewViewParams;
import com.selritix.jollychic.ui.account.review.model.ReviewSubmitRemoteModel;
import com.selritix.jollychic.ui.account.review.writereview.model.WriteReviewViewParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论-商品列表
 */
@Route(path = "/app/ui/account/review/writereview/ActivityOrderReviewGoods")
public class ActivityOrderReviewGoods extends ActivityAnalyticsBase<OrderReviewViewParams,
        OrderReviewGoodsContract.SubPresenter, OrderReviewGoodsContract.SubView> implements OrderReviewGoodsContract.SubView {

    private static final String TAG = "Jollychic:" + ActivityOrderReviewGoods.class.getSimpleName();

    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    @BindView(R.id.rv_order_review)
    RecyclerView rvOrderReview;
    /**
     * Null until the first controlAdapter call; showSubmitResult and openWriteReview read it
     * afterwards.
     */
    private AdapterOrderReviewGoods adapter;
    /**
     * Inflated on the first submit result and then reused, so the adapter is given a header only
     * once.
     */
    private View headerView;
    private TextView reviewPromptView;
    /**
     * Set on any 1060 result and never cleared here; goBack uses it to pick the result code.
     */
    private boolean hasReviewSubmitted;

    @Override
    public OrderReviewGoodsContract.SubView getSub() {
        return getSubView();
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        getPre().getSub().initVariable();
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleLeft(this, this);
        ToolTitleBar.showCenterButton(this, R.string.text_detail_comment);
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        rvOrderReview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        getPre().getSub().getGoodsList();
    }

    @Override
    public IBasePresenter<OrderReviewViewParams, OrderReviewGoodsContract.SubPresenter,
            OrderReviewGoodsContract.SubView> createPresenter() {
        return new OrderReviewGoodsPresenter(this);
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    protected void onActivityResultInner(@NonNull ActivityResultModel resultModel) {

        if (resultModel.getResultCode() == 1060) {
            hasReviewSubmitted = true;
            // Shows pbLoading again before the reload; hideCustomLoading hides it.
            ViewUtils.show(pbLoading);
            getPre().getSub().getGoodsList();

            Intent resultIntent = resultModel.getResultIntent();

            // The prompt header updates only when the result intent has extras; otherwise the list
            // reloads without it.
            if (resultIntent != null) {
                Bundle extras = resultIntent.getExtras();

                if (extras != null) {
                    showSubmitResult(extras);
                }
            }
        }
    }

    @Override
    public void onViewClick(View v) {

        switch (v.getId()) {
            case R.id.m_base_rl_title_left:
                goBack();

                break;

            case R.id.btn_write_review:
                openWriteReview(v);

                break;

            default:

                break;
        }
    }

    @Override
    protected void onKeyBack() {
        // Sends the hardware back key through goBack, so it returns the same result code as the
        // title button.
        goBack();
    }

    @Override
    public void controlAdapter(List<OrderReviewGoodsModel> goodsList) {

        // Later calls reuse the existing adapter and swap in the new list.
        if (adapter == null) {
            adapter = new AdapterOrderReviewGoods(this, goodsList, this);
            rvOrderReview.setAdapter(adapter);

        } else {
            adapter.setList(goodsList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideCustomLoading() {
        pbLoading.setVisibility(View.GONE);
    }

    private void showSubmitResult(Bundle extras) {

        // Expects controlAdapter to have already created the adapter; the header is attached only
        // the first time.
        if (headerView == null) {
            inflateHeader();

            adapter.setHeaderView(headerView);
        }

        ReviewSubmitRemoteModel reviewSubmitRemoteModel = extras.getParcelable("key_review_submit_result");

        if (reviewSubmitRemoteModel != null) {
            String promptMsg = reviewSubmitRemoteModel.getPromptMsg();

            // A null or empty prompt hides the text, and otherwise it is rendered as HTML; a
            // missing result model leaves the header as it was.
            if (TextUtils.isEmpty(promptMsg)) {
                ViewUtils.hide(reviewPromptView);

            } else {
                ViewUtils.show(reviewPromptView);
                ToolViewExt.setText4Html(reviewPromptView, promptMsg);
            }
        }
    }

    private void inflateHeader() {

        // Passing the RecyclerView as parent with attachToRoot false gives the header the parent's
        // layout params without adding it to the parent.
        headerView = LayoutInflater.from(this).inflate(R.layout.item_review_goods_top, rvOrderReview, false);

        reviewPromptView = headerView.findViewById(R.id.tv_review_prompt_tips);
    }

    private void openWriteReview(View v) {
        // The button's tag must hold its Integer list position; with 3 items, a tag of 3 or more
        // returns early.
        int position = (int) v.getTag();
        if (position >= CollectionUtil.getSize(adapter.getList())) {
            return;
        }
        OrderReviewGoodsModel model = adapter.getList().get(position);
        // Only items with status 0 open the writer; null items and any other status are ignored.
        if (model == null || model.getStatus() != 0) {
            return;
        }

        WriteReviewViewParams params = new WriteReviewViewParams(getPre().getSub()
                .getOrderId(), model.getGoodsId(), model.getOrderGoodsId());

        params.setReviewGoods(model);

        getNavi().go("/app/ui/account/review/writereview/ActivityWriteReview", params);

        // The click is tracked after the route call, with the fixed label "5" and the order and
        // goods ids as strings.
        trackWriteReviewClick(model.getGoodsId());
    }

    private void trackWriteReviewClick(int goodsId) {
        //构造数据
        Map<String, String> actionParam = new HashMap<>();
        actionParam.put("lbl", "5");
        actionParam.put("oid", getPre().getSub().getOrderId() + "");
        actionParam.put("gid", goodsId + "");
        //发送点击事件
        getAnaly().sendEvent("writereview_click", actionParam);
    }

    private void goBack() {
        // Shared by the title button and the back key, so both leave with 1060 after a submit and
        // with this screen's view code 20052 otherwise.
        getNavi().goBackWithResult(hasReviewSubmitted ? 1060 : getViewCode());

    }

    public OrderReviewGoodsContract.SubView getSubView() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_order_review_goods;
    }

    @Override
    public String getTagGAScreenName() {
        return "order_review_goods";
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 20052;
    }

}
