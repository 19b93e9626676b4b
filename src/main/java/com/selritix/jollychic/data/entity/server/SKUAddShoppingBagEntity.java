package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

/**
 * The answer of the add-to-bag call.
 */
public class SKUAddShoppingBagEntity extends ServerResponseEntity {

    private static final long serialVersionUID = 1L;
}
