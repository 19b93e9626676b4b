/*
 * Represents one navigation entry, built either by fastjson or by parseJson4Category from a raw
 * org.json object. For fastjson, the annotations map the JSON key type onto isCategory. The parser
 * reads the array under cataList and turns each element into an entry flagged as a leaf category,
 * giving each one the default id -1. toString renders the fields for logs and labels the two flags
 * as text.
 */
package com.selritix.jollychic.data.entity.serial;

import com.alibaba.fastjson.annotation.JSONField;
import com.blueware.agent.android.instrumentation.JSONArrayInstrumentation;
import com.selritix.jollychic.common.consts.CommonConst;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NavigationEntity extends BaseEntity {

    /**
     * 分类条目的默认ID
     */
    private static final byte NAVIGATION_CATAGORY_DEFAULT_ID = -1;

    /**
     * 展示名称
     */
    private String showName;
    /**
     * 内容编码，分类条目中为分类ID
     */
    private String contentCode;
    /**
     * 是否叶子节点 0表示非叶子节点 1表示叶子节点
     */
    private int isLeaf;
    /**
     * 类型
     * 0表示商品筛选非分类级别(无筛选数据) 1表示分类级别(有筛选数据)
     */
    private int isCategory;

    /**
     * 父级ID
     */
    private int parentId;

    /**
     * 原分类名称
     */
    private String catNameOrigin;

    private int id;

    private static final long serialVersionUID = 1L;

    /**
     * 抽取分类数据格式
     * @param object 原始数据
     * @return 返回需要的格式，解析失败时返回null
     */
    public static ArrayList<NavigationEntity> parseJson4Category(JSONObject object) {
        // Only JSONException is caught, so object must be non-null; a null would raise
        // NullPointerException at the first getString call.
        ArrayList<NavigationEntity> list = null;
        try {
            // getString yields the cataList value as text, which is then turned back into a
            // JSONArray. A missing key throws JSONException, and the method returns null. Because
            // the list is created only after this step, an empty array yields an empty list rather
            // than null.
            String jsonArrayStr = object.getString("cataList");
            JSONArray jsonArray = JSONArrayInstrumentation.init(jsonArrayStr);
            NavigationEntity entity;
            JSONObject jsonObject;
            list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i);
                entity = new NavigationEntity();
                entity.setId(NAVIGATION_CATAGORY_DEFAULT_ID);
                entity.setShowName(jsonObject.getString("catName"));
                // catId is read as an int and appended to an empty string, so catId 25 becomes the
                // content code "25".
                entity.setContentCode(jsonObject.getInt("catId") + "");
                entity.setIsLeaf(CommonConst.NAVIGATION_LEAF_YES);
                entity.setIsCategory(CommonConst.NAVIGATION_TYPE_CATEGORY_YES);
                entity.setParentId(jsonObject.getInt("parentId"));
                entity.setCatNameOrigin(jsonObject.getString("catNameOrigin"));
                list.add(entity);
            }
        } catch (JSONException e) {
            ToolException.printStackTrace(NavigationEntity.class, "parseJson4Category(JSONObject)", e);
            // Any bad element discards the whole result: if the third element lacks catNameOrigin,
            // the two entries already built are dropped and null is returned.
            list = null;
        }
        return list;
    }

    @Override
    public String toString() {
        StringBuilder strBuf = new StringBuilder();
        // Each flag prints as a label followed by its raw value. Only 1 maps to the first label,
        // so isLeaf 0 and isLeaf 2 both print as 非叶子 followed by the number.
        strBuf.append("id:").append(id)
            .append(", showName:").append(showName)
            .append(", contentCode:").append(contentCode)
            .append(", isLeaf:").append((isLeaf == 1 ? "叶子" : "非叶子"))
                .append("(").append(isLeaf).append(")")
            .append(", type:").append((isCategory == 1 ? "分类" : "非分类"))
                .append("(").append(isCategory).append(")");
        return strBuf.toString();
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getContentCode() {
        return contentCode;
    }

    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    public int getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(int isLeaf) {
        this.isLeaf = isLeaf;
    }

    /**
     * fastjson reads and writes this property under the key type rather than isCategory. The same
     * name must stay on both the getter and the setter, or reading and writing would use different
     * keys.
     */
    @JSONField(name = "type")
    public int getIsCategory() {
        return isCategory;
    }

    @JSONField(name = "type")
    public void setIsCategory(int isCategory) {
        this.isCategory = isCategory;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getCatNameOrigin() {
        return catNameOrigin;
    }

    public void setCatNameOrigin(String catNameOrigin) {
        this.catNameOrigin = catNameOrigin;
    }
}
