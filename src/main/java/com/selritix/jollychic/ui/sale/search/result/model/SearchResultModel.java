/*
 * Holds one mapped page of search results: goods, paging state, filter groups with their checked
 * subset, suggestions, recommendations, ad, activity and promotion data, and keyword hints. It is
 * an Android Parcelable, so writeToParcel and the Parcel constructor form a pair that must write
 * and read the same fields in the same order. Each side handles the BaseRemoteModel part first
 * through super. A field added here must be written and read at matching positions in both
 * methods, or every later field is read from the wrong bytes.
 */
package com.selritix.jollychic.ui.sale.search.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.other.func.model.PageInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SubFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SuggestFilterInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The no-argument constructor leaves every field null or 0, and SearchResultMapper fills them
 * through the setters below.
 */
public class SearchResultModel extends BaseRemoteModel {
    /**
     * 页码数据
     */
    private PageInfoModel pageInfo;
    /**
     * 商品信息
     */
    private ArrayList<SearchResultGoodModel> goodsList;
    /**
     *  跳转活动页或标签或其它搜索结果所用搜索关键字
     */
    private String deepLink;
    /**
     * 是否为最后一页
     * 是否是最后一页（0：不是，1：是）
     */
    private int isLastPage;
    /**
     * 筛选信息列表
     */
    private ArrayList<FilterInfoModel> filterInfoList;
    /**
     * 建议筛选信息列表
     */
    private ArrayList<SuggestFilterInfoModel> suggestInfoList;
    /**
     * 选中的筛选项
     */
    private ArrayList<SubFilterInfoModel> selectFilterList;
    /**
     * 是否显示类目“更多”按钮
     */
    private int isCatViewMore;
    /**
     * 类目下拉更多数量
     */
    private int catViewMoreNum;
    /**
     * 推荐信息列表
     */
    private List<TopRecommendInfoModel> topRecommendInfoList;
    /**
     * 图片显示类型
     */
    private int imgeShowType;
    /**
     * 搜索广告位
     */
    private AdInfoModel searchAdInfo;
    /**
     * 返回修正后的关键词
     */
    private String correctedKeyword;
    /**
     * 返回一个活动实体类
     */
    private ActiveInfoModel activeInfo;
    /**
     * 告知用户的通用信息
     */
    private String commonInfo;
    /**
     * 哪些词在搜索结果中被忽略了
     */
    private List<String> subtractWords;
    /**
     * 促销信息
     */
    private PromoteInfoModel promoteInfo;

