/*
 * Shows countries in a list. Each row has the name and a "+" phone code, and the first row for
 * each initial letter shows a letter header instead of a divider. getView finds that first row
 * with findPosition, which CountrySelectFragment also uses to jump to a letter picked on its side
 * bar. The adapter keeps the list passed to its constructor by reference.
 */
package com.velsavik.pay.wallet.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsavik.pay.wallet.R;

import java.util.List;

public class CountryAdapter extends BaseAdapter {

    private List<Country> countries;

    private LayoutInflater inflater;

    private Context context;

    class ViewHolder {
        TextView catalogView;
        View catalogLayout;
        TextView titleView;
        TextView countryCodeView;
        View divider;
    }

    public CountryAdapter(Context context, List<Country> countries) {
        this.context = context;
        this.countries = countries;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        if(countries == null){
            return 0;
        }
        return countries.size();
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
        ViewHolder holder;
        View ret;

        // Country names must be non-empty, since getView and findPosition read their first
        // character.
        Country country = countries.get(position);

        if (convertView == null) {
            holder = new ViewHolder();

            ret = inflater.inflate(R.layout.w_item_sidebar, null);

            holder.catalogView = (TextView) ret.findViewById(R.id.tv_catalog);
            holder.catalogLayout = (View) ret.findViewById(R.id.catalog);
            holder.titleView = (TextView) ret.findViewById(R.id.title);
            holder.countryCodeView = (TextView) ret.findViewById(R.id.item_country_code);
            holder.divider = ret.findViewById(R.id.ew_slidbar_line);

            ret.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            ret = convertView;
        }

        // For Albania, Algeria, Belgium, findPosition('A') is 0, so row 0 gets the A header and
        // row 1 a divider, while Belgium at row 2 gets the B header. A later country with an
        // already-seen letter that is not next to the others gets no header.
        int catalogPosition = findPosition(country.getCountry().charAt(0));
        // 当前位置等于同类首字母的位置，说明是第一次出现，则显示title
        if (position == catalogPosition) {
            holder.divider.setVisibility(View.GONE);
            holder.catalogLayout.setVisibility(View.VISIBLE);
            String catalog = country.getCountry().charAt(0) + "";
            if(catalog instanceof String)
                holder.catalogView.setText(catalog);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
            holder.catalogLayout.setVisibility(View.GONE);
        }

        holder.countryCodeView.setText("+" + country.getPhoneCountry());
        holder.titleView.setText(country.getCountry());

        return ret;
    }

    /**
     * Linear scan comparing each name's upper-cased first character with c; returns the first
     * match, or -1 when none matches.
     */
    public int findPosition(int c) {
        for (int i = 0; i < getCount(); i++) {
            String alphabet = countries.get(i).getCountry().toUpperCase();
            if (alphabet.charAt(0) == c)
                return i;
        }
        return -1;
    }
}
