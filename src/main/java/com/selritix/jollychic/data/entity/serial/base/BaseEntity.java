/*
 * Empty, deprecated, serializable base type that holds only a fixed serialVersionUID.
 */
package com.selritix.jollychic.data.entity.serial.base;

import java.io.Serializable;

/**
* Desc: Base Entity.
* <p>
*
*/
@Deprecated
public class BaseEntity implements Serializable {   

    private static final long serialVersionUID = 1L;

}
