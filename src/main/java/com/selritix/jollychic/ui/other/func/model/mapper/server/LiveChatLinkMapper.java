/*
 * Maps a LiveChatLinkBean to a new LiveChatLinkModel by copying its link value.
 */
package com.selritix.jollychic.ui.other.func.model.mapper.server;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.other.LiveChatLinkBean;
import com.selritix.jollychic.ui.other.func.model.LiveChatLinkModel;

public class LiveChatLinkMapper extends BaseServerMapper<LiveChatLinkBean, LiveChatLinkModel> {


    @NonNull
    @Override
    protected LiveChatLinkModel createModel() {
        return new LiveChatLinkModel();
    }


    @Override
    protected void transformSelf(@NonNull LiveChatLinkBean bean, @NonNull LiveChatLinkModel model) {
        // Link is the only field this class copies.
        model.setLink(bean.getLink());
    }
}
