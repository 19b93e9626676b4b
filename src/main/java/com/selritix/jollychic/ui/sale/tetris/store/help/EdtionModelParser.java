/*
 * Turns a list of module JSON strings into typed store models and keeps them in input order. For
 * each string it reads the "code" field and finds the AnalyticEdtionHelper method whose annotation
 * lists that code. It calls that method by reflection, then sets the currency on the result. For a
 * goods-recommend module it also sets each good's wished flag from WishListHelper. A module is
 * left out of the result, and the loop continues, if its JSON is malformed, its code matches no
 * method, or the matched method throws.
 */
package com.selritix.jollychic.ui.sale.tetris.store.help;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.tetris.help.EdtionModuleCode;
import com.selritix.jollychic.ui.sale.tetris.store.model.BaseEdtionModel;
import com.selritix.jollychic.ui.sale.tetris.store.model.GoodsRecommendEdtionModel;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EdtionModelParser {

    public EdtionModelParser() {}

    @NonNull
    public List<BaseEdtionModel> parseModels(List<String> moduleList, String currency) {
        // An empty input gets a fresh empty list rather than null, which matches the @NonNull
        // promise.
        if (CollectionUtil.isEmpty(moduleList)) {
            return ToolListExt.createEmptyArrayList();
        }

        List<BaseEdtionModel> baseEdtionModels = new ArrayList<>();
        for (int i = 0; i < moduleList.size(); i++) {
            String moduleJson = moduleList.get(i);

            try {

                JSONObject jsonObject = new JSONObject(moduleJson);
                // A module without a code gets "", which matches no tagged method in
                // AnalyticEdtionHelper, so that module is skipped.
                String moduleCode = jsonObject.optString("code", "");

                BaseEdtionModel baseEdtionModel = analyticModule(moduleCode, moduleJson);
                // Null means no method matched the code or every matching call failed.
                if (baseEdtionModel != null) {
                    // The currency comes from the caller and is the same for every module in this
                    // call.
                    baseEdtionModel.setCurrency(currency);
                    baseEdtionModels.add(baseEdtionModel);

                    // The cast depends on a module whose parsed code is "storeGoodsRecommend"
                    // having been built by analyticGoodsRecommend. null entries in the goods list
                    // are skipped.
                    if ("storeGoodsRecommend".equals(baseEdtionModel.getCode())) {
                        Stream.of(((GoodsRecommendEdtionModel)baseEdtionModel).getGoodsList())
                                .withoutNulls()
                                .forEach(EdtionModelParser::markWished);
                    }
                }
            } catch (JSONException e) {
                // Only this one module is dropped; later modules are still parsed.
                e.printStackTrace();
            }
        }

        return baseEdtionModels;
    }

    /**
     * Looks up the good's numeric id as a string and stores the result as the good's wished flag.
     */
    private static void markWished(GoodsGeneralModel goodsGeneralModel) {

        goodsGeneralModel.setWished(WishListHelper
                .isGoodsCollected(String.valueOf(goodsGeneralModel.getGoodsId())));
    }

    /**
     * Finds the method of {@link AnalyticEdtionHelper} annotated with the given module code
     * and uses it to parse the module json.
     */
    @Nullable
    private BaseEdtionModel analyticModule(String moduleCode, String param) {

        // The reflective scan runs again for every module, and a new helper instance is created
        // for each call.
        Method[] methods = AnalyticEdtionHelper.class.getDeclaredMethods();
        for (Method method : methods) {
            if (method.isAnnotationPresent(EdtionModuleCode.class)) {
                EdtionModuleCode methodAnnotations = method.getAnnotation(EdtionModuleCode.class);
                // The annotation value is an array, so one method can serve several codes.
                String[] codes = methodAnnotations.value();
                for (String paramsStr : codes) {
                    if (moduleCode.equals(paramsStr)) {
                        try {
                            // newInstance needs an accessible no-argument constructor on the
                            // helper. A result that is not a BaseEdtionModel throws
                            // ClassCastException, which the catch below handles.
                            return (BaseEdtionModel)method.invoke(AnalyticEdtionHelper.class.newInstance(), param);
                        } catch (Exception e) {
                            // After the exception is logged, the scan goes on, so another method
                            // tagged with the same code can still be tried. If none succeeds, the
                            // method returns null.
                            LogUtil.logException("NativeEdtionHelper", e);
                        }
                    }
                }
            }
        }

        return null;
    }

}
