/*
 * Turns a ShowMemberBean server result into a ShowMemberModel for the view. createModel returns a
 * fresh empty model and transformSelf copies the bean's values into it, turning the int flags into
 * booleans.
 */
package com.selritix.jollychic.ui.account.other.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.other.ShowMemberBean;

/**
 * 映射器
 *
 * 判断是否显示联系我们，after的 Model
 */
public class ShowMemberMapper extends BaseServerMapper<ShowMemberBean, ShowMemberModel> {

    @NonNull
    @Override
    protected ShowMemberModel createModel() {
        return new ShowMemberModel();
    }

    @Override
    protected void transformSelf(@NonNull ShowMemberBean source, @NonNull ShowMemberModel model) {
        // Each int flag becomes true only when it equals exactly 1; 0, 2 or any other value gives
        // false.
        model.setShowMember(source.getShowMembership() == 1);
        model.setShowContactUs(source.getShowContactUs() == 1);
        model.setShowCorpProgram(source.getShowCorpProgram() == 1);
        // The notice list and the register tip are handed over as the same references, not copied.
        model.setNoticeList(source.getNoticeList());
        model.setRegisterTip(source.getRegisterTip());
    }
}
