/*
 * Wraps a response carrying one list of SizeGuideAreaEntity entries; the setter stores the
 * caller's ArrayList reference as given, and the list is null until set.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.serial.SizeGuideAreaEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

import java.util.ArrayList;

public class SizeGuideContainerEntity extends ServerResponseEntity {
    private static final long serialVersionUID = 1L;

    private ArrayList<SizeGuideAreaEntity> sizeGuideAreaList;

    public ArrayList<SizeGuideAreaEntity> getSizeGuideAreaList() {
        return sizeGuideAreaList;
    }

    public void setSizeGuideAreaList(ArrayList<SizeGuideAreaEntity> sizeGuideAreaList) {
        this.sizeGuideAreaList = sizeGuideAreaList;
    }

}
