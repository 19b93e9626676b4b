/*
 * Turns the JSON content of one page module into an operation model, with one method per module
 * code named in its @EdtionModuleCode annotation. Each method follows the same path: fastjson
 * parses the content into that code's module class, then the module and the Android Context are
 * wrapped in the matching operation model. Four methods do extra work between those steps: marking
 * wished goods, stamping a parse time, cutting a list into groups of eight, and returning null
 * when there is nothing to show. The class keeps no fields, so its methods share no state and can
 * be called in any order.
 */
package com.selritix.jollychic.ui.sale.tetris.help;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.annimon.stream.Stream;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.sale.tetris.model.module.CouponEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.EightDivisionEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.FlashSaleEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.GoodsSlideEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.GroupEdtionModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageDivisionEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageUnDivisionEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageWithTextDivisionEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageWithTextUnDivisionEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImgWithTxtPersonalDivisionEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImmersiveHeadEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.NewSecKillEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.PageTabEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.PersonalImageEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ScoreStoreEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.SecKillEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ShippingTipsOperationModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.SlideShowEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.SplitNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.StoreListEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.TableGoodsEditionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.TextNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.TimeLimitEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.TopImageEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.operation.BaseEdtionOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.CouponOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.EightDivisionOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.FlashSaleOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.GoodsSlideOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.GroupOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.ImageDivisionEdtionOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.ImgUnDivisionEdtionOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.ImgUnDivisionEdtionWithTextOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.ImgWithTwoDivisionOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.ImgWithTxtFourDivisionOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.ImgWithTxtPersonalDivOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.ImmersiveHeadOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.NewSecKillOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.PageTabOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.PersonalImageOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.ScoreStoreOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.SecKillOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.ShippingTipsOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.SlideShowInsideOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.SlideShowOutSideOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.SplitEdtionOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.StoreListOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.TableGoodsOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.TextEdtionOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.TimeLimitOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.TopImageOperationModel;

/**
 * 根据 @EdtionModuleCode 标注的模块编码，将 JSON 内容解析为对应的操作模型
 */

class GetNativeEdtionHelper {

    /**
     * The annotation string is the module code this method handles; every method in the class
     * carries a different code, and the return type is the operation model built for that code.
     */
    @EdtionModuleCode("text")
    public TextEdtionOperationModel getTextOperation(Context context, String content) {
        // JSON.parseObject maps the content's fields onto the module class; whatever it returns,
        // null included, goes straight into the operation model constructor, as in most methods
        // here.
        TextNativeEdtionModule module = JSON.parseObject(content, TextNativeEdtionModule.class);
        return new TextEdtionOperationModel(context, module);
    }

    @EdtionModuleCode("splitLine")
    public SplitEdtionOperationModel getSplitOperation(Context context, String content) {
        SplitNativeEdtionModule module = JSON.parseObject(content, SplitNativeEdtionModule.class);
        return new SplitEdtionOperationModel(context, module);
    }

    /**
     * The plain division code parses into ImageDivisionEdtionModule, a different class from the
     * one used by division_4 and division_2 below.
     */
    @EdtionModuleCode("division")
    public ImageDivisionEdtionOperationModel getImageDivisionOperation(Context context, String content) {
        ImageDivisionEdtionModule module = JSON.parseObject(content, ImageDivisionEdtionModule.class);
        return new ImageDivisionEdtionOperationModel(context, module);
    }

    /**
     * irDivision_6 and irDivision_text_6 parse into separate module classes and separate operation
     * models, so their JSON content is read through different field mappings.
     */
    @EdtionModuleCode("irDivision_6")
    public ImgUnDivisionEdtionOperationModel getImageUnDivisionOpertaion(Context context, String content) {
        ImageUnDivisionEdtionModule module = JSON.parseObject(content, ImageUnDivisionEdtionModule.class);
        return new ImgUnDivisionEdtionOperationModel(context, module);
    }

    @EdtionModuleCode("irDivision_text_6")
    public ImgUnDivisionEdtionWithTextOperationModel getImageUnDivisionWithTextOpertaion(Context context, String content) {
        ImageWithTextUnDivisionEdtionModule module = JSON.parseObject(content, ImageWithTextUnDivisionEdtionModule.class);
        return new ImgUnDivisionEdtionWithTextOperationModel(context, module);
    }

