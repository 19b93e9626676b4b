/*
 * Screen for picking a country from an indexed list. initViews sets the title, wires a
 * CountryAdapter to the list and registers this fragment with the SideBar. A letter from the side
 * bar scrolls to the first matching country and shows the letter in an overlay. Tapping a row
 * hands the country to OnCountrySelectedListener and goes back.
 */
package com.velsavik.pay.wallet.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.velsavik.pay.wallet.R;
import com.velsavik.pay.widget.phone.SideBar;

import java.util.ArrayList;
import java.util.List;

public class CountrySelectFragment extends BaseWalletFragment implements OnLetterSelectedListener {

    private ListView listView;

    private SideBar sideBar;

    private TextView letterTextView;

    private OnCountrySelectedListener listener;

    /**
     * Starts empty. setCountries must run before the view is created, because the adapter takes
     * this list at that time.
     */
    private List<Country> countries = new ArrayList<>();

    private CountryAdapter adapter;

    /**
     * Must be set before any row is tapped; onItemClick calls it without a null check.
     */
    public void setListener(OnCountrySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = inflater.inflate(R.layout.f_w_select_country,container,false);
        ret.setOnTouchListener(this);
        initViews(ret);
        return ret;
    }

    private void initViews(View ret) {
        navigateTo(getString(R.string.jpw_b_19));
        sideBar = (SideBar) ret.findViewById(R.id.dialog_select_country_slidbar);
        listView = (ListView) ret.findViewById(R.id.dialog_select_country_list);
        letterTextView = (TextView) ret.findViewById(R.id.slidbar_tv);


        adapter = new CountryAdapter(getActivity(), countries);
        listView.setAdapter(adapter);
        sideBar.setListener(this);

        listView.setOnItemClickListener((parent,view,position,id) -> onItemClick(parent,view,position,id));
    }

    private void onItemClick(AdapterView parent, View view, int position, long id) {
        listener.onCountrySelected(countries.get(position));
        goBack();
    }

    @Override
    public void onLetterChanged(String letter) {
        // -1 means no country starts with this letter; the list stays where it is, but the overlay
        // still shows the letter.
        int position = adapter.findPosition(letter.charAt(0));
        if (position != -1) {
            listView.setSelection(position);
        }
        letterTextView.setText(letter);
        letterTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSoftInput() {
        // Here this only hides the letter overlay.
        letterTextView.setVisibility(View.GONE);
    }

    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }

    @Override
    public void onDestroyView() {
        // Resets the title as the screen goes away.
        navigateTo("");
        super.onDestroyView();
    }

    public interface OnCountrySelectedListener {
        void onCountrySelected(Country country);
    }

}
