/*
 * Represents one item in the search result list. It extends the general goods bean with a type
 * string, a nested group of suggested words, and an alternate navigation property. When parceled,
 * the goods data from the parent goes first, then these three fields. The Parcel constructor reads
 * them back through super(in) and then in the same order.
 */
package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralBean;

/**
 * describe: search result item data
 * (搜索结果item数据)
 */

public class SearchResultGoodBean extends GoodsGeneralBean {
    /**
     * Stored as a String, so a value such as "1" is text here, not an int like the flags in the
     * other search beans.
     */
    private String type;//1、goods；2、word（1商品、2词）
    private SuggestInfoBean suggestWord;
    private SearchAlternateNavPropBean alternateNavProperty;

    public SearchResultGoodBean() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public SuggestInfoBean getSuggestWord() {
        return suggestWord;
    }

    public void setSuggestWord(SuggestInfoBean suggestWord) {
        this.suggestWord = suggestWord;
    }

    public SearchAlternateNavPropBean getAlternateNavProperty() {
        return alternateNavProperty;
    }

    public void setAlternateNavProperty(SearchAlternateNavPropBean alternateNavProperty) {
        this.alternateNavProperty = alternateNavProperty;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's goods fields must precede the three fields below, because the constructor's
        // super(in) consumes them before reading type.
        super.writeToParcel(dest, flags);
        dest.writeString(this.type);
        // Both nested objects are written with their class names and may be null. On read each one
        // is resolved with its own class's loader.
        dest.writeParcelable(this.suggestWord, flags);
        dest.writeParcelable(this.alternateNavProperty, flags);
    }

    protected SearchResultGoodBean(Parcel in) {
        super(in);
        this.type = in.readString();
        this.suggestWord = in.readParcelable(SuggestInfoBean.class.getClassLoader());
        this.alternateNavProperty = in.readParcelable(SearchAlternateNavPropBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<SearchResultGoodBean> CREATOR = new Parcelable.Creator<SearchResultGoodBean>() {
        @Override
        public SearchResultGoodBean createFromParcel(Parcel source) {
            return new SearchResultGoodBean(source);
        }

        @Override
        public SearchResultGoodBean[] newArray(int size) {
            return new SearchResultGoodBean[size];
        }
    };
}
