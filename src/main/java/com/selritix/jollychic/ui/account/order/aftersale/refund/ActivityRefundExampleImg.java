/*
 * Shows a full-screen, swipeable set of refund example images, taken either from path strings or
 * from Uris passed in the view params, with picList used whenever it is non-empty. initVariable
 * copies the params into fields. initView then builds one layout per image, places the pager far
 * into its item range so the user can swipe in both directions, and shows an "n/total" counter in
 * the title bar. The page listener keeps that counter in step by reducing the pager position
 * modulo the image count.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.annimon.stream.Stream;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.ui.account.order.aftersale.refund.adapter.AdapterRefundExampleImgPager;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.RefundExampleImgViewParams;
import com.selritix.jollychic.ui.widget.layout.LayoutRefundExampleImg;

import java.util.List;

/**
 * 描述：退款例图大图 Activity <br>
 */
@Route(
        path = "/app/ui/account/order/aftersale/refund/ActivityRefundExampleImg",
        extras = 1
)
public class ActivityRefundExampleImg
        extends ActivityAnalyticsBase<RefundExampleImgViewParams, IDefaultContract.SubPresenter, IDefaultContract.SubView>
        implements IDefaultContract.SubView {

    private static final String TAG = "Jollychic:" + ActivityRefundExampleImg.class.getSimpleName();

    @BindView(R.id.vp_refund_example_img)
    ViewPager vpImg;

    /**
     * Index of the image to show first. It is added to the pager's starting position and is also
     * used for the first counter text.
     */
    private int initialPosition;
    /**
     * One layout per image, built by createLayouts in the same order as the source list and handed
     * to the pager adapter.
     */
    private List<LayoutRefundExampleImg> layoutList;
    private List<String> picList;
    private List<Uri> uriList;

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Maps a large pager position back to a 1-based image number. With 3 images, position
            // 16384 gives 16384 % 3 + 1 = 2.
            int curPosition = position % getImageCount() + 1;
            ToolTitleBar.showCenterButton(ActivityRefundExampleImg.this, curPosition + "/" + getImageCount());
        }
    };

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // The params are read before initView and showHeader, because both depend on these fields.
        initialPosition = getViewParams().getInitialPosition();
        picList = getViewParams().getPicList();
        uriList = getViewParams().getUriList();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // Path strings take priority. The Uri branch is used only when picList is empty, and if
        // both lists are empty nothing is set up and no listener is added.
        if (CollectionUtil.isNotEmpty(picList)) {
            createLayouts();
            vpImg.setAdapter(new AdapterRefundExampleImgPager(layoutList));
            int position = 0;
            // A single image stays at position 0 so there is nothing to swipe to.
            if (CollectionUtil.getSize(picList) != 1) {
                int halfMax = 16383;
                // Rounds 16383 down to a multiple of the list size, then adds the start index, so
                // position % size equals initialPosition. With 3 images and initialPosition 1: 3 *
                // (16383 / 3) + 1 = 3 * 5461 + 1 = 16384, and 16384 % 3 = 1.
                position = picList.size() * (halfMax / picList.size()) + initialPosition;
            }
            vpImg.setCurrentItem(position);
            // The listener is added after setCurrentItem, so the initial jump does not fire it.
            // The first counter text comes from showHeader instead.
            vpImg.addOnPageChangeListener(pageChangeListener);
        } else if (CollectionUtil.isNotEmpty(uriList)) {
            createLayouts();
            vpImg.setAdapter(new AdapterRefundExampleImgPager(layoutList));
            int position = 0;
            if (CollectionUtil.getSize(uriList) != 1) {
                int halfMax = 16383;
                position = uriList.size() * (halfMax / uriList.size()) + initialPosition;
            }
            vpImg.setCurrentItem(position);
            vpImg.addOnPageChangeListener(pageChangeListener);
        }
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleCustomLeft(this, this::initTitleLeft);
        // Writes the first counter directly from initialPosition, matching the position chosen in
        // initView.
        ToolTitleBar.showCenterButton(this, (initialPosition + 1) + "/" + getImageCount());
    }

    private void initTitleLeft(View view) {
        findView(R.id.m_base_tv_title_left).setBackgroundResource(R.drawable.ic_clear_white_md);
        view.setOnClickListener(this::onTitleLeftClick);
    }

    private void onTitleLeftClick(View view) {
        // Ignores the tap unless isActive reports true, so goBackWithResult does not run for an
        // activity that is no longer active.
        if (!isActive()) {
            return;
        }
        getNavi().goBackWithResult();
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    private void createLayouts() {
        // Uses the same priority as initView, picList before uriList, so layoutList matches the
        // list that the counter counts.
        if (CollectionUtil.isNotEmpty(picList)) {
            layoutList = Stream
                    .of(picList)
                    .map(this::createLayout)
                    .toList();
        } else if (CollectionUtil.isNotEmpty(uriList)) {
            layoutList = Stream
                    .of(uriList)
                    .map(this::createLayout)
                    .toList();
        }
    }

    private LayoutRefundExampleImg createLayout(String imgPath) {
        return new LayoutRefundExampleImg(this, imgPath);
    }

    private LayoutRefundExampleImg createLayout(Uri imgUri) {
        return new LayoutRefundExampleImg(this, imgUri);
    }

    private int getImageCount() {
        // Returns 0 when both lists are empty. The pager listener is only added when a list is
        // non-empty, so the modulo in onPageSelected never uses this 0.
        if (CollectionUtil.isNotEmpty(picList)) {
            return CollectionUtil.getSize(picList);
        } else if (CollectionUtil.isNotEmpty(uriList)) {
            return CollectionUtil.getSize(uriList);
        }

        return 0;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_refund_example_img;
    }

    @ViewCode
    @Override
    public int getViewCode() {
        return 20041;
    }

    @Override
    public String getTagGAScreenName() {
        return "order refund example image";
    }
}
