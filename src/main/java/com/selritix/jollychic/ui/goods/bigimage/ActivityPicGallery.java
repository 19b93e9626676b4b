/*
 * Full-screen gallery for goods pictures. It takes a list of picture URLs and a start position
 * from its view params and shows them in an RTL-aware ViewPager through PicGalleryAdapter.
 * bindData feeds the adapter made in initAdapter, so it relies on initAdapter having run first. A
 * tap on a picture may zoom it to its maximum; any other tap, or the back key, closes the gallery
 * and returns the one-based position of the page being viewed.
 */
package com.selritix.jollychic.ui.goods.bigimage;

import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.State;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;
import com.selritix.jollychic.base.common.analytics.ga.HitSender;
import com.selritix.jollychic.ui.goods.bigimage.model.PicGalleryViewParams;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

import java.util.ArrayList;

@Route(path = "/app/ui/goods/bigimage/ActivityPicGallery", extras = 1)
public class ActivityPicGallery extends ActivityAnalyticsBase<PicGalleryViewParams, IDefaultContract.SubPresenter, IDefaultContract.SubView> {

    private static final String TAG = "Jollychic:" + ActivityPicGallery.class.getSimpleName();

    @BindView(R.id.ll_gallery)
    LinearLayout llGallery;
    @BindView(R.id.vp_goods_gallery)
    RtlViewPager vpGoodsGallery;
    @BindView(R.id.ll_gallery_num)
    LinearLayout llGalleryNum;

    private PicGalleryAdapter adapter;

    private ArrayList<String> picList;
    private int itemPosition;

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        // Both values come from the view params and are used only later, in bindData.
        picList = getViewParams().getPicList();
        itemPosition = getViewParams().getItemPosition();
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        vpGoodsGallery.setFocusable(true);
        vpGoodsGallery.setFocusableInTouchMode(true);
        vpGoodsGallery.requestFocus();
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        llGallery.setOnClickListener(this);
    }

    @Override
    public void initAdapter(@NonNull Bundle bundle) {
        adapter = new PicGalleryAdapter(this, vpGoodsGallery);
        vpGoodsGallery.setAdapter(adapter);
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        // The click listener is set before setData because PicGalleryAdapter reads it as each page
        // is created. Pages built earlier would have no listener.
        adapter.setClickListener(this);
        adapter.setData(picList, llGalleryNum, R.drawable.ic_detail_gallery_selected_white,
                R.drawable.ic_detail_gallery_normal_white, itemPosition);

        // Sends a Click event labelled with the number of pictures.
        HitSender.sendEvent(getTagGAScreenName(), "Click", String.valueOf(CollectionUtil.getSize(picList)));
    }

    @Override
    protected void onDestroyAfter() {
        releaseAdapter();
    }

    @Override
    public void onViewClick(View v) {
        // A tap on the image itself goes to zoomOrFinish. Taps on the gallery background or on a
        // page container close the gallery.
        switch (v.getId()) {
            case R.id.iv_gesture_pic:
                zoomOrFinish((GestureImageView) v);
                break;
            default:
                finishWithPosition();
                break;
        }
    }

    @Override
    public void onKeyBack() {
        finishWithPosition();
    }

    public void finishWithPosition() {
        Intent intent = new Intent();
        // The result position is one-based: if the adapter's current position is 0,
        // key_picture_pos is 1.
        intent.putExtra("key_picture_pos", adapter.getCurrentPosition() + 1);
        getNavi().goBackWithResult(getViewCode(), intent);
    }

    private void releaseAdapter() {
        // adapter is created only in initAdapter, so it may still be null when destroy runs.
        if (adapter != null) {
            adapter.release();
        }
    }

    private void zoomOrFinish(GestureImageView imageView) {
        GestureController controller = imageView.getController();
        // The state is copied so zooming changes only the copy, which is then animated to instead
        // of being applied directly.
        State state = controller.getState().copy();

        // Nothing happens while controller.isAnimating() is true.
        if (!controller.isAnimating()) {
            final float zoomX4 = controller.getStateController().getMaxZoom(state);
            // Closes when the current zoom is no more than 0.01 above the maximum zoom; otherwise
            // animates to the maximum.
            if (state.getZoom() - zoomX4 <= 0.01f) {
                finishWithPosition();
            } else {
                applyZoom(imageView, controller, state, zoomX4);
            }
        }
    }

    private void applyZoom(GestureImageView imageView, GestureController controller, State state, float zoomX4) {
        PointF pointF = getViewCenter(imageView);
        state.zoomTo(zoomX4, pointF.x, pointF.y);
        // The pivot is set to the same centre the zoom used, so the animation scales around the
        // middle of the viewport.
        controller.setPivot(pointF.x, pointF.y);
        controller.animateStateTo(state);
    }

    /**
     * Halves the two values from the controller's settings to get the point used for zooming.
     */
    private PointF getViewCenter(@NonNull GestureImageView imageView) {
        // Example: a 1080 by 1920 viewport gives the point (540, 960).
        PointF pointF = new PointF();
        pointF.x = imageView.getController().getSettings().getViewportW() * 0.5f;
        pointF.y = imageView.getController().getSettings().getViewportH() * 0.5f;
        return pointF;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_pic_gallery;
    }

    @Override
    public String getTagGAScreenName() {
        return "GoodsDetailGallery";
    }

    @ViewCode
    @Override
    public int getViewCode() {
        // Identifies this screen to getNavi().goBackWithResult.
        return 20040;
    }
}
