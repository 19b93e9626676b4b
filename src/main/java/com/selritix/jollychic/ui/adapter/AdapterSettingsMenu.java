/*
 * Recycler adapter for settings rows, each showing a name plus a secondary text. That text holds
 * the app version on one entry and a cache size string on another, and it is hidden on every other
 * row. The cache size is stored by setCacheSize and only read during a later bind, so the row
 * shows the new value only after it is rebound. The holder's fields are filled by ButterKnife in
 * its constructor.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolApp;
import com.selritix.jollychic.data.entity.serial.SettingsEntity;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.adapter.base.BaseViewHolder;

import java.util.List;

public class AdapterSettingsMenu extends AdapterRecyclerBase<AdapterSettingsMenu.SettingViewHolder, SettingsEntity> {

    /**
     * Null until setCacheSize is called; while null, the cache row hides its secondary text.
     */
    private String mCacheSize;

    public AdapterSettingsMenu(Context context, List<SettingsEntity> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(SettingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The base bind runs first even for a null holder; only the row-specific work is skipped.
        if (holder == null) {
            return;
        }

        //get the data model
        SettingsEntity settingsEntity = getList().get(position);

        holder.tvSettingsMenu.setText(settingsEntity.getSettingsName());
        // The slide id is kept as the text view's tag, so it can be read later from the view
        // alone.
        holder.tvSettingsMenu.setTag(settingsEntity.getSlideId());
        // 20013: app version entry, 20024: cache size entry
        if (settingsEntity.getSlideId() == 20013) {
            holder.tvAppVersion.setVisibility(View.VISIBLE);
            // Prefixes the version name with V, so a version name of 2.3.1 shows as V2.3.1.
            holder.tvAppVersion.setText("V" + ToolApp.getCurrentVerName(getContext()));
        } else if (settingsEntity.getSlideId() == 20024) {
            if (mCacheSize == null) {
                holder.tvAppVersion.setVisibility(View.GONE);
            } else {
                holder.tvAppVersion.setVisibility(View.VISIBLE);
                holder.tvAppVersion.setText(mCacheSize);
            }
        } else {
            // Other rows hide the text explicitly, because a recycled holder may still show it
            // from an earlier version or cache row.
            holder.tvAppVersion.setVisibility(View.GONE);
        }
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.listitem_settings_menu_top, parent, false);
        return new SettingViewHolder(convertView);
    }

    public void setCacheSize(String cacheSize) {
        mCacheSize = cacheSize;
    }

    class SettingViewHolder extends BaseViewHolder {

        @BindView(R.id.tvSettingsMenu)
        TextView tvSettingsMenu;
        @BindView(R.id.tvSettingsMenu_app_version)
        TextView tvAppVersion;

        public SettingViewHolder(View itemView) {
            super(itemView);
            // Fills the two annotated fields from itemView.
            ButterKnife.bind(this, itemView);
        }

    }

}
