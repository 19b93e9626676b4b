/*
 * Parses a goods property list from a JSON response into one map per property. The maps are
 * ordered by the position each property id takes in the first SKU's key. parseJson walks propList
 * and uses getFixIndex to find each property's slot in the parsed SKU key. It builds the value
 * entries through parsePropValue and places a single-entry map, property to its values, into a
 * list pre-filled by initPropList. The same class serves as the property key and as each value,
 * and they share propId, propName and position. Slots for properties that have no values, or whose
 * id is not in the SKU key, stay as empty maps.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessSku;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类功能描述：商品颜色信息接口响应接收部分
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class PropertyEntity extends ServerResponseEntity {
    
    private static final long serialVersionUID = 1L;

    private int propId;

    private String propName;  //颜色

    private String propValueTip;

    private int propValueId;

    private String propValueName; //Green,Khaki

    private String imgUrl;

    private String imgUrlForGallery;

    // Index of this property within the first SKU key's parsed items, or -1 when its id is not
    // there. Both the key entry and every value entry of a property get the same index.
    private int position;

    public int getPropId() {
        return propId;        
    }

    public void setPropId(int propId) {
        this.propId = propId;   
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public String getPropValueTip() {
        return propValueTip;
    }

    public void setPropValueTip(String propValueTip) {
        this.propValueTip = propValueTip;
    }

    public int getPropValueId() {
         return propValueId;
     }

     public void setPropValueId(int propValueId) {
         this.propValueId = propValueId;
     }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPropValueName() {
        return propValueName;
    }

    public void setPropValueName(String propValueName) {
        this.propValueName = propValueName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrlForGallery() {
        return imgUrlForGallery;
    }

    public void setImgUrlForGallery(String imgUrlForGallery) {
        this.imgUrlForGallery = imgUrlForGallery;
    }

    // Returns null when skuList is null or empty, when propList is absent or empty, or when any
    // entry lacks propId. A missing propName throws JSONException. Only the first SKU's key
    // decides ordering. Example: propList lists size (id 2) then colour (id 1), and the key rows
    // start with 1 then 2. Colour then lands in slot 0 and size in slot 1, whatever their JSON
    // order.
    public static List<Map<PropertyEntity, PropertyEntity[]>> parseJson(
            JSONObject jsonObj, List<SkuEntity> skuList, SettingsManager settingsManager)
                throws JSONException {

        List<Map<PropertyEntity, PropertyEntity[]>> fixedPropList = null;

        if (skuList == null || skuList.size() <= 0) {
            return null;
        }

        if (jsonObj.has("propList")) {

            JSONArray jsonArray = jsonObj.getJSONArray("propList");

            //初始化一个空的List
            fixedPropList = initPropList(jsonArray.length());

            if (fixedPropList == null) {
                return null;
            }

            //获取Sku的分解参数
            String[][] skuKeyStrArr = BusinessSku.parseSkuItems(skuList.get(0).getSkuKey());

            for (int i = 0; i < jsonArray.length(); i++) {

                Map<PropertyEntity, PropertyEntity[]> propMap = new HashMap<>();

                JSONObject jsonObject = jsonArray.getJSONObject(i);

                PropertyEntity propKey = new PropertyEntity();

                if (!jsonObject.has("propId")) {
                    return null;
                }

                int paramIndex;
                int propId = jsonObject.getInt("propId");

                paramIndex = getFixIndex(skuKeyStrArr, propId);

                propKey.setPropId(propId);

                String propName = jsonObject.getString("propName").trim();
                propKey.setPropName(propName);

                //设置位置信息
                propKey.setPosition(paramIndex);

                PropertyEntity[] propValues = null;

                if (jsonObject.has("propValueList")) {
                    JSONArray valueJsonArr = jsonObject.getJSONArray("propValueList");

                    propValues = parsePropValue(valueJsonArr, paramIndex, propName, propId, settingsManager);

                }

                if (propValues != null && propValues.length > 0) {
                    propMap.put(propKey, propValues);

                    // A slot is written only for a found index inside the list, and if two
                    // properties share an index the later one overwrites the earlier. Otherwise
                    // the map is dropped and the pre-filled empty map stays in place.
                    if (paramIndex != -1 && paramIndex < fixedPropList.size()) {

                        // Removing and then adding at the same index replaces that slot without
                        // shifting the others, so list length stays equal to the propList count.
                        fixedPropList.remove(paramIndex);

                        fixedPropList.add(paramIndex, propMap);
                    }
                }
            }
        }

        return fixedPropList;
    }

    // Builds one entry per JSON value, keeping JSON order. propValueId and propValueName are
    // required, and a missing one throws JSONException. Each entry copies the parent's propName,
    // propId and position, so it can be used without looking up its key.
    private static PropertyEntity[] parsePropValue(
            JSONArray valueJsonArr, int paramIndex, String propName,
            int propId, SettingsManager settingsManager) throws JSONException {

        PropertyEntity[] propValues = new PropertyEntity[valueJsonArr.length()];

        for (int j = 0; j < valueJsonArr.length(); j++) {

            JSONObject valueJsonObj = valueJsonArr.getJSONObject(j);

            PropertyEntity propValue = new PropertyEntity();

            propValue.setPropValueId(valueJsonObj.getInt("propValueId"));                       //设置propValueId

            String fixedPropName = valueJsonObj.getString("propValueName").trim();

            // Swaps each '#' for '.' and each bullet U+2022 for ':'. For example, "A#B•C" becomes
            // "A.B:C".
            fixedPropName = fixedPropName.replace("#", ".").replace("\u2022", ":") ;

            propValue.setPropValueName(fixedPropName);
            propValue.setPropName(propName);                                                    // 只放父类属性名称了

            propValue.setPosition(paramIndex);
            propValue.setPropId(propId);

            // propValueTip and imgUrl are optional, and when absent those fields stay null.
            if (valueJsonObj.has("propValueTip")) {
                propValue.setPropValueTip(valueJsonObj.getString("propValueTip").trim());
            }

            if (valueJsonObj.has("imgUrl")) {

                String imgUrlPart = valueJsonObj.getString("imgUrl");

                // Two URLs are built from the same image path and host. One uses the fixed spec
                // string here, and the gallery one uses the spec from settings.
                String imgUrlFix = BusinessCommon.fixImageUrl(
                        settingsManager.getCfgImgHostNew(), imgUrlPart,
                        "210x280x80");
                propValue.setImgUrl(imgUrlFix);

                imgUrlFix = BusinessCommon.fixImageUrl(
                        settingsManager.getCfgImgHostNew(),
                        imgUrlPart,
                        settingsManager.getCfgImgSX4());
                propValue.setImgUrlForGallery(imgUrlFix);
            }

            propValues[j] = propValue;
        }

        return propValues;
    }

    // Linear search returning the index of the first row whose first item, parsed as an int,
    // equals propId. It returns -1 when no row matches or the array is empty. A non-numeric first
    // item throws NumberFormatException.
    private static int getFixIndex(String[][] skuKeyStrArr, int propId){

        for (int i = 0; i < skuKeyStrArr.length; i++) {

            int keyPropId = Integer.valueOf(skuKeyStrArr[i][0]);

            if (propId == keyPropId) {
                return i;
            }
        }

        return -1;
    }

    // Pre-fills maxValue empty maps so parseJson can replace slots by index. Returns null for zero
    // or negative sizes, which parseJson passes on as its own null result.
    private static List<Map<PropertyEntity, PropertyEntity[]>> initPropList(int maxValue) {

        List<Map<PropertyEntity, PropertyEntity[]>> fixedPropList= null;

        if (maxValue <= 0) {
            return null;
        }

        fixedPropList = new ArrayList<>();

        for (int i = 0;i < maxValue; i++ ){
            Map<PropertyEntity, PropertyEntity[]> propMap = new HashMap<>();
            fixedPropList.add(propMap);
        }

        return fixedPropList;
    }

}
