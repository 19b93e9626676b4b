/*
 * Feeds a RecyclerView with flash-sale goods rows, a footer and, in no-remind mode, a header at
 * position 0. Each row is drawn either as ongoing (progress, countdown, add-to-bag button) or as
 * coming soon (start time, follower count, remind button), and in no-remind mode every row uses
 * the coming-soon style. Every item holder is kept in mHolderList, and each bind records which
 * list entry the holder shows, so refreshTimeCountDown can redraw time text without rebinding. All
 * click targets share the constructor's listener and carry their list index as a tag.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import androidx.cardview.widget.CardView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.manager.currency.PriceManager;
import com.selritix.jollychic.common.tool.ToolDate;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessFlashSale;
import com.selritix.jollychic.presentation.model.parce.GoodsFlashSaleModel;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.adapter.base.BaseViewHolder;
import com.selritix.jollychic.ui.widget.TextViewTime;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * @Description 描述:提醒再抢列表
 */
public class AdapterRemindList extends AdapterRecyclerBase<BaseViewHolder, GoodsFlashSaleModel> {

    /**
     * Status codes compared with GoodsFlashSaleModel.getStatus(). Any other value is drawn as
     * ongoing in onBindViewHolder, but refreshTimeCountDown does not refresh it.
     */
    private final int STATUS_TAG_NOT_STARTING       = 1;
    private final int STATUS_TAG_STARTING           = 2;
    /**
     * View types returned by getItemViewType. onCreateViewHolder builds a plain holder for
     * TYPE_HEAD, an item holder for TYPE_MID and a footer holder for anything else.
     */
    private final byte TYPE_HEAD                     = 0;
    private final byte TYPE_MID                      = 1;
    private final byte TYPE_FOOT                     = 2;

    private View.OnClickListener                    mClickListener;
    /**
     * When true, the footer's ended-list card and the divider under the last item are shown.
     */
    private boolean                                 mNoMoreData;
    /**
     * When true, position 0 is a header, item positions shift down by one (see getAdjustPosition)
     * and every item is drawn as coming soon.
     */
    private boolean                                 mNoRemind;
    /**
     * Maps a holder's creation index to the list index it was last bound to. setList clears it so
     * that indexes into a replaced list are not reused by refreshTimeCountDown.
     */
    private HashMap<Integer, Integer>               mEntityHolderMap;
    /**
     * Every item holder created, in creation order, so a holder's position field is also its index
     * here.
     */
    private ArrayList<RemindListViewHolder>         mHolderList;
    /**
     * Next creation index given to a new item holder; it only grows, and the first holder gets 0.
     */
    private int                                     mHolderListIndex;

    public AdapterRemindList(Context context, List<GoodsFlashSaleModel> entityList,
                             View.OnClickListener onClickListener) {
        super(context, entityList);
        this.mNoMoreData = false;
        this.mNoRemind = false;
        this.mEntityHolderMap = new HashMap<>();
        this.mHolderList = new ArrayList<>();
        this.mHolderListIndex = 0;
        this.mClickListener = onClickListener;
    }

    @Override
    public void setList(List<GoodsFlashSaleModel> list) {
        mEntityHolderMap.clear();
        super.setList(list);
    }

    @Override
    public int getItemCount() {
        // Counts one row per item plus the footer, plus one more when the header is on. For
        // example, three items give 5 rows with the header (header 0, items 1–3, footer 4) and 4
        // rows without it (items 0–2, footer 3). An empty list still has the footer, and the
        // header when it is on.
        return mNoRemind
                ? (ToolList.isEmpty(getList()) ? 2 : getList().size() + 2)
                : (ToolList.isEmpty(getList()) ? 1 : getList().size() + 1);
    }

