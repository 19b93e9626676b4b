/*
 * Shows a member gift card in checkout from a CheckoutContainerModel's notice info. The adapter
 * passes the activity and a single model to its base. bindItem reads the model at the position,
 * and bindNotice fills the card only when notice info exists, hiding it when the message is empty.
 * Both bind entry points lead to bindItem.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;
import com.selritix.jollychic.ui.account.checkout.model.NoticeInfoModel;

/**
 * 会员礼物显示adapter
 */
public class AdapterMemberGift extends AdapterBase4DA {

    public AdapterMemberGift(ActivityAnalyticsBase activity, CheckoutContainerModel model) {
        super(activity, model);
    }

    @Override
    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching builds the row's params from the parent.
        // The holder then replaces them with its own.
        View view = getInflater().inflate(R.layout.item_list_checkout_gift, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(@NonNull ViewHolder holder, int position) {
        super.bindHolder(holder, position);

        // The element at the position must be a CheckoutContainerModel, or the cast throws.
        final CheckoutContainerModel entity = (CheckoutContainerModel) getDataList().get(position);

        bindNotice(holder, entity);
    }

    private void bindNotice(ViewHolder holder, CheckoutContainerModel entity) {
        NoticeInfoModel infoModel = entity.getNoticeInfo();
        // With no notice info nothing is set, so a recycled holder keeps its previous visibility
        // and texts.
        if (infoModel != null) {
            // TextUtils.isEmpty treats both null and "" as empty, so either one hides the card.
            holder.cvMember.setVisibility((TextUtils.isEmpty(infoModel.getMessage())) ? View.GONE : View.VISIBLE);
            holder.tvMemberInfo.setText(infoModel.getMessage());
            // The quantity is always one. Right-to-left languages get the number before the "X"
            // instead of after it.
            holder.tvMemberNum.setText(LanguageManager.getInstance().isLanguageNeedRTL() ? "1 X " : " X 1");
        }
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_cart_member_num)
        TextView tvMemberNum;
        @BindView(R.id.tv_cart_member_info)
        TextView tvMemberInfo;
        @BindView(R.id.cv_checkout_member)
        CardView cvMember;

        public ViewHolder(View itemView) {
            super(itemView);
            // These params are set before binding and replace those from inflation, giving full
            // width and content height.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            ButterKnife.bind(this, itemView);
            // Only the message text has its gravity adjusted for right-to-left languages.
            ToolViewExt.changeGravity4RTL(tvMemberInfo);
        }
    }
}
