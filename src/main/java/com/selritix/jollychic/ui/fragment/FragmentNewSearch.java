/*
 * Runs the search screen, which shows cached search history and hot words, fetches fresh hot words
 * and a default hint, and offers suggestion words while the user types. Typed text goes through a
 * TextWatcher into showOrRequestTips, which first checks the in-memory map mWordAndTips. On a miss
 * it schedules a debounced MSG_SEARCH on mHandler, and the server reply is matched back to its
 * word through the request sequence stored in mWordAndSeq. A history word, hot word, tip row or
 * the IME search action all end in doSearchClickEvent. That method saves the word to history and
 * hands it to the container callback. Back either returns to the result page with the last value
 * or clears state and cancels.
 */
package com.selritix.jollychic.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.cache.db.CacheDaoManager;
import com.selritix.jollychic.data.entity.server.HotSearchEntity;
import com.selritix.jollychic.data.entity.server.SearchTipsEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolSearch;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.ga.ToolsGA;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.bi.lc.LittleCubePv;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.business.BusinessLogin;
import com.selritix.jollychic.presentation.business.BusinessSearch;
import com.selritix.jollychic.ui.adapter.AdapterSearchTip;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.base.FragmentCommon;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragmentForPopUp;
import com.selritix.jollychic.ui.helper.CustomDialogVHelper;
import com.selritix.jollychic.ui.widget.CustomToast;
import com.selritix.jollychic.ui.widget.LinearLayoutForAutoNewLine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description:search page
 */
