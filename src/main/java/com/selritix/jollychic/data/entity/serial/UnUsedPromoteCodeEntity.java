package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * A promotion code the buyer has not used yet, listed in the checkout pop-up's data.
 */
public class UnUsedPromoteCodeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
