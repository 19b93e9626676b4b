/*
 * Holds one page of search results from a remote call. This includes the goods list, paging info,
 * the filter and suggested-filter lists, category "view more" data, top recommendation entries, an
 * ad slot, a corrected keyword, activity info, a common text, subtracted words and promotion info.
 * writeToParcel writes the parent's data and then these sixteen fields in a fixed order. The
 * Parcel constructor reads them back in exactly that order. The parcel order differs from the
 * field declaration order in two places: goodsList comes before pageInfo, and searchAdInfo before
 * imgeShowType. The Parcel methods, not the declarations, define the layout.
 */
package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.data.entity.other.PageInfoBean;
import com.selritix.jollychic.ui.sale.search.result.model.PromoteInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: search result data, including search word related data（搜索结果数据，包含搜索词的相关数据）
 */

public class SearchResultBean extends BaseRemoteBean {
    private PageInfoBean pageInfo;
    /**
     * Each item is a SearchResultGoodBean whose type string tells a goods entry from a word entry.
     */
    private ArrayList<SearchResultGoodBean> goodsList;
    private String deepLink;
    private int isLastPage;//1、yes；2、no(是否为最后一页，1是，2否)

    private ArrayList<FilterInfoBean> filterInfoList;//filter data(筛选数据)
    private ArrayList<SuggestFilterInfoBean> suggestInfoList;//recommended data(推荐数据)

    private int isCatViewMore;//(1 classification to get more,2 no)是否有分类查看更多(1有，2没有)
    private int catViewMoreNum;//Category to view the number of more(分类查看更多的个数)

    /**
     * Declared as a List but written with writeTypedList and read with createTypedArrayList. After
     * a round trip it is therefore an ArrayList of TopRecommendInfoBean, or null.
     */
    private List<TopRecommendInfoBean> topRecommendInfos;//critical data, including seckill, limited time, banner, website navigation(活动相关数据，包括秒杀、限时、banner、网站导航等)
    private int imgeShowType;//0 1 2a box to present the picture 0. The navigation chart is displayed in the parent category(商品图展示方式，0 1 2暨正方形展示图、0导航图jpg命名)

    private AdInfoBean searchAdInfo;
    private String correctedKeyword;//Corrected keyword(纠正后的关键词)
    private ActiveInfoBean activeInfo;//Active information(活动相关信息)
    private String commonInfo;//CommonInfo(通用表达)
    /**
     * After a round trip this is always an ArrayList, or null, whatever List type was set.
     */
    private List<String> subtractWords;//removed keywords from search for priority searches(搜索优先搜索剔除的关键词)
    private PromoteInfoModel promoteInfo;//recommended promotion department tips(推荐促销部的提示)

