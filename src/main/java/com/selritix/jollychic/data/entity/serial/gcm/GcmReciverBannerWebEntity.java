/*
 * Push payload for a web-page banner. Three string fields, each mapped by fastjson from a short
 * JSON key on its setter, feed BusinessNotification.getWebViewFragment. doPushTaskThing then jumps
 * there without consulting type or gotoType.
 */
package com.selritix.jollychic.data.entity.serial.gcm;

import android.content.Context;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.presentation.business.BusinessNotification;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;

/**
 * Desc: 接收推送消息的Banner Web类型
 * <p>
 *
 */
public class GcmReciverBannerWebEntity extends BaseGcmReciverEntity {

    private static final long serialVersionUID = 1L;
    
    private String edtionUrl;
    private String seoTitle;
    private String campaign;

    @Override
    public void doPushTaskThing(Context context, BaseFragment currentFragment) {
        // The arguments go in the order title, URL, campaign, which differs from the field
        // declaration order; nothing is checked, so null fields pass straight through.
        BaseFragment fragment2Go = BusinessNotification.getWebViewFragment(seoTitle, edtionUrl, campaign);
        BusinessNotification.doJumpFragment(context, currentFragment, fragment2Go);
    }

    /**Web Url*/
    public String getEdtionUrl() {
        return edtionUrl;
    }

    /**
     * The JSON keys eU, cN and eC on these setters must match the payload exactly, or the fields
     * stay null.
     */
    @JSONField(name = "eU")
    public void setEdtionUrl(String edtionUrl) {
        this.edtionUrl = edtionUrl;
    }

    /**标题*/
    public String getSeoTitle() {
        return seoTitle;
    }

    @JSONField(name = "cN")
    public void setSeoTitle(String seoTitle) {
        this.seoTitle = seoTitle;
    }

    /**Campaign*/
    public String getCampaign() {
        return campaign;
    }

    @JSONField(name = "eC")
    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }
}
