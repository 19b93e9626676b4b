/*
 * Fills the goods cells of a home tab list from GoodsGeneralEntity items. onBindViewHolder takes
 * the item at the given position and picks an image URL for it. It then shows either a promotion
 * price or the normal price, and sets the like icon and like count. The shared click listener is
 * attached to the like view, and the row position is stored as that view's tag so the listener can
 * find the item. The spacer view is shown only for positions 0 and 1.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.manager.currency.PriceManager;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.GoodsGeneralEntity;
import com.selritix.jollychic.data.net.volley.HttpVolley;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * <p>description：首页标签的商品适配器</p>
 */
public class AdapterHomeTabGoods extends
		AdapterRecyclerBase<AdapterHomeTabGoods.GoodsViewHolder, GoodsGeneralEntity> {
	
	/**
	 * Shared by every cell's like view; the caller reads the tag to find out which position was
	 * tapped.
	 */
	private View.OnClickListener mOnClickListener;
	private SettingsManager mSettings;

	/**
	 * 构造
	 */
	public AdapterHomeTabGoods(Context context, List<GoodsGeneralEntity> list,
							   View.OnClickListener onClickListener){
		
		super(context, list);
		mOnClickListener = onClickListener;
		// Holds the image host and size settings used to build full image URLs.
		mSettings = SettingsManager.getSettingsManager(context);
	}

	/**
	 * 创建ViewHolder(流)
	 */
	@Override
	public GoodsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		
		int layoutId = R.layout.item_grid_home_tab_goods;
		// Passing false means the parent sizes the view but the list attaches it later, which a
		// RecyclerView needs.
		View view = getLayoutInflater().inflate(layoutId, viewGroup, false);
		return new GoodsViewHolder(view);
	}
	
	/**
	 * 绑定ViewHolder(流)
	 */
	@Override
	public void onBindViewHolder(GoodsViewHolder viewHolder, int position) {
		super.onBindViewHolder(viewHolder, position);
		
		GoodsGeneralEntity goodsEntity = getList().get(position);
		
		//商品图片
		String imgUri = goodsEntity.getImgUrl();
		// A full URL is built only when both the item's image path and the configured host are
		// non-empty; otherwise the thumbnail field is used as it is.
		if(!TextUtils.isEmpty(imgUri) && !TextUtils.isEmpty(mSettings.getCfgImgHostNew())){
			if(!imgUri.startsWith("http://")) {
				imgUri = BusinessCommon.fixImageUrl(mSettings.getCfgImgHostNew(),
						goodsEntity.getImgUrl(), mSettings.getCfgImgSX4());
			}
		}else{
			imgUri = goodsEntity .getGoodsThumb();
		}
		// The default drawable shows while the image loads, and also when imgUri is empty.
		viewHolder.nivImg.setDefaultImageResId(R.drawable.default_download);
		viewHolder.nivImg.setImageUrl(imgUri, HttpVolley.getInstance(getContext()).getImageLoader());
		
		//设置价格
		initPrice(goodsEntity, viewHolder.tvPrice);
		
		//设置喜欢数
		initGoodsCol(goodsEntity, viewHolder.tvLike, position);
		
		//前两个显示间隔
		if(position == 0 || position == 1){
			// Only the first two positions get the gap, so every later cell is drawn without it.
			ToolView.showOrHideView(View.VISIBLE, viewHolder.vSpace);
		}else{
			ToolView.showOrHideView(View.GONE, viewHolder.vSpace);
		}
	}
	
	//设置价格
	private void initPrice(GoodsGeneralEntity goodsEntity, TextView tvPrice){
		
		int fontColorDef = getContext().getResources().getColor(R.color.grey_font3);
		int fontColorHigh = getContext().getResources().getColor(R.color.red_ff0000);

		double shopPrice = goodsEntity.getShopPrice();
		double promotePrice = goodsEntity.getPromotePrice();
		// The promotion price is shown only when it is positive and below the shop price. For
		// example, shop 20 and promote 15 uses the styled text, while promote 0 or promote 25
		// falls back to the plain shop price.
		if(shopPrice > promotePrice && promotePrice > 0){
			SpannableString ssPromotePrice = BusinessLanguage.getSSPromotePrice(goodsEntity.
					getPromotePrice(), goodsEntity.getShopPrice(), fontColorHigh, fontColorDef,
					12, 10, false);
			tvPrice.setText(ssPromotePrice);
		}else{
			
			String price = PriceManager.getInstance()
					.getPriceUpWithSymbol(shopPrice);
			tvPrice.setText(price);
		}
	}
	
	//初始化选中状态
	private void initGoodsCol(GoodsGeneralEntity goodsEntity, TextView tvGoodsCol, int position){

		// The icon sits at the start (left) side of the text, and it depends only on the item's
		// wished flag.
		int iconId = goodsEntity.isWished() ? R.drawable.iv_like_md : R.drawable.iv_unlike_md;
		tvGoodsCol.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
		
		// A count of 0 or less shows no number, so only the icon is visible.
		String goodsCol = goodsEntity.getLikeCount() > 0 ? goodsEntity.getLikeCount() + "" : "";
		tvGoodsCol.setText(goodsCol);
		
		tvGoodsCol.setOnClickListener(mOnClickListener);
		// The tag is reset on every bind because recycled views keep the position of their earlier
		// row.
		tvGoodsCol.setTag(position);
	}
	
	/**
	 * ViewHolder
	 */
	class GoodsViewHolder extends BaseViewHolder {
		
		@BindView(R.id.niv_item_home_tab_img)
		NetworkImageView nivImg;
		
		@BindView(R.id.tv_item_home_tab_price)
		TextView tvPrice;
		
		@BindView(R.id.tv_item_home_tab_like)
		TextView tvLike;
		
		@BindView(R.id.v_item_home_tab_space)
		View vSpace;
		
		public GoodsViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
	
}
