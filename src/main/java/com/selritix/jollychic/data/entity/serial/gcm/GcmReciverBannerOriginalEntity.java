/*
 * Push payload for a native banner screen. It adds an edition id, code and name to the base entity
 * and overrides doPushTaskThing so the jump never consults type or gotoType. It always goes to the
 * fragment BusinessNotification builds from those three fields.
 */
package com.selritix.jollychic.data.entity.serial.gcm;

import android.content.Context;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.presentation.business.BusinessNotification;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;

/**
 * Desc: 接收推送消息的原生Banner类型
 * <p>
 *
 */
public class GcmReciverBannerOriginalEntity extends BaseGcmReciverEntity {

    private static final long serialVersionUID = 1L;

    private int edtionId;
    private String edtionCode;
    private String edtionName;

    @Override
    public void doPushTaskThing(Context context, BaseFragment currentFragment) {

        // Fields left unset arrive as 0 or null, and nothing here checks them before the fragment
        // is built.
        BaseFragment fragment2Go = BusinessNotification
                .getBannerOriginalFragment(edtionId, edtionName, edtionCode);

        BusinessNotification.doJumpFragment(context, currentFragment, fragment2Go);
    }

    /**原生BannerId(仅供内部使用)*/
    public int getEdtionId() {
        return edtionId;
    }

    public void setEdtionId(int edtionId) {
        this.edtionId = edtionId;
    }

    /**Banner代号(此字段与原生Banner首页接口等关系密切, 不能随意改动)*/
    public String getEdtionCode() {
        return edtionCode;
    }

    public void setEdtionCode(String edtionCode) {
        this.edtionCode = edtionCode;
    }

    /**原生Banner显示名称(在列表显示)*/
    public String getEdtionName() {
        return edtionName;
    }

    /**
     * fastjson fills edtionName from the JSON key showTitle, not from a key named edtionName.
     */
    @JSONField(name = "showTitle")
    public void setEdtionName(String edtionName) {
        this.edtionName = edtionName;
    }
}
