/*
 * Shows the paged review list for one goods id: an average rating bar, a review count, and a
 * RecyclerView that refreshes on pull-down and grows on load-more. Every request sends the shared
 * page counter mPageNum with listener and errorListener. Responses are handled in
 * onServerOkResponseFastJson and onServerErrResponse. On success, processCommentData fills or
 * extends the adapter. On failure, the error handler picks a snack bar by whether this was the
 * first load, a refresh or a load-more, and rolls the page back for a failed load-more. Both
 * handlers use the views found in initView.
 */
package com.selritix.jollychic.ui.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.data.entity.server.CommentEntity;
import com.selritix.jollychic.data.entity.server.CommentEntityContainerEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolGoods;
import com.selritix.jollychic.ui.adapter.AdapterGoodsComment;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentReview extends BaseFragment {

	/**************************************************************************************
	 *
	 * ////////////////////////////////////// 常量 //////////////////////////////////////
	 *
     *************************************************************************************/
    private static final String TAG = "Jollychic:" + FragmentReview.class.getSimpleName();

	/**************************************************************************************
	 *
	 * ////////////////////////////////////// 变量 //////////////////////////////////////
	 *
	 *************************************************************************************/
    private int mGoodsId;
    /**
     * Page of the latest request, starting at 1. A refresh resets it to 1, load-more adds one
     * before asking, and a failed load-more subtracts one again.
     */
    private int mPageNum = 1;
    /**
     * Null until the first non-empty page arrives. That first page creates it instead of going
     * through the refresh or append branch.
     */
    private AdapterGoodsComment mAdapterGoodsComment;
    private RatingBar rbComment;
    private TextView tvCommentNumber;
    private LinearLayout llLayout;
    private ProgressBar pbLoading;
    private TextView tvLoadFailed;
    private SwipeRefreshLayoutForJollyChic slReviewList;
    private RecyclerViewLoadMore rvReviewList;

	/**************************************************************************************
	 *
	 * ////////////////////////////////////// 回调抽取 //////////////////////////////////////
	 *
	 *************************************************************************************/
    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic mRefreshListener = new SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic(){
        @Override
        public void onRefresh() {
            requestCategoryFPComment();
        }
    };

    private RecyclerViewLoadMore.OnLoadMoreListener mLoadMoreListener = new RecyclerViewLoadMore.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            requestCategoryNextComment();
        }
    };

	/**************************************************************************************
	 *
	 * ////////////////////////////////////// 静态方法 //////////////////////////////////////
	 *
	 *************************************************************************************/
    public static FragmentReview getInstance(int goodsId) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_goods_id", goodsId);
        FragmentReview fragmentPhonePayResult = new FragmentReview();
        fragmentPhonePayResult.setArguments(bundle);
        return fragmentPhonePayResult;
    }

	/**************************************************************************************
	 *
	 * ////////////////////////////////////// 抽取的方法 //////////////////////////////////////
	 *
	 *************************************************************************************/
	@Override
	public void initVariable(@NonNull Bundle savedInstanceState) {
		mGoodsId = savedInstanceState.getInt("key_goods_id", 0);
	}

	@Override
	public void initView(@NonNull Bundle savedInstanceState) {
        rbComment = (RatingBar) mFragmentView.findViewById(R.id.rbComment);
        tvCommentNumber = (TextView) mFragmentView.findViewById(R.id.tvCommentNumber);
        llLayout = (LinearLayout) mFragmentView.findViewById(R.id.llayout);
        // Hidden until the first successful response, so the empty layout is not shown while
        // loading.
        llLayout.setVisibility(View.GONE);
        pbLoading = (ProgressBar) mFragmentView.findViewById(R.id.pbLoading);
        tvLoadFailed = (TextView) mFragmentView.findViewById(R.id.ivFirstLoadFailed);

        slReviewList = (SwipeRefreshLayoutForJollyChic) mFragmentView.findViewById(R.id.sl_review_list);
        rvReviewList = (RecyclerViewLoadMore) mFragmentView.findViewById(R.id.rv_review_list);
        // A vertical linear layout. The adapter is set later, when the first comments arrive.
        rvReviewList.setLayoutManager(new LinearLayoutManager(getActivity()));
	}

	@Override
	public void initListener(@NonNull Bundle savedInstanceState) {
        setViewsOnClickListener(tvLoadFailed);

        rvReviewList.setOnLoadMoreListener(mLoadMoreListener);
        slReviewList.setOnRefreshListenerForJollyChic(mRefreshListener);
	}

	@Override
	public void initAdapter(@NonNull Bundle savedInstanceState) {}

	@Override
	public void bindData(@NonNull Bundle savedInstanceState) {
		// Loads the first page; mPageNum is still 1 here unless a refresh or load-more has already
		// changed it.
		ProtocolGoods.getRequestCommentNew(mGoodsId, mPageNum, listener, errorListener);
	}

	@Override
	public int getContainerViewResId() {
		return R.layout.fragment_comment;
	}

    @Override
    public void onServerOkResponseFastJson(ServerResponseEntity serverResEntity, String urlHandle, int seqNum) {
        // After any successful response, later failures are treated as refresh or load-more
        // failures rather than first-load failures.
        setFirstVisitNet(false);

        pbLoading.setVisibility(View.GONE);
        llLayout.setVisibility(View.VISIBLE);

        // Only result 0 carries comments. Other results only hide the spinner and reveal the
        // layout, leaving the list as it was.
        switch(serverResEntity.getResult()){
            case 0:
                CommentEntityContainerEntity commentEntityContainerEntity = (CommentEntityContainerEntity)serverResEntity;
                processCommentData(commentEntityContainerEntity);
                break;
            default:
                break;
        }
    }

    private void processCommentData(CommentEntityContainerEntity commentEntityContainerEntity){
        ArrayList<CommentEntity> list = commentEntityContainerEntity.getComments();
        // An empty or missing page stops the refresh spinner and turns load-more off.
        if(ToolList.getSize(list) > 0){
            //不足一页(12条)则没有更多数据
            boolean noMoreData = ToolList.getSize(list) < 12;
            double avg = commentEntityContainerEntity.getAvg();
            rbComment.setRating((float)avg);
            // The count shown comes from getRowsCount, not from the size of this page.
            String comment = mainActivity.getString(R.string.rbComment, String.valueOf(commentEntityContainerEntity.getRowsCount()));
            tvCommentNumber.setText(Html.fromHtml(comment));
            if(mAdapterGoodsComment == null){
                mAdapterGoodsComment = new AdapterGoodsComment(getActivity(), list);
                rvReviewList.setAdapter(mAdapterGoodsComment);
                rvReviewList.setLoadMoreEnable(!noMoreData);
            }else{
                // Page 1 when the adapter already exists means a pull-down refresh. The list is
                // replaced and the spinner stopped, instead of appending.
                if (mPageNum == 1) {
                    //下拉刷新时滚动到第一个位置
                    rvReviewList.smoothScrollToPosition(0);
                    slReviewList.setRefreshing(false);
                    mAdapterGoodsComment.setList(list);
                    rvReviewList.getAdapter().notifyDataSetChanged();
                } else {
                    //以当前最后一项的位置作为插入起点
                    int currentLastPosition = rvReviewList.getAdapter().getItemCount() - 1;
                    mAdapterGoodsComment.addAll(list);
                    rvReviewList.getAdapter().notifyItemRangeInserted(currentLastPosition, list.size());
                }
                // Keeps load-more on only when this page was full.
                rvReviewList.loadMoreFinish(!noMoreData);
            }
        }else{
            slReviewList.setRefreshing(false);
            rvReviewList.loadMoreFinish(false);
        }
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, mainActivity.mFragmentTitleClickListener);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.text_detail_comment, null);
    }

    @Override
    public void onServerJsonParseErr(int rtnCode, String methodName, String urlHandle, int seqNum) {}

    @Override
    public void onServerOkResponse(int rtnCode, String urlHandle, String methodName, JSONObject response, int seqNum) throws JSONException {}

    @Override
    public boolean onServerErrResponse(String methodName, VolleyError error, String urlHandle, int seqNum) {
        // The first-load flag is cleared only by a successful response, so until then every
        // failure shows the first-load snack bar.
        if(isFirstVisitNet()){
            CustomSnackBar.showSnackForFirstVisitNetFailed(mFragmentView, this);
        }else{
            if (mPageNum == 1) {
                slReviewList.setRefreshing(false);
                CustomSnackBar.showSnackForRefreshFailed(mFragmentView, this);
            } else {
                rvReviewList.loadMoreFailed();
                // Rolling back lets the next load-more ask for the same page: a failed page 3 sets
                // the counter to 2, and the next increment asks for 3 again.
                mPageNum--;

                CustomSnackBar.showSnackForLoadMoreFailed(mFragmentView, this);
            }
        }
        return true;
    }

    @Override
    public String getTagGAScreenName() {
        return "Comment";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        return 47;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rlTitleLeft:
                processBack();

                break;
            //刷新失败后重试
            case 205:
                slReviewList.refreshAgainForClick();

                break;
            //加载更多失败后重试
            case 206:
                rvReviewList.loadMoreAgainForClick();

                break;
            //首次请求失败后重新请求
            case 207:
                pbLoading.setVisibility(View.VISIBLE);

                // Re-sends the request for the current mPageNum through the same listeners as the
                // first load.
                bindData(getBundle());
                break;

        }
    }

    /*******************************************************
     *
     * ////////////////////////////// 请求数据 //////////////////////////////
     *
     ******************************************************/

    /**
     * 下拉刷新
     */
    protected void requestCategoryFPComment() {
        // A refresh always restarts from page 1, so once the adapter exists the success handler
        // replaces the list.
        mPageNum = 1;
        requestComment();
    }

    /**
     * 加载更多
     */
    protected void requestCategoryNextComment() {
        // The counter moves before the request, so the response and error handlers see the page
        // that was asked for.
        mPageNum++;
        requestComment();
    }

    private void requestComment(){
        ProtocolGoods.getRequestCommentNew(mGoodsId, mPageNum, listener, errorListener);
    }
}
