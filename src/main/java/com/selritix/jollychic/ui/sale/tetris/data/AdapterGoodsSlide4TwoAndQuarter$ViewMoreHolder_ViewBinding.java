/*
 * Connects the ViewMoreHolder's text view to its layout and later releases it as a ButterKnife
 * Unbinder. The constructor finds the view by id and stores it in the holder, and unbind() clears
 * both the holder reference and its field.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterGoodsSlide4TwoAndQuarter$ViewMoreHolder_ViewBinding implements Unbinder {
	private AdapterGoodsSlide4TwoAndQuarter.ViewMoreHolder target;

	@UiThread
	public AdapterGoodsSlide4TwoAndQuarter$ViewMoreHolder_ViewBinding(AdapterGoodsSlide4TwoAndQuarter.ViewMoreHolder target, View source) {
		this.target = target;

		target.tvViewMore = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_slide_more, "field 'tvViewMore'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AdapterGoodsSlide4TwoAndQuarter.ViewMoreHolder target = this.target;
		// target is set to null below, so a second unbind() call throws here. The holder can be
		// unbound only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvViewMore = null;
	}
}