public class FragmentNewSearch extends BaseFragment {
    /**
     * This constant is returned by getTagClassName.
     */
    public static final String TAG = "Jollychic:" + FragmentNewSearch.class.getSimpleName();
    /**
     * These codes are the two Handler messages: MSG_SEARCH sends the tip request for the current
     * word, and MSG_SHOW_TIPS hides the tip list after the box has been emptied.
     */
    private static final int MSG_SEARCH = 0x01;
    private static final int MSG_SHOW_TIPS = 0x02;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.btnCancel)
    ImageView btnCancel;
    @BindView(R.id.lvSearchTip)
    ListView lvSearchTip;
    @BindView(R.id.tv_search_clear_history)
    TextView tvClearHistory;
    @BindView(R.id.gvHistorySearch)
    LinearLayoutForAutoNewLine gvHistorySearch;
    @BindView(R.id.layHistory)
    LinearLayout layHistory;
    @BindView(R.id.gvHotSearch)
    LinearLayoutForAutoNewLine gvHotSearch;
    @BindView(R.id.laySearchHot)
    LinearLayout laySearchHot;
    @BindView(R.id.laySearchHistory)
    LinearLayout laySearchHistory;
    @BindView(R.id.layContent)
    LinearLayout layContent;
    @BindView(R.id.cd_search_new)
    CardView cdContent;
    /**
     * Both delays are in milliseconds for sendEmptyMessageDelayed. Every new keystroke cancels a
     * pending MSG_SEARCH, so the request only goes out once typing has paused for 200 ms.
     */
    private static final int SEARCH_DELAY_TIME = 200;
    private static final int SHOW_TIPS_DELAY_TIME = 100;
    /**
     * This callback is set only through getInstance, and every search, back and cancel path calls
     * it.
     */
    private FragmentSearchContainer.JumpNextFragmentCallBackImpl mJumpNextFragmentCallBack;
    //tip 内容容器
    private List<String> mTipList;
    //历史搜索词容器
    private ArrayList<String> mHistoryList;
    //热门搜索容器
    private ArrayList<String> mHotWords;
    //输入词与seq的对应容器
    private Map<Integer, String> mWordAndSeq;
    //输入词与其联想词的对应容器
    private Map<String, String[]> mWordAndTips;
    //从上一个页面带过来的pv名字
    private String mPrePageName;
    //默认开始请求联想的长度
    private static final int DEFAULT_START_REQUEST_LENGTH = 1;
    //每次搜索的内容
    private String mSearchValue;
    //请求联想词的关键词
    private String mRequestWord;
    private boolean mIsFromSearchResult = false;//是否从 search result 页面过的来
    /**
     * This is true only while doSearchClickEvent runs the callback, so getBackBundle reports true
     * only if it is read during that call.
     */
    private boolean mIsDoSearch = false;//搜索相应点击之后，返回给container
    //输入框被清空时为 true，再次输入时撤销延迟的隐藏联想消息
    private boolean mIsEmpty = false;
    /**
     * 是否是从deep link进入的搜索，如果是则不返回到搜索结果页面
     */
    private boolean mIsDeepLinkBack = false;
    //联想词适配器
    private AdapterSearchTip mTipAdapter;
    /**
     * The view tag is cast to an int and used as an index into mHistoryList; this relies on
     * showCacheHistory passing the loop index i to createTextView.
     */
    View.OnClickListener mOnHistoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int tab = (int) v.getTag();
            mSearchValue = mHistoryList.get(tab).trim();
            doSearchClickEvent(mSearchValue);
            sendCountlyEvent("search_searchhistory_click", mSearchValue);
            LittleCubeEvt.sendEvent(getBiPvId(false), "History", "Click", mSearchValue, String.valueOf(UserConfig.getInstance(getActivity()).getAppLanguageID()));
        }
    };
    /**
     * The tag indexes mHotWords, which showHotTextView fills in the same order as it creates the
     * views.
     */
    View.OnClickListener mOnHotItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int tab = (int) v.getTag();
            mSearchValue = mHotWords.get(tab).trim();
            doSearchClickEvent(mSearchValue);
            sendCountlyEvent("search_hotsearch_click", mSearchValue);
            LittleCubeEvt.sendEvent(getBiPvId(false), "HotSearch", "Click", mSearchValue, String.valueOf(UserConfig.getInstance(getActivity()).getAppLanguageID()));
        }
    };
    AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes mTipList, the same list the adapter displays, so the row and
            // the word always match.
            mSearchValue = mTipList.get(position).trim();
            doSearchClickEvent(mSearchValue);
            sendCountlyEvent("search_hint_click", mSearchValue);
            LittleCubeEvt.sendEvent(getBiPvId(false), "SearchHint", "Click", mSearchValue, String.valueOf(UserConfig.getInstance(getActivity()).getAppLanguageID()));
        }
    };
    /**
     * This listener reacts only to the IME search action. Returning false leaves the key event to
     * the default handling.
     */
    private TextView.OnEditorActionListener mEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean flag = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH && etSearch != null) {
                String etSearchStr = etSearch.getText().toString().trim();
                // An empty box falls back to the hint, which holds the server or cached default
                // label. For example, with an empty box and the hint "dress", the search runs for
                // "dress".
                mSearchValue = TextUtils.isEmpty(etSearchStr) ? etSearch.getHint().toString().trim() : etSearchStr;
                // If the hint is still the placeholder string resource, there is nothing real to
                // search, so the method returns false and sends no event.
                if (TextUtils.isEmpty(mSearchValue) || mSearchValue.equals(getResources().getString(R.string.text_menu_search_hint))) {
                    return flag;
                }
                doSearchClickEvent(mSearchValue);
                sendCountlyEvent("search_click", mSearchValue);
                LittleCubeEvt.sendEvent(getBiPvId(false), "Search", "Query", mSearchValue,
                        String.valueOf(UserConfig.getInstance(getActivity()).getAppLanguageID()));
                flag = true;
            }
            return flag;
        }
    };
    TextWatcher mTextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The trimmed text is kept in mRequestWord because the delayed MSG_SEARCH reads this
            // field when it fires, not the value at the time it was scheduled.
            mRequestWord = s.toString().trim();
            // An empty box hides the tips only after 100 ms. If a new character arrives before
            // then, the else branch cancels that pending hide.
            if (mRequestWord.length() == 0) {//重置
                mIsEmpty = true;
                mHandler.sendEmptyMessageDelayed(MSG_SHOW_TIPS, SHOW_TIPS_DELAY_TIME);
            } else {
                if (mIsEmpty) {
                    mHandler.removeMessages(MSG_SHOW_TIPS);
                    mIsEmpty = false;
                }
                if (ivClose != null) {
                    ivClose.setVisibility(View.VISIBLE);
                }
                // Tips are looked up or requested for every non-empty change, including single
                // characters, although requestSearchTip only sends requests for words longer than
                // one character.
                showOrRequestTips(mRequestWord);
            }
        }
    };
    /**
     * This Handler runs on the thread that creates the fragment. Messages can arrive after the
     * fragment is gone, so the deprecated check drops them.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (FragmentCommon.isFragmentDeprecated(FragmentNewSearch.this)) {
                return;
            }
            if (msg.what == MSG_SEARCH) {
                getSearchTips(mRequestWord);
            } else {
                // This branch handles MSG_SHOW_TIPS: it hides the close icon and shows history and
                // hot words again.
                ivClose.setVisibility(View.GONE);
                showSearchTipView(false);
            }
        }
    };

    AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Dragging the tip list with a finger hides the keyboard so more rows are visible.
            if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                ToolDisplay.hideKeyboard(getActivity(), etSearch);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };
    View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The card consumes ACTION_DOWN to hide the keyboard. Returning true there makes the
            // card the target of the rest of that gesture.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                ToolDisplay.hideKeyboard(getActivity(), etSearch);
                return true;
            }
            return false;
        }
    };

    /**
     * The previous page name goes into the arguments under the key that initVariable reads. The
     * callback is only held in a field and is not placed in the Bundle.
     */
    public static FragmentNewSearch getInstance(String prePageName,
                                                FragmentSearchContainer.JumpNextFragmentCallBackImpl jumpNextFragmentCallBack) {
        Bundle bundle = new Bundle();
        bundle.putString("key_search_container_pre_page_name", prePageName);
        FragmentNewSearch fragmentNewSearch = new FragmentNewSearch();
        fragmentNewSearch.setArguments(bundle);
        fragmentNewSearch.setJumpNextFragmentCallBack(jumpNextFragmentCallBack);
        return fragmentNewSearch;
    }

    private void setJumpNextFragmentCallBack(FragmentSearchContainer.JumpNextFragmentCallBackImpl jumpNextFragmentCallBack) {
        mJumpNextFragmentCallBack = jumpNextFragmentCallBack;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {}

    @Override
    public short getPageCode() {
        return 54;
    }

    @Override
    public String getTagGAScreenName() {
        return "Search";
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // The key matches the one getInstance writes and defaults to "" when missing. mHistoryList
        // is not created here; showCacheHistory assigns it.
        mPrePageName = savedInstanceState.getString("key_search_container_pre_page_name", "");
        mHotWords = new ArrayList<>();
        mTipList = new ArrayList<>();
        mWordAndSeq = new HashMap<>();
        mWordAndTips = new HashMap<>();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // The close icon stays hidden until the watcher sees non-empty text.
        ivClose.setVisibility(View.GONE);
        etSearch.requestFocus();
        ToolDisplay.showKeyboard(getActivity(), etSearch);
        BusinessLanguage.changeGravity4RTL(etSearch) ;
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // Clicks on these four views are handled by the id cases in onViewClick.
        ToolView.setViewsOnClickListener(this, tvClearHistory, btnCancel, ivClose, laySearchHistory);
        etSearch.setOnEditorActionListener(mEditorActionListener);
        etSearch.addTextChangedListener(mTextChangeListener);
        lvSearchTip.setOnItemClickListener(mOnItemClickListener);
        lvSearchTip.setOnScrollListener(mOnScrollListener);
        cdContent.setOnTouchListener(mOnTouchListener);
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // Cached values fill the screen first. The hot-search request then overwrites the hint and
        // hot words through processHotSearch when it succeeds.
        showCacheDefaultTitleHint();
        showCacheHistory();
        showCacheHotSearch();
        ProtocolSearch.getHotSearch(listener, errorListener);
        analyseData4Init();
    }

    @Override
    public Bundle getBackBundle() {
        // The container reads whether a search is in progress and the last searched value from
        // this Bundle.
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_do_search", mIsDoSearch);
        bundle.putString("key_search_value", mSearchValue);
        return bundle;
    }

    @Override
    public void bindData4NoNet(@NonNull Bundle savedInstanceState) {
        // Without a network only cached data is shown, and no request or screen event is sent.
        showCacheDefaultTitleHint();
        showCacheHistory();
        showCacheHotSearch();
    }


    /**
     * 初始化pv页面
     */
    private void analyseData4Init() {
        onSendScreen(getActivity(), mPrePageName);
    }

    @Override
    public void onSendScreen(Context ctx, String preScreenName) {
        // The same screen name goes to both analytics systems, together with the previous page
        // name for the LC page view.
        ToolsGA.sendScreen(getTagGAScreenName());//GA
        LittleCubePv.sendScreen(preScreenName, getTagGAScreenName(), getBiPvId(true));//LC
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                doBack();
                break;
            case R.id.ivClose:
                // Clearing the text also fires the watcher's empty branch, which schedules a
                // delayed hide; the direct call below hides the tips at once.
                etSearch.setText("");
                showSearchTipView(false);
                sendCountlyEvent("search_cancel_click");
                break;
            case R.id.tv_search_clear_history:
                sendCountlyEvent("search_clearhistory_click");
                // The history is not cleared here; it is cleared only when the dialog's button
                // listener runs.
                showClearDialog();
                break;
            case R.id.laySearchHistory:
                ToolDisplay.hideKeyboard(getActivity(), etSearch);
                break;
        }
    }

    /**
     * These overloads differ only by the optional keyword, which is sent under the attribute name
     * "key".
     */
    private void sendCountlyEvent(String eventName) {
        CountlyManager.getInstance().sendEvent(eventName, getTagGAScreenName());
    }

    private void sendCountlyEvent(String eventName, String keyword) {
        CountlyManager.getInstance().sendEvent(eventName, getTagGAScreenName(),
                "key", keyword);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_search;
    }

    @Override
    public void onServerOkResponse(int rtnCode, String servicesCode, String message, JSONObject jsObj, int seq) throws JSONException {}

    @Override
    public void onServerOkResponseFastJson(ServerResponseEntity serverResEntity, String servicesCode, int seq) {
        // Any response dismisses the loading dialog, even one for an unrelated request.
        ToolProgressDialog.dismissLoading();
        // Hot search is matched with equals and tips with contains. Result 0 is success; result 1
        // shows the server message, and for tips it also hides the list.
        if (Urls.URL_HOT_SEARCH.equals(servicesCode)) {
            switch (serverResEntity.getResult()) {
                case 0:
                    HotSearchEntity hotSearchEntity = (HotSearchEntity) serverResEntity;
                    processHotSearch(hotSearchEntity);
                    break;
                case 1:
                    CustomToast.showToast(getActivity(), serverResEntity.getMessage());
                    break;
                default:
            }
        } else if (servicesCode.contains(Urls.URL_SEARCH_TIP)) {
            switch (serverResEntity.getResult()) {
                case 0:
                    SearchTipsEntity searchTipsEntity = (SearchTipsEntity) serverResEntity;
                    // The sequence is passed on so processTipBack can find which typed word this
                    // reply belongs to.
                    processTipBack(searchTipsEntity, seq);
                    break;
                case 1:
                    showSearchTipView(false);
                    CustomToast.showToast(getActivity(), serverResEntity.getMessage());
                    break;
                default:
            }
        }
    }

    @Override
    public boolean onServerErrResponse(String message, VolleyError error, String servicesCode, int seq) {
        ToolProgressDialog.dismissLoading();
        // On a network error only the tip request hides the tip list; hot words keep their cached
        // content. Returning false passes the error on to the base handling.
        if (Urls.URL_SEARCH_TIP.equals(servicesCode)) {
            showSearchTipView(false);
        }
        return false;
    }

    @Override
    protected void onFragmentResult(short requestPageCode, short responsePageCode, short requestCode, Bundle responseData) {
        // The result can arrive after the fragment is torn down, and then the bound views may be
        // gone.
        if (FragmentCommon.isFragmentDeprecated(this)) {
            return;
        }
        if (64 == responsePageCode) {
            mIsFromSearchResult = true;
            if (responseData != null) {
                int returnFlag = responseData.getInt("key_search_flag");
                // Flag 2028 refills the box with the returned value and puts the cursor at its
                // end; flag 2027 empties the box and shows history and hot words.
                if (2028 == returnFlag) {
                    mSearchValue = responseData.getString("key_search_value");
                    mIsDeepLinkBack = responseData.getBoolean("key_search_is_deep_link_back");
                    etSearch.setText(mSearchValue);
                    etSearch.setSelection(mSearchValue.length());
                } else if (2027 == returnFlag){
                    etSearch.setText("");
                    showSearchTipView(false);
                }
            }
            // The keyboard is shown again, and the history is rebuilt so words searched on the
            // result page appear.
            ToolDisplay.showKeyboard(getActivity(), etSearch);
            showCacheHistory();
        }
    }

    private void showClearDialog() {
        CustomDialogVHelper customDialogVHelper = new CustomDialogVHelper(FragmentNewSearch.this);
        // The listener clears the history without checking tagAction, and no listener is given for
        // the other button.
        customDialogVHelper.showDialog(null,
                R.string.search_clear_history,
                R.string.clear,
                R.string.cancel,
                new BaseDialogFragmentForPopUp.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialogFragmentForPopUp dialog, int tagAction) {
                        clearHistory();
                    }
                }, null);
    }

    private void clearHistory() {
        // History is removed from memory, from the screen and from the cache under its key, so it
        // does not come back on the next showCacheHistory.
        mHistoryList.clear();
        layHistory.setVisibility(View.GONE);
        CacheDaoManager.getInstance().delete("key_search_history_json");
        LittleCubeEvt.sendEvent(getBiPvId(false), "ClearHistory", "Click", "");
    }

    private void doBack() {
        ToolDisplay.closeKeyboard(getActivity());
        // When the user came from the result page (and not via deep link), back returns there with
        // the last value. Resetting the flag makes the next back cancel instead.
        if (mIsFromSearchResult && !mIsDeepLinkBack) {
            mJumpNextFragmentCallBack.doChangesFragment(1, mSearchValue);
            mIsFromSearchResult = false;
        } else {
            // Otherwise the text and both tip maps are cleared before the container is told to
            // cancel.
            clearData();
            mJumpNextFragmentCallBack.doCancel();
        }
        LittleCubeEvt.sendEvent(getBiPvId(false), "Search", "Cancel", "");
    }

    /**
     * 清除数据
     */
    private void clearData() {
        // Clearing the maps means the next session requests tips again instead of showing cached
        // ones.
        etSearch.setText("");
        mWordAndSeq.clear();
        mWordAndTips.clear();
    }

    /**
     * 显示缓存的搜索历史
     */
    private void showCacheHistory() {
        // Old views are removed first, because this method runs again on each return from the
        // result page and would otherwise add duplicates.
        gvHistorySearch.removeAllViews();
        mHistoryList = BusinessSearch.getSearchHistory();
        if (ToolList.isNotEmpty(mHistoryList)) {
            layHistory.setVisibility(View.VISIBLE);
            for (int i = 0; i < mHistoryList.size(); i++) {
                TextView tv = BusinessSearch.createTextView(getActivity(), mHistoryList.get(i), i);
                tv.setOnClickListener(mOnHistoryClickListener);
                gvHistorySearch.addView(tv);
            }
        } else {
            layHistory.setVisibility(View.GONE);
        }
    }

    /**
     * 显示缓存里的热词
     */
    private void showCacheHotSearch() {
        String cacheHotWords = UserConfig.getInstance(getActivity()).getHotSearch();
        // A cached string with no '#' separator is ignored, so a single hot word without a
        // separator is never shown.
        if (!TextUtils.isEmpty(cacheHotWords) && cacheHotWords.contains("#")) {//热词不为空
            showHotTextView(cacheHotWords);
        }
    }

    /**
     * 显示缓存中的默认文本
     */
    private void showCacheDefaultTitleHint() {
        String cacheDefaultHint = UserConfig.getInstance(getActivity()).getDefaultHotLabel();
        if (!TextUtils.isEmpty(cacheDefaultHint)) {
            etSearch.setHint(cacheDefaultHint);
        }
    }

    /**
     * 显示热词
     *
     * @param words tip
     */
    private void showHotTextView(String words) {
        mHotWords.clear();
        gvHotSearch.removeAllViews();
        // String.split drops trailing empty parts. For example, "shoes#bags#" gives two words, and
        // "#" alone gives a zero-length array, so no views are added.
        String[] hotWordsArray = words.split("#");
        if (hotWordsArray.length > 0) {
            for (int i = 0; i < hotWordsArray.length; i++) {
                TextView tv = BusinessSearch.createTextView(getActivity(), hotWordsArray[i], i);
                tv.setOnClickListener(mOnHotItemClickListener);
                // Words are added to mHotWords in view order, so the tag index i set on each view
                // finds its own word.
                mHotWords.add(hotWordsArray[i]);
                gvHotSearch.addView(tv);
            }
        }
    }

    /**
     * 处理热搜返回值
     *
     * @param hotSearchEntity 热词实体类
     */
    private void processHotSearch(HotSearchEntity hotSearchEntity) {
        // etSearch is null once the views are unbound, and a late response must not touch them.
        if (hotSearchEntity == null || etSearch == null) {
            return;
        }
        String defaultLabel = hotSearchEntity.getDefaultLabel();
        if (!TextUtils.isEmpty(defaultLabel)) {
            etSearch.setHint(defaultLabel);
        }
        String hotSearchWords = hotSearchEntity.getHotSearchWords();
        // The '#' check matches showCacheHotSearch, so only a string that would be displayed is
        // saved to the cache.
        if (!TextUtils.isEmpty(hotSearchWords) && hotSearchWords.contains("#")) {
            showHotTextView(hotSearchWords);
            // hot search
            UserConfig.getInstance(getActivity()).setHotSearch(hotSearchWords, true);
        }
    }

    /**
     * 处理联想词返回
     *
     * @param tipsEntity 联想词实体类
     * @param seq        seq
     */
    private void processTipBack(SearchTipsEntity tipsEntity, int seq) {
        if (tipsEntity == null) {
            return;
        }
        // The sequence maps back to the word that was sent. The reply is shown only if the box
        // still holds that word; an older reply, such as one for "sh" arriving after the text
        // became "sho", is cached but not shown.
        String requestWord = mWordAndSeq.get(seq);
        String currentWord = etSearch.getText().toString().trim();
        if (currentWord.equals(requestWord)) {
            processTipsAdapter(tipsEntity.getData());
        }
        // The reply is cached even when not shown, so retyping that word later shows it without a
        // request.
        mWordAndTips.put(requestWord, tipsEntity.getData());
    }

    /**
     * 初始化联想词适配器
     *
     * @param words 联想词
     */
    private void processTipsAdapter(String[] words) {
        // A null or empty result leaves the current tip list and its visibility unchanged.
        if (words == null || words.length == 0) {
            return;
        }
        mTipList.clear();
        mTipList.addAll(Arrays.asList(words));
        showSearchTipView(true);
        // The adapter is created once on mTipList; later results only refill that list and notify
        // the adapter.
        if (mTipAdapter == null) {
            mTipAdapter = new AdapterSearchTip(getContext(), mTipList);
            lvSearchTip.setAdapter(mTipAdapter);
        } else {
            mTipAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示联想词
     *
     * @param isShow true显示
     */
    private void showSearchTipView(boolean isShow) {
        // The tip list and the history/hot sections are mutually exclusive: showing one hides the
        // others.
        lvSearchTip.setVisibility(isShow ? View.VISIBLE : View.GONE);
        laySearchHistory.setVisibility(isShow ? View.GONE : View.VISIBLE);
        laySearchHot.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * The keyboard is closed and the word saved to history before the fragment switch, and
     * mIsDoSearch is true only for the duration of the callback.
     */
    private void doSearchClickEvent(String searchValue) {
        BusinessLogin.closeKeyboard(getActivity(), etSearch);
        BusinessSearch.saveSearchHistory(searchValue);
        mIsDoSearch = true;
        mJumpNextFragmentCallBack.doChangesFragment(1, searchValue);
        mIsDoSearch = false;
    }

    /**
     * 若该联想本地库有，就显示本地，没有就请求
     *
     * @param requestWord 联想词
     */
    private void showOrRequestTips(String requestWord) {
        // A cache hit includes the empty placeholder arrays; showCacheTips ignores those and no
        // request is sent.
        String[] tips = mWordAndTips.get(requestWord);
        if (tips != null) {//本地库有关键词
            showCacheTips(tips);
        } else {
            requestSearchTip(requestWord);
        }
    }

    /**
     * 显示本地缓存的联想词
     *
     * @param tips 联想词数组
     */
    private void showCacheTips(String[] tips) {
        if (tips.length != 0) {
            showSearchTipView(true);
            processTipsAdapter(tips);
        }
    }

    /**
     * 请求联想词
     *
     * @param requestWord 联想词
     */
    private void requestSearchTip(String requestWord) {
        // The pending request is cancelled before the length check, so any new change, even down
        // to one character, drops the previously scheduled request.
        if (mHandler.hasMessages(MSG_SEARCH)) {
            mHandler.removeMessages(MSG_SEARCH);
        }
        // Only words of two or more characters that have not been sent before are considered. For
        // example, "s" sends nothing, while "sh" is scheduled for 200 ms later.
        if (requestWord.length() > 1 && !hasWordRequest(requestWord)) {//联想词长度大于1且没有联想过
            if (isBeforeWordTipsNotNull(requestWord)) {//该联想词的上个联想词不为空
                mHandler.sendEmptyMessageDelayed(MSG_SEARCH, SEARCH_DELAY_TIME);
            } else {
                // When the word one character shorter is known to have no tips, this word is
                // marked empty without a request. For example, "sh" with no tips makes "shx" empty
                // too, and then "shxy".
                String[] dataEmpty = new String[0];//将其联想词设置为空数组，用来占位
                mWordAndTips.put(requestWord, dataEmpty);
            }
        }
    }

    /**
     * 判断是否已经请求过该联想词
     *
     * @param requestWord 联想词
     * @return true有请求过
     */
    private boolean hasWordRequest(String requestWord) {
        // This is a linear scan over the values. It also catches words whose reply has not yet
        // arrived in mWordAndTips.
        for (String word : mWordAndSeq.values()) {
            if (requestWord.equals(word)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断请求联想词的上一个其联想词是否为空
     *
     * @param requestWord 联想词
     * @return true不为空
     */
    private boolean isBeforeWordTipsNotNull(String requestWord) {
        if (!TextUtils.isEmpty(requestWord) && requestWord.length() >= 2) {//至少2个字才需要判断是否开始联想
            for (String word : mWordAndTips.keySet()) {
                // The loop looks for a cached key exactly one character shorter that is a prefix
                // (indexOf equal to 0). Its emptiness decides the answer, and when no such key
                // exists the result is true.
                if (requestWord.length() - word.length() == 1
                        && requestWord.indexOf(word) == 0) {
                    String[] tipArray = mWordAndTips.get(word);
                    return tipArray.length > 0;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * 请求联想词
     *
     * @param requestWord 联想词
     */
    private void getSearchTips(String requestWord) {
        // The sequence comes from the request object. It is recorded right after sending so
        // processTipBack can map the reply back to requestWord.
        int seq = ProtocolSearch.getSearchTipWords(getActivity(), requestWord, listener, errorListener).getSequence();
        mWordAndSeq.put(seq, requestWord);
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onKeyBack() {
        // The hardware back key follows the same path as the cancel button.
        doBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending delayed requests and hides are removed so they do not run for a destroyed
        // fragment.
        if (mHandler.hasMessages(MSG_SEARCH)) {
            mHandler.removeMessages(MSG_SEARCH);
        }
        if (mHandler.hasMessages(MSG_SHOW_TIPS)) {
            mHandler.removeMessages(MSG_SHOW_TIPS);
        }
    }
}
