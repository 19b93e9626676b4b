/*
 * Shows a row of tab titles and tracks which one is selected. The selected tab gets white medium
 * text on a red background, and the others get grey text with no background. A tap on a different
 * tab stores its index, tags the view with that index, calls the click listener and redraws every
 * tab. setTitles decides fixed-width mode and the tab width. Titles passed only to the constructor
 * leave fixed-width mode off.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ScreenUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.model.module.TableGoodsEditionModule;

import java.util.List;

public class AdapterGoodsTableTitle extends RecyclerView.Adapter<AdapterGoodsTableTitle.ViewHolder> {

	private Context context;
	private List<TableGoodsEditionModule.TitleModel> titles;
	private View.OnClickListener itemClickListener;
	/**
	 * Starts at 0, so the first tab shows as selected until another is chosen.
	 */
	private int selectedPosition;

	private int tabWidth;
	private boolean fixedWidthMode;

	private OnTableSelectedListener tableSelectedListener;

	public AdapterGoodsTableTitle(Context context, List<TableGoodsEditionModule.TitleModel> titles,
								  View.OnClickListener listener) {
		this.context = context;
		this.titles = titles;
		this.itemClickListener = listener;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(
				R.layout.item_table_home_recommend_goods, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		holder.tvTitle.setText(titles.get(position).getTabName());

		// fixedWidthMode is set only by setTitles.
		if (fixedWidthMode) {
			applyTabWidth(holder);
		}

		if (position == selectedPosition) {
			holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
			holder.tvTitle.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_filter_suggest_select_red));
			holder.tvTitle.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

			if (tableSelectedListener != null) {
				// The selection callback is posted 100 ms later on the tab view. It fires each
				// time the selected tab is bound, including the redraw after a tap.
				holder.tvTitle.postDelayed(() -> notifyTableSelected(holder), 100);
			}
		} else {
			holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.grey_font3));
			holder.tvTitle.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
			holder.tvTitle.setBackground(null);
		}

		setTabClickListener(holder);
	}

	private void notifyTableSelected(ViewHolder holder) {
		tableSelectedListener.onTableSelect(holder.tvTitle);
	}

	@Override
	public int getItemCount() {
		return CollectionUtil.size(titles);
	}

	private void applyTabWidth(@NonNull ViewHolder holder) {
		// The title's layout params must be FrameLayout.LayoutParams, or this cast throws.
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) holder.tvTitle.getLayoutParams();
		lp.width = tabWidth;
		holder.tvTitle.setLayoutParams(lp);
	}

	private boolean shouldUseFixedWidth() {
		// An empty list also counts as four or fewer titles. setTitles then skips the width
		// calculation through its size check.
		return CollectionUtil.size(titles) <= 4;
	}

	public void setTitles(List<TableGoodsEditionModule.TitleModel> titles) {
		this.titles = titles;
		fixedWidthMode = shouldUseFixedWidth();

		if (fixedWidthMode && CollectionUtil.size(this.titles) > 0) {
			// Integer division of the screen width minus 24dp. For a 1080px screen where 24dp is
			// 72px and there are 4 titles: (1080 - 72) / 4 = 252px per tab.
			tabWidth = (ScreenUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 24.0f))
					/ CollectionUtil.size(this.titles);
		}
	}

	public void setSelectedPosition(int selectedPosition) {
		// Only the field changes. Nothing is redrawn here, so the caller must refresh the adapter.
		if (this.selectedPosition != selectedPosition) {
			this.selectedPosition = selectedPosition;
		}
	}

	public void setOnTableSelectedListener(OnTableSelectedListener tableSelectedListener) {
		this.tableSelectedListener = tableSelectedListener;
	}

	public interface OnTableSelectedListener {

		void onTableSelect(View tableView);
	}

	static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.tv_title) TextView tvTitle;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	private void setTabClickListener(@NonNull ViewHolder holder) {
		holder.tvTitle.setOnClickListener(view -> {
			// The position is read when the tap happens, not when the tab is bound. Tapping the
			// tab that is already selected does nothing.
			if (selectedPosition != holder.getAdapterPosition()) {
				selectedPosition = holder.getAdapterPosition();
				// The new index is put on the view before the listener runs, so the listener can
				// read it from the tag.
				holder.tvTitle.setTag(selectedPosition);

				if (itemClickListener != null) {
					itemClickListener.onClick(holder.tvTitle);
				}

				notifyDataSetChanged();
			}
		});
	}
}