    public PageInfoModel getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoModel pageInfo) {
        this.pageInfo = pageInfo;
    }

    public ArrayList<SearchResultGoodModel> getGoodsList() {
        return goodsList;
    }

    /**
     * Stores the given list reference without copying it, as every list setter here does, so later
     * changes to the caller's list show up in the model.
     */
    public void setGoodsList(ArrayList<SearchResultGoodModel> goodsList) {
        this.goodsList = goodsList;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public ArrayList<FilterInfoModel> getFilterInfoList() {
        return filterInfoList;
    }

    public void setFilterInfoList(ArrayList<FilterInfoModel> filterInfoList) {
        this.filterInfoList = filterInfoList;
    }

    public ArrayList<SuggestFilterInfoModel> getSuggestInfoList() {
        return suggestInfoList;
    }

    public void setSuggestInfoList(ArrayList<SuggestFilterInfoModel> suggestInfoList) {
        this.suggestInfoList = suggestInfoList;
    }

    /**
     * Returns the raw int as received; nothing here restricts it to 0 or 1.
     */
    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public ArrayList<SubFilterInfoModel> getSelectFilterList() {
        return selectFilterList;
    }

    public void setSelectFilterList(ArrayList<SubFilterInfoModel> selectFilterList) {
        this.selectFilterList = selectFilterList;
    }

    public int getIsCatViewMore() {
        return isCatViewMore;
    }

    public void setIsCatViewMore(int isCatViewMore) {
        this.isCatViewMore = isCatViewMore;
    }

    public int getCatViewMoreNum() {
        return catViewMoreNum;
    }

    public void setCatViewMoreNum(int catViewMoreNum) {
        this.catViewMoreNum = catViewMoreNum;
    }

    public List<TopRecommendInfoModel> getTopRecommendInfoList() {
        return topRecommendInfoList;
    }

    public void setTopRecommendInfoList(List<TopRecommendInfoModel> topRecommendInfoList) {
        this.topRecommendInfoList = topRecommendInfoList;
    }

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    public PromoteInfoModel getPromoteInfo() {
        return promoteInfo;
    }

    public void setPromoteInfo(PromoteInfoModel promoteInfo) {
        this.promoteInfo = promoteInfo;
    }

    /**
     * True only when isLastPage is exactly 0; 1 or any other value counts as the last page. For
     * example, isLastPage = 0 gives true and isLastPage = 2 gives false.
     */
    public boolean isNotLastPage() {
        return isLastPage == 0;
    }

    public AdInfoModel getSearchAdInfo() {
        return searchAdInfo;
    }

    public void setSearchAdInfo(AdInfoModel searchAdInfo) {
        this.searchAdInfo = searchAdInfo;
    }

    public String getCorrectedKeyword() {
        return correctedKeyword;
    }

    public void setCorrectedKeyword(String correctedKeyword) {
        this.correctedKeyword = correctedKeyword;
    }

    public ActiveInfoModel getActiveInfo() {
        return activeInfo;
    }

    public void setActiveInfo(ActiveInfoModel activeInfo) {
        this.activeInfo = activeInfo;
    }

    public String getCommonInfo() {
        return commonInfo;
    }

    public void setCommonInfo(String commonInfo) {
        this.commonInfo = commonInfo;
    }

    public List<String> getSubtractWords() {
        return subtractWords;
    }

    public void setSubtractWords(List<String> subtractWords) {
        this.subtractWords = subtractWords;
    }

    @Override
    public String toString() {
        return "SearchResultModel{" +
                "pageInfo=" + pageInfo +
                ", goodsList=" + goodsList +
                ", deepLink='" + deepLink + '\'' +
                ", isLastPage=" + isLastPage +
                ", filterInfoList=" + filterInfoList +
                ", suggestInfoList=" + suggestInfoList +
                ", selectFilterList=" + selectFilterList +
                ", isCatViewMore=" + isCatViewMore +
                ", catViewMoreNum=" + catViewMoreNum +
                ", topRecommendInfoList=" + topRecommendInfoList +
                ", imgeShowType=" + imgeShowType +
                ", searchAdInfo=" + searchAdInfo +
                ", correctedKeyword='" + correctedKeyword + '\'' +
                ", activeInfo=" + activeInfo +
                ", commonInfo='" + commonInfo + '\'' +
                '}';
    }

    /**
     * The order here defines the parcel layout: super fields, then pageInfo, goodsList and so on
     * down to promoteInfo. Null lists, strings and parcelables are allowed, because
     * writeTypedList, writeStringList and writeParcelable record a null marker that the matching
     * read turns back into null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.pageInfo, flags);
        dest.writeTypedList(this.goodsList);
        dest.writeString(this.deepLink);
        dest.writeInt(this.isLastPage);
        dest.writeTypedList(this.filterInfoList);
        dest.writeTypedList(this.suggestInfoList);
        dest.writeTypedList(this.selectFilterList);
        dest.writeInt(this.isCatViewMore);
        dest.writeInt(this.catViewMoreNum);
        // topRecommendInfoList is declared as a List, but the read side rebuilds it with
        // createTypedArrayList, so after a round trip it is always an ArrayList. subtractWords
        // behaves the same way.
        dest.writeTypedList(this.topRecommendInfoList);
        dest.writeInt(this.imgeShowType);
        dest.writeParcelable(this.searchAdInfo, flags);
        dest.writeString(this.correctedKeyword);
        dest.writeParcelable(this.activeInfo, flags);
        dest.writeString(this.commonInfo);
        dest.writeStringList(this.subtractWords);
        dest.writeParcelable(this.promoteInfo, flags);
    }

    /**
     * Called by SearchResultMapper.createModel and leaves every field at its default.
     */
    public SearchResultModel() {
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them. Each readParcelable gets
     * the class loader of its expected type so the parcel can find that class when it builds the
     * object.
     */
    protected SearchResultModel(Parcel in) {
        super(in);
        this.pageInfo = in.readParcelable(PageInfoModel.class.getClassLoader());
        this.goodsList = in.createTypedArrayList(SearchResultGoodModel.CREATOR);
        this.deepLink = in.readString();
        this.isLastPage = in.readInt();
        this.filterInfoList = in.createTypedArrayList(FilterInfoModel.CREATOR);
        this.suggestInfoList = in.createTypedArrayList(SuggestFilterInfoModel.CREATOR);
        this.selectFilterList = in.createTypedArrayList(SubFilterInfoModel.CREATOR);
        this.isCatViewMore = in.readInt();
        this.catViewMoreNum = in.readInt();
        this.topRecommendInfoList = in.createTypedArrayList(TopRecommendInfoModel.CREATOR);
        this.imgeShowType = in.readInt();
        this.searchAdInfo = in.readParcelable(AdInfoModel.class.getClassLoader());
        this.correctedKeyword = in.readString();
        this.activeInfo = in.readParcelable(ActiveInfoModel.class.getClassLoader());
        this.commonInfo = in.readString();
        this.subtractWords = in.createStringArrayList();
        this.promoteInfo = in.readParcelable(PromoteInfoModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened contents hold no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires this public static CREATOR field. The framework calls createFromParcel
     * to rebuild an instance and calls newArray when it needs a typed array of this class.
     */
    public static final Parcelable.Creator<SearchResultModel> CREATOR = new Parcelable.Creator<SearchResultModel>() {
        @Override
        public SearchResultModel createFromParcel(Parcel source) {
            return new SearchResultModel(source);
        }

        @Override
        public SearchResultModel[] newArray(int size) {
            return new SearchResultModel[size];
        }
    };
}
