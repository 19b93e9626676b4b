package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * A tab of the new-in page.
 */
public class NewInTabEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
