/*
 * Holds a group of recommended words, the object stored in SearchResultGoodBean.suggestWord. Its
 * only parceled content is the word list, rebuilt through RecommendWordBean.CREATOR.
 */
package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;

/**
 * describe: recommended words
 * (推荐词)
 */

public class SuggestInfoBean extends BaseParcelableBean {
    private ArrayList<RecommendWordBean> wordList;

    public SuggestInfoBean() {
    }

    public ArrayList<RecommendWordBean> getWordList() {
        return wordList;
    }

    public void setWordList(ArrayList<RecommendWordBean> wordList) {
        this.wordList = wordList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the count and then each RecommendWordBean's own fields, with no class names. A
        // null list comes back as null, not as an empty list.
        dest.writeTypedList(this.wordList);
    }

    protected SuggestInfoBean(Parcel in) {
        // Returns a new ArrayList built by calling RecommendWordBean.CREATOR once for each stored
        // element.
        this.wordList = in.createTypedArrayList(RecommendWordBean.CREATOR);
    }

    public static final Parcelable.Creator<SuggestInfoBean> CREATOR = new Parcelable.Creator<SuggestInfoBean>() {
        @Override
        public SuggestInfoBean createFromParcel(Parcel source) {
            return new SuggestInfoBean(source);
        }

        @Override
        public SuggestInfoBean[] newArray(int size) {
            return new SuggestInfoBean[size];
        }
    };
}
