/*
 * Holds one parsing method for each store module type; each method turns a module's JSON text into
 * its model class with fastjson. Each method is tagged with @EdtionModuleCode. EdtionModelParser
 * finds these methods by reflection and picks the one whose tag matches the module's "code" field.
 * A new module type needs a tagged method here that returns a BaseEdtionModel subclass.
 */
package com.selritix.jollychic.ui.sale.tetris.store.help;

import com.alibaba.fastjson.JSON;
import com.selritix.jollychic.ui.sale.tetris.help.EdtionModuleCode;
import com.selritix.jollychic.ui.sale.tetris.store.model.CarouselEdtionModel;
import com.selritix.jollychic.ui.sale.tetris.store.model.GoodsRecommendEdtionModel;
import com.selritix.jollychic.ui.sale.tetris.store.model.ImgDivEdtionModel;
import com.selritix.jollychic.ui.sale.tetris.store.model.StoreHeaderEdtionModel;

public class AnalyticEdtionHelper {

    @EdtionModuleCode("storeHeader")
    public StoreHeaderEdtionModel analyticStoreHeader(String param) {

        return JSON.parseObject(param, StoreHeaderEdtionModel.class);
    }

    @EdtionModuleCode("storeDivision")
    public ImgDivEdtionModel analyticImgDiv(String param) {

        return JSON.parseObject(param, ImgDivEdtionModel.class);
    }

    @EdtionModuleCode("storeSlideShow")
    public CarouselEdtionModel analyticCarousel(String param) {

        return JSON.parseObject(param, CarouselEdtionModel.class);
    }

    /**
     * EdtionModelParser marks wished goods only for models whose parsed code equals this same
     * string. If the string is renamed here, that check has to change with it.
     */
    @EdtionModuleCode("storeGoodsRecommend")
    public GoodsRecommendEdtionModel analyticGoodsRecommend(String param) {

        return JSON.parseObject(param, GoodsRecommendEdtionModel.class);
    }
}
