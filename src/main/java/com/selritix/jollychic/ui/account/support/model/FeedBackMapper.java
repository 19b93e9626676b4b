/*
 * Maps a server FeedBackBean into the FeedBackModel the feedback presenter reads; transformSelf
 * copies only the feedback id onto the model that createModel supplies.
 */
package com.selritix.jollychic.ui.account.support.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.support.FeedBackBean;

public class FeedBackMapper extends BaseServerMapper<FeedBackBean, FeedBackModel> {

    @NonNull
    @Override
    protected FeedBackModel createModel() {
        return  new FeedBackModel();
    }

    @Override
    protected void transformSelf(@NonNull FeedBackBean bean, @NonNull FeedBackModel model) {
        model.setFeedbackId(bean.getFeedbackId());
    }

}
