package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

/**
 * The answer of the email-exists call.
 */
public class EmailIsExistEntity extends ServerResponseEntity {

    private static final long serialVersionUID = 1L;
}
