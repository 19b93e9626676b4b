/*
 * Shows currencies with a flag icon, uppercased code and a single-select indicator. The
 * constructor loads the selected and unselected drawables once and gives them bounds. getView
 * gives the selected drawable to the row whose position equals mCheckPosition and the other
 * drawable to every other row. changeCheckPosition only moves that index; rows change after the
 * adapter redraws them.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.data.net.volley.HttpVolley;
import com.selritix.jollychic.presentation.model.parce.ExchangeRateModel;
import com.selritix.jollychic.ui.adapter.base.AdapterBase;

import java.util.List;
import java.util.Locale;

/**
 * 币种选择列表
 */

public class AdapterCurrency extends AdapterBase<ExchangeRateModel> {

    /**
     * A value outside the list range leaves every row unselected.
     */
    private int         mCheckPosition;     //选中项位置
    private Drawable    mCheckStyle;
    private Drawable    mUnCheckStyle;

    public AdapterCurrency(Context context, List<ExchangeRateModel> list, int checkPosition) {
        super(context, list);
        this.mCheckPosition = checkPosition;
        mCheckStyle = context.getResources().getDrawable(R.drawable.iv_single_select);
        // Bounds are required because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws with the drawable's existing bounds.
        mCheckStyle.setBounds(0, 0, mCheckStyle.getMinimumWidth(), mCheckStyle.getMinimumHeight());
        mUnCheckStyle = context.getResources().getDrawable(R.drawable.iv_single_un_select);
        mUnCheckStyle.setBounds(0, 0, mUnCheckStyle.getMinimumWidth(), mUnCheckStyle.getMinimumHeight());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;

        if (convertView == null){

            viewHolder = new ViewHolder();

            convertView = LayoutInflater.from(getContext()).inflate(R.layout.gvitem_currency, null);

            viewHolder.tvCurrencyCheck   = (TextView) convertView.findViewById(R.id.tvCurrencyCheck);
            viewHolder.nivCurrencyIcon   = (NetworkImageView) convertView.findViewById(R.id.nivCurrencyIcon);
            viewHolder.tvCurrency        = (TextView) convertView.findViewById(R.id.tvCurrency);

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ExchangeRateModel info = getList().get(position);

        // The two drawable instances are shared by all rows.
        Drawable drawable = mCheckPosition == position? mCheckStyle : mUnCheckStyle;
        viewHolder.tvCurrencyCheck.setCompoundDrawables(drawable, null, null, null);

        // Placeholder shown in the image view while the icon is loading.
        viewHolder.nivCurrencyIcon.setDefaultImageResId(R.drawable.default_download);
        // The icon URL is the configured image host with the item's icon path appended, loaded
        // through the shared Volley image loader.
        viewHolder.nivCurrencyIcon.setImageUrl(
                SettingsManager.getSettingsManager(getContext()).getCfgImgHostNew() + info.getIconUrl(),
                HttpVolley.getInstance(getContext()).getImageLoader());

        viewHolder.tvCurrency.setText(info.getCurrency().toUpperCase(Locale.getDefault()));

        return convertView;
    }

    /**
     * Only stores the index; callers need notifyDataSetChanged for the old and new rows to redraw.
     */
    public void changeCheckPosition(int checkPosition){
        this.mCheckPosition = checkPosition;
    }

    class ViewHolder{
        TextView            tvCurrencyCheck; //币种是否选中
        NetworkImageView    nivCurrencyIcon; //币种国旗图标
        TextView            tvCurrency;      //币种名
    }
}
