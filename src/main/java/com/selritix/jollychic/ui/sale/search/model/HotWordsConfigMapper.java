/*
 * Builds a HotWordsConfigModel from a HotSearchBean by copying each hot word's text and mark flag
 * into a new HotWordsModel. transForm wraps the list that transHotWordsConfig builds, so callers
 * always get a model with a non-null list.
 */
package com.selritix.jollychic.ui.sale.search.model;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.data.entity.sale.search.HotSearchBean;
import com.selritix.jollychic.data.entity.sale.search.HotWordsBean;

import java.util.ArrayList;

public class HotWordsConfigMapper {

    @NonNull
    public HotWordsConfigModel transForm(HotSearchBean bean){
        HotWordsConfigModel hotWordsConfigModel = new HotWordsConfigModel();
        hotWordsConfigModel.setHotWords(transHotWordsConfig(bean));
        return hotWordsConfigModel;
    }

    /**
     * Returns an empty list when the bean, its config or its word list is null. Null entries are
     * skipped, so three entries with the middle one null give two models. shouldRecordHistory
     * keeps its default of true on every model built here.
     */
    private ArrayList<HotWordsModel> transHotWordsConfig(HotSearchBean bean){
        ArrayList<HotWordsModel> hotWords = new ArrayList<>();

        // The null checks sit in the loop condition, so a null bean or config simply ends the loop
        // before the first get.
        for (int i = 0; bean != null && bean.getHotWordsConfig() != null
                && i < CollectionUtil.getSize(bean.getHotWordsConfig().getHotWords()) ;i++) {
            HotWordsModel hotWordsModel = new HotWordsModel();
            HotWordsBean hotWordsBean = bean.getHotWordsConfig().getHotWords().get(i);
            if (hotWordsBean != null) {
                hotWordsModel.setMark(hotWordsBean.isMark());
                hotWordsModel.setText(hotWordsBean.getText());
                hotWords.add(hotWordsModel);
            }
        }

        return hotWords;
    }
}
