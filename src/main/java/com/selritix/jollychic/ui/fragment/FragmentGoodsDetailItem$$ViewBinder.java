/*
 * Connects the goods detail fragment's fields to the views in its layout with ButterKnife, and
 * later clears them. bind looks up each view id inside source through the Finder, casts the view
 * to the field's type and stores it on the target. It then returns an InnerUnbinder that holds the
 * same target. Calling unbind on that object nulls every field bind set, so the fragment stops
 * holding the views. bind needs the layout to contain every listed id, and unbind may be called
 * only once per bind.
 */
package com.selritix.jollychic.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

/**
 * Typed on T so a subclass of FragmentGoodsDetailItem is bound through the same field assignments;
 * the fields are written directly from this class, so they cannot be private.
 */
public class FragmentGoodsDetailItem$$ViewBinder<T extends FragmentGoodsDetailItem> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made before any lookup but handed back only once every lookup has
        // passed; if one throws, the fields already set stay set and the caller gets no unbinder
        // to clear them.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each pair first finds the view with the given id inside source, failing if it is absent,
        // then casts it to the field's type. The quoted text names the field, so a missing or
        // wrongly typed view is reported against the field and not just the id.
        view = finder.findRequiredView(source, R.id.tb_title_container, "field 'tbTitleContainer'");
        target.tbTitleContainer = finder.castView(view, R.id.tb_title_container, "field 'tbTitleContainer'");
        view = finder.findRequiredView(source, R.id.vpGoodsGallery, "field 'vpGoodsGallery'");
        target.vpGoodsGallery = finder.castView(view, R.id.vpGoodsGallery, "field 'vpGoodsGallery'");
        view = finder.findRequiredView(source, R.id.llGalleryNum, "field 'llGalleryNum'");
        target.llGalleryNum = finder.castView(view, R.id.llGalleryNum, "field 'llGalleryNum'");
        // The id and the field name differ here, as in several later pairs such as
        // vsContentComment and dvContentComment; the id decides which view is found, while the
        // message quotes the field name.
        view = finder.findRequiredView(source, R.id.tvDetailFlash, "field 'tvFlashDetail'");
        target.tvFlashDetail = finder.castView(view, R.id.tvDetailFlash, "field 'tvFlashDetail'");
        view = finder.findRequiredView(source, R.id.tvFlashRemind, "field 'tvFlashRemind'");
        target.tvFlashRemind = finder.castView(view, R.id.tvFlashRemind, "field 'tvFlashRemind'");
        view = finder.findRequiredView(source, R.id.cvFlashRemind, "field 'cvFlashRemind'");
        target.cvFlashRemind = finder.castView(view, R.id.cvFlashRemind, "field 'cvFlashRemind'");
        view = finder.findRequiredView(source, R.id.rlTitleBefore, "field 'rlTitleBefore'");
        target.rlTitleBefore = finder.castView(view, R.id.rlTitleBefore, "field 'rlTitleBefore'");
        view = finder.findRequiredView(source, R.id.tvFlashDes, "field 'tvFlashDes'");
        target.tvFlashDes = finder.castView(view, R.id.tvFlashDes, "field 'tvFlashDes'");
        view = finder.findRequiredView(source, R.id.tvFlashTime, "field 'tvFlashTime'");
        target.tvFlashTime = finder.castView(view, R.id.tvFlashTime, "field 'tvFlashTime'");
        view = finder.findRequiredView(source, R.id.rlTitleStartOrEnd, "field 'rlTitleStartOrEnd'");
        target.rlTitleStartOrEnd = finder.castView(view, R.id.rlTitleStartOrEnd, "field 'rlTitleStartOrEnd'");
        view = finder.findRequiredView(source, R.id.llDetailTop, "field 'llDetailTop'");
        target.llDetailTop = finder.castView(view, R.id.llDetailTop, "field 'llDetailTop'");
        view = finder.findRequiredView(source, R.id.tvPromotePrice, "field 'tvPromotePrice'");
        target.tvPromotePrice = finder.castView(view, R.id.tvPromotePrice, "field 'tvPromotePrice'");
        view = finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
        target.tvGoodsPrice = finder.castView(view, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
        view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.ivWish, "field 'ivWish'");
        target.ivWish = finder.castView(view, R.id.ivWish, "field 'ivWish'");
        view = finder.findRequiredView(source, R.id.tvWishNum, "field 'tvWishNum'");
        target.tvWishNum = finder.castView(view, R.id.tvWishNum, "field 'tvWishNum'");
        view = finder.findRequiredView(source, R.id.ivMark, "field 'ivMark'");
        target.ivMark = finder.castView(view, R.id.ivMark, "field 'ivMark'");
        view = finder.findRequiredView(source, R.id.rlGoodDetailPromoteInfo, "field 'rlGoodDetailPromoteInfo'");
        target.rlGoodDetailPromoteInfo = finder.castView(view, R.id.rlGoodDetailPromoteInfo, "field 'rlGoodDetailPromoteInfo'");
        view = finder.findRequiredView(source, R.id.ivComment, "field 'ivCommentPic'");
        target.ivCommentPic = finder.castView(view, R.id.ivComment, "field 'ivCommentPic'");
        view = finder.findRequiredView(source, R.id.rlComment, "field 'rlComment'");
        target.rlComment = finder.castView(view, R.id.rlComment, "field 'rlComment'");
        view = finder.findRequiredView(source, R.id.vsContentComment, "field 'dvContentComment'");
        target.dvContentComment = finder.castView(view, R.id.vsContentComment, "field 'dvContentComment'");
        view = finder.findRequiredView(source, R.id.ivDesc, "field 'ivDescPic'");
        target.ivDescPic = finder.castView(view, R.id.ivDesc, "field 'ivDescPic'");
        view = finder.findRequiredView(source, R.id.rlDesc, "field 'rlDes'");
        target.rlDes = finder.castView(view, R.id.rlDesc, "field 'rlDes'");
        view = finder.findRequiredView(source, R.id.pbLoadingRecommndLabel, "field 'pbLoadingRecommendLabel'");
        target.pbLoadingRecommendLabel = finder.castView(view, R.id.pbLoadingRecommndLabel, "field 'pbLoadingRecommendLabel'");
        view = finder.findRequiredView(source, R.id.rvRecommendGoods, "field 'rvRecommendGoods'");
        target.rvRecommendGoods = finder.castView(view, R.id.rvRecommendGoods, "field 'rvRecommendGoods'");
        view = finder.findRequiredView(source, R.id.svGoodsDetail, "field 'svGoodsDetail'");
        target.svGoodsDetail = finder.castView(view, R.id.svGoodsDetail, "field 'svGoodsDetail'");
        view = finder.findRequiredView(source, R.id.tvAddBagTip, "field 'tvAddBagTip'");
        target.tvAddBagTip = finder.castView(view, R.id.tvAddBagTip, "field 'tvAddBagTip'");
        view = finder.findRequiredView(source, R.id.tvAddToBag, "field 'tvAddToBag'");
        target.tvAddToBag = finder.castView(view, R.id.tvAddToBag, "field 'tvAddToBag'");
        view = finder.findRequiredView(source, R.id.ll_CODInfo, "field 'llCODInfo'");
        target.llCODInfo = finder.castView(view, R.id.ll_CODInfo, "field 'llCODInfo'");
        view = finder.findRequiredView(source, R.id.rl_GoodDetailCODInfo, "field 'rlGoodDetailCODInfo'");
        target.rlGoodDetailCODInfo = finder.castView(view, R.id.rl_GoodDetailCODInfo, "field 'rlGoodDetailCODInfo'");
        // There is no cast step here: the found view is stored as it is, so this field, like
        // vStatusBar and vInfoLine, takes the plain View.
        view = finder.findRequiredView(source, R.id.v_COD_Line, "field 'vCODLine'");
        target.vCODLine = view;
        view = finder.findRequiredView(source, R.id.tv_Promote, "field 'tvPromote'");
        target.tvPromote = finder.castView(view, R.id.tv_Promote, "field 'tvPromote'");
        view = finder.findRequiredView(source, R.id.iv_promote_right_arrow, "field 'ivPromoteRightArrow'");
        target.ivPromoteRightArrow = finder.castView(view, R.id.iv_promote_right_arrow, "field 'ivPromoteRightArrow'");
        view = finder.findRequiredView(source, R.id.v_good_detail_status_bar, "field 'vStatusBar'");
        target.vStatusBar = view;
        view = finder.findRequiredView(source, R.id.iv_good_detail_mask, "field 'ivMask'");
        target.ivMask = finder.castView(view, R.id.iv_good_detail_mask, "field 'ivMask'");
        view = finder.findRequiredView(source, R.id.ll_title_contain, "field 'llTitleContain'");
        target.llTitleContain = finder.castView(view, R.id.ll_title_contain, "field 'llTitleContain'");
        view = finder.findRequiredView(source, R.id.ll_Desc, "field 'llDesc'");
        target.llDesc = finder.castView(view, R.id.ll_Desc, "field 'llDesc'");
        view = finder.findRequiredView(source, R.id.cv_Info, "field 'cvInfo'");
        target.cvInfo = finder.castView(view, R.id.cv_Info, "field 'cvInfo'");
        view = finder.findRequiredView(source, R.id.v_Info_Line, "field 'vInfoLine'");
        target.vInfoLine = view;
        view = finder.findRequiredView(source, R.id.ll_special_offer_tip, "field 'llSpecialOfferTip'");
        target.llSpecialOfferTip = finder.castView(view, R.id.ll_special_offer_tip, "field 'llSpecialOfferTip'");
        view = finder.findRequiredView(source, R.id.rl_special_offer_tip, "field 'rlSpecialOfferTip'");
        target.rlSpecialOfferTip = finder.castView(view, R.id.rl_special_offer_tip, "field 'rlSpecialOfferTip'");
        view = finder.findRequiredView(source, R.id.tv_special_offer_tip_intro, "field 'tvSpecialOfferIntro'");
        target.tvSpecialOfferIntro = finder.castView(view, R.id.tv_special_offer_tip_intro, "field 'tvSpecialOfferIntro'");
        view = finder.findRequiredView(source, R.id.iv_special_offer_tip, "field 'ivSpecialOfferTip'");
        target.ivSpecialOfferTip = finder.castView(view, R.id.iv_special_offer_tip, "field 'ivSpecialOfferTip'");
        view = finder.findRequiredView(source, R.id.llSizeGuide, "field 'llSizeGuide'");
        target.llSizeGuide = finder.castView(view, R.id.llSizeGuide, "field 'llSizeGuide'");
        view = finder.findRequiredView(source, R.id.tvEndIn, "field 'tvEndIn'");
        target.tvEndIn = finder.castView(view, R.id.tvEndIn, "field 'tvEndIn'");
        view = finder.findRequiredView(source, R.id.tvBag, "field 'tvBag'");
        target.tvBag = finder.castView(view, R.id.tvBag, "field 'tvBag'");
        view = finder.findRequiredView(source, R.id.tv_Desc_More, "field 'tvDescMore'");
        target.tvDescMore = finder.castView(view, R.id.tv_Desc_More, "field 'tvDescMore'");
        view = finder.findRequiredView(source, R.id.ll_des_part, "field 'llDesPart'");
        target.llDesPart = finder.castView(view, R.id.ll_des_part, "field 'llDesPart'");
        // Reached only when every view above was found and cast; the returned unbinder is the
        // caller's only means of clearing these fields.
        return unbinder;
    }

    /**
     * Protected hook so a subclass binder can return its own InnerUnbinder that clears extra
     * fields; bind calls it once per binding, with the same target.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound target until unbind is called; subclasses can override unbind(T) to clear
     * more fields, while the public unbind stays final so the single-use check always runs.
     */
    protected static class InnerUnbinder<T extends FragmentGoodsDetailItem> implements Unbinder {
        /**
         * Non-null while the bindings are live; it is set to null after clearing, which is how a
         * second unbind is detected.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call finds target already null and throws instead of clearing again, so
            // each bind can be undone just once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference after clearing means the unbinder no longer refers to the
            // fragment.
            target = null;
        }

        /**
         * Nulls each field that bind assigned, in the same order, so no field keeps a view after
         * unbinding; a field added to bind must also be cleared here.
         */
        protected void unbind(T target) {
            target.tbTitleContainer = null;
            target.vpGoodsGallery = null;
            target.llGalleryNum = null;
            target.tvFlashDetail = null;
            target.tvFlashRemind = null;
            target.cvFlashRemind = null;
            target.rlTitleBefore = null;
            target.tvFlashDes = null;
            target.tvFlashTime = null;
            target.rlTitleStartOrEnd = null;
            target.llDetailTop = null;
            target.tvPromotePrice = null;
            target.tvGoodsPrice = null;
            target.tvGoodsName = null;
            target.ivWish = null;
            target.tvWishNum = null;
            target.ivMark = null;
            target.rlGoodDetailPromoteInfo = null;
            target.ivCommentPic = null;
            target.rlComment = null;
            target.dvContentComment = null;
            target.ivDescPic = null;
            target.rlDes = null;
            target.pbLoadingRecommendLabel = null;
            target.rvRecommendGoods = null;
            target.svGoodsDetail = null;
            target.tvAddBagTip = null;
            target.tvAddToBag = null;
            target.llCODInfo = null;
            target.rlGoodDetailCODInfo = null;
            target.vCODLine = null;
            target.tvPromote = null;
            target.ivPromoteRightArrow = null;
            target.vStatusBar = null;
            target.ivMask = null;
            target.llTitleContain = null;
            target.llDesc = null;
            target.cvInfo = null;
            target.vInfoLine = null;
            target.llSpecialOfferTip = null;
            target.rlSpecialOfferTip = null;
            target.tvSpecialOfferIntro = null;
            target.ivSpecialOfferTip = null;
            target.llSizeGuide = null;
            target.tvEndIn = null;
            target.tvBag = null;
            target.tvDescMore = null;
            target.llDesPart = null;
        }
    }
}