    @Override
    public int getItemViewType(int position) {
        int type;

        // With the header, position 0 is the header, 1..size are items and the rest is the footer;
        // with two items, that is 0 head, 1–2 items, 3 footer. Without the header, 0..size-1 are
        // items and everything else is the footer.
        if(mNoRemind){
            type = (position == 0 ? TYPE_HEAD : ((getList().size() > 0 && position > 0 && position <= getList().size()) ? TYPE_MID : TYPE_FOOT));
        }else{
            type = (position < 0 || position >= getList().size() ? TYPE_FOOT : TYPE_MID);
        }

        return type;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder;

        if(TYPE_MID == viewType){
            // The post-increment gives each new item holder the next creation index, which its
            // constructor uses to register itself in mHolderList.
            baseViewHolder = new RemindListViewHolder(getLayoutInflater().inflate(R.layout.listitem_remind_goods, parent, false), mHolderListIndex++);
        }else if(viewType == TYPE_HEAD){
            baseViewHolder = new BaseViewHolder(getLayoutInflater().inflate(R.layout.view_remind_header, parent, false));
        }else{
            baseViewHolder = new RemindListFootViewHolder(getLayoutInflater().inflate(R.layout.view_remind_foot, parent, false));
        }

        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseHolder, int position) {
        super.onBindViewHolder(baseHolder, position);
        int viewType = getItemViewType(position);

        if(viewType == TYPE_MID){
            RemindListViewHolder holder = ((RemindListViewHolder) baseHolder);
            // Removes the header offset to get the list index, then stores it under the holder's
            // creation index so refreshTimeCountDown knows which model this holder now shows. A
            // recycled holder simply overwrites its earlier entry.
            int realPos = getAdjustPosition(position);
            mEntityHolderMap.put(holder.position, realPos);

            GoodsFlashSaleModel goodsModel = getList().get(realPos);
            initViewCommon(holder, goodsModel, realPos);

            int status = goodsModel.getStatus();
            // In no-remind mode the model's status is ignored and the coming-soon layout is always
            // used.
            if(status == STATUS_TAG_NOT_STARTING || mNoRemind){
                setVisibilityByStatus(holder, STATUS_TAG_NOT_STARTING);
                initView4ComingSoon(goodsModel, holder.tvNextFlashTime,
                        holder.tvGoodsFollowing, holder.cvRemind, holder.tvRemind);

            }else{
                setVisibilityByStatus(holder, STATUS_TAG_STARTING);
                // The same countdown value feeds both the timer text and the decision whether
                // add-to-bag stays enabled.
                long countDownTime =  goodsModel.getCountdown();
                setCountDownTime(holder.tvFlashTime, holder.tvNextFlashTime, countDownTime, goodsModel);
                initView4OnGoing(goodsModel, countDownTime, holder.pbFlash,
                        holder.tvGoodsSoldNum, holder.cvAddToBag, holder.tvAddToBag);
            }

            // Heading and divider compare the item with its neighbours, so they take the list
            // index rather than the adapter position.
            showSeparateText(realPos, status, holder.tvSeparateText);
            showSeparateView(realPos, status, holder.viewSeparate);

        }else if (viewType == TYPE_FOOT){
            // Header rows are only inflated, never filled; only the footer depends on state here.
            showEndListView(mNoMoreData, (RemindListFootViewHolder)baseHolder);
        }
    }

    @SuppressWarnings("deprecation")
    private void initView4OnGoing(GoodsFlashSaleModel goodsModel, long countDownTime,
                                  ProgressBar pbFlash, TextView tvGoodsSoldNum, CardView cvAddToBag, TextView tvAddToBag){
        // Percent sold is truncated toward zero. For example, 150 of 400 sold gives 37, while 3 of
        // 400 gives 0.75, which is cut to 0 and then raised to 1 below so that an item with few
        // sales still shows some progress.
        int maxNum = goodsModel.getMaxSaleNum();
        int saleNum = goodsModel.getSaleNum();
        double temp = (double) saleNum / maxNum;
        int percent = Double.valueOf(100 * temp).intValue();

        // An item counts as sold out once sales reach or exceed the maximum; the bar is hidden and
        // the label switches to the sold-out text.
        if (saleNum >= maxNum) {
            pbFlash.setVisibility(View.GONE);
            tvGoodsSoldNum.setText(R.string.flash_sale_soldout);
        } else {
            pbFlash.setVisibility(View.VISIBLE);
            percent = percent <= 0 ? 1 : percent;
            pbFlash.setProgress(percent);
            tvGoodsSoldNum.setText(String.format(getContext().getResources().getString(R.string.flash_sale_total), "" + saleNum));
        }

        //抢购按钮是否可点击
        if(saleNum < maxNum && countDownTime > 0) {
            setAddToBagBtnStyle(true, cvAddToBag, tvAddToBag);
        }else {
            setAddToBagBtnStyle(false, cvAddToBag, tvAddToBag);
        }
    }