    /**
     * division_4 and division_2 parse the same ImageWithTextDivisionEdtionModule class, so any
     * difference between the two codes comes from the operation model that wraps it, not from the
     * parsing.
     */
    @EdtionModuleCode("division_4")
    public ImgWithTxtFourDivisionOperationModel getImgWithTxtFourDivOperation(Context context, String content) {
        ImageWithTextDivisionEdtionModule module = JSON.parseObject(content, ImageWithTextDivisionEdtionModule.class);
        return new ImgWithTxtFourDivisionOperationModel(context, module);
    }

    /**
     * The module class here is ShippingTipsOperationModule, which is then passed to
     * ShippingTipsOperationModel; the two names differ only in their last word.
     */
    @EdtionModuleCode("shippingTips")
    public ShippingTipsOperationModel getShippingTipsOperation(Context context, String content) {
        ShippingTipsOperationModule module = JSON.parseObject(content, ShippingTipsOperationModule.class);
        return new ShippingTipsOperationModel(context, module);
    }

    /**
     * slideShow_1 and slideShow_2 parse the same SlideShowEdtionModule class and differ only in
     * the operation model built from it, inside here and outside in the next method.
     */
    @EdtionModuleCode("slideShow_1")
    public SlideShowInsideOperationModel getSlideShowInsideOperation(Context context, String content) {
        SlideShowEdtionModule module = JSON.parseObject(content, SlideShowEdtionModule.class);
        return new SlideShowInsideOperationModel(context, module);
    }

    @EdtionModuleCode("slideShow_2")
    public SlideShowOutSideOperationModel getSlideShowOutsizeOperation(Context context, String content) {
        SlideShowEdtionModule module = JSON.parseObject(content, SlideShowEdtionModule.class);
        return new SlideShowOutSideOperationModel(context, module);
    }

    @EdtionModuleCode("flashSale")
    public FlashSaleOperationModel getFlashSaleOperation(Context context, String content) {
        FlashSaleEdtionModule module = JSON.parseObject(content, FlashSaleEdtionModule.class);
        return new FlashSaleOperationModel(context, module);
    }

    @EdtionModuleCode("goodsSlideShow")
    public GoodsSlideOperationModel getGoodsSlideOperation(Context context, String content) {
        GoodsSlideEdtionModule module = JSON.parseObject(content, GoodsSlideEdtionModule.class);

        //查询 WishList
        if (module != null) {
            // Before wrapping, each non-null goods entry gets its wished flag from WishListHelper,
            // keyed by the goods id turned into a string; withoutNulls skips null entries, and a
            // null module skips this step entirely.
            Stream.of(module.getGoodsList()).withoutNulls()
                    .forEach(model -> model.setWished(WishListHelper.isGoodsCollected(String.valueOf(model.getGoodsId()))));
        }

        // The model receives the goods with their wished flags already set, reflecting the wish
        // list as it stood when this content was parsed.
        return new GoodsSlideOperationModel(context, module);
    }

    @EdtionModuleCode("division_2")
    public ImgWithTwoDivisionOperationModel getImgWithTwoDivisionOperation(Context context, String content) {
        ImageWithTextDivisionEdtionModule module = JSON.parseObject(content, ImageWithTextDivisionEdtionModule.class);
        return new ImgWithTwoDivisionOperationModel(context, module);
    }

    @EdtionModuleCode("personalDivision")
    public ImgWithTxtPersonalDivOperationModel getImgWithTxtPersonalDivOperation(Context context, String content) {
        ImgWithTxtPersonalDivisionEdtionModule module = JSON.parseObject(content, ImgWithTxtPersonalDivisionEdtionModule.class);
        return new ImgWithTxtPersonalDivOperationModel(context, module);
    }

    @EdtionModuleCode("timeLimit")
    public TimeLimitOperationModel getTimeLimitOperationModel(Context context, String content) {
        TimeLimitEdtionModule module = JSON.parseObject(content, TimeLimitEdtionModule.class);
        // The current time in milliseconds is stored on the module as its analysis time, so the
        // operation model receives the moment of parsing together with the data.
        module.setAnalysisTime(System.currentTimeMillis());
        return new TimeLimitOperationModel(context, module);
    }

    /**
     * store_1 and store_2 parse into different module classes and build different operation
     * models.
     */
    @EdtionModuleCode("store_1")
    public ScoreStoreOperationModel getScoreStoreOperationModel(Context context, String content) {
        ScoreStoreEdtionModule module = JSON.parseObject(content, ScoreStoreEdtionModule.class);
        return new ScoreStoreOperationModel(context, module);
    }

