/*
 * Shows message-center rows in a RecyclerView, choosing one of three row layouts per message from
 * mMainType and the message's images. getItemViewType picks the view type, and onCreateViewHolder
 * inflates the matching holder. onBindViewHolder sets the unread dot and time for each row, then
 * fills title and images through initGoodsImg, showOrderImgView or showNoImgView depending on the
 * holder's class. mMainType, fixed at construction, decides which of the order, news or daily
 * sub-entities of a MessageNewEntity is read.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolDate;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.MessageNewEntity;
import com.selritix.jollychic.data.entity.serial.NotificationDailyEntity;
import com.selritix.jollychic.data.entity.serial.NotificationNewsEntity;
import com.selritix.jollychic.data.entity.serial.NotificationOrderEntity;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 消息中心adapter
 */
public class AdapterMessage extends AdapterRecyclerBase<AdapterMessage.MessageViewHolder, MessageNewEntity> {
    /**
     * MESSAGE_READ is compared with the message status, while the other three are view types;
     * MESSAGE_READ and MESSAGE_ORDER_IMAGE_VIEW share the value 1 but are never compared with each
     * other.
     */
    private static final int MESSAGE_READ = 1;
    private static final int MESSAGE_ORDER_IMAGE_VIEW = 1;
    private static final int NO_GOODS_VIEW = 2;
    private static final int MESSAGE_DAILY_VIEW = 3;

    /**
     * Selects the sub-entity read in getItemViewType and showNoImgView: 1001 reads
     * getNotificationOrder, 1002 getNotificationNews and 1003 getNotificationDaily, while any
     * other value falls to the default branches.
     */
    private int mMainType;

