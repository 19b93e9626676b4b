/*
 * Shows a goods item's review summary: average stars, review count and up to three reviews, with a
 * load-more link when there are more. The owner sets the response and error listeners, then calls
 * init, which finds the child views and starts the comment request with those listeners. The
 * parsed result comes back through commentHandle, and requests tied to the listener are cancelled
 * when the view leaves the window.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.R;
import com.selritix.jollychic.data.entity.server.CommentEntity;
import com.selritix.jollychic.data.entity.server.CommentEntityContainerEntity;
import com.selritix.jollychic.data.net.volley.HttpVolley;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolGoods;

import java.util.ArrayList;

public class DetailCommentView extends LinearLayout {
	protected final String TAG = DetailCommentView.class.getSimpleName();
	/**
	 * Guards init so the views are looked up and the request is sent only once per view.
	 */
	private boolean isLoadData = false;
	
	private TextView btnLoadMore, tvCommentNumber;
	private ProgressBar pbDetailComment;
	private RatingBar rbComment;
	private LinearLayout llReview;
	private View.OnClickListener mClickListener;
	
	private Response.JListener<String> listener;
	private Response.ErrorListener errorListener;
	private int mGoodsId;
	
	public DetailCommentView(Context context) {
		super(context);
	}

	public DetailCommentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// Inflated without attaching and then added, so this layout wraps the inflated layout as
		// its only direct child.
		View thisView = LayoutInflater.from(context).inflate(R.layout.view_detial_commend, this, false);
		addView(thisView);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Passes the listener and a fixed tag, so the same listener object given to init's request
		// must still be set here.
		HttpVolley.getInstance(ApplicationMain.instance).cancelAndFinishRequests(listener, "GoodsDetail-CommentView");
	}

	public void init(int goodsId){
		// Stored on every call, but after the first call no new request is made with it.
		mGoodsId = goodsId;
		if(!isLoadData){
			isLoadData = true;
			
			// The views must be found before initVariable and bindData use them.
			initView();
			initVariable();
			bindData();
			initListener();			
		}
	}
	
	private void initListener() {
	}

	private void initView() {
		rbComment = (RatingBar) findViewById(R.id.rbComment);
		tvCommentNumber = (TextView) findViewById(R.id.tvCommentNumber);
		pbDetailComment = (ProgressBar) findViewById(R.id.pbDetailComment);
		llReview = (LinearLayout) findViewById(R.id.llReview);
		
		btnLoadMore = (TextView) findViewById(R.id.btnLoadMore);
		btnLoadMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		btnLoadMore.getPaint().setAntiAlias(true);
	}

	private void initVariable() {
		tvCommentNumber.setText(R.string.rbComment_default_brackets);
	}

	private void bindData() {
		// Asks for the first page of comments. listener and errorListener must already be set,
		// because their values at this moment are what the request gets.
		ProtocolGoods.getRequestCommentNew(
				mGoodsId,
				1,
				listener, 
				errorListener
				);
	}

	/**
	 * Called by the owner with the parsed response. A null or empty comment list hides the whole
	 * view. Otherwise the average sets the rating, the count fills an HTML-formatted string, and
	 * the view is shown.
	 */
	public void commentHandle(CommentEntityContainerEntity entity){
		pbDetailComment.setVisibility(View.GONE);
		
		ArrayList<CommentEntity> list = entity.getComments();
		if(list != null && list.size()>0){
			double avg = entity.getAvg();
			rbComment.setRating((float)avg);
			addReviewItem(list);
			
			String _CommentNumber = getContext().getString(R.string.rbComment_brackets, String.valueOf(entity.getRowsCount()));
			
			tvCommentNumber.setText(Html.fromHtml(_CommentNumber));
			setVisibility(View.VISIBLE);
		}else{			
			tvCommentNumber.setText(R.string.rbComment_default_brackets);
			
			setVisibility(View.GONE);
		}
	}
	
	private void addReviewItem(ArrayList<CommentEntity> list) {
		// Clears earlier rows and resets the link first, so repeated calls replace rows rather
		// than add to them.
		llReview.removeAllViews();	
		
		btnLoadMore.setVisibility(View.GONE);
		btnLoadMore.setOnClickListener(null);
		
		// Caps the rows at three: five comments give three rows and a visible link, while three
		// comments give three rows and no link.
		for(int i=0;i<(list.size()>3?3:list.size());i++){
			CommentEntity review = list.get(i);
			View reviewItem = LayoutInflater.from(getContext()).inflate(R.layout.listitem_detail_comment, this, false);
			
			TextView tvUserName = (TextView)reviewItem.findViewById(R.id.tvUserName);
			RatingBar rbComment = (RatingBar)reviewItem.findViewById(R.id.rbComment);
			TextView tvCommentText = (TextView)reviewItem.findViewById(R.id.tvCommentText);
			TextView tvAddTime = (TextView)reviewItem.findViewById(R.id.tvAddTime);
			
			tvUserName.setText(review.getUserName());
			rbComment.setRating(review.getStar());
			tvCommentText.setText(review.getContent());
			tvAddTime.setText(review.getAddTime());
		
			llReview.addView(reviewItem);
		}
		
		if(list.size() > 3){
			btnLoadMore.setVisibility(View.VISIBLE);
			btnLoadMore.setOnClickListener(mClickListener);
		}
	}
	
	@Override
	public void setOnClickListener(View.OnClickListener mClickListener) {
		this.mClickListener = mClickListener;
	}
	
	public void setListener(Response.JListener<String> listener) {
		this.listener = listener;
	}
	
	public void setErrorListener(Response.ErrorListener errorListener) {
		this.errorListener = errorListener;
	}

}
