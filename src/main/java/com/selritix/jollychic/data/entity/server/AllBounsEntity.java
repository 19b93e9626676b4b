/*
 * Response wrapper for a list of bonus entries under userBonus. The list is null until set and is
 * stored as given, not copied.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

import java.util.ArrayList;

public class AllBounsEntity extends ServerResponseEntity{
    
	private ArrayList<BonusEntity> userBonus;

	public ArrayList<BonusEntity> getUserBonus() {
		return userBonus;
	}

	public void setUserBonus(ArrayList<BonusEntity> userBonus) {
		this.userBonus = userBonus;
	}
    
}
