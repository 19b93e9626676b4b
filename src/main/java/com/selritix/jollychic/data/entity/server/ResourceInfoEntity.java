package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * The offline resource package's info, kept whole as the server sends it.
 */
public class ResourceInfoEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
