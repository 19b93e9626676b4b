/*
 * Adapts a list of phone country codes to rows showing the country name and its code prefixed with
 * "+". Rows are reused through a ViewHolder stored in each view's tag. findCountryPosition scans
 * for the first country whose upper-cased name starts with a given character code.
 */
package com.velsavik.pay.cashier.flow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsavik.pay.cashier.R;

import java.util.List;

public class CountryCodeAdapter extends BaseAdapter {
    private Context context;
    private List<PhoneCode> countries;
    private LayoutInflater inflater;

    public CountryCodeAdapter(Context context, List<PhoneCode> countries) {
        this.context = context;
        this.countries = countries;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter reports zero rows instead of failing.
        if (countries == null) {
            return 0;
        } else {
            return countries.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        PhoneCode bean = countries.get(position);
        // A recycled row already carries its ViewHolder in its tag, so the findViewById lookups
        // run only when a row is first inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_sidebar, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.codeView = (TextView) convertView.findViewById(R.id.item_country_code);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int section = bean.getCountry().charAt(0);
        int headPostion = findCountryPosition(section);
        holder.codeView.setText("+" + bean.getPhoneCountry());
        holder.titleView.setText(bean.getCountry());
        return convertView;
    }


    class ViewHolder {

        TextView codeView;
        TextView titleView;
    }

    /**
     * 返回首字母等于给定字符的第一个国家的位置，没有则返回 -1
     */
    public int findCountryPosition(int position) {
        for (int i = 0; i < getCount(); i++) {
            PhoneCode item = countries.get(i);
            int headerChar = item.getCountry().toUpperCase().charAt(0);
            if (headerChar == position) {
                return i;
            }
        }
        return -1;
    }

}
