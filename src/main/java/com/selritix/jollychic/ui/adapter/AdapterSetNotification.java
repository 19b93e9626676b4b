/*
 * Shows push notification settings as a list of rows, each with a title and a switch. Rows come
 * from the list passed to the base adapter. Each switch carries its row position in its tag and
 * reports clicks to the caller's listener, which can look up the model by that position.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.ui.account.notification.model.PushSettingsModel;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.adapter.base.BaseViewHolder;

import java.util.List;

public class AdapterSetNotification extends AdapterRecyclerBase<AdapterSetNotification.PushViewHolder, PushSettingsModel> {

    private View.OnClickListener mOnClickListener;

    public AdapterSetNotification(Context mContext, List<PushSettingsModel> pushList,
                                  View.OnClickListener onClickListener) {
        super(mContext, pushList);
        mOnClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        return ToolList.isEmpty(getList()) ? 0 : getList().size();
    }

    @Override
    public PushViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PushViewHolder(getLayoutInflater().inflate(
                R.layout.item_list_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(PushViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        PushSettingsModel model = getList().get(position);
        holder.tvName.setText(model.getTitle());

        // A switch flag of 1 means on; any other value shows the switch off.
        holder.scNotification.setChecked(model.getSwitchFlag() == 1);
        // Refreshed on every bind, because a recycled holder may now show a different position.
        holder.scNotification.setTag(position);
        // Recycled holders keep their listener, so it is attached only once per holder.
        if(!holder.scNotification.hasOnClickListeners()){
            holder.scNotification.setOnClickListener(mOnClickListener);
        }
    }

    /**
     * Holds the title text and switch, bound from the item layout.
     */
    class PushViewHolder extends BaseViewHolder{

        @BindView(R.id.tv_item_notification_name)
        TextView tvName;
        @BindView(R.id.sc_item_notification)
        SwitchCompat scNotification;

        public PushViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