    @EdtionModuleCode("store_2")
    public StoreListOperationModel getStoreListOperationModel(Context context, String content) {
        StoreListEdtionModule module = JSON.parseObject(content, StoreListEdtionModule.class);
        return new StoreListOperationModel(context, module);
    }

    /**
     * seckill and newSeckill, further down, are separate codes, each with its own module class and
     * operation model.
     */
    @EdtionModuleCode("seckill")
    public SecKillOperationModel getSecKillOperationModel(Context context, String content) {
        SecKillEdtionModule module = JSON.parseObject(content, SecKillEdtionModule.class);
        return new SecKillOperationModel(context, module);
    }

    @EdtionModuleCode("nativeCoupon")
    public CouponOperationModel getCouponOperationModel(Context context, String content) {
        CouponEdtionModule module = JSON.parseObject(content, CouponEdtionModule.class);
        return new CouponOperationModel(context, module);
    }

    @EdtionModuleCode("goodsPromotion")
    public BaseEdtionOperationModel getTableGoodsOperationModel(Context context, String content) {
        TableGoodsEditionModule module = JSON.parseObject(content, TableGoodsEditionModule.class);
        // Unlike the other methods, this one returns null instead of a model when parsing yields
        // null or CollectionUtil reports the tab list empty; that is why the declared return type
        // is the base class, and callers must allow for null.
        if (module == null || CollectionUtil.isEmpty(module.getTabList())) return null;
        return new TableGoodsOperationModel(context, module);
    }

    @EdtionModuleCode("personalImage")
    public PersonalImageOperationModel getPersonalImageOperationModel(Context context, String content) {
        PersonalImageEdtionModule module = JSON.parseObject(content, PersonalImageEdtionModule.class);
        return new PersonalImageOperationModel(context, module);
    }

    @EdtionModuleCode("pageTab")
    public PageTabOperationModel getPageTabOperationModel(Context context, String content) {
        PageTabEdtionModule module = JSON.parseObject(content, PageTabEdtionModule.class);
        return new PageTabOperationModel(context, module);
    }

    @EdtionModuleCode("immersiveHead")
    public ImmersiveHeadOperationModel getImmersiveHeadOperationModel(Context context, String content) {
        ImmersiveHeadEdtionModule module = JSON.parseObject(content, ImmersiveHeadEdtionModule.class);
        return new ImmersiveHeadOperationModel(context, module);
    }

    @EdtionModuleCode("eightDivision")
    public EightDivisionOperationModel getEightDivisionOperationModel(Context context, String content) {
        EightDivisionEdtionModule module = JSON.parseObject(content, EightDivisionEdtionModule.class);

        // Each data entry gets its zero-based index in the full list and the module's id, so after
        // the list is cut into groups below, an entry still carries its overall position; for
        // example, the tenth entry gets position 9 though it sits second in the second group.
        Stream.of(module.getDataList()).forEachIndexed((i, model) -> {
            model.setPosition(i);
            model.setModelId(module.getModuleId());
        });
        // slidingWindow with size 8 and step 8 cuts the list into consecutive, non-overlapping
        // groups of eight, kept as the show list; 20 entries give groups of 8, 8 and 4, and the
        // full data list stays on the module beside them.
        module.setShowDataList(Stream.of(module.getDataList()).slidingWindow(8,
                8).toList());

        return new EightDivisionOperationModel(context, module);
    }

    /**
     * The code here is top_image, with an underscore, unlike the camel-case codes used by most
     * other methods.
     */
    @EdtionModuleCode("top_image")
    public TopImageOperationModel getTopImageOperationModel(Context context, String content) {
        TopImageEdtionModule module = JSON.parseObject(content, TopImageEdtionModule.class);
        return new TopImageOperationModel(context, module);
    }

    @EdtionModuleCode("groupBuying")
    public GroupOperationModel getGroupOperationModel(Context context, String content) {
        // groupBuying parses into GroupEdtionModel, a class named Model rather than Module, but it
        // is used the same way as the module classes.
        GroupEdtionModel edtionModel = JSON.parseObject(content, GroupEdtionModel.class);
        return new GroupOperationModel(context, edtionModel);
    }

    @EdtionModuleCode("newSeckill")
    public NewSecKillOperationModel getNewSeckillOperationModel(Context context, String content) {
        // The newSeckill content is parsed into NewSecKillEdtionModule, not the class used by the
        // older seckill code.
        NewSecKillEdtionModule module = JSON.parseObject(content, NewSecKillEdtionModule.class);
        return new NewSecKillOperationModel(context, module);
    }
}
