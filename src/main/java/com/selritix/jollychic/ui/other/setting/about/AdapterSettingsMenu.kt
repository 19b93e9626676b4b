/*
 * Binds settings menu rows. Each row shows a SettingsModel's name, carries its slide id in the
 * menu TextView's tag for the page's click listener, and shows the app version only on the row
 * with slide id 20013. All rows use one layout and one holder type, so the cast to
 * SettingViewHolder in onBindViewHolder holds for every holder this adapter creates.
 */
package com.selritix.jollychic.ui.other.setting.about

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.tool.AppUtils
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.ui.other.setting.settinglist.entity.SettingsModel

class AdapterSettingsMenu(context: Context, list: List<*>) : AdapterRecyclerBase<RecyclerView.ViewHolder, Any?>(context, list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createSettingViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        bindSettingViewHolder(viewHolder as SettingViewHolder, position)
    }

    fun createSettingViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder {
        // viewType is ignored, so every row inflates the same layout; passing false leaves
        // attaching the view to the RecyclerView.
        val view = LayoutInflater.from(context).inflate(R.layout.listitem_settings_menu_top, parent, false)

        return SettingViewHolder(view)
    }

    fun bindSettingViewHolder(viewHolder: SettingViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        //Setting Model
        val settingsModel = list[position] as SettingsModel
        val menu = viewHolder.tvSettingsMenu
        menu!!.text = settingsModel.settingsName
        // Read back as a Short by the click listener in ActivityAboutJollyChic.
        menu.tag = settingsModel.slideId
        // the About item also shows the app version
        if (settingsModel.slideId.toInt() == 20013) {
            ViewUtils.show(viewHolder.tvAppVersion!!)
            // With a version name of 2.3.1 the label reads V2.3.1.
            viewHolder.tvAppVersion!!.text = StringBuilder().append("V").append(AppUtils.getVersionName(context)).toString()
        } else {
            // Hidden explicitly because holders are recycled and may still show the version from
            // an earlier About row.
            ViewUtils.hide(viewHolder.tvAppVersion!!)
        }
    }

    /**
     * Settings page item
     */
    class SettingViewHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.tv_settings_menu_app_version)
        var tvAppVersion: TextView? = null
        @BindView(R.id.tv_settings_menu)
        var tvSettingsMenu: TextView? = null

        init {
            // Fills the nullable fields from itemView during construction, so they are set before
            // any bind.
            ButterKnife.bind(this, itemView)
        }
    }

}
