/*
 * Connects each of the seventeen views in an item row of the remind list to the matching field of
 * RemindListViewHolder, then returns an unbinder that clears them. bind looks up each view by
 * resource id and casts it to the field's type. The returned InnerUnbinder keeps the holder until
 * unbind nulls every field and releases it, so unbind works once only.
 */
package com.selritix.jollychic.ui.adapter;

import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.TextViewTime;

public class AdapterRemindList$RemindListViewHolder$$ViewBinder<T extends AdapterRemindList.RemindListViewHolder>
    implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.nivGoods, "field 'nivGoods'");
    target.nivGoods = finder.castView(view, R.id.nivGoods, "field 'nivGoods'");
    view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
    // From here on, several layout ids differ from their field names: tvFlashFollowing goes into
    // tvGoodsFollowing, tvFlashGoodsSoldNum into tvGoodsSoldNum, tvFlashRemind into tvRemind,
    // cvFlashRemind into cvRemind and viewSeparator into viewSeparate. The quoted description
    // always names the field.
    view = finder.findRequiredView(source, R.id.tvFlashFollowing, "field 'tvGoodsFollowing'");
    target.tvGoodsFollowing = finder.castView(view, R.id.tvFlashFollowing, "field 'tvGoodsFollowing'");
    view = finder.findRequiredView(source, R.id.tvFlashTime, "field 'tvFlashTime'");
    target.tvFlashTime = finder.castView(view, R.id.tvFlashTime, "field 'tvFlashTime'");
    view = finder.findRequiredView(source, R.id.tvNextFlashTime, "field 'tvNextFlashTime'");
    target.tvNextFlashTime = finder.castView(view, R.id.tvNextFlashTime, "field 'tvNextFlashTime'");
    view = finder.findRequiredView(source, R.id.tvGoodsPriceOff, "field 'tvGoodsPriceOff'");
    target.tvGoodsPriceOff = finder.castView(view, R.id.tvGoodsPriceOff, "field 'tvGoodsPriceOff'");
    view = finder.findRequiredView(source, R.id.tvOff, "field 'tvOff'");
    target.tvOff = finder.castView(view, R.id.tvOff, "field 'tvOff'");
    view = finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tvFlashGoodsSoldNum, "field 'tvGoodsSoldNum'");
    target.tvGoodsSoldNum = finder.castView(view, R.id.tvFlashGoodsSoldNum, "field 'tvGoodsSoldNum'");
    view = finder.findRequiredView(source, R.id.pbFlash, "field 'pbFlash'");
    target.pbFlash = finder.castView(view, R.id.pbFlash, "field 'pbFlash'");
    view = finder.findRequiredView(source, R.id.tvFlashRemind, "field 'tvRemind'");
    target.tvRemind = finder.castView(view, R.id.tvFlashRemind, "field 'tvRemind'");
    view = finder.findRequiredView(source, R.id.tvAddToBag, "field 'tvAddToBag'");
    target.tvAddToBag = finder.castView(view, R.id.tvAddToBag, "field 'tvAddToBag'");
    view = finder.findRequiredView(source, R.id.cvAddToBag, "field 'cvAddToBag'");
    target.cvAddToBag = finder.castView(view, R.id.cvAddToBag, "field 'cvAddToBag'");
    view = finder.findRequiredView(source, R.id.cvFlashRemind, "field 'cvRemind'");
    target.cvRemind = finder.castView(view, R.id.cvFlashRemind, "field 'cvRemind'");
    view = finder.findRequiredView(source, R.id.tvSeparateText, "field 'tvSeparateText'");
    target.tvSeparateText = finder.castView(view, R.id.tvSeparateText, "field 'tvSeparateText'");
    view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.llLayout, "field 'llLayout'");
    // viewSeparate is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.viewSeparator, "field 'viewSeparate'");
    target.viewSeparate = view;
    return inner;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass that also clears fields of
   * their own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AdapterRemindList.RemindListViewHolder> implements Unbinder {
    /**
     * Set in the constructor and nulled by the first unbind, which is how a repeated unbind is
     * detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call makes any repeated unbind fail loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind sets, so the holder stops referencing the row's views. When a
     * binding is added to bind, this list has to be kept in step with it.
     */
    protected void unbind(T target) {
      target.nivGoods = null;
      target.tvGoodsName = null;
      target.tvGoodsFollowing = null;
      target.tvFlashTime = null;
      target.tvNextFlashTime = null;
      target.tvGoodsPriceOff = null;
      target.tvOff = null;
      target.tvGoodsPrice = null;
      target.tvGoodsSoldNum = null;
      target.pbFlash = null;
      target.tvRemind = null;
      target.tvAddToBag = null;
      target.cvAddToBag = null;
      target.cvRemind = null;
      target.tvSeparateText = null;
      target.llLayout = null;
      target.viewSeparate = null;
    }
  }
}
