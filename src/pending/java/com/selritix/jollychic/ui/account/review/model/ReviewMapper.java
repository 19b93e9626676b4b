/*
 * Converts review beans into review models for display. transformBean walks the input list and
 * builds one ReviewModel per bean through transReviewModel. That method copies the plain fields
 * and hands the image, option and reply lists to three helper methods. Each helper builds a fresh
 * list of its own model type and returns an empty list, not null, when the size check finds no
 * entries. So every ReviewModel gets non-null image, option and reply lists.
 */
package com.selritix.jollychic.ui.account.review.model;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.data.entity.account.review.ImageUrlBean;
import com.selritix.jollychic.data.entity.account.review.ReplyBean;
import com.selritix.jollychic.data.entity.account.review.ReviewBean;
import com.selritix.jollychic.data.entity.account.review.ReviewOptionResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper: comment list, from bean to model
 *
 */
public class ReviewMapper {

    /**
     * Output keeps the input order, one model per bean, and an empty input gives an empty list.
     */
    public List<ReviewModel> transformBean(@NonNull List<ReviewBean> orderGoodsBeanList) {
        List<ReviewModel> orderGoodsModelList = new ArrayList<>();

        if (CollectionUtil.getSize(orderGoodsBeanList) > 0) {
            for (ReviewBean orderGoodsBean : orderGoodsBeanList) {
                orderGoodsModelList.add(transReviewModel(orderGoodsBean));
            }
        }
        return orderGoodsModelList;
    }

    /**
     * The user size info and goods attribute lists are set from the bean without any per-item
     * conversion, unlike the image, option and reply lists.
     */
    private ReviewModel transReviewModel(@NonNull ReviewBean reviewBean) {
        ReviewModel reviewModel = new ReviewModel();
        reviewModel.setAddTime(reviewBean.getAddTime());
        reviewModel.setUserName(reviewBean.getUserName());
        reviewModel.setContent(reviewBean.getContent());
        reviewModel.setStar(reviewBean.getStar());
        reviewModel.setImgList(transImageModel(reviewBean.getImgList()));
        reviewModel.setOptionList(transOptionModel(reviewBean.getOptionList()));
        reviewModel.setReplyList(transReplyModel(reviewBean.getReplyList()));
        reviewModel.setGoodsAttr(reviewBean.getGoodsAttr());
        reviewModel.setAvatar(reviewBean.getAvatar());
        reviewModel.setUserSizeInfoList(reviewBean.getUserSizeInfoList());
        reviewModel.setGoodsAttrList(reviewBean.getGoodsAttrList());
        reviewModel.setCommentId(reviewBean.getCommentId());
        return reviewModel;
    }

    /**
     * Copies only the content and admin name of each reply.
     */
    private List<ReplyModel> transReplyModel(List<ReplyBean> replyBeanList) {
        List<ReplyModel> replyModelList = new ArrayList<>();

        if (CollectionUtil.getSize(replyBeanList) > 0) {
            for (int i = 0; i < replyBeanList.size(); i++) {
                ReplyModel replyModel = new ReplyModel();
                ReplyBean replyBean = replyBeanList.get(i);
                replyModel.setContent(replyBean.getContent());
                replyModel.setAdminName(replyBean.getAdminName());
                replyModelList.add(replyModel);
            }
        }
        return replyModelList;
    }

    /**
     * Keeps only the key and value names of each chosen option.
     */
    private List<ReviewOptionResultModel> transOptionModel(List<ReviewOptionResultBean> reviewOptionResultBeanList) {
        List<ReviewOptionResultModel> reviewOptionResultModelList = new ArrayList<>();

        if (CollectionUtil.getSize(reviewOptionResultBeanList) > 0) {
            for (int i = 0; i < reviewOptionResultBeanList.size(); i++) {
                ReviewOptionResultModel reviewOptionResultModel = new ReviewOptionResultModel();
                ReviewOptionResultBean reviewOptionResultBean = reviewOptionResultBeanList.get(i);
                reviewOptionResultModel.setKeyName(reviewOptionResultBean.getKeyName());
                reviewOptionResultModel.setValueName(reviewOptionResultBean.getValueName());
                reviewOptionResultModelList.add(reviewOptionResultModel);
            }
        }
        return reviewOptionResultModelList;
    }

    /**
     * Wraps each image bean's URL in a new ImageUrlModel, one to one and in order.
     */
    private List<ImageUrlModel> transImageModel(List<ImageUrlBean> imageModelList) {
        List<ImageUrlModel> imageModels = new ArrayList<>();

        if (CollectionUtil.getSize(imageModelList) > 0) {
            for (int i = 0; i < imageModelList.size(); i++) {
                ImageUrlBean imageModel = imageModelList.get(i);
                ImageUrlModel imageUrlModel = new ImageUrlModel();
                imageUrlModel.setImgUrl(imageModel.getImgUrl());
                imageModels.add(imageUrlModel);
            }
        }
        return imageModels;
    }
}
