/*
 * Shows a page in the app's CWV web view, with the URL and titles passed as arguments. titles[0]
 * is shown while the page is open and titles[1] is restored when the view is destroyed, so callers
 * must pass at least two titles. Back handling steps through the web history before falling back
 * to the base fragment.
 */
package com.velsavik.pay.wallet.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velsavik.pay.wallet.R;
import com.velsavik.pay.wallet.web.CWV;

public class WebViewFragment extends BackNavigationFragment {

    private CWV webView;

    private String title = "";

    public static WebViewFragment newInstance(String url,String... titles) {
        WebViewFragment ret = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        bundle.putStringArray("title",titles);
        ret.setArguments(bundle);
        return ret;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = inflater.inflate(R.layout.f_w_web,container,false);
        ret.setOnTouchListener(this);
        initViews(ret);
        return ret;
    }

    private void initViews(View ret) {
        webView = (CWV) ret.findViewById(R.id.wb);
        Bundle bundle = getArguments();
        // Without arguments there is no page to show, so the fragment pops itself off the back
        // stack.
        if(bundle == null){
            fragmentManager.popBackStack();
        } else{
            String url = bundle.getString("url");
            String[] titles = bundle.getStringArray("title");
            // Relative paths get the API base URL and a slash in front. The session's init query
            // string is then appended after "&" when the URL already has a query, else after "?".
            // For example "help/faq" becomes the base URL + "/help/faq?" + the query string.
            if (!url.startsWith("http")) {
                String baseUrl =  new ApiClient(getActivity()).getBaseUrl();
                url =  baseUrl + "/" +url ;
            }
            url = url  + ( url.contains("?") ? "&":"?" ) + WalletSession.getInstance().getInitParam().buildQueryString();
            webView.loadUrl(url);

            title = titles[1];
            navigateTo(titles[0]);
        }

    }

    @Override
    public void onDestroyView() {
        navigateTo(title);
        super.onDestroyView();
    }

    @Override
    public void hideSoftInput() {
        // When the page has history, steps back in it instead of calling the base implementation.
        if ( webView.canGoBack() ) {
            webView.goBack();
        } else {
            super.hideSoftInput();
        }
    }
}
