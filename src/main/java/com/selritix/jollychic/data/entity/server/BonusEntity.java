/*
 * Holds one bonus record, with string and int versions of its dates and status, plus static
 * accessors that accept null. praseJson turns an org.json array into a list of these, reading six
 * keys from each element. Any JSONException aborts the whole parse and yields null rather than a
 * partial list. The int fields are never filled by praseJson.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class BonusEntity extends ServerResponseEntity {

    private static final long serialVersionUID = 1L;
    /**
     * String fields start empty and the doubles at zero, so a freshly built entity never returns
     * null text for bonusNum, bonusName, status, deadline or startline.
     */
    private String bonusNum = "";
    private String bonusName = "";
    private double bonusValue = 0;
    private String status = "";
    private String deadline = "";
    private double minGoodsAmount = 0;
    private String startline = "";
 	/**
 	 * These int fields are not read from JSON here. They stay 0 unless a setter or another mapper
 	 * fills them.
 	 */
 	private int deadLineInt;
 	private int bonusId;
 	private int startLineInt;
 	private int statusInt;
 	private int userId;
 	
 	
	
    /**
     * Returns null for a null entity; otherwise returns its bonusNum, which defaults to an empty
     * string.
     */
    public static String getBonusNum(BonusEntity bonusEntity) {
        return bonusEntity == null ? null : bonusEntity.getBonusNum();
    }
    
    /**
     * A null entity counts as value 0, so the result can go straight into arithmetic without a
     * null check.
     */
    public static double getBonusValue(BonusEntity bonusEntity){
    	return (bonusEntity == null) ? 0 : bonusEntity.getBonusValue();
    }

    //---------------------------Getter && Setter --------------------------------------

    public String getBonusNum() {
        return bonusNum;
    }

    public void setBonusNum(String bonusNum) {
        this.bonusNum = bonusNum;
    }

    public String getBonusName() {
        return bonusName;
    }

    public void setBonusName(String bonusName) {
        this.bonusName = bonusName;
    }

    public double getBonusValue() {
        return bonusValue;
    }

    public void setBonusValue(double bonusValue) {
        this.bonusValue = bonusValue;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }
    


    public double getMinGoodsAmount() {
		return minGoodsAmount;   
	}

	public void setMinGoodsAmount(double minGoodsAmount) {
		this.minGoodsAmount = minGoodsAmount;
	}

	public String getStartline() {
        return startline;
    }

    public void setStartline(String startline) {
        this.startline = startline;
    }

	public int getDeadLineInt() {
		return deadLineInt;
	}

	public void setDeadLineInt(int deadLineInt) {
		this.deadLineInt = deadLineInt;
	}

	public int getBonusId() {
		return bonusId;
	}

	public void setBonusId(int bonusId) {
		this.bonusId = bonusId;
	}

	public int getStartLineInt() {
		return startLineInt;
	}

	public void setStartLineInt(int startLineInt) {
		this.startLineInt = startLineInt;
	}


	public int getStatusInt() {
		return statusInt;
	}

	public void setStatusInt(int statusInt) {
		this.statusInt = statusInt;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
    
	
	
	
	/**
	 * Builds one BonusEntity per array element, keeping the array order. getString and getDouble
	 * throw JSONException when a key is missing or cannot be converted, for example an element
	 * without minGoodsAmount. The catch logs the exception and the method returns null, dropping
	 * entries already parsed. A null array throws NullPointerException, which is not caught.
	 */
	public static ArrayList<BonusEntity> praseJson(JSONArray jsonArrayRes) {
		try{
			int jsonArraySize = jsonArrayRes.length();
			// Sized to the array length. For an empty array the loop never runs and an empty list
			// is returned, not null.
			ArrayList<BonusEntity> dataList = new ArrayList<BonusEntity>(jsonArraySize);
			JSONObject jsonObj;
			BonusEntity chd;
			for(int i=0;i<jsonArraySize;i++){
				jsonObj = jsonArrayRes.getJSONObject(i);
				chd = new BonusEntity();
				// All six keys read here are required; a single missing one fails the whole array.
				chd.setBonusName(jsonObj.getString("bonusName"));
				chd.setBonusValue(jsonObj.getDouble("bonusValue"));
				chd.setBonusNum(jsonObj.getString("bonusNum"));
				chd.setMinGoodsAmount(jsonObj.getDouble("minGoodsAmount"));
				chd.setDeadline(jsonObj.getString("deadline"));
				chd.setStatus(jsonObj.getString("status"));
				if(jsonObj.has("bonusNum"))chd.setBonusNum(jsonObj.getString("bonusNum"));
				dataList.add(chd);
			}
			return dataList;	
		}catch(JSONException e){
			ToolException.printStackTrace(BonusEntity.class, "praseJson(JSONArray)", e);
		}
		// Reached only after a JSONException, so null means the parse failed.
		return null;
	}
}
