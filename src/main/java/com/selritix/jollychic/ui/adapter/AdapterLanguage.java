/*
 * Lists the available languages and marks the one whose id matches the stored language id. getView
 * reuses rows through a ViewHolder tag. It sets a selected or unselected icon by comparing each
 * entry's id with mSystemLanguage, and then sets the name.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.data.entity.serial.SettingLanguageEntity;
import com.selritix.jollychic.ui.adapter.base.AdapterBase;

import java.util.List;

/**
 * <p>语言列表适配器
 */
public class AdapterLanguage extends AdapterBase<SettingLanguageEntity> {
	/**
	 * The language id that gets the selected icon; at most the entries with this id are marked.
	 */
	private int mSystemLanguage;

	public AdapterLanguage(Context context, List<SettingLanguageEntity> list, int languageId) {
		super(context, list);
		mSystemLanguage = languageId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// Inflated with no parent, so layout parameters from the row's root are not applied by
			// the parent.
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.listitem_language, null);
			viewHolder.ivSelect   = (ImageView)convertView.findViewById(R.id.ivSelect);
			viewHolder.tvName     = (TextView)convertView.findViewById(R.id.tvName);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		SettingLanguageEntity language  = getList().get(position);
		// A null entry skips both updates, so the row keeps whatever a reused view already shows.
		if (language != null) {
			if(mSystemLanguage== language.getLanguageId()){//用户选择
				viewHolder.ivSelect.setImageDrawable(getContext().getResources().getDrawable(
						R.drawable.iv_single_select));
			} else {
				viewHolder.ivSelect.setImageDrawable(getContext().getResources().getDrawable(
						R.drawable.iv_single_un_select));
			}
			String name = language.getLanguageName();

			viewHolder.tvName.setText(name);
		}
		return convertView;
	}

	/**
	 * This only stores the id; the icons change once the list is redrawn, for example through
	 * refreshAdapter.
	 */
	public void setSystemLanguage(int languageId) {
		this.mSystemLanguage = languageId;
	}

	/**
	 * Replaces the data and notifies the list, so every row is redrawn against the current
	 * mSystemLanguage.
	 */
	public void refreshAdapter(List<SettingLanguageEntity> languageList) {
		setList(languageList);
		notifyDataSetChanged();
	}

	class ViewHolder {
		ImageView ivSelect;
		TextView tvName;
	}
}
