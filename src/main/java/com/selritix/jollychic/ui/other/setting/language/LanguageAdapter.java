/*
 * List adapter for the language screen. Each row shows a language name and a selected or
 * unselected icon, chosen by comparing the row's id with the stored selection. The activity
 * changes the selection through setSelectedLanguageId and must then redraw, and refreshLanguages
 * replaces the whole list and redraws.
 */
package com.selritix.jollychic.ui.other.setting.language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseListAdapter;
import com.selritix.jollychic.ui.other.setting.language.model.SettingLanguageModel;

import java.util.List;

public class LanguageAdapter extends BaseListAdapter<SettingLanguageModel> {
	/**
	 * Language id whose row gets the selected icon; it is set at construction and later by the
	 * activity, and setting it does not redraw.
	 */
	private int selectedLanguageId;

	public LanguageAdapter(Context context, List<SettingLanguageModel> languageGroups, int languageId) {
		super(context, languageGroups);
		selectedLanguageId = languageId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A new row is inflated and its two views are cached in a ViewHolder tag, and a recycled
		// row reads them back from that tag.
		if (null == convertView) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.listitem_language, null);
			viewHolder.selectIcon = (ImageView) convertView.findViewById(R.id.iv_select);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		SettingLanguageModel item = getList().get(position);
		if (item != null) {
			// For example, with selection 1 the row with id 1 gets ic_single_select and the row
			// with id 0 gets ic_single_un_select.
			if (selectedLanguageId == item.getLanguageId()) {
				viewHolder.selectIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_single_select));
			} else {
				viewHolder.selectIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_single_un_select));
			}

			String languageName = item.getLanguageName();
			viewHolder.nameView.setText(languageName);
		}

		return convertView;
	}

	public void setSelectedLanguageId(int languageId) {
		selectedLanguageId = languageId;
	}

	public void refreshLanguages(List<SettingLanguageModel> languageList) {
		setList(languageList);
		notifyDataSetChanged();
	}

	class ViewHolder {
		TextView nameView;
		ImageView selectIcon;
	}
}
