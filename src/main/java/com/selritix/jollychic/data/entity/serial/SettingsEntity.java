/*
 * Pairs a slide id with a settings name through plain accessors.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

public class SettingsEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * A short holds -32768 to 32767, so callers holding an int must cast it, and the cast silently
     * wraps larger values.
     */
    private short slideId;
    private String settingsName;

    public short getSlideId() {
        return slideId;
    }

    public void setSlideId(short slideId) {
        this.slideId = slideId;
    }

    public String getSettingsName() {
        return settingsName;
    }

    public void setSettingsName(String settingsName) {
        this.settingsName = settingsName;
    }

}
