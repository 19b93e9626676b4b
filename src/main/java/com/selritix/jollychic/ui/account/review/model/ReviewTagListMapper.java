/*
 * Converts a ReviewOptionRemoteBean into a ReviewOptionsRemoteModel. createModel supplies the
 * empty model, and transformSelf then fills it. Of the four fields, only the tag list needs a real
 * conversion; the other three are copied across as they are.
 */
package com.selritix.jollychic.ui.account.review.model;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.review.ReviewOptionRemoteBean;
import com.selritix.jollychic.data.entity.account.review.ReviewTagBean;

import java.util.ArrayList;
import java.util.List;

public class ReviewTagListMapper extends BaseServerMapper<ReviewOptionRemoteBean, ReviewOptionsRemoteModel> {

    /**
     * Returns a new list in every case. When CollectionUtil.getSize reports zero or less, the list
     * stays empty; otherwise each bean's id and name are copied into a fresh ReviewTagModel in
     * input order. For example, two beans give a two-item list with the same ids and names.
     */
    public List<ReviewTagModel> transformBean(List<ReviewTagBean> tagBeanList) {

        List<ReviewTagModel> reviewTagList = new ArrayList<>();

        if (CollectionUtil.getSize(tagBeanList) <= 0) {
            return reviewTagList;
        }

        for (ReviewTagBean tagBean : tagBeanList) {
            ReviewTagModel tagModel = new ReviewTagModel();

            tagModel.setId(tagBean.getId());
            tagModel.setName(tagBean.getName());
            reviewTagList.add(tagModel);
        }

        return reviewTagList;
    }

    @NonNull
    @Override
    protected ReviewOptionsRemoteModel createModel() {
        return new ReviewOptionsRemoteModel();
    }

    /**
     * The option list, the size info list and the prompt are set by reference, because the bean
     * already returns the model types the setters take.
     */
    @Override
    protected void transformSelf(@NonNull ReviewOptionRemoteBean entity, @NonNull ReviewOptionsRemoteModel model) {

        model.setTagList(transformBean(entity.getTagList()));
        model.setOptionList(entity.getOptionList());
        model.setUserSizeInfoList(entity.getUserSizeInfoList());
        model.setPromptInfo(entity.getPromptInfo());
    }
}