    /**
     * Enables or disables the add-to-bag card and recolours both card and label in either case, so
     * a recycled card from the other state is fully repainted. Only the disabled style sets the
     * card's elevation, to zero.
     */
    private void setAddToBagBtnStyle(boolean isEnable, CardView cvAddToBag, TextView tvAddToBag){
        cvAddToBag.setEnabled(isEnable);

        if(isEnable){
            tvAddToBag.setTextColor(getContext().getResources().getColor(R.color.text_address_value_color));
            cvAddToBag.setCardBackgroundColor(getContext().getResources().getColor(R.color.white));
        }else{
            tvAddToBag.setTextColor(getContext().getResources().getColor(R.color.tv_out_of_stock_color));
            cvAddToBag.setCardBackgroundColor(getContext().getResources().getColor(R.color.payment_btn_cod_un_enable));
            cvAddToBag.setCardElevation(0);
        }
    }

    @SuppressWarnings("deprecation")
    private void initView4ComingSoon(GoodsFlashSaleModel goodsModel, TextView tvNextFlashTime,
                                     TextView tvGoodsFollowing, CardView cvRemind, TextView tvRemind){
        // The follower count is formatted into the flash_sale_following text. This path then sets
        // the start-time label and remind style and never touches the countdown timer.
        tvGoodsFollowing.setText(
                String.format(getContext().getResources().getString(R.string.flash_sale_following), "" + goodsModel.getFollowNum())
        );

        setComingSoonFlashTimeCount(tvNextFlashTime, goodsModel);
        setRemindBtnStyle(cvRemind, tvRemind, goodsModel.getIsFollow());
    }

    /**
     * 设置Coming soon状态开始秒杀时间
     * @param tvNextFlashTime  开始秒杀时间控件
     * @param goodsModel       秒杀活动
     */
    private void setComingSoonFlashTimeCount(TextView tvNextFlashTime, GoodsFlashSaleModel goodsModel) {
        // Month names come from the arrMouth string array, indexed by zero-based month.
        String[] arrMouth = getContext().getResources().getStringArray(R.array.arrMouth);
        long startTimeTemp = goodsModel.getStartTime();
        // getStartTime is in seconds and is scaled to milliseconds for Date. Formatting uses the
        // device's default time zone.
        Date startDate = new Date(startTimeTemp*1000);
        SimpleDateFormat formate = new SimpleDateFormat("MM-dd HH:mm");
        String temp = formate.format(startDate);
        // The fixed-width "MM-dd HH:mm" text is sliced by position. The first two characters give
        // the month number (month 3 picks arrMouth[2]), characters 3–4 give the day, and
        // everything from index 6 gives hour and minute for formatStartTime.
        int m = Integer.parseInt(temp.substring(0, 2));
        String d = temp.substring(3, 5);
        String h = temp.substring(6);

        tvNextFlashTime.setText(BusinessFlashSale.formatStartTime(d, arrMouth[m - 1], h, getContext().getString(R.string.flash_sale_start_at)));
    }

    @SuppressWarnings("deprecation")
    private void setRemindBtnStyle(CardView cvRemind, TextView tvRemind, int isFollow){
        if (isFollow == 1) {//已关注
            tvRemind.setText( R.string.goodsFetail_no_remind );
            tvRemind.setTextColor(getContext().getResources().getColor(R.color.payment_btn_cod_un_enable));
            cvRemind.setCardBackgroundColor(getContext().getResources().getColor(R.color.grey_e0e0e0));
            cvRemind.setCardElevation(0);
        } else {//未关注
            tvRemind.setText( R.string.goodsDetail_remind );
            tvRemind.setTextColor(getContext().getResources().getColor(R.color.grey_font3));
            cvRemind.setCardBackgroundColor(getContext().getResources().getColor(R.color.white));
            cvRemind.setCardElevation((float) 4);
        }
    }

