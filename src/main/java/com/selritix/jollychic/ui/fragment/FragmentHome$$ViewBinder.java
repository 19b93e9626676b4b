/*
 * Connects each widget of the home screen layout to its matching field on a FragmentHome, and
 * returns an object that later clears those same fields. bind finds every required view in the
 * source by its resource id through the Finder, casts it to the field's type and stores it on the
 * target. The returned InnerUnbinder holds the target until unbind is called once, then drops it.
 * The fields assigned in bind and the fields nulled in unbind(T) must stay in step: a field added
 * to only one of them either stays unset or keeps its view after unbind.
 */
package com.selritix.jollychic.ui.fragment;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.AutoScrollViewPager;
import com.selritix.jollychic.ui.widget.LinearLayoutHomeGoodsTab;
import com.selritix.jollychic.ui.widget.ScrollViewForNestedScroll;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.TextViewTime;
import com.selritix.jollychic.ui.widget.ViewpagerNotScroll;

/**
 * The type bound is FragmentHome, so a subclass of the fragment can be passed as the target and
 * gets the same fields filled.
 */
public class FragmentHome$$ViewBinder<T extends FragmentHome> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which in ButterKnife fails when the id is not in the
   * source, so every id listed here must exist in the inflated layout. The quoted "field '…'" text
   * only names the field in that failure message. castView then converts the found View to the
   * field's declared type, so a layout widget of a different class fails at this point rather than
   * later.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from the overridable createUnbinder, so a subclass binder can supply an
    // unbinder that also clears its own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup. Each found view is stored on the target right away, so
    // nothing is kept in it between pairs.
    View view;
    view = finder.findRequiredView(source, R.id.iv_home_message_tip, "field 'ivMessageTip'");
    target.ivMessageTip = finder.castView(view, R.id.iv_home_message_tip, "field 'ivMessageTip'");
    view = finder.findRequiredView(source, R.id.rl_home_message_container, "field 'rlMessageContainer'");
    target.rlMessageContainer = finder.castView(view, R.id.rl_home_message_container, "field 'rlMessageContainer'");
    view = finder.findRequiredView(source, R.id.tv_home_search_text, "field 'tvSearchText'");
    target.tvSearchText = finder.castView(view, R.id.tv_home_search_text, "field 'tvSearchText'");
    view = finder.findRequiredView(source, R.id.rl_home_search, "field 'rlSearch'");
    target.rlSearch = finder.castView(view, R.id.rl_home_search, "field 'rlSearch'");
    view = finder.findRequiredView(source, R.id.vp_home_top_banner, "field 'vpTopBanner'");
    target.vpTopBanner = finder.castView(view, R.id.vp_home_top_banner, "field 'vpTopBanner'");
    view = finder.findRequiredView(source, R.id.ll_home_top_banner_indicator, "field 'llTopBannerIndicator'");
    target.llTopBannerIndicator = finder.castView(view, R.id.ll_home_top_banner_indicator, "field 'llTopBannerIndicator'");
    view = finder.findRequiredView(source, R.id.cv_home_label_advert_container, "field 'cvLabelAdvertContainer'");
    target.cvLabelAdvertContainer = finder.castView(view, R.id.cv_home_label_advert_container, "field 'cvLabelAdvertContainer'");
    view = finder.findRequiredView(source, R.id.rv_home_label_advert, "field 'rvLabelAdvert'");
    target.rvLabelAdvert = finder.castView(view, R.id.rv_home_label_advert, "field 'rvLabelAdvert'");
    view = finder.findRequiredView(source, R.id.tv_home_free_tip, "field 'tvFreeTip'");
    target.tvFreeTip = finder.castView(view, R.id.tv_home_free_tip, "field 'tvFreeTip'");
    view = finder.findRequiredView(source, R.id.iv_home_flash_default_img, "field 'ivFlashDefaultImg'");
    target.ivFlashDefaultImg = finder.castView(view, R.id.iv_home_flash_default_img, "field 'ivFlashDefaultImg'");
    view = finder.findRequiredView(source, R.id.tv_home_flash_off, "field 'tvFlashOff'");
    target.tvFlashOff = finder.castView(view, R.id.tv_home_flash_off, "field 'tvFlashOff'");
    view = finder.findRequiredView(source, R.id.tv_home_flash_end_in, "field 'tvFlashEndIn'");
    target.tvFlashEndIn = finder.castView(view, R.id.tv_home_flash_end_in, "field 'tvFlashEndIn'");
    // The field is the custom TextViewTime, so the widget in the layout under this id has to be
    // that class for the cast to succeed.
    view = finder.findRequiredView(source, R.id.tvt_home_flash_time, "field 'tvtFlashTime'");
    target.tvtFlashTime = finder.castView(view, R.id.tvt_home_flash_time, "field 'tvtFlashTime'");
    view = finder.findRequiredView(source, R.id.tv_home_flash_start, "field 'tvFlashStart'");
    target.tvFlashStart = finder.castView(view, R.id.tv_home_flash_start, "field 'tvFlashStart'");
    view = finder.findRequiredView(source, R.id.rv_home_flash_goods, "field 'rvFlashGoods'");
    target.rvFlashGoods = finder.castView(view, R.id.rv_home_flash_goods, "field 'rvFlashGoods'");
    view = finder.findRequiredView(source, R.id.ll_home_flash_date_container, "field 'llFlashDateContainer'");
    target.llFlashDateContainer = finder.castView(view, R.id.ll_home_flash_date_container, "field 'llFlashDateContainer'");
    view = finder.findRequiredView(source, R.id.niv_home_circle_advert_one, "field 'nivCircleAdvertOne'");
    target.nivCircleAdvertOne = finder.castView(view, R.id.niv_home_circle_advert_one, "field 'nivCircleAdvertOne'");
    view = finder.findRequiredView(source, R.id.niv_home_circle_advert_two, "field 'nivCircleAdvertTwo'");
    target.nivCircleAdvertTwo = finder.castView(view, R.id.niv_home_circle_advert_two, "field 'nivCircleAdvertTwo'");
    view = finder.findRequiredView(source, R.id.niv_home_circle_advert_three, "field 'nivCircleAdvertThree'");
    target.nivCircleAdvertThree = finder.castView(view, R.id.niv_home_circle_advert_three, "field 'nivCircleAdvertThree'");
    view = finder.findRequiredView(source, R.id.niv_home_big_advert, "field 'nivBigAdvert'");
    target.nivBigAdvert = finder.castView(view, R.id.niv_home_big_advert, "field 'nivBigAdvert'");
    view = finder.findRequiredView(source, R.id.niv_home_bottom_advert_one, "field 'nivBottomAdvertOne'");
    target.nivBottomAdvertOne = finder.castView(view, R.id.niv_home_bottom_advert_one, "field 'nivBottomAdvertOne'");
    view = finder.findRequiredView(source, R.id.niv_home_bottom_advert_two, "field 'nivBottomAdvertTwo'");
    target.nivBottomAdvertTwo = finder.castView(view, R.id.niv_home_bottom_advert_two, "field 'nivBottomAdvertTwo'");
    view = finder.findRequiredView(source, R.id.niv_home_bottom_advert_three, "field 'nivBottomAdvertThree'");
    target.nivBottomAdvertThree = finder.castView(view, R.id.niv_home_bottom_advert_three, "field 'nivBottomAdvertThree'");
    view = finder.findRequiredView(source, R.id.niv_home_middle_advert_one, "field 'nivMiddleAdvertOne'");
    target.nivMiddleAdvertOne = finder.castView(view, R.id.niv_home_middle_advert_one, "field 'nivMiddleAdvertOne'");
    view = finder.findRequiredView(source, R.id.niv_home_middle_advert_two, "field 'nivMiddleAdvertTwo'");
    target.nivMiddleAdvertTwo = finder.castView(view, R.id.niv_home_middle_advert_two, "field 'nivMiddleAdvertTwo'");
    // The three "new" ad slots are bound as container and image pairs. The container is what gets
    // the click, and the image inside it shows the picture.
    view = finder.findRequiredView(source, R.id.rl_home_bottom_advert_new_one, "field 'rlHasGoodsContainerOne'");
    target.rlHasGoodsContainerOne = finder.castView(view, R.id.rl_home_bottom_advert_new_one, "field 'rlHasGoodsContainerOne'");
    view = finder.findRequiredView(source, R.id.niv_home_bottom_advert_new_one, "field 'nivHasGoodsAdOne'");
    target.nivHasGoodsAdOne = finder.castView(view, R.id.niv_home_bottom_advert_new_one, "field 'nivHasGoodsAdOne'");
    view = finder.findRequiredView(source, R.id.rl_home_bottom_advert_new_two, "field 'rlHasGoodsContainerTwo'");
    target.rlHasGoodsContainerTwo = finder.castView(view, R.id.rl_home_bottom_advert_new_two, "field 'rlHasGoodsContainerTwo'");
    view = finder.findRequiredView(source, R.id.niv_home_bottom_advert_new_two, "field 'nivHasGoodsAdTwo'");
    target.nivHasGoodsAdTwo = finder.castView(view, R.id.niv_home_bottom_advert_new_two, "field 'nivHasGoodsAdTwo'");
    view = finder.findRequiredView(source, R.id.rl_home_bottom_advert_new_three, "field 'rlHasGoodsContainerThree'");
    target.rlHasGoodsContainerThree = finder.castView(view, R.id.rl_home_bottom_advert_new_three, "field 'rlHasGoodsContainerThree'");
    view = finder.findRequiredView(source, R.id.niv_home_bottom_advert_new_three, "field 'nivHasGoodsAdThree'");
    target.nivHasGoodsAdThree = finder.castView(view, R.id.niv_home_bottom_advert_new_three, "field 'nivHasGoodsAdThree'");
    view = finder.findRequiredView(source, R.id.ll_home_recommend_tab, "field 'llHomeGoodsTab'");
    target.llHomeGoodsTab = finder.castView(view, R.id.ll_home_recommend_tab, "field 'llHomeGoodsTab'");
    view = finder.findRequiredView(source, R.id.cv_home_recommend_tab, "field 'cvHomeGoodsTab'");
    target.cvHomeGoodsTab = finder.castView(view, R.id.cv_home_recommend_tab, "field 'cvHomeGoodsTab'");
    view = finder.findRequiredView(source, R.id.vp_home_goods, "field 'vpGoods'");
    target.vpGoods = finder.castView(view, R.id.vp_home_goods, "field 'vpGoods'");
    // The outer scroll container and the refresh layout are bound last, but the order has no
    // effect here. Each pair only reads from source and writes one field.
    view = finder.findRequiredView(source, R.id.sv_nested_home_container, "field 'svHomeContainer'");
    target.svHomeContainer = finder.castView(view, R.id.sv_nested_home_container, "field 'svHomeContainer'");
    view = finder.findRequiredView(source, R.id.srl_home, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_home, "field 'srlRefresh'");
    // The unbinder is returned only after every field is set. If any lookup fails, bind throws
    // before this line and the caller gets no unbinder.
    return unbinder;
  }

  /**
   * This is a factory hook for the unbinder. Overriding it lets a subclass return an InnerUnbinder
   * subclass whose unbind(T) also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target only until the first unbind. After that the null target marks the bindings as
   * released.
   */
  protected static class InnerUnbinder<T extends FragmentHome> implements Unbinder {
    /**
     * This field is non-null between bind and the first unbind, and null afterwards. unbind()
     * reads it to refuse a second call.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This is final so the single-use check and the release of the target always run. Subclasses
     * change only the field clearing in unbind(T).
     */
    @Override public final void unbind() {
      // A second unbind on the same unbinder throws here instead of nulling the fields of a
      // fragment that may have been bound again since.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Set to null only after the fields are cleared. If unbind(T) throws, the target is kept and
      // a retry is still possible.
      target = null;
    }

    /**
     * Sets every field that bind assigned back to null, so the fragment stops holding views of a
     * layout it no longer shows. An override should call this as well as clearing its own fields.
     */
    protected void unbind(T target) {
      target.ivMessageTip = null;
      target.rlMessageContainer = null;
      target.tvSearchText = null;
      target.rlSearch = null;
      target.vpTopBanner = null;
      target.llTopBannerIndicator = null;
      target.cvLabelAdvertContainer = null;
      target.rvLabelAdvert = null;
      target.tvFreeTip = null;
      target.ivFlashDefaultImg = null;
      target.tvFlashOff = null;
      target.tvFlashEndIn = null;
      target.tvtFlashTime = null;
      target.tvFlashStart = null;
      target.rvFlashGoods = null;
      target.llFlashDateContainer = null;
      target.nivCircleAdvertOne = null;
      target.nivCircleAdvertTwo = null;
      target.nivCircleAdvertThree = null;
      target.nivBigAdvert = null;
      target.nivBottomAdvertOne = null;
      target.nivBottomAdvertTwo = null;
      target.nivBottomAdvertThree = null;
      target.nivMiddleAdvertOne = null;
      target.nivMiddleAdvertTwo = null;
      target.rlHasGoodsContainerOne = null;
      target.nivHasGoodsAdOne = null;
      target.rlHasGoodsContainerTwo = null;
      target.nivHasGoodsAdTwo = null;
      target.rlHasGoodsContainerThree = null;
      target.nivHasGoodsAdThree = null;
      target.llHomeGoodsTab = null;
      target.cvHomeGoodsTab = null;
      target.vpGoods = null;
      target.svHomeContainer = null;
      target.srlRefresh = null;
    }
  }
}