    public SearchResultBean() {
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public ArrayList<SearchResultGoodBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(ArrayList<SearchResultGoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public ArrayList<SuggestFilterInfoBean> getSuggestInfoList() {
        return suggestInfoList;
    }

    public void setSuggestInfoList(ArrayList<SuggestFilterInfoBean> suggestInfoList) {
        this.suggestInfoList = suggestInfoList;
    }

    public ArrayList<FilterInfoBean> getFilterInfoList() {
        return filterInfoList;
    }

    public void setFilterInfoList(ArrayList<FilterInfoBean> filterInfoList) {
        this.filterInfoList = filterInfoList;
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

    public List<TopRecommendInfoBean> getTopRecommendInfos() {
        return topRecommendInfos;
    }

    public void setTopRecommendInfos(List<TopRecommendInfoBean> topRecommendInfos) {
        this.topRecommendInfos = topRecommendInfos;
    }

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    public AdInfoBean getSearchAdInfo() {
        return searchAdInfo;
    }

    public void setSearchAdInfo(AdInfoBean searchAdInfo) {
        this.searchAdInfo = searchAdInfo;
    }

    public String getCorrectedKeyword() {
        return correctedKeyword;
    }

    public void setCorrectedKeyword(String correctedKeyword) {
        this.correctedKeyword = correctedKeyword;
    }

    public ActiveInfoBean getActiveInfo() {
        return activeInfo;
    }

    public void setActiveInfo(ActiveInfoBean activeInfo) {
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

    public PromoteInfoModel getPromoteInfo() {
        return promoteInfo;
    }

    public void setPromoteInfo(PromoteInfoModel promoteInfo) {
        this.promoteInfo = promoteInfo;
    }

    /**
     * Returning 0 declares that the parceled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data is written first, matching super(in) in the constructor. The order
        // then runs goods, page info, deep link, last-page flag, filters, suggested filters, the
        // two category values, top recommendations, ad slot, image show type, corrected keyword,
        // activity info, common info, subtracted words and promotion info.
        super.writeToParcel(dest, flags);
        // Typed lists store no class name per element. Each entry is rebuilt through
        // SearchResultGoodBean.CREATOR, so any entry comes back as that exact class.
        dest.writeTypedList(this.goodsList);
        // Single nested objects go through writeParcelable, which records their class name, so the
        // matching read needs a class loader. Nulls are allowed and come back as null.
        dest.writeParcelable(this.pageInfo, flags);
        dest.writeString(this.deepLink);
        dest.writeInt(this.isLastPage);
        dest.writeTypedList(this.filterInfoList);
        dest.writeTypedList(this.suggestInfoList);
        dest.writeInt(this.isCatViewMore);
        dest.writeInt(this.catViewMoreNum);
        dest.writeTypedList(this.topRecommendInfos);
        // searchAdInfo is written before imgeShowType, and the constructor reads searchAdInfo,
        // then imgeShowType, in that order. Keep both sides paired if either line moves.
        dest.writeParcelable(this.searchAdInfo, flags);
        dest.writeInt(this.imgeShowType);
        dest.writeString(this.correctedKeyword);
        dest.writeParcelable(this.activeInfo, flags);
        dest.writeString(this.commonInfo);
        dest.writeStringList(this.subtractWords);
        dest.writeParcelable(this.promoteInfo, flags);
    }

    /**
     * Each read must match the write at the same position. One read added, dropped or reordered
     * shifts every later value, for example an int read from where a string was written.
     */
    protected SearchResultBean(Parcel in) {
        super(in);
        this.goodsList = in.createTypedArrayList(SearchResultGoodBean.CREATOR);
        this.pageInfo = in.readParcelable(PageInfoBean.class.getClassLoader());
        this.deepLink = in.readString();
        this.isLastPage = in.readInt();
        this.filterInfoList = in.createTypedArrayList(FilterInfoBean.CREATOR);
        this.suggestInfoList = in.createTypedArrayList(SuggestFilterInfoBean.CREATOR);
        this.isCatViewMore = in.readInt();
        this.catViewMoreNum = in.readInt();
        this.topRecommendInfos = in.createTypedArrayList(TopRecommendInfoBean.CREATOR);
        this.searchAdInfo = in.readParcelable(AdInfoBean.class.getClassLoader());
        this.imgeShowType = in.readInt();
        this.correctedKeyword = in.readString();
        this.activeInfo = in.readParcelable(ActiveInfoBean.class.getClassLoader());
        this.commonInfo = in.readString();
        this.subtractWords = in.createStringArrayList();
        // PromoteInfoModel comes from the UI package; its own class loader is passed so the
        // framework can resolve the class name stored by writeParcelable.
        this.promoteInfo = in.readParcelable(PromoteInfoModel.class.getClassLoader());
    }

    /**
     * The framework calls createFromParcel, which delegates to the protected constructor above;
     * newArray gives an array of nulls.
     */
    public static final Parcelable.Creator<SearchResultBean> CREATOR = new Parcelable.Creator<SearchResultBean>() {
        @Override
        public SearchResultBean createFromParcel(Parcel source) {
            return new SearchResultBean(source);
        }

        @Override
        public SearchResultBean[] newArray(int size) {
            return new SearchResultBean[size];
        }
    };
}
