/*
 * Dialog fragment that shows the filter list in a RecyclerView backed by a vlayout delegate
 * adapter, with apply, reset and back controls. initVariable picks one of two
 * FilterDialogController subclasses, depending on whether the view params carry category params.
 * The fragment then forwards clicks, the back key, list touches and loaded results to it.
 * createPresenter applies the same test to the "view_params_model" argument to choose between two
 * MVP presenters, which are separate from the controller kept in the presenter field.
 */
package com.selritix.jollychic.ui.sale.category.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.selritix.android.libs.common.tool.KeyboardUtil;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.JCDelegateAdapter;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.base.fragment.helper.BusinessFragmentBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;
import com.selritix.jollychic.ui.sale.category.dialog.model.DialogFilterViewParams;
import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsRemoteModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultModel;

@Route(path = "/app/ui/sale/category/dialog/FragmentDialogFilter")
public class FragmentDialogFilter extends FragmentDialogAnalyticsBase<DialogFilterViewParams,IDefaultContract.SubPresenter,IDefaultContract.SubView>
        implements View.OnLayoutChangeListener,IDefaultContract.SubView{

    /**
     * Returned by getTagClassName.
     */
    public static final String TAG = "Jollychic:" + FragmentDialogFilter.class.getSimpleName();

    @BindView(R.id.rv_filter)
    RecyclerView rvFilter;

    @BindView(R.id.tv_filter_apply)
    TextView tvApply;

    @BindView(R.id.tv_filter_reset)
    TextView tvReset;

    @BindView(R.id.ll_filter_bottom)
    LinearLayout llFilterBottom;

    @BindView(R.id.ll_back_container)
    LinearLayout llBack;

    public JCDelegateAdapter adapter;
    /**
     * Holds the filter controller, not the MVP presenter from createPresenter. It is set in
     * initVariable and used by initView, bindData and every listener.
     */
    private FilterDialogController presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frameless style with the filter dialog theme is set in onCreate, before the dialog
        // is built.
        setStyle(STYLE_NO_FRAME,R.style.category_filter_guide_dialog);
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // Category view params select FilterDialogController2, and any other case uses
        // CategoryFilterPresenter.
        if (getViewParams().getCategoryViewParams() != null) {
            presenter = new FilterDialogController2(this);
        } else {
            presenter = new CategoryFilterPresenter(this);
        }
        presenter.bindViewParams(getViewParams());
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        presenter.bindApplyButton(tvApply);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        bindClickListeners(tvApply,tvReset,llBack);
        getDialog().setOnKeyListener(keyListener);
        // Layout changes of the root view pass the new and old bottom edges to FilterDialogHelper
        // to size the bottom bar.
        rootView.addOnLayoutChangeListener(this);
        rvFilter.addOnItemTouchListener(itemTouchListener);
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivityCtx());
        adapter = new JCDelegateAdapter(layoutManager, true);
        rvFilter.setLayoutManager(layoutManager);
        rvFilter.setAdapter(adapter);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // The controller builds the whole adapter list from its filter list, and it replaces the
        // delegate adapter's contents in one call.
        adapter.setAdapters(presenter.buildAdapters(presenter.getFilterList()));
    }

    @Override
    public IBasePresenter<DialogFilterViewParams, IDefaultContract.SubPresenter, IDefaultContract.SubView> createPresenter() {
        DialogFilterViewParams viewParams = BusinessFragmentBase.getFinalBundleArgs(this).getParcelable("view_params_model");
        // Without view params in the arguments, no presenter is created and null is returned after
        // logging.
        if (viewParams == null) {
            LogUtil.log("FilterDialog", "createPresenter -- ViewParams is null!!");
            return null;
        }
        IBasePresenter<DialogFilterViewParams, IDefaultContract.SubPresenter, IDefaultContract.SubView> presenter;
        if (viewParams.getCategoryViewParams() != null) {
            presenter =  new FilterGoodsPresenter(this);
        } else {
            presenter = new SearchResultPresenter(this);
        }
        return presenter;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onViewClick(View v) {
        // Reset hides the soft keyboard before clearing the filters. Ids not listed here are
        // ignored.
        switch (v.getId()){
            case R.id.cb_search_filter:
                presenter.onFilterTagClick(v);
                break;
            case R.id.tv_filter_apply:
                presenter.onApplyClick();
                break;
            case R.id.tv_filter_reset:
                KeyboardUtil.hideKeyboard(getActivity());
                presenter.resetFilters();
                break;

            case R.id.ll_back_container:
                presenter.onCloseClick();
                break;
        }
    }

    /**
     * On each finger-down in the list, focus leaves the price inputs. Returning false means the
     * touch is never intercepted, so items still get it.
     */
    private RecyclerView.OnItemTouchListener itemTouchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                presenter.clearPriceInput();
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent motionEvent) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    };

    /**
     * The back key is always consumed here, so the controller's onBackPressed decides what happens
     * instead of the dialog's default close.
     */
    private DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                presenter.onBackPressed();
                return true;
            }
            return false;
        }
    };

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dialog_filter;
    }

    /**
     * Loaded goods reach only a FilterDialogController2, and other controllers ignore them.
     */
    public void onCategoryGoodsLoaded(CategoryGoodsRemoteModel goodsModel) {
        if (presenter instanceof FilterDialogController2) {
            ((FilterDialogController2)presenter).updateGoodsModel(goodsModel);
        }
    }

    /**
     * Search results reach only a CategoryFilterPresenter, and other controllers ignore them.
     */
    public void onSearchResultLoaded(SearchResultModel result) {
        if (presenter instanceof CategoryFilterPresenter) {
            ((CategoryFilterPresenter) presenter).updateResult(result);
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        FilterDialogHelper.adjustLayoutHeight(getActivityCtx(), bottom, oldBottom, llFilterBottom);
    }

}
