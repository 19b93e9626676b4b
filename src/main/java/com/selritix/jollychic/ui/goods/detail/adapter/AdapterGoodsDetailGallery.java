/*
 * Shows the product detail page's image and video gallery as a single RecyclerView item, together
 * with share and wish buttons and at most one overlay tag (guarantee, new-user promotion or
 * extreme promotion). Binding goes from onBindViewHolder or bindHolder into bindGalleryHolder.
 * That method stores the holder and its pager in the adapter, so setSelected, refreshModel and
 * setCurrentPosition can reach them later. The inner ViewHolder writes shared adapter fields such
 * as hasVideo, tagType and the guarantee animation state, and the page listener, restoreTags and
 * setCurrentPosition read them back. setVideoViews needs to run before the gallery item is built
 * for the pages to receive the video container.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ScreenUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.exoplayer.widget.ExoVideoView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainExtInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainGalleryModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainGoodsDetailInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainOperateModel;
import com.selritix.jollychic.ui.goods.detail.model.VideoInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.label.PromotionTagExtModel;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Big picture gallery display adapter.
 */
public class AdapterGoodsDetailGallery extends BaseAdapterGoodsDetail {

    /**
     * Holder and pager from the most recent bind. They are null until the first bind, so the
     * public setters below do nothing before then.
     */
    private ViewHolder viewHolder;
    private RtlViewPager viewPager;

    private boolean selected;
    /**
     * Which overlay tag restoreTags and page changes bring back: 1 extreme promotion, 2 new-user
     * promotion, 3 guarantee; any other value shows none. It is set only during the full bind in
     * bindModel.
     */
    private int tagType;

    /**
     * True when page 0 of the pager is the video cover, which shifts every image page up by one.
     */
    private boolean hasVideo;
    private View videoContainer;
    private ExoVideoView videoView;
    /**
     * Last value passed to setVideoVisible; false until then.
     */
    private boolean videoVisible;

    /**
     * Guarantee state: guaranteedVisible says whether the guarantee text is shown and is set by
     * bindGuaranteedTags and at the end of each animation. animationIdle gates
     * playGuaranteedAnimation; it stays false until a model with guarantee texts is bound and is
     * false while an animation runs.
     */
    private boolean hasGuaranteed;
    private boolean guaranteedVisible;
    /**
     * Built lazily by createAnimators and then reused. cancelAnimations clears them, so the next
     * click rebuilds them with the current text width.
     */
    private AnimatorSet showAnimatorSet;
    private AnimatorSet hideAnimatorSet;
    private boolean animationIdle;

