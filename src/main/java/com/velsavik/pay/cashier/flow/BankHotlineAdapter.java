/*
 * Shows a row of bank icons and, when one is tapped, opens the phone dialer with that bank's
 * hotline and reports the tap. Binding loads each icon through PayIconLoader and attaches a
 * listener that leads to dialHotline. dialHotline builds the number, starts the dial intent and
 * then sends an event through EventReporter. The list is held by reference, so changes made to it
 * elsewhere appear on the next bind.
 */
package com.velsavik.pay.cashier.flow;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsavik.pay.cashier.R;

import java.util.List;

public class BankHotlineAdapter extends RecyclerView.Adapter<BankHotlineAdapter.BankViewHolder> {
    private Activity activity;
    private List<BankInfo> bankCards;

    public BankHotlineAdapter(Activity activity, List<BankInfo> bankCards) {
        this.bankCards = bankCards;
        this.activity = activity;
    }

    @Override
    public BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BankViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.item_horizontal_recyclerviedw, parent, false));
    }

    @Override
    public void onBindViewHolder(final BankViewHolder holder, final int position) {
        // With no activity, the row is bound with neither an icon nor a click listener.
        if (activity != null) {
            PayIconLoader.loadIcon(activity, bankCards.get(position).getBankIcon(), holder.icon);
            holder.icon.setOnClickListener(view -> onIconClick(position, view ));
        }
    }

    private void onIconClick(int position, View view) {
        dialHotline(bankCards.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        if (bankCards == null)
            return 0;
        return bankCards.size();
    }

    protected void dialHotline(BankInfo bankInfo) {
        if (activity != null) {
            // Joins a plus sign, the country code and the number. For country "1" and number
            // "5550100", the URI becomes "tel:+15550100".
            String phoneNo = '+' + bankInfo.getPhoneCountry() + bankInfo.getPhoneNo();
            //跳转到拨号页面
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo));
            // ACTION_DIAL only fills in the dialer, so nothing is called until the user presses
            // call.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }

        if (bankCards != null) {
            // The reported detail is the bank's list index as text. indexOf gives "-1" if the item
            // is no longer in the list.
            String bankIndex = bankCards.indexOf(bankInfo) + "";
            reportHotlineClick(bankIndex);
        }
    }

    private void reportHotlineClick(String bankIndex) {
        EventReporter.create().reportWithDetail("Payment", "Mada_hotline_click", "Payment", "1", bankIndex);
    }

    class BankViewHolder extends RecyclerView.ViewHolder{
        private ImageView icon;

        public BankViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_icon_bank);
        }

    }
}
