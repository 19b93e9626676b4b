/*
 * Holds one page of browsing-history goods with paging data: the total, the page number and a
 * last-page flag. Every accessor carries an explicit fastjson name, so the JSON keys stay fixed
 * even if the methods are renamed; the list uses the key goodsList. In the Parcel form the three
 * ints come first, then the list, after the base bean's fields.
 */
package com.selritix.jollychic.data.entity.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.data.entity.parce.HistoryGoodsBean;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;

public class HistoryGoodsListBean extends BaseRemoteBean {

    /**
     * total : 2
     * pageNum : 1
     * isLastPage : 1
     */

    private int total;
    private int pageNum;
    private int isLastPage;
    /**
     * Filled from the JSON key goodsList through getGoodsList and setGoodsList, not from this
     * field's name.
     */
    private ArrayList<HistoryGoodsBean> historyGoodsList;

    @JSONField(name = "total")
    public int getTotal() {
        return total;
    }

    @JSONField(name = "total")
    public void setTotal(int total) {
        this.total = total;
    }

    @JSONField(name = "pageNum")
    public int getPageNum() {
        return pageNum;
    }

    @JSONField(name = "pageNum")
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @JSONField(name = "isLastPage")
    public int getIsLastPage() {
        return isLastPage;
    }

    @JSONField(name = "isLastPage")
    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    /**
     * The explicit name binds the list to goodsList; dropping it would still yield goodsList from
     * the getter, but the annotation makes the key independent of the method name.
     */
    @JSONField(name = "goodsList")
    public ArrayList<HistoryGoodsBean> getGoodsList() {
        return historyGoodsList;
    }

    @JSONField(name = "goodsList")
    public void setGoodsList(ArrayList<HistoryGoodsBean> historyGoodsList) {
        this.historyGoodsList = historyGoodsList;
    }

    public HistoryGoodsListBean() {
    }

    /**
     * The list is created before the ints are read so readList always has a target; a list
     * parcelled as null comes back empty.
     */
    protected HistoryGoodsListBean(Parcel in) {
        super(in);
        this.historyGoodsList = new ArrayList<>();
        this.total = in.readInt();
        this.pageNum = in.readInt();
        this.isLastPage = in.readInt();
        // HistoryGoodsBean's class loader lets readList rebuild each element, which writeList
        // stored together with its class.
        in.readList(this.historyGoodsList, HistoryGoodsBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.total);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.isLastPage);
        dest.writeList(this.historyGoodsList);
    }

    public static final Parcelable.Creator<HistoryGoodsListBean> CREATOR = new Parcelable.Creator<HistoryGoodsListBean>() {
        @Override
        public HistoryGoodsListBean createFromParcel(Parcel source) {
            return new HistoryGoodsListBean(source);
        }

        @Override
        public HistoryGoodsListBean[] newArray(int size) {
            return new HistoryGoodsListBean[size];
        }
    };
}
