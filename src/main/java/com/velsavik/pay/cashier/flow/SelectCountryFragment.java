/*
 * Shows the phone-code list from a PhoneCodeListResult, reports the tapped country to a
 * CountryListener and then goes back through the activity. The caller must call setListener before
 * the view is created, because initViews builds the list only when a listener is already set; both
 * bind-mobile fragments do so right after newInstance. showSkip selects which title, skip-view
 * visibility and close-button state onDestroyView restores for the caller.
 */
package com.velsavik.pay.cashier.flow;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsavik.pay.cashier.R;
import com.velsavik.pay.cashier.a.BaseActivity;
import com.velsavik.pay.cashier.w.dialog.side_bar.SideBar;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryFragment extends BaseFragment implements PayCallback {
    private View root;
    private Context context;
    private CountryCodeAdapter adapter;
    private ListView countryList;
    private SideBar sideBar;
    private List<Object> items = new ArrayList<>();
    private PhoneCodeListResult phoneCodeData;
    private List<PhoneCode> phoneCodes = new ArrayList<>();
    private CountryListener listener;
    private boolean showSkip;

    /**
     * Only the data and flag go into the arguments; the listener is held in a field and must be
     * set separately.
     */
    public static SelectCountryFragment newInstance(PhoneCodeListResult data, boolean skip) {
        SelectCountryFragment fragment = new SelectCountryFragment();
        Bundle args = new Bundle();
        args.putSerializable("phoneCodeData", data);
        args.putBoolean("showSkip", skip);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.dialog_select_country, container, false);
        initViews();
        return root;
    }

    private void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            phoneCodeData = (PhoneCodeListResult) bundle.getSerializable("phoneCodeData");
            showSkip = bundle.getBoolean("showSkip", false);
            // phoneCodes becomes whatever getPhoneCodes returns, and a null result leaves the list
            // unbuilt.
            phoneCodes = phoneCodeData.getPhoneCodes();
        }
        // Without both codes and a listener, the list gets no adapter and the side bar gets no
        // callback.
        if (phoneCodes != null && listener != null) {
            sideBar = root.findViewById(R.id.dialog_select_country_slidbar);
            countryList = root.findViewById(R.id.dialog_select_country_list);
            context = getActivity();
            adapter = new CountryCodeAdapter(getActivity(), phoneCodes);
            countryList.setAdapter(adapter);
            // Side-bar letter input arrives at onInput.
            sideBar.setListener(this);
            countryList.setOnItemClickListener((parent, view, position, id) -> onCountryItemClick(parent, view, position, id));
        }
        ((BaseActivity)getActivity()).setTitle(getString(R.string.ew_13));
        // The caller's skip view is hidden while picking; onDestroyView shows it again only when
        // showSkip is true.
        TextView skinView = getActivity().findViewById(R.id.tv_skin);
        if (null != skinView) {
            skinView.setVisibility(View.GONE);
        }
    }

    private void onCountryItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes phoneCodes, the same list the adapter was built from, so the two stay
        // aligned.
        listener.onCountrySelected(phoneCodes.get(position).getPhoneCountry(),
                phoneCodes.get(position).getCountry());
        getActivity().onBackPressed();
    }

    @Override
    public void onInput(String s) {
        // Only the first character of the input is used. When no country matches, the adapter
        // returns -1 and the list stays where it is.
        int position = adapter.findCountryPosition(s.charAt(0));
        if (position != -1) {
            countryList.setSelection(position);
        }
    }

    @Override
    public void onConfirm() {
    }

    /**
     * Must be called before the view is created, or initViews skips building the list.
     */
    public void setListener(CountryListener listener) {
        this.listener = listener;
    }

    /**
     * A concrete class with an empty method; callers subclass it anonymously and override
     * onCountrySelected.
     */
    public static class CountryListener {
        public void onCountrySelected(String countryCode, String countryName) {
        }
    }

    @Override
    public void onDestroyView() {
        // Example: showSkip true shows the skip view again, sets the jp_d_10 title and hides
        // close. showSkip false leaves the skip view alone, sets an empty title and shows close.
        if (showSkip) {
            TextView skinView = getActivity().findViewById(R.id.tv_skin);
            if (null != skinView) {
                skinView.setVisibility(View.VISIBLE);
            }
        }
        ((BaseActivity)getActivity()).setTitle(showSkip ? getString(R.string.jp_d_10) : "");
        ((BaseActivity)getActivity()).setCloseVisible(!showSkip);
        super.onDestroyView();
    }
}
