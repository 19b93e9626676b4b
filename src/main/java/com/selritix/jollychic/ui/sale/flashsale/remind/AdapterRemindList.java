/*
 * Lists flash-sale goods in a RecyclerView, optionally with one header row before them. When
 * hasHeader is set, getItemCount and getItemViewType add a slot at position 0, and bindItemHolder
 * moves each adapter position back to a list index before binding. Each item row decides whether
 * to show a tag above itself by comparing its status and start time with the previous goods in the
 * list. The row then hands the goods to a FlashSaleGoodsHolder for display. A tag therefore
 * appears only where the status or the start time changes from one entry to the next.
 */
package com.selritix.jollychic.ui.sale.flashsale.remind;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.ui.other.func.helper.DateFormatter;
import com.selritix.jollychic.ui.sale.flashsale.FlashSaleGoodsHolder;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleBean;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdapterRemindList extends AdapterRecyclerBase<RecyclerView.ViewHolder, GoodsFlashSaleBean> {

    private final int viewTypeItem = 1;
    private final int viewTypeLoading = 2;

    /**
     * getItemViewType returns these values, and createItemHolder treats every type other than
     * viewTypeNormal as the header.
     */
    private final byte viewTypeHeader = 0;
    private final byte viewTypeNormal = 1;

    private View.OnClickListener clickListener;
    private boolean hasHeader = false;
    /**
     * Formats the start times shown in coming-soon tags.
     */
    private DateFormatter dateHelper = new DateFormatter();

    public AdapterRemindList(Context mContext, List<GoodsFlashSaleBean> list, View.OnClickListener mClickListener) {
        super(mContext, list);
        this.clickListener = mClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void setList(List<GoodsFlashSaleBean> list) {
        super.setList(list);
    }

    @Override
    public int getItemCount() {
        // The header adds one row ahead of the data, so 5 goods give 6 rows.
        return hasHeader ? getList().size() + 1 : getList().size();
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader) {
            return position == 0 ? viewTypeHeader : viewTypeNormal;
        }
        return viewTypeNormal;
    }

    /**
     * Any view type other than 1 gets the header layout, which has no fields to bind.
     */
    public BaseViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewTypeNormal == viewType) {
            View itemView = getLayoutInflater().inflate(R.layout.listitem_remind_goods, parent, false);
            return new RemindListViewHolder(itemView);
        }
        return new BaseViewHolder(getLayoutInflater().inflate(R.layout.view_remind_header, parent, false));
    }

    public void bindItemHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Header rows get nothing beyond the base binding; only item rows read goods data.
        if (holder.getItemViewType() == viewTypeNormal) {
            RemindListViewHolder viewHolder = (RemindListViewHolder) holder;
            // With a header, adapter position 3 becomes list index 2, and the tag logic below
            // works on list indexes as well.
            position = toDataPosition(position);
            GoodsFlashSaleBean goods = (GoodsFlashSaleBean) getList().get(position);

            viewHolder.updateStatusTag(position, goods.getStatus(), goods.getStartTime());
            viewHolder.bindGoods(goods, position);
        }
    }

    private int toDataPosition(int position) {
        if (hasHeader) {                                                                            //Skip the header row
            position--;
        }
        return position;
    }

    class RemindListViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_flash_remind_list_tag)
        TextView tvStatusTag;
        @BindView(R.id.ll_layout)
        LinearLayout llContainer;

        private FlashSaleGoodsHolder goodsHolder;

        RemindListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            goodsHolder = new FlashSaleGoodsHolder(itemView, clickListener);
        }

        /**
         * The top margin is reset first, because a recycled row may still carry the 16dp gap set
         * by showComingSoon. For example, take statuses [2, 1, 1] with start times [t, s, s] and
         * no header. Index 0 shows Ongoing. Index 1 shows coming soon with s, because a status 2
         * entry comes before it. Index 2 hides its tag, because its start time equals the one
         * before it.
         */
        private void updateStatusTag(int position, int status, long startTime) {
            ((RecyclerView.LayoutParams) llContainer.getLayoutParams()).setMargins(0, 0, 0, 0);
            if (position == 0) {                                                                   //The first item always shows a tag
                ViewUtils.show(tvStatusTag);
                if (status == 1 || hasHeader) {                                                     //Status 1 or a list with header: the text is Ready
                    tvStatusTag.setText(getContext().getString(R.string.theme_sale_ready));
                } else {                                                                            //The rest of the status, the text is Ongoing
                    tvStatusTag.setText(R.string.flash_sale_ongoing);
                }

            } else {                                                                                //Other items are compared with the previous item
                List<GoodsFlashSaleBean> goodsList = getList();
                GoodsFlashSaleBean lastGood = goodsList.get(position - 1);
                int lastStatus = lastGood.getStatus();

                if (status == 1 && lastStatus == 2) {                                               //Previous item has status 2 and the current one status 1: show coming soon
                    showComingSoon(startTime, tvStatusTag, llContainer);

                } else if (status == 1){                                                            //Status 1: show the tag only when the start time changes
                    long lastStartTime = ((GoodsFlashSaleBean) getList().get(position - 1)).getStartTime();
                    if (startTime != lastStartTime) {
                        showComingSoon(startTime, tvStatusTag, llContainer);
                    } else {
                        ViewUtils.hide(tvStatusTag);
                        tvStatusTag.setVisibility(View.GONE);
                    }
                } else {                                                                            //Any other status: no tag
                    ViewUtils.hide(tvStatusTag);
                }
            }
        }

        /**
         * startTime is in seconds and is multiplied by 1000 for Date. Locale.US keeps Latin digits
         * in the date. The 16dp top margin opens a gap above each new group.
         */
        private void showComingSoon(long startTime, TextView tvStatusTag, View llContainer) {
            ViewUtils.show(tvStatusTag);
            String showStr = getContext().getString(R.string.coming_soon) + "   \u202d" +          //Keep the date left-to-right in right-to-left layouts
                    dateHelper.formatDateWithLocale(new Date(startTime * 1000L), dateHelper.getShortDateTimePattern(), Locale.US) +
                    "\u202c";
            tvStatusTag.setText(showStr);

            ((RecyclerView.LayoutParams) llContainer.getLayoutParams()).setMargins(0, DensityUtil.dpToPx(getContext(), 16.0F), 0, 0);
        }

        /**
         * Display type 0 is used for status 1 goods, and for every row when there is a header.
         * Otherwise the status value itself is passed as the display type.
         */
        public void bindGoods(GoodsFlashSaleBean good, int position) {
            boolean isFlashSaleGoods = 1 == good.getStatus();
            if (hasHeader || isFlashSaleGoods) {
                goodsHolder.setDisplayType(0);
            } else {
                goodsHolder.setDisplayType(good.getStatus());
            }
            goodsHolder.bindGoods(good, position);
        }
    }

    public boolean getHasHeader() {
        return hasHeader;
    }

    /**
     * Only stores the flag. The row count and every position shift with it, so the list has to be
     * refreshed after this call.
     */
    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }
}
