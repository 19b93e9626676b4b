/*
 * Holds one push setting row: its display name, the name registered with the server, a
 * description, an on/off switch and a type. Values are stored as set, without range checks.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

/**
 * 类功能描述：推送设置信息部分
 */
@SuppressWarnings("unused")
public class PushSettingEntity extends ServerResponseEntity {

    private static final long serialVersionUID = 1L;
    
    // 第一个筛选项名称：系统消息
    private String settingName;
    // 注册到服务器时的名称：system_msg
    private String registerToServer;
    // 系统消息(各种通过各种渠道向用户发送的人群的描述)
    private String settingDesc;

    /*  第一个筛选项的状态：0或者1；
     *  1，消息过滤配置是ON；
     *  0，消息过滤配置是OFF。 */
    private Integer settingSwitch;
    // 1，订阅消息模块标题栏；2，订阅消息模块的订阅配置项。
    private int settingType;

    public String getSettingName() {
        return settingName;
    }

    public void setSettingName(String settingName) {
        this.settingName = settingName;
    }

    public String getRegisterToServer() {
        return registerToServer;
    }

    public void setRegisterToServer(String registerToServer) {
        this.registerToServer = registerToServer;
    }

    public String getSettingDesc() {
        return settingDesc;
    }

    public void setSettingDesc(String settingDesc) {
        this.settingDesc = settingDesc;
    }

    /**
     * Boxed Integer, so it can be null when the response omits it. Unboxing it to int without a
     * null check throws NullPointerException.
     */
    public Integer getSettingSwitch() {
        return settingSwitch;
    }

    public void setSettingSwitch(Integer settingSwitch) {
        this.settingSwitch = settingSwitch;
    }

    /**
     * Primitive int, so an omitted value reads 0, which is neither of the documented types 1 and
     * 2.
     */
    public int getSettingType() {
        return settingType;
    }

    public void setSettingType(int settingType) {
        this.settingType = settingType;
    }
}