    public AdapterGoodsDetailGallery(FragmentAnalyticsBase analyticsFragment, GoodsDetailMainOperateModel data, int viewType){
        super(analyticsFragment, data, viewType);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createGalleryViewHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder createGalleryViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_goods_detail_big_img, parent, false));
    }

    /**
     * Calls the base bindHolder directly rather than this class's override, which would loop back
     * here. With an empty data list nothing is bound and no holder is stored. The status
     * dispatcher is created once, with the first holder that gets bound.
     */
    public void bindGalleryHolder(ViewHolder holder, int position){
        super.bindHolder(holder, position);
        if(CollectionUtil.getSize(getDataList()) > 0){
            if(statusDispatcher == null){
                statusDispatcher = new GoodsDetailStatusDispatcher(holder);
            }

            // position indexes the data list, and each element is cast to the operate model.
            GoodsDetailMainOperateModel currentModel = (GoodsDetailMainOperateModel) getDataList().get(position);

            viewHolder = holder;
            viewPager = holder.vpGoods;

            holder.bindModel(currentModel);
        }
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position) {
        bindGalleryHolder((ViewHolder)holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGalleryHolder((ViewHolder)holder, position);
    }

    /**
     * Maps an image index to a pager page. With a video cover at page 0, image 2 goes to page 3;
     * without a video it goes to page 2. Does nothing before the first bind.
     */
    public void setCurrentPosition(int position){
        if(viewPager != null){
            viewPager.setCurrentItem(hasVideo ? position + 1 : position);
        }
    }

    public void setVideoViews(View videoContainer, ExoVideoView videoView) {
        this.videoContainer = videoContainer;
        this.videoView = videoView;
    }

    /**
     * Shows or hides the video container in the gallery; the state is kept for isVideoVisible.
     */
    public void setVideoVisible(boolean visible) {
        videoVisible = visible;
        if (videoContainer != null) {
            videoContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isVideoVisible() {
        return videoVisible;
    }

    /**
     * Selected hides share, wish and every tag. Unselected shows share and wish again and, only
     * when there is a video, the tag recorded in tagType.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        if (selected && viewHolder != null){
            viewHolder.hideAllTags();
        }else if (viewHolder != null){
            viewHolder.restoreTags();
        }
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Re-reads the wish state and reattaches the share and wish click handling for an updated
     * model, without rebinding images, layout or tags.
     */
    public void refreshModel(GoodsDetailMainOperateModel model) {
        if(viewHolder != null){
            viewHolder.bindActions(model);
        }
    }

    @Override
    public int getItemCount() {
        // The whole gallery always occupies exactly one row.
        return 1;
    }

    public class ViewHolder extends BaseViewHolder implements IGoodsDetailAdapterStatus {

        @BindView(R.id.rl_container)
        RelativeLayout rlContainer;
        @BindView(R.id.vp_goods_gallery)
        RtlViewPager vpGoods;
        @BindView(R.id.ll_gallery_num)
        LinearLayout llGallery;
        @BindView(R.id.rl_gallery_share)
        RelativeLayout rlShare;
        @BindView(R.id.rl_gallery_wish)
        RelativeLayout rlWish;
        @BindView(R.id.iv_gallery_wish)
        ImageView ivWish;
        @BindView(R.id.ll_extreme_gallery)
        LinearLayout llExtreme;
        @BindView(R.id.tv_extreme)
        TextView tvExtreme;
        @BindView(R.id.ll_new_user_gallery)
        LinearLayout llNewUser;
        @BindView(R.id.tv_new_users)
        TextView tvNewUser;

        @BindView(R.id.fl_guaranteed_tag)
        FrameLayout flGuaranteed;
        @BindView(R.id.ll_guaranteed_text)
        LinearLayout llGuaranteed;
        @BindView(R.id.tv_guaranteed_text)
        TextView tvText;
        @BindView(R.id.tv_guaranteed_sub_text)
        TextView tvSubText;
        @BindView(R.id.iv_guaranteed)
        ImageView ivGuaranteedIcon;
        @BindView(R.id.v_background)
        View vBackGround;

        /**
         * Pager content, built once per full bind. bindModel clears it on a full rebind so that
         * bindGalleryItem builds it again.
         */
        private AdapterGoodsGalleryItem galleryItem;

        /**
         * Starts at -1 so the first setLayoutType call always applies.
         */
        private int layoutType = -1;
        private View.OnClickListener clickListener;
        private Animator.AnimatorListener showAnimatorListener;
        private Animator.AnimatorListener hideAnimatorListener;

        public ViewHolder(View view) {
            super(view);
            // One listener serves every clickable view in this holder (share, wish, the promotion
            // tag, the guarantee icon and the gallery pages), and each click toggles the guarantee
            // animation.
            clickListener = this::onGuaranteedClick;
            // Both listeners keep animationIdle false while a set runs. They record the new
            // visibility only when the set ends.
            showAnimatorListener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    animationIdle = false;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animationIdle = true;
                    guaranteedVisible = true;
                }

                @Override
                public void onAnimationCancel(Animator animation) {}

                @Override
                public void onAnimationRepeat(Animator animation) {}
            };
            hideAnimatorListener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    animationIdle = false;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animationIdle = true;
                    guaranteedVisible = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {}

                @Override
                public void onAnimationRepeat(Animator animation) {}
            };
            ButterKnife.bind(this, view);

            // Applies the square layout before any model is known; bindLayoutRatio may switch it
            // later.
            setLayoutType(1);

            ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener(){
                @Override
                public void onPageSelected(int position) {
                    // The page index is lowered by one before the check, so only raw page 1
                    // satisfies position == 0.
                    position = position - 1;
                    // Overlays are hidden and the video resumed only when there is a video and the
                    // adapter is selected. Every other page shows share and wish, restores the tag
                    // (only when there is a video) and pauses the video.
                    if(position == 0 && hasVideo && selected) {
                        hideAllTags();
                        if (videoView != null){
                            videoView.resumePlay();
                        }
                    }else{
                        ViewUtils.show(rlWish, rlShare);
                        showTagByType(tagType);
                        if (videoView != null){
                            videoView.pausePlay();
                        }
                    }
                }
            };
            vpGoods.addOnPageChangeListener(pageListener);
        }

        @Override
        public void onStop() {}

        @Override
        public void onResume() {}

        @Override
        public void onDestroy() {
            // Stops any running guarantee animation and drops the cached sets.
            cancelAnimations();
        }

        /**
         * Set RecyclerView The height of the item. Full screen or screen ratio 4 : 3
         */
        private void setLayoutType(int type){
            // Layout params are rebuilt only when the type changes. Type 2 gives a taller 3:4
            // height: for width 1080, 1080/3 = 360 and 360*4 = 1440. The division runs first, so
            // 1081 also gives 1440. Any other type gives a height equal to the width.
            if(type != layoutType){
                int screenWidth = ScreenUtil.getScreenWidth(AdapterGoodsDetailGallery.this.getContext());
                int layoutHeight = type == 2 ? screenWidth/3 * 4 : screenWidth;
                RelativeLayout.LayoutParams lp =  new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutHeight);
                vpGoods.setLayoutParams(lp);
                // One LayoutParams object is shared by both views, so the pager and its container
                // always get the same height.
                rlContainer.setLayoutParams(lp);

                layoutType = type;
            }
        }

        /**
         * Bind pictures and video data screen ratio
         */
        private void bindLayoutRatio(@NonNull GoodsDetailMainOperateModel model){
            GoodsDetailMainGoodsDetailInfoModel  goodsDetailMainInfo = model.getGoodsDetailInfo();
            if(goodsDetailMainInfo != null){
                // Skipped when the model has no detail info, which leaves the previous layout type
                // in place.
                setLayoutType(goodsDetailMainInfo.getImgeRatio());
            }
        }

        private void bindModel(GoodsDetailMainOperateModel model) {
            // The base-class load-more flag marks a pending full bind. While it is set, layout,
            // tags and actions are rebound and the gallery item is dropped. The flag is then
            // cleared, so later binds only make sure the gallery item exists. Guarantee tags must
            // be bound before promotion tags, because bindPromotionTags reads hasGuaranteed.
            if (getLoadMoreEnabled()) {
                bindLayoutRatio(model);
                galleryItem = null;
                setLoadMoreEnabled(false);
                bindGuaranteedTags(model);
                bindPromotionTags(model);
                bindActions(model);
            }
            // Builds the pager content only when galleryItem is null, which is after a full bind.
            bindGalleryItem(model);
        }

        private void bindActions(GoodsDetailMainOperateModel model) {
            ViewUtils.bindClickListener(clickListener, rlShare, rlWish);
            bindWishState(ivWish, model);
        }

        void bindWishState(ImageView ivWish, GoodsDetailMainOperateModel model) {
            boolean isLike;

            GoodsDetailMainExtInfoModel extInfoModel = model.getGoodsDetailExtInfo();
            GoodsDetailMainGoodsDetailInfoModel goodsInfoModel = model.getGoodsDetailInfo();

            // Logged-in users get the model's like flag, where 1 means liked. Guests get a lookup
            // by goods id in the locally kept wish list.
            if (UserSecurityManager.getInstance().isLogin()){
                isLike = extInfoModel.getIsLike() == 1;
            }else{
                isLike = WishListHelper.isGoodsCollected(String.valueOf(goodsInfoModel.getGoodsId()));
            }

            // Liked items show the added icon on a white background; other items show the white
            // icon on the other color.
            ivWish.setImageResource(isLike ? R.drawable.ic_navbar48_wishlist_added : R.drawable.ic_navbar48_wishlist_white);
            rlWish.setBackground(ContextCompat.getDrawable(AdapterGoodsDetailGallery.this.getContext(), isLike ? R.color.white : R.color.c_2e000000));
        }

        private void bindGuaranteedTags(GoodsDetailMainOperateModel model) {
            List<String> texts = model.getAuthenticTagList();
            // The guarantee needs at least two texts: the first fills the headline and the second
            // the sub-line. Any further entries are ignored.
            hasGuaranteed = CollectionUtil.isNotEmpty(texts) && CollectionUtil.getSize(texts) >= 2;

            if (hasGuaranteed) {
                ViewUtils.show(flGuaranteed);
                ViewUtils.bindClickListener(clickListener, ivGuaranteedIcon);
                ViewUtils.setText(tvText, texts.get(0));
                ViewUtils.setText(tvSubText, texts.get(1));
                // A freshly bound guarantee starts shown and idle, so the first click plays the
                // hide animation.
                guaranteedVisible = true;
                animationIdle = true;
                tagType = 3;
            } else {
                ViewUtils.hide(flGuaranteed);
                guaranteedVisible = false;
            }
        }

        private void bindPromotionTags(GoodsDetailMainOperateModel model) {
            LinearLayout tagLayout = null;
            TextView tagText = null;
            PromotionTagExtModel newUserModel = model.getNewUserInfo();
            PromotionTagExtModel extremeModel = model.getExtremeInfo();

            // && binds tighter than ||, so promotions are hidden when a guarantee exists or when
            // both promotion models are null.
            if (hasGuaranteed || newUserModel == null && extremeModel == null) {
                ViewUtils.hide(llExtreme, llNewUser);
            } else {
                // New-user info takes priority over extreme info. extremeModel is reassigned so
                // the code below uses whichever model was chosen.
                if (newUserModel != null) {
                    tagLayout = llNewUser;
                    tagText = tvNewUser;
                    ViewUtils.hide(llExtreme);
                    extremeModel = newUserModel;
                    tagType = 2;
                } else {
                    tagLayout = llExtreme;
                    tagText = tvExtreme;
                    ViewUtils.hide(llNewUser);
                    tagType = 1;
                }
                ViewUtils.show(tagLayout);
                ViewUtils.setTagWithKey(tagLayout, R.id.key_item_tag, extremeModel.getLink());
                ViewUtils.bindClickListener(clickListener, tagLayout);
                ToolViewExt.setText4Html(tagText, extremeModel.getContent());
                // Only the new-user text is recolored white, after the HTML text has been set.
                if(newUserModel != null){
                    applyWhiteSpan(tagText);
                }
            }
        }

        /**
         * Wraps the current text, including any spans from the HTML, in one white foreground span
         * that covers its full length.
         */
        private void applyWhiteSpan(TextView tvText){
            SpannableString spannableString = new SpannableString(tvText.getText());
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(AdapterGoodsDetailGallery.this.getContext(), R.color.white));
            spannableString.setSpan(foregroundColorSpan, 0, tvText.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ViewUtils.setText(tvText, spannableString);
        }

        private void bindGalleryItem(GoodsDetailMainOperateModel model){
            if(galleryItem == null){
                // The container passed here is whatever setVideoViews stored at this moment. A
                // later setVideoViews call doesn't reach this item until it is rebuilt.
                galleryItem = new AdapterGoodsGalleryItem(analyticsFragment.getActivityCtx(), vpGoods, analyticsFragment, videoContainer);
                galleryItem.setClickListener(clickListener);
                VideoInfoModel videoInfo = model.getVideoInfo();
                // hasVideo is recomputed only when the gallery item is rebuilt, and
                // setCurrentPosition and the tag logic rely on it.
                hasVideo = GoodsDetailNavigator.isVideoAvailable(videoInfo);
                galleryItem.setHasVideo(hasVideo);

                List<GoodsDetailMainGalleryModel> dataList = model.getGalleryList();
                if (CollectionUtil.isNotEmpty(dataList)) {
                    List<String> imgList = new ArrayList<>();
                    // The video cover goes first, so page 0 is the video page and images start at
                    // page 1.
                    if (hasVideo && videoInfo != null) {
                        imgList.add(videoInfo.getCoverImgLink());
                    }
                    for (GoodsDetailMainGalleryModel data : dataList) {
                        imgList.add(data.getWholeImgLink());
                    }
                    // Old indicator views are removed before setData refills the indicator row.
                    // With an empty gallery list the item is still created but gets no data.
                    llGallery.removeAllViews();
                    galleryItem.setData(imgList, llGallery, R.drawable.ic_detail_gallery_selected_pixel, R.drawable.ic_detail_gallery_normal_pixel);
                }
            }
        }

        private void createAnimators(){
            // The width is read only when the sets are first built, so the slide distance stays
            // fixed until cancelAnimations clears them. A width of 0 at that moment gives no
            // slide.
            float width = llGuaranteed.getWidth();
            if(showAnimatorSet == null){
                showAnimatorSet = new AnimatorSet();
                // Show: the background slides in over 300 ms from one full text width away (from
                // the positive side for RTL languages, from the negative side otherwise). The 200
                // ms delay makes the text fade in during the last 100 ms of the slide.
                ObjectAnimator translateShow = ObjectAnimator.ofFloat(vBackGround, View.TRANSLATION_X, LanguageManager.getInstance().isLanguageNeedRTL() ? width : -width, 0F)
                        .setDuration(300);
                ObjectAnimator alphaShow = ObjectAnimator.ofFloat(llGuaranteed, View.ALPHA, 0F, 1F)
                        .setDuration(100);
                alphaShow.setStartDelay(200);
                showAnimatorSet.play(translateShow).with(alphaShow);
                showAnimatorSet.addListener(showAnimatorListener);
            }

            if(hideAnimatorSet == null){
                hideAnimatorSet = new AnimatorSet();
                // Hide reverses the slide over 300 ms, and the text fades out during the first 100
                // ms.
                ObjectAnimator translateHide = ObjectAnimator.ofFloat(vBackGround, View.TRANSLATION_X, 0F, LanguageManager.getInstance().isLanguageNeedRTL() ? width : -width)
                        .setDuration(300);
                ObjectAnimator alphaHide = ObjectAnimator.ofFloat(llGuaranteed, View.ALPHA, 1F, 0F)
                        .setDuration(100);
                hideAnimatorSet.play(translateHide).with(alphaHide);
                hideAnimatorSet.addListener(hideAnimatorListener);
            }
        }

        private void playGuaranteedAnimation(){
            // Clicks during a running animation, or before a guarantee model is bound, are
            // ignored. guaranteedVisible picks the set to run, so each finished animation flips
            // the direction of the next click.
            if(animationIdle){
                createAnimators();
                if(guaranteedVisible){
                    hideAnimatorSet.start();
                }else{
                    showAnimatorSet.start();
                }
            }
        }

        private void cancelAnimations() {
            if (showAnimatorSet != null) {
                showAnimatorSet.cancel();
                showAnimatorSet = null;
            }
            if (hideAnimatorSet != null) {
                hideAnimatorSet.cancel();
                hideAnimatorSet = null;
            }
        }

        private void showTagByType(int type) {
            // Tags are restored only when the gallery has a video; without a video they keep
            // whatever visibility they already had.
            if (hasVideo) {
                switch (type) {
                    case 1:
                        ViewUtils.show(llExtreme);
                        break;
                    case 2:
                        ViewUtils.show(llNewUser);
                        break;
                    case 3:
                        ViewUtils.show(flGuaranteed);
                        break;
                    default:
                        break;
                }
            }
        }

        private void hideAllTags() {
            // Also hides share and wish; restoreTags and the page listener show them again.
            ViewUtils.hide(llNewUser, llExtreme, flGuaranteed, rlShare, rlWish);
        }

        void restoreTags() {
            ViewUtils.show(rlWish, rlShare);
            showTagByType(tagType);
        }

        private void onGuaranteedClick(View view){
            playGuaranteedAnimation();
        }
    }
}
