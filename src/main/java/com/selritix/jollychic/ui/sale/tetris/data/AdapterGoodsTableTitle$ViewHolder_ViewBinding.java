/*
 * Connects the title ViewHolder's text view to its layout and later releases it as a ButterKnife
 * Unbinder. The constructor looks up tv_title, and unbind() clears the holder reference and its
 * field.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterGoodsTableTitle$ViewHolder_ViewBinding implements Unbinder {
	private AdapterGoodsTableTitle.ViewHolder target;

	@UiThread
	public AdapterGoodsTableTitle$ViewHolder_ViewBinding(AdapterGoodsTableTitle.ViewHolder target, View source) {
		this.target = target;

		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AdapterGoodsTableTitle.ViewHolder target = this.target;
		// After the first unbind() the target is null, so any later call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
	}
}
