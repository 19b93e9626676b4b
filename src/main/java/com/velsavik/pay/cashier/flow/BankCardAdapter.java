/*
 * Adapts a list of saved bank cards to list-view rows. setBankCards swaps the backing list and
 * triggers a redraw, and getView fills a MethodItemView from each BankcardItem. Each row shows the
 * bank logo and name and the card number passed through maskCardLast4, with the check mark visible
 * only on the default card; the change label and next arrow are always hidden.
 */
package com.velsavik.pay.cashier.flow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velsavik.pay.cashier.R;
import com.velsavik.pay.cashier.w.MethodItemView;

import java.util.List;

public class BankCardAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<BankcardItem> bankCards;

    @Override
    public Object getItem(int position) {
        return getBankCard(position);
    }

    public BankCardAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * The caller's list is kept by reference. This must run before the list is shown, because
     * getCount reads bankCards.size() with no null check.
     */
    public void setBankCards(List<BankcardItem> data){
        bankCards = data;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return bankCards.size();
    }

    public BankcardItem getBankCard(int index){
        return bankCards.get(index);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call, so every row starts with its divider and only the
        // last position hides it. For example, with three cards only position 2 loses the line.
        view = inflater.inflate(R.layout.item_bank_card, null);
        MethodItemView methodItemView = (MethodItemView) view.findViewById(R.id.item_bank_card_root);
        BankcardItem item = getBankCard(position);
        methodItemView.getIv_chose().setVisibility(item.isDefault()?View.VISIBLE: View.INVISIBLE);
        methodItemView.setBankNameAndLogo(CardBrands.getCardIcon(item.getBankCode()),item.getBankName());
        methodItemView.setBankNoAndDiscount(StringUtils.maskCardLast4(item.getBankcardNo()),"");
        methodItemView.getTv_change().setVisibility(View.GONE);
        methodItemView.getIv_next().setVisibility(View.GONE);
        View lineView = view.findViewById(R.id.item_bank_card_line);
        if (bankCards.size() -1 == position){
            lineView.setVisibility(View.GONE);
        }
        return view;
    }
}
