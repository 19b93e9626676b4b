/*
 * Binds the live room screen's views to fields of an ActivityLiveRoom: a video controller, panels
 * for the anchor, the announcement, a coupon, likes, goods and messages, an input box, a goods
 * bag, share and close buttons, and a notice container. Most ids come from this app's R class.
 * iv_close and rl_coupon come from the base module's R class, so the layout must contain those
 * base ids. unbind nulls all fourteen fields and fails if it is called a second time.
 */
package com.selritix.jollychic.ui.account.live.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.live.room.component.AnchorComponentView;
import com.selritix.jollychic.ui.account.live.room.component.AnnounceComponentView;
import com.selritix.jollychic.ui.account.live.room.component.CouponComponentView;
import com.selritix.jollychic.ui.account.live.room.component.GoodsComponentView;
import com.selritix.jollychic.ui.account.live.room.component.LikeComponentView;
import com.selritix.jollychic.ui.account.live.room.component.LiveInputComponentView;
import com.selritix.jollychic.ui.account.live.room.component.MessageComponentView;
import com.selritix.jollychic.ui.account.live.room.component.VideoPlayerControllerView;
import com.selritix.jollychic.ui.widget.NoticeContainerView;

public final class ActivityLiveRoom_ViewBinding implements Unbinder {
  private ActivityLiveRoom target;

  @UiThread
  public ActivityLiveRoom_ViewBinding(ActivityLiveRoom target, View source) {
    this.target = target;

    // findRequiredView does no cast, so vBaseBottomLine is a plain View; it still throws if the id
    // is absent.
    target.vBaseBottomLine = Utils.findRequiredView(source, R.id.v_base_bottom_line, "field 'vBaseBottomLine'");
    // Each typed lookup throws if the view under the id is not the named class, so any custom view
    // type declared here must match the layout.
    target.videoController = Utils.findRequiredViewAsType(source, R.id.video_view_controller, "field 'videoController'", VideoPlayerControllerView.class);
    target.anchorComponent = Utils.findRequiredViewAsType(source, R.id.ll_anchor, "field 'anchorComponent'", AnchorComponentView.class);
    // The close button's id comes from the base module's resources, not from this app's R.
    target.ivClose = Utils.findRequiredViewAsType(source, com.selritix.jollychic.base.R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.announceComponent = Utils.findRequiredViewAsType(source, R.id.rl_announce, "field 'announceComponent'", AnnounceComponentView.class);
    // The coupon panel's id also comes from the base module's resources.
    target.couponComponent = Utils.findRequiredViewAsType(source, com.selritix.jollychic.base.R.id.rl_coupon, "field 'couponComponent'", CouponComponentView.class);
    target.likeComponent = Utils.findRequiredViewAsType(source, R.id.v_like, "field 'likeComponent'", LikeComponentView.class);
    target.goodsComponent = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'goodsComponent'", GoodsComponentView.class);
    target.tvGoodsBag = Utils.findRequiredViewAsType(source, R.id.tv_goods_bag, "field 'tvGoodsBag'", TextView.class);
    target.llGoodsBag = Utils.findRequiredViewAsType(source, R.id.ll_goods_bag, "field 'llGoodsBag'", LinearLayout.class);
    // The edt_input view must be a LiveInputComponentView in the layout, not a plain EditText, or
    // this cast fails.
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", LiveInputComponentView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.msgComponent = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'msgComponent'", MessageComponentView.class);
    target.flNotice = Utils.findRequiredViewAsType(source, R.id.fl_notice, "field 'flNotice'", NoticeContainerView.class);
  }

  @Override
  public void unbind() {
    ActivityLiveRoom target = this.target;
    // Clearing target first makes any later unbind throw, while the local copy is still used to
    // null the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's view references; the activity must not touch these
    // fields after unbind.
    target.vBaseBottomLine = null;
    target.videoController = null;
    target.anchorComponent = null;
    target.ivClose = null;
    target.announceComponent = null;
    target.couponComponent = null;
    target.likeComponent = null;
    target.goodsComponent = null;
    target.tvGoodsBag = null;
    target.llGoodsBag = null;
    target.edtInput = null;
    target.ivShare = null;
    target.msgComponent = null;
    target.flNotice = null;
  }
}