    /**
     * 设置秒杀活动秒杀时间
     * @param tvFlashTime      秒杀时间
     * @param tvNextFlashTime  下一场提示 / 开始秒杀时间
     * @param countDownTime    秒杀活动倒计时时间
     * @param goodsFlashSaleModel 秒杀活动
     */
    private void setCountDownTime(TextViewTime tvFlashTime, TextView tvNextFlashTime, long countDownTime, GoodsFlashSaleModel goodsFlashSaleModel){
        // A zero or negative countdown means time is up: the timer is hidden and the label shows
        // the time-up text. Otherwise getShowCountdown decides, and only 1 shows the timer with
        // the "ends in" label.
        if (countDownTime <= 0) {
            //秒杀时间用完
            tvFlashTime.setVisibility(View.GONE);
            tvNextFlashTime.setVisibility(View.VISIBLE);
            tvNextFlashTime.setText(R.string.flash_sale_timeup);
        } else {
            if(goodsFlashSaleModel.getShowCountdown() == 1){
                tvFlashTime.setVisibility(View.VISIBLE);
                tvNextFlashTime.setVisibility(View.VISIBLE);
                //转化小时，分，秒
                int temp[] = ToolDate.getHourMinSecond(goodsFlashSaleModel.getCountdown());
                tvFlashTime.refreshTime(temp[0], temp[1], temp[2]);
                tvNextFlashTime.setText(R.string.home_fs_end_in);

            }else{
                tvFlashTime.setVisibility(View.GONE);
                tvNextFlashTime.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示秒杀列表分割条文字信息
     * @param realPos      去掉头部后，列表真实位置
     * @param status       当前商品(秒杀活动状态[1未开始,2进行中])
     * @param tvSeparate   秒杀列表附加说明信息
     */
    private void showSeparateText(int realPos, int status, TextView tvSeparate){
        // Fake bold is set on the view's own paint at each bind, making the heading bold without a
        // bold typeface.
        TextPaint tPaint = tvSeparate.getPaint();
        tPaint.setFakeBoldText(true);

        if(realPos == 0){//当前视图位置为header下面第一个位置
            // The first item always carries a heading, chosen by its status, and no-remind mode
            // forces the coming-soon one.
            if(status == STATUS_TAG_NOT_STARTING || mNoRemind){
                tvSeparate.setVisibility(View.VISIBLE);
                tvSeparate.setText(R.string.flash_sale_comingsoon);

            }else{
                tvSeparate.setVisibility(View.VISIBLE);
                tvSeparate.setText(R.string.flash_sale_ongoing);
            }
        }else{//当前视图位置为header下面第其它位置
            // Later items show the coming-soon heading only where an ongoing item is followed by a
            // not-started one; for example, statuses 2,2,1,1 put it on the third item only.
            GoodsFlashSaleModel goodsModel = getList().get(realPos - 1);
            int previousStatus = goodsModel.getStatus();
            if(previousStatus == STATUS_TAG_STARTING && status == STATUS_TAG_NOT_STARTING){
                tvSeparate.setVisibility(View.VISIBLE);
                tvSeparate.setText(R.string.flash_sale_comingsoon);

            }else{
                tvSeparate.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 展示秒杀列表分割条
     * @param realPos         去掉头部后，列表真实位置
     * @param status          当前商品(秒杀活动状态[1未开始,2进行中])
     * @param viewSeparate    秒杀列表分割条
     */
    private void showSeparateView(int realPos, int status, View viewSeparate){
        // The divider appears under an ongoing item whose next item has not started; statuses
        // 2,2,1 show it on the second item only.
        if(realPos < getList().size() - 1){//当前视图位置不为最后一个
            GoodsFlashSaleModel goodsModel = getList().get(realPos + 1);
            int soonStatus = goodsModel.getStatus();
            if(status == STATUS_TAG_STARTING && soonStatus == STATUS_TAG_NOT_STARTING){
                viewSeparate.setVisibility(View.VISIBLE);
            }else{
                viewSeparate.setVisibility(View.GONE);
            }

        }else{//当前视图位置为最后一个
            // The last item gets the divider only when no more data will be loaded, which matches
            // the footer's ended-list card.
            if(mNoMoreData){
                viewSeparate.setVisibility(View.VISIBLE);
            }else{
                viewSeparate.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 根据商品状态，控制视图控件的隐藏显示
     * @param holder 控件列表
     * @param status 商品状态
     */
    private void setVisibilityByStatus(RemindListViewHolder holder, int status){
        // Status 1 swaps in the remind button, follower count and start-time label. Status 2 swaps
        // in add-to-bag, sold count, progress bar and timer, and leaves the start-time label's
        // visibility to setCountDownTime.
        switch (status){
            case STATUS_TAG_NOT_STARTING:
                holder.cvAddToBag.setVisibility(View.GONE);
                holder.cvRemind.setVisibility(View.VISIBLE);
                holder.tvGoodsSoldNum.setVisibility(View.GONE);
                holder.pbFlash.setVisibility(View.GONE);
                holder.tvGoodsFollowing.setVisibility(View.VISIBLE);
                holder.tvFlashTime.setVisibility(View.GONE);
                holder.tvNextFlashTime.setVisibility(View.VISIBLE);
                break;

            case STATUS_TAG_STARTING:
                holder.cvAddToBag.setVisibility(View.VISIBLE);
                holder.cvRemind.setVisibility(View.GONE);
                holder.tvGoodsSoldNum.setVisibility(View.VISIBLE);
                holder.pbFlash.setVisibility(View.VISIBLE);
                holder.tvGoodsFollowing.setVisibility(View.GONE);
                holder.tvFlashTime.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Fills name, image and price, then refreshes the click wiring. The image loads only for a
     * non-empty getImgUrl, with the full address built by BusinessCommon.fixImageUrl from the
     * configured image host and size setting.
     */
    private void initViewCommon(RemindListViewHolder holder, GoodsFlashSaleModel goodsFlashSaleModel, int realPos) {
        holder.tvGoodsName.setText(goodsFlashSaleModel.getGoodsName());

        String thumbUrl = goodsFlashSaleModel.getImgUrl();
        if (!TextUtils.isEmpty(thumbUrl)) {
            String imageUrl = BusinessCommon.fixImageUrl(SettingsManager.getSettingsManager(getContext()).getCfgImgHostNew(), thumbUrl,
                    SettingsManager.getSettingsManager(getContext()).getCfgImgSX4());
            ToolView.setNetworkImage(holder.nivGoods, imageUrl);
        }


        //设置商品价格
        double shopPrice = goodsFlashSaleModel.getGoodsPrice();//商品原价
        double flashPrice = goodsFlashSaleModel.getFlashSalePrice();//商品秒杀价
        StringBuilder sb = new StringBuilder();
        // The flash price counts as a discount only when it is positive and below the original.
        // For example, original 20 with flash 12 shows 12 with its currency symbol in
        // tvGoodsPriceOff and 20 struck through in tvGoodsPrice. A flash price of 0, or one not
        // below the original, shows just the original with its symbol.
        if (shopPrice > flashPrice && flashPrice > 0) {
            holder.tvGoodsPriceOff.setVisibility(View.VISIBLE);
            holder.tvGoodsPriceOff.setText(PriceManager.getInstance().getPriceUpWithSymbol(flashPrice));

            sb.append(PriceManager.getInstance().getPriceUp(shopPrice));//商品原价
            SpannableString mspPrice = new SpannableString(sb.toString());
            // The strikethrough covers the whole price text, from 0 to its length.
            mspPrice.setSpan(new StrikethroughSpan(), 0, sb.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvGoodsPrice.setText(mspPrice);
            //商品折扣率
            holder.tvOff.setText(BusinessCommon.formatText(goodsFlashSaleModel.getDiscountShow()));

        } else {
            holder.tvOff.setVisibility(View.GONE);
            holder.tvGoodsPriceOff.setVisibility(View.GONE);
            holder.tvGoodsPrice.setText(PriceManager.getInstance().getPriceUpWithSymbol(shopPrice));
        }


        setClickListener(holder, mClickListener, realPos);
    }

    /**
     * 当没有更多数据时，显示Ended List
     * @param noMoreData  是否是最后一页
     * @param holder      尾页列表布局
     */
    private void showEndListView(boolean noMoreData, RemindListFootViewHolder holder){
        if(noMoreData){
            holder.rlEndedList.setVisibility(View.VISIBLE);
            // The end card uses the shared listener but gets no tag, unlike item targets.
            holder.rlEndedList.setOnClickListener(mClickListener);
        }else{
            holder.rlEndedList.setVisibility(View.GONE);
        }
    }

    private int getAdjustPosition(int position){
        // With the header, adapter position 1 maps to list index 0.
        return mNoRemind ? position - 1 : position;
    }

    private void setClickListener(RemindListViewHolder holder, View.OnClickListener onClickListener, int realPos) {
        // Listeners are attached only on a holder's first bind, but tags are rewritten on every
        // bind. A recycled row therefore always reports its current list index through getTag.
        if (!holder.cvRemind.hasOnClickListeners()) {
            holder.cvRemind.setOnClickListener(onClickListener);
        }

        if (!holder.cvAddToBag.hasOnClickListeners()) {
            holder.cvAddToBag.setOnClickListener(onClickListener);
        }

        if(!holder.llLayout.hasOnClickListeners()){
            holder.llLayout.setOnClickListener(onClickListener);
        }

        holder.cvRemind.setTag(realPos);
        holder.cvAddToBag.setTag(realPos);
        holder.llLayout.setTag(realPos);
    }

    public void setNoMoreData(boolean noMoreData) {
        this.mNoMoreData = noMoreData;
    }

    public boolean isNoRemind() {
        return mNoRemind;
    }

    public void setNoRemind(boolean mNoRemind) {
        // Read by getItemCount, getItemViewType and each bind, so it changes both positions and
        // layouts on the next layout pass.
        this.mNoRemind = mNoRemind;
    }

    public void refreshTimeCountDown(){
        // Redraws time text for each holder bound since the last setList: ongoing items get their
        // current countdown, and not-started ones get their start time again. A holder is fetched
        // from mHolderList by the map key, which works because its creation index equals its index
        // there. The stored realPos indexes getList() directly.
        Set<Integer> keySet = mEntityHolderMap.keySet();
        if(!keySet.isEmpty()){
            for(Integer key : keySet){
                Integer realPos = mEntityHolderMap.get(key);
                RemindListViewHolder viewHolder = mHolderList.get(key);
                GoodsFlashSaleModel goodsModel = getList().get(realPos);
                if(goodsModel.getStatus() == STATUS_TAG_STARTING){
                    setCountDownTime(viewHolder.tvFlashTime, viewHolder.tvNextFlashTime, goodsModel.getCountdown(), goodsModel);
                }else if(goodsModel.getStatus() == STATUS_TAG_NOT_STARTING){
                    setComingSoonFlashTimeCount(viewHolder.tvNextFlashTime, goodsModel);
                }
            }
        }
    }

    /**
     * Item row holder whose constructor adds it to the adapter's mHolderList before ButterKnife
     * fills the annotated fields. It has to be built only through onCreateViewHolder so that its
     * position stays equal to its index in that list.
     */
    class RemindListViewHolder extends BaseViewHolder {
        @BindView(R.id.nivGoods)             NetworkImageView nivGoods;
        @BindView(R.id.tvGoodsName)          TextView tvGoodsName;
        @BindView(R.id.tvFlashFollowing)     TextView tvGoodsFollowing;
        @BindView(R.id.tvFlashTime)          TextViewTime tvFlashTime;
        @BindView(R.id.tvNextFlashTime)      TextView tvNextFlashTime;
        @BindView(R.id.tvGoodsPriceOff)      TextView tvGoodsPriceOff;
        @BindView(R.id.tvOff)                TextView tvOff;
        @BindView(R.id.tvGoodsPrice)         TextView tvGoodsPrice;
        @BindView(R.id.tvFlashGoodsSoldNum)  TextView tvGoodsSoldNum;
        @BindView(R.id.pbFlash)              ProgressBar pbFlash;
        @BindView(R.id.tvFlashRemind)        TextView tvRemind;
        @BindView(R.id.tvAddToBag)           TextView tvAddToBag;
        @BindView(R.id.cvAddToBag)           CardView cvAddToBag;
        @BindView(R.id.cvFlashRemind)        CardView cvRemind;
        @BindView(R.id.tvSeparateText)       TextView tvSeparateText;
        @BindView(R.id.llLayout)             LinearLayout llLayout;
        @BindView(R.id.viewSeparator)        View viewSeparate;

        /**
         * Creation index from onCreateViewHolder, used as the key in mEntityHolderMap and as the
         * index into mHolderList.
         */
        public int position;

        public RemindListViewHolder(View v, int position) {
            super(v);
            this.position = position;
            mHolderList.add(this);
            ButterKnife.bind(this, v);
        }
    }

    class RemindListFootViewHolder extends BaseViewHolder {
        /**
         * The single bound card, shown or hidden by showEndListView according to mNoMoreData.
         */
        @BindView(R.id.rlEndedList) CardView rlEndedList;

        public RemindListFootViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
