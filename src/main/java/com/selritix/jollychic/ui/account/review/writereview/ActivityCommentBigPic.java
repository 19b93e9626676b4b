/*
 * Displays the chosen images full-size in a swipeable pager; the title shows the current page and
 * the toolbar offers a save action. initVariable hands the selected path list from the screen
 * parameters to CommentBigPicPresenter. showHeader and initListener query the same presenter for
 * the first title and for the image list that feeds AdapterCommentBigPic. Each page change asks
 * the presenter for a new title. Save finishes with result code 1047, and back finishes through
 * goBackWithResult without a code.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.ui.account.review.model.CommentBigPicParamsModel;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

@Route(path = "/app/ui/account/review/writereview/ActivityCommentBigPic", extras = 1)
public class ActivityCommentBigPic extends ActivityAnalyticsBase<CommentBigPicParamsModel, CommentBigPicContract.SubPresenter, CommentBigPicContract.SubView> implements CommentBigPicContract.SubView{
    private static final String logTag = "Jollychic:" + ActivityCommentBigPic.class.getSimpleName();

    @BindView(R.id.vp_pic_gallery)
    RtlViewPager vpPicGallery;

    private AdapterCommentBigPic pictureAdapter;

    /**
     * Routes toolbar menu clicks to onSaveMenuClick, whose boolean becomes the listener's return
     * value.
     */
    private Toolbar.OnMenuItemClickListener menuItemClickListener = item -> onSaveMenuClick(item);

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageSelected(int position) {
            // The title is rebuilt from the presenter for each selected position, so it follows
            // both swipes and programmatic page changes.
            ToolTitleBar.showCenterButton(
                    ActivityCommentBigPic.this,
                    getPre().getSub().getTitleString(position)
            );
        }

        @Override
        public void onPageScrollStateChanged(int state) {}
    };

    @Override
    public CommentBigPicContract.SubView getSub() {
        return getSubView();
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        getPre().getSub().initVariable(getViewParams().getSelectedPathList());
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleLeft(this, this);
        // onPageSelected does not fire for the first page when the adapter is set, so the header
        // asks for the title of position 0 itself.
        ToolTitleBar.showCenterButton(this, getPre().getSub().getTitleString(0));
        ToolTitleBar.showTitleRightMenu(this, R.menu.menu_save, menuItemClickListener);
        ToolTitleBar.setMenuItemVisible(this, R.id.menu_edit, true);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        pictureAdapter = new AdapterCommentBigPic(this, getPre().getSub().getSelectedImgList());
        vpPicGallery.setAdapter(pictureAdapter);
        vpPicGallery.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    protected void onDestroyAfter() {
        // The adapter exists only once initListener has run, so the null check covers a screen
        // destroyed before that point.
        if(pictureAdapter != null){
            pictureAdapter.clearCache();
        }
    }

    @Override
    public IBasePresenter<CommentBigPicParamsModel, CommentBigPicContract.SubPresenter, CommentBigPicContract.SubView> createPresenter() {
        return new CommentBigPicPresenter(this);
    }

    @Override
    public String getTagGAScreenName() {
        return "comment_big_pic";
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 20053;
    }

    @Override
    public void onViewClick(View v) {
        if(v.getId() == R.id.m_base_rl_title_left){
            getNavi().goBackWithResult();
        }
    }

    private boolean onSaveMenuClick(MenuItem item){
        // Only the save item ends the screen, with code 1047; other items fall through.
        if(item.getItemId() == R.id.menu_save){
            getNavi().goBackWithResult(1047);
        }

        // Returning false reports the click as not consumed, including for the save item.
        return false;
    }

	@Override
	public int getContentViewResId() {
		return R.layout.activity_comment_big_pic;
	}

    public CommentBigPicContract.SubView getSubView(){
        return this;
    }
}
