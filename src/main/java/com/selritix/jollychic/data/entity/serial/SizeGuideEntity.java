/*
 * Serves as both a size node and a measurement row. parseJson turns each entry of the JSON
 * "sizeGuideAreaList" into a node that carries a sizeName. When the entry has measurements, the
 * node also gets a child list of rows, and each row repeats that sizeName and adds propertyName,
 * cm and inch. Nodes therefore leave propertyName, inch and cm unset, and rows leave
 * sizeGuideItemList null.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SizeGuideEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String propertyName;
    private String inch;
    private double cm;

    private String sizeName;
    private ArrayList<SizeGuideEntity> sizeGuideItemList;

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getInch() {
        return inch;
    }

    public void setInch(String inch) {
        this.inch = inch;
    }

    public double getCm() {
        return cm;
    }

    public void setCm(double cm) {
        this.cm = cm;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public ArrayList<SizeGuideEntity> getSizeGuideItemList() {
        return sizeGuideItemList;
    }

    public void setSizeGuideItemList(ArrayList<SizeGuideEntity> sizeGuideItemList) {
        this.sizeGuideItemList = sizeGuideItemList;
    }

    /**
     * Parses the "sizeGuideAreaList" of the given object.
     * @param jsonObj Object holding the size guide areas.
     * @return the parsed size guides, or null if the object has no "sizeGuideAreaList".
     * */
    public static ArrayList<SizeGuideEntity> parseJson(JSONObject jsonObj) throws JSONException {
        // Stays null when the key is missing, so callers can tell an absent key (null) from an
        // empty array (an empty list).
        ArrayList<SizeGuideEntity> sizeGuideEntityList = null;
        if(jsonObj.has("sizeGuideAreaList")){
            JSONArray value = jsonObj.getJSONArray("sizeGuideAreaList");
            sizeGuideEntityList = new ArrayList<>();
            JSONObject sizeGuideAreaEntityObj;
            JSONObject sizePropertyEntityObj;
            SizeGuideEntity sizeGuideEntityNode;
            SizeGuideEntity sizeGuideEntityChild;
            String size;
            // Nodes keep the array's order, one per entry. For example,
            // [{"size":"M","sizePropertyList":[{"propertyName":"Waist","cm":70,"inch":"27.6"}]}]
            // gives one node named M with a single row: M, Waist, 70.0, "27.6".
            for(int i = 0; i < value.length(); i++){
                sizeGuideAreaEntityObj = value.getJSONObject(i);
                sizeGuideEntityNode = new SizeGuideEntity();
                // getString throws JSONException when an entry has no "size". Each U+2022 bullet
                // becomes a colon, and the cleaned label is copied to every row of this area.
                size = sizeGuideAreaEntityObj.getString("size").replace("\u2022", ":");
                sizeGuideEntityNode.setSizeName(size);
                // Stays null when the area has no "sizePropertyList".
                ArrayList<SizeGuideEntity> sizeGuideList = null;
                if (sizeGuideAreaEntityObj.has("sizePropertyList")) {
                    sizeGuideList = new ArrayList<>();
                    JSONArray sizePropertyListArray = sizeGuideAreaEntityObj.getJSONArray("sizePropertyList");
                    for (int j = 0; j < sizePropertyListArray.length(); j++) {
                        sizePropertyEntityObj = sizePropertyListArray.getJSONObject(j);
                        sizeGuideEntityChild = new SizeGuideEntity();
                        sizeGuideEntityChild.setSizeName(size);
                        sizeGuideEntityChild.setPropertyName(sizePropertyEntityObj.getString("propertyName"));
                        // getDouble throws JSONException when "cm" is missing or cannot be read as
                        // a number. The exception leaves the method, so no partial list is
                        // returned.
                        sizeGuideEntityChild.setCm(sizePropertyEntityObj.getDouble("cm"));
                        sizeGuideEntityChild.setInch(sizePropertyEntityObj.getString("inch"));
                        sizeGuideList.add(sizeGuideEntityChild);
                    }
                }
                // The row list is attached only when ToolList.isNotEmpty accepts it. Otherwise the
                // node keeps a null item list.
                if (ToolList.isNotEmpty(sizeGuideList)) {
                    sizeGuideEntityNode.setSizeGuideItemList(sizeGuideList);
                }
                sizeGuideEntityList.add(sizeGuideEntityNode);
            }
        }
        return sizeGuideEntityList;
    }

}