    public AdapterMessage(Context context, List<MessageNewEntity> messageList, int mainType) {
        super(context, messageList);
        mMainType = mainType;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        MessageViewHolder viewHolder;
        switch (viewType) {
            case MESSAGE_ORDER_IMAGE_VIEW:
                viewHolder = new MessageOrderImgViewHolder(getLayoutInflater().inflate(R.layout.item_list_messaget_order, viewGroup, false));
                break;
            case NO_GOODS_VIEW:
                viewHolder = new MessageViewHolder(getLayoutInflater().inflate(R.layout.item_list_messaget_no_goods, viewGroup, false));
                break;
            case MESSAGE_DAILY_VIEW:
                viewHolder = new MessageDailyViewHolder(getLayoutInflater().inflate(R.layout.item_list_message_daily_recommend, viewGroup, false));
                break;
            default:
                // Unknown view types fall back to the same plain layout as NO_GOODS_VIEW.
                viewHolder = new MessageViewHolder(getLayoutInflater().inflate(R.layout.item_list_messaget_no_goods, viewGroup, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Starts as NO_GOODS_VIEW, so a mMainType outside 1001 to 1003 always gets the plain row.
        int viewType = NO_GOODS_VIEW;
        MessageNewEntity messageEntity = getList().get(position);
        switch (mMainType) {
            case 1001:
                // Only a null URL selects the plain row; any non-null string, even an empty one,
                // picks the image row.
                viewType = messageEntity.getNotificationOrder().getImgUrl() != null ? MESSAGE_ORDER_IMAGE_VIEW : NO_GOODS_VIEW;
                break;
            case 1002:
                viewType = messageEntity.getNotificationNews().getImgUrl() != null ? MESSAGE_ORDER_IMAGE_VIEW : NO_GOODS_VIEW;
                break;
            case 1003:
                // Daily rows carry a URL list: a list of two URLs yields MESSAGE_DAILY_VIEW (3),
                // while an empty list gives NO_GOODS_VIEW (2).
                viewType = !ToolList.isEmpty(messageEntity.getNotificationDaily().getImgUrl()) ? MESSAGE_DAILY_VIEW : NO_GOODS_VIEW;
                break;
            default:
                break;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(MessageViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        MessageNewEntity messageEntity = getList().get(position);
        //消息是否已读
        int messageState = messageEntity.getStatus() == MESSAGE_READ ? View.INVISIBLE : View.VISIBLE;
        // A status of 1 hides the dot with INVISIBLE, which keeps its space in the layout; any
        // other status shows it.
        ToolView.showOrHideView(messageState, viewHolder.ivNewTipImg);

        viewHolder.tvMessageTime.setText(ToolDate.getDateFormat4Message(messageEntity.getAddTime()));

        // The subclass checks come before the else branch because both holder subclasses extend
        // MessageViewHolder, so only the plain holder reaches showNoImgView.
        if (viewHolder instanceof MessageDailyViewHolder) {
            MessageDailyViewHolder dailyViewHolder = (MessageDailyViewHolder) viewHolder;
            initGoodsImg(dailyViewHolder.sdViewGoodsImg1, dailyViewHolder.sdViewGoodsImg2, messageEntity);
            dailyViewHolder.tvTitleName.setText(messageEntity.getNotificationDaily().getMsg());
        } else if (viewHolder instanceof MessageOrderImgViewHolder) {
            MessageOrderImgViewHolder orderImgViewHolder = (MessageOrderImgViewHolder) viewHolder;
            showOrderImgView(orderImgViewHolder, messageEntity);
        } else {
            showNoImgView(viewHolder,messageEntity);
        }
    }

    private void initGoodsImg(NetworkImageView goodsImg1, NetworkImageView goodsImg2, MessageNewEntity messageEntity) {
        NotificationDailyEntity notificationDailyEntity = messageEntity.getNotificationDaily();
        List<String> goodsImgUrlList = notificationDailyEntity.getImgUrl();
        // Nothing is changed when the list is empty, leaving both images as the layout or a
        // previous bind left them.
        if (ToolList.isEmpty(goodsImgUrlList)) {
            return;
        }

        ToolView.showOrHideView(View.VISIBLE, goodsImg1,goodsImg2);

        ToolView.setNetworkImage(goodsImg1, notificationDailyEntity.getImgUrl().get(0));
        // With one URL only goodsImg1 is loaded; goodsImg2 is made visible above but gets no URL
        // here.
        if (goodsImgUrlList.size() >= 2) {
            ToolView.setNetworkImage(goodsImg2, notificationDailyEntity.getImgUrl().get(1));
        }

    }

    /**
     * 显示带图的订单消息
     * @param messageOrderImgViewHolder holder
     * @param messageEntity msg
     */
    private void showOrderImgView(MessageOrderImgViewHolder messageOrderImgViewHolder, MessageNewEntity messageEntity) {
        NotificationOrderEntity notificationOrderEntity = messageEntity.getNotificationOrder();
        // A missing order sub-entity returns before the image and title are set, so the holder
        // keeps whatever it showed before.
        if (notificationOrderEntity == null) {
            return;
        }

        ToolView.setNetworkImage(messageOrderImgViewHolder.nivGoodsImg, notificationOrderEntity.getImgUrl());
        messageOrderImgViewHolder.tvTitleName.setText(notificationOrderEntity.getMsg());

    }

    /**
     * 显示不带图的消息
     * @param messageViewHolder holder
     * @param messageEntity msg
     */
    private void showNoImgView(MessageViewHolder messageViewHolder, MessageNewEntity messageEntity) {
        // Takes the message text from the sub-entity matching mMainType; for any other main type
        // the title is left unset.
        switch (mMainType) {
            case 1001:
                NotificationOrderEntity orderDaily = messageEntity.getNotificationOrder();
                messageViewHolder.tvTitleName.setText(orderDaily.getMsg());
                break;
            case 1002:
                NotificationNewsEntity newsDaily = messageEntity.getNotificationNews();
                messageViewHolder.tvTitleName.setText(newsDaily.getMsg());
                break;
            case 1003:
                NotificationDailyEntity notificationDaily = messageEntity.getNotificationDaily();
                messageViewHolder.tvTitleName.setText(notificationDaily.getMsg());
                break;
            default:
                break;
        }
    }

    class MessageViewHolder extends BaseViewHolder {
        /**
         * These fields stay package-private so the binder classes in the same package can assign
         * and clear them.
         */
        @BindView(R.id.cardView_message_goods)
        CardView cvMessage;
        @BindView(R.id.iv_message_item_list_new_icon)
        ImageView ivNewTipImg;
        @BindView(R.id.tv_message_item_list_title_name)
        TextView tvTitleName;
        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;

        MessageViewHolder(View itemView) {
            super(itemView);
            // ButterKnife picks the binder from the runtime class of this, so a required view id
            // missing from itemView throws here.
            ButterKnife.bind(this, itemView);
        }
    }

    class MessageDailyViewHolder extends MessageViewHolder {
        /**
         * Daily recommendations show two images; initGoodsImg loads the first two URLs of the list
         * into them.
         */
        @BindView(R.id.sdView_message_item_list_goods_img1)
        NetworkImageView sdViewGoodsImg1;
        @BindView(R.id.sdView_message_item_list_goods_img2)
        NetworkImageView sdViewGoodsImg2;

        MessageDailyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class MessageOrderImgViewHolder extends MessageViewHolder {
        /**
         * Loaded by showOrderImgView from the order sub-entity's single image URL.
         */
        @BindView(R.id.niv_goods_img)
        NetworkImageView nivGoodsImg;

        public MessageOrderImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
