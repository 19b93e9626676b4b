/*
 * Presents the size guide as a full-screen dialog whose pages sit in a ViewPager linked to a tab
 * strip. getInstance stores a goods ID, a page-view ID and the serialized size guide data in the
 * arguments. bindData passes that bundle and the pager to the SizeGuidePresenter made in
 * createPresenter, which answers through showContainerView and showChoosingView. Page selections
 * go back to the presenter as tab clicks. The title bar's left button and the back key both run
 * doBack, which notifies an optional back listener and then dismisses.
 */
package com.selritix.jollychic.ui.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolApp;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.data.entity.server.SizeGuideContainerEntity;
import com.selritix.jollychic.presentation.contact.SizeGuideContract;
import com.selritix.jollychic.presentation.presenter.SizeGuidePresenter;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.adapter.AdapterMyOrderViewPager;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragment;
import com.selritix.jollychic.ui.fragment.dialog.sku.IDoBackForSKU;
import com.selritix.jollychic.ui.widget.JollyChicTabLayout;
import com.selritix.jollychic.ui.widget.ViewpagerNotScroll;

/**
 * <b>Description</b>: The dialog fragment for size guide.
 * The pages are shown in a ViewPager with tabs.
 */
public class FragmentDialogSizeGuide
        extends BaseDialogFragment<SizeGuideContract.SubPresenter,SizeGuideContract.SubView>
        implements SizeGuideContract.SubView {
    public static final String TAG = "Jollychic:" + FragmentDialogSizeGuide.class.getSimpleName();

    @BindView(R.id.vpSizeGuide)
    ViewpagerNotScroll vpContext;

    @BindView(R.id.tl_size_guide)
    JollyChicTabLayout tlTabView;

    private IDoBackForSKU mOnBackListener;

    /**
     * The page-view ID is stored under a key supplied by the base class, so it must be read back
     * with that same key. The entity goes in as a Serializable.
     */
    public static FragmentDialogSizeGuide getInstance(int goodsId, String pvId,
                                                      SizeGuideContainerEntity containerEntity) {
        FragmentDialogSizeGuide fragmentDialog = new FragmentDialogSizeGuide();

        Bundle bundle = new Bundle();
        bundle.putInt("key_goods_id", goodsId);
        bundle.putString(fragmentDialog.getBiPvidBundleKey(), pvId);
        bundle.putSerializable("key_size_guide_json_entity", containerEntity);
        fragmentDialog.setArguments(bundle);

        return fragmentDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NORMAL with Theme_NoTitleBar drops the dialog's title area. The style must be set
        // here in onCreate, before the dialog itself is created.
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, android.R.style.Theme_NoTitleBar);
    }

    @Override
    public void onStart() {
        super.onStart();
        // setStatusBarColor needs API 21 or later, so the flag and colour are applied only when
        // ToolApp.isLollipopOrLater passes.
        if (ToolApp.isLollipopOrLater()) {
            Window window = getDialog().getWindow();
            // let the window draw the status bar background so its color can be set
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getActivity().getResources().getColor(R.color.grey_font3));
        }
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, this);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.text_btn_sizeguide, null);

        vpContext.setScanScroll(false);
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        initKeyBackClick();
        // The listener field is initialised when the instance is constructed, so it already exists
        // by the time it is registered here.
        vpContext.addOnPageChangeListener(mOnPageChangeListener);
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        // The presenter builds the pages from the bundle and the pager and answers through
        // showContainerView; this class does not read the bundle itself.
        getPresenter().getSubPresenter().processBundleData(bundle, vpContext);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_size_guide;
    }

    @Override
    public void onViewClick(View v) {
        switch(v.getId()) {
            case R.id.rlTitleLeft:
                doBack();
                break;
            default:
                break;
        }
    }

    @Override
    public String getTagClassName(){
        return TAG;
    }

//======================================= API public =======================================

    public void setOnBackListener(IDoBackForSKU onBackListener) {
        this.mOnBackListener = onBackListener;
    }

//======================================= method override =======================================

    @Override
    public IBasePresenter<SizeGuideContract.SubPresenter, SizeGuideContract.SubView> createPresenter() {
        return new SizeGuidePresenter(this);
    }

    @Override
    public SizeGuideContract.SubView getSubView() {
        return this;
    }

    @Override
    public void showContainerView(@NonNull AdapterMyOrderViewPager adapter) {
        vpContext.setAdapter(adapter);
        tlTabView.setupWithViewPager(vpContext);
        // fixed tab mode
        tlTabView.setTabMode(1);
    }

    @Override
    public void showChoosingView(@NonNull ScrollView slContainerView) {
        // Both images are looked up inside the page view that the presenter hands over, then given
        // fixed drawables: a size chart and a model picture.
        ImageView ivSizeGuideChoosingChart = (ImageView) slContainerView.findViewById(R.id.iv_size_guide_choosing_chart);
        ivSizeGuideChoosingChart.setImageResource(R.drawable.iv_sizeguide_sizechart);

        ImageView ivSizeGuideChoosingModel = (ImageView) slContainerView.findViewById(R.id.iv_size_guide_choosing_model);
        ivSizeGuideChoosingModel.setImageResource(R.drawable.iv_sizeguide_model);
    }

//======================================= method private =======================================

    private void initKeyBackClick(){
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the back key is consumed. Returning true stops the dialog's own back
                // handling so that doBack decides the outcome, while every other key falls through
                // with false.
                boolean result = false;
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    result = true;
                    doBack();
                }
                return result;
            }
        });
    }

    private void doBack(){
        // The back listener is told before dismiss is called, so it runs while this dialog is
        // still showing.
        if(mOnBackListener != null){
            mOnBackListener.doBack();
        }
        dismiss();
    }

//======================================= listener =======================================

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // position is the newly selected page index, for example 0 for the first tab; the
            // scroll callbacks around it do nothing.
            getPresenter().getSubPresenter().processTabClick(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

}
