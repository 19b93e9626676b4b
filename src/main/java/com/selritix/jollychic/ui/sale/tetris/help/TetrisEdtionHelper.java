/*
 * Turns module JSON strings into operation models and provides the list operations, data loads and
 * click routing built on them. parseOperationModels reads each string's "code", finds the matching
 * factory method on GetNativeEdtionHelper by reflection, and stamps the currency on each model it
 * keeps. loadNativeEdtionContainer runs that parse on the bundled home JSON. The other public
 * methods search, trim or extend the resulting list, start score-store and seckill use cases on
 * the shared executor, and route seckill item clicks using view tags. The only state is the
 * Context from the constructor, which is passed to every model this helper builds.
 */
package com.selritix.jollychic.ui.sale.tetris.help;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.annimon.stream.Stream;
import com.selritix.android.libs.common.other.OptionalValue;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.data.entity.sale.tetris.NativeEdtionContainerBean;
import com.selritix.jollychic.domain.repository.StoreRepository;
import com.selritix.jollychic.domain.flashsale.FlashSecKillListUseCase;
import com.selritix.jollychic.domain.usecase.store.ScoreStoreUseCase;
import com.selritix.jollychic.ui.other.func.business.AdJumpHelper;
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri;
import com.selritix.jollychic.ui.sale.common.entity.ad.AdJumpParamsMapper;
import com.selritix.jollychic.ui.sale.home.HomePageMockData;
import com.selritix.jollychic.ui.sale.seckill.model.SecKillViewParams;
import com.selritix.jollychic.ui.sale.tetris.model.CommonStoreModel;
import com.selritix.jollychic.ui.sale.tetris.model.NativeEdtionContainerMapper;
import com.selritix.jollychic.ui.sale.tetris.model.NativeEdtionContainerModel;
import com.selritix.jollychic.ui.sale.tetris.model.StoreListContainerModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.SecKillEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.StoreListEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.StoreListTitleEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.StoreListViewMoreEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionNewSeckillGoodsModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.BaseEdtionOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.GoodsSlideOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.ScoreStoreOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.SecKillOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.StoreListOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.StoreListTitleOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.StoreListViewMoreOperationModel;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TetrisEdtionHelper {

    /**
     * Given to every operation model created here, both the reflective factories and the direct
     * constructors.
     */
    private Context mContext;

    public TetrisEdtionHelper(Context context) {
        mContext = context;
    }

    /**
     * Each entry is parsed on its own and output keeps input order. Invalid JSON is logged and
     * skipped, and a code that matches no factory gives null and is dropped, so five inputs with
     * one bad entry yield four models. Null or empty input returns a new empty list. A missing
     * "code" falls back to the default passed to optString.
     */
    @NonNull
    public List<BaseEdtionOperationModel> parseOperationModels(List<String> modules, String currency) {
        if (CollectionUtil.isEmpty(modules)) {
            return ToolListExt.createEmptyArrayList();
        }

        List<BaseEdtionOperationModel> operationModels = new ArrayList<>();
        for (int i = 0; i < modules.size(); i++) {
            String moduleJson = modules.get(i);
            try {
                JSONObject rootJson = new JSONObject(moduleJson);
                String rootCode = rootJson.optString("code", "");

                BaseEdtionOperationModel operationModel = createOperationModelByCode(rootCode, moduleJson);
                if (operationModel != null) {
                    // This assumes every factory returns a model with a non-null module; only
                    // JSONException is caught around this line.
                    operationModel.getEdtionModule().setCurrency(currency);
                    operationModels.add(operationModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return operationModels;
    }

    // Removes the first store list model and everything after it; returns its index or -1
    public int removeStoreListModels(List<BaseEdtionOperationModel> operationModelList) {
        // Example: for [A, Store1, B, Store2] the index is 1, the tail [Store1, B, Store2] is
        // removed, [A] is left and 1 is returned.
        int index = findStoreListIndex(operationModelList);
        if (index == -1) {
            return -1;
        }

        // The tail is copied first so that removal does not shift positions while the loop is
        // still indexing the list.
        List<BaseEdtionOperationModel> storeModels = new ArrayList<>();
        for (int i=index;i<operationModelList.size();i++) {
            storeModels.add(operationModelList.get(i));
        }
        operationModelList.removeAll(storeModels);
        return index;
    }

    /**
     * Linear scan for the first StoreListOperationModel; returns -1 for a null or empty list or
     * when there is none.
     */
    private int findStoreListIndex(List<BaseEdtionOperationModel> operationModelList) {
        if (CollectionUtil.isEmpty(operationModelList)) {
            return -1;
        }
        for (int i=0;i<operationModelList.size();i++) {
            BaseEdtionOperationModel operationModel = operationModelList.get(i);
            if (operationModel instanceof StoreListOperationModel) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same scan as findStoreListIndex but returns the model itself, or null.
     */
    @Nullable
    public StoreListOperationModel findStoreListOperationModel(List<BaseEdtionOperationModel> operationModels) {
        if (CollectionUtil.isEmpty(operationModels)) {
            return null;
        }
        for (BaseEdtionOperationModel operationModel : operationModels) {
            if (operationModel instanceof StoreListOperationModel) {
                return (StoreListOperationModel) operationModel;
            }
        }
        return null;
    }

    // Invokes the GetNativeEdtionHelper factory method whose EdtionModuleCode annotation lists the code
    @Nullable
    private BaseEdtionOperationModel createOperationModelByCode(String rootCode, String jsonData) {
        // Each factory must be an instance method taking (Context, String), because it is invoked
        // on a fresh GetNativeEdtionHelper with exactly those arguments. getDeclaredMethods has no
        // guaranteed order, so if two methods list the same code, which one wins is not fixed. A
        // failed invoke is logged and the search continues.
        Method[] getMethods = GetNativeEdtionHelper.class.getDeclaredMethods();
        for(Method getMethod : getMethods){
            if (getMethod.isAnnotationPresent(EdtionModuleCode.class)) {
                EdtionModuleCode createModuleCode = getMethod.getAnnotation(EdtionModuleCode.class);
                String[] moduleCodes = createModuleCode.value();
                for (String moduleCode : moduleCodes) {
                    if (rootCode.equals(moduleCode)) {
                        try {
                            return (BaseEdtionOperationModel) getMethod.invoke(GetNativeEdtionHelper.class.newInstance(), mContext, jsonData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Picks the Arabic or English JSON by current language, parses it with fastjson, and maps the
     * container fields. The operation list is then replaced with the parsed modules, using the
     * bean's own currency.
     */
    public NativeEdtionContainerModel loadNativeEdtionContainer() {
        String mockDataJson;
        if (LanguageManager.getInstance().isLanguageArab()) {
            mockDataJson = new HomePageMockData().provideArabicHomeJson();
        } else {
            mockDataJson = new HomePageMockData().provideEnglishHomeJson();
        }
        NativeEdtionContainerBean edtionContainerBean = JSON.parseObject(mockDataJson, NativeEdtionContainerBean.class);
        NativeEdtionContainerModel edtionContainerModel = new NativeEdtionContainerMapper().transform(edtionContainerBean);
        edtionContainerModel.setOpModelList(parseOperationModels(edtionContainerBean.getModules(), edtionContainerBean.getCurrency()));
        return edtionContainerModel;
    }

    /**
     * Removes only the first module whose code is exactly "pageTab". It mutates the list it is
     * given and returns that same list.
     */
    public List<BaseEdtionOperationModel> removePageTabModels(@NonNull List<BaseEdtionOperationModel> modelList) {
        Stream.of(modelList)
                .filter(TetrisEdtionHelper::isPageTabModel)
                .findFirst().ifPresent(modelList::remove);
        return modelList;
    }

    private static boolean isPageTabModel(BaseEdtionOperationModel edtionOperationModel) {
        return "pageTab".equals(edtionOperationModel.getEdtionModule().getCode());
    }

    /**
     * Does nothing when isNeedWebView is true. Otherwise it starts one ScoreStoreUseCase per
     * ScoreStoreOperationModel, all sharing the given bundle.
     */
    public void loadScoreStoreData(UseCaseBundle useCaseBundle, List<BaseEdtionOperationModel> modelList, boolean isNeedWebView) {
        if (isNeedWebView) {
            return;
        }

        for (BaseEdtionOperationModel eom : modelList) {
            if (eom instanceof ScoreStoreOperationModel) {
                loadScoreStore(useCaseBundle, (ScoreStoreOperationModel) eom);
            }
        }
    }

    /**
     * Skips models without a module, because the request is keyed by the module id.
     */
    private void loadScoreStore(UseCaseBundle useCaseBundle, ScoreStoreOperationModel scoreStoreModel) {
        if (scoreStoreModel.getEdtionModule() == null) return;

        StoreRepository storeRepository = RepositoryProvider.getStoreRepository();
        ScoreStoreUseCase.ScoreStoreRequest request = new ScoreStoreUseCase.ScoreStoreRequest(scoreStoreModel.getEdtionModule().getModuleId());
        RepositoryProvider.getExecutor().execute(new ScoreStoreUseCase(useCaseBundle, storeRepository), request);
    }

    /**
     * The countryId argument becomes the module's title name as is.
     */
    public BaseEdtionOperationModel createStoreListTitleModel(String countryId) {
        StoreListTitleEdtionModule edtionModule = new StoreListTitleEdtionModule();
        edtionModule.setTitleName(countryId);
        return new StoreListTitleOperationModel(mContext, edtionModule);
    }

    public BaseEdtionOperationModel createStoreListViewMoreModel() {
        return new StoreListViewMoreOperationModel(mContext, new StoreListViewMoreEdtionModule());
    }

    /**
     * Builds one StoreListOperationModel per store. Every model copies moduleId and id from the
     * template's module and records its index as dataPosition. Example: three stores give
     * positions 0, 1 and 2 with the same ids. A null container or template, or an empty store
     * list, yields an empty list.
     */
    @NonNull
    public List<BaseEdtionOperationModel> createStoreListModels(StoreListContainerModel containerModel, BaseEdtionOperationModel templateModel, int storeType) {
        if (containerModel == null
                || CollectionUtil.isEmpty(containerModel.getStoreList())
                || templateModel == null) {
            return ToolListExt.createEmptyArrayList();
        }

        List<BaseEdtionOperationModel> storeModelList = new ArrayList<>();
        List<CommonStoreModel> commonStoreModelList = containerModel.getStoreList();
        for (int i =0;i<commonStoreModelList.size();i++) {
            CommonStoreModel model = commonStoreModelList.get(i);
            StoreListEdtionModule edtionModule = buildStoreListEdtionModule(model, templateModel.getEdtionModule(), i, storeType);
            storeModelList.add(new StoreListOperationModel(mContext, edtionModule));
        }

        return storeModelList;
    }

    private StoreListEdtionModule buildStoreListEdtionModule(CommonStoreModel commonStoreModel, BaseNativeEdtionModule templateModel, int dataPosition, int storeType) {
        StoreListEdtionModule edtionModule = new StoreListEdtionModule();
        edtionModule.setStoreModel(commonStoreModel);
        edtionModule.setModuleId(templateModel.getModuleId());
        edtionModule.setId(templateModel.getId());
        edtionModule.setDataPosition(dataPosition);
        edtionModule.setStoreType(storeType);
        return edtionModule;
    }

    /**
     * True when any module coded "goodsSlideShow" (case-insensitive) has contentFromBi equal to 1.
     * The cast assumes that code always belongs to a GoodsSlideOperationModel.
     */
    public boolean hasGoodsSlideShow(List<BaseEdtionOperationModel> operationModels) {
        return Stream.of(operationModels)
                .filter(TetrisEdtionHelper::isGoodsSlideShowModel)
                .map(TetrisEdtionHelper::toGoodsSlideOperationModel)
                .filter(TetrisEdtionHelper::isContentFromBi)
                .findFirst()
                .orElse(null) != null;
    }

    private static boolean isGoodsSlideShowModel(BaseEdtionOperationModel model) {
        return "goodsSlideShow".equalsIgnoreCase(model.getEdtionModule().getCode());
    }

    private static GoodsSlideOperationModel toGoodsSlideOperationModel(BaseEdtionOperationModel model) {
        return ((GoodsSlideOperationModel) model);
    }

    private static boolean isContentFromBi(GoodsSlideOperationModel model) {
        return model.getEdtionModule().getContentFromBi() == 1;
    }

    /**
     * Does nothing when hasSuperDealHomeUrl is true. Otherwise each SecKillOperationModel with a
     * non-null module starts a FlashSecKillListUseCase built from its group ids and module id.
     */
    public void loadSecKillData(UseCaseBundle useCaseBundle, List<BaseEdtionOperationModel> operationModels, boolean hasSuperDealHomeUrl) {
        if (hasSuperDealHomeUrl) {
            return;
        }

        for (BaseEdtionOperationModel model : operationModels) {
            if (model instanceof SecKillOperationModel) {
                SecKillOperationModel secKillModel = (SecKillOperationModel) model;
                OptionalValue.of(secKillModel.getEdtionModule())
                        .ifPresent(edt -> loadSecKillModule(useCaseBundle, secKillModel, edt));
            }
        }
    }

    private void loadSecKillModule(UseCaseBundle useCaseBundle,SecKillOperationModel secKillModel, SecKillEdtionModule edtionModule) {
        loadSecKillGoods(useCaseBundle, secKillModel.getEdtionModule());
    }

    private void loadSecKillGoods(UseCaseBundle useCaseBundle, SecKillEdtionModule edtionModule) {
        FlashSecKillListUseCase.FlashSecKillRequest request = new FlashSecKillListUseCase.FlashSecKillRequest(edtionModule.getGroupIds(), edtionModule.getModuleId());
        RepositoryProvider.getExecutor().execute(new FlashSecKillListUseCase(useCaseBundle, RepositoryProvider.getFlashSaleRepository()), request);
    }

    /**
     * Returns 0 when the item tag is absent or of another type.
     */
    public int getGoodsIdFromTag(View view) {
        if (view.getTag(R.id.key_item_tag) instanceof EdtionNewSeckillGoodsModel) {
            return ((EdtionNewSeckillGoodsModel)view.getTag(R.id.key_item_tag)).getGoodsId();
        }
        return 0;
    }

    /**
     * The item tag must be null or an EdtionNewSeckillGoodsModel, since it is cast unchecked. With
     * an ad-image tag and a goods tag, it opens seckill only for a "superdeals" ad URL and
     * otherwise follows the ad. With only an ad tag, it follows the ad. Without an ad tag, it
     * opens seckill, with a goods id if one is tagged.
     */
    public void handleItemClick(IBaseView baseView, View view) {
        EdtionNewSeckillGoodsModel tagFlashSaleModel = (EdtionNewSeckillGoodsModel) view.getTag(R.id.key_item_tag);

        if (view.getTag(R.id.key_tag_glide_ad_image) instanceof EdtionImageDataModel) {
            EdtionImageDataModel adImageModel = (EdtionImageDataModel) view.getTag(R.id.key_tag_glide_ad_image);
            if (tagFlashSaleModel != null) {
                if (isSuperDealsUri(AdJumpHelper.getAdJumpUrl(new AdJumpParamsMapper().transform(adImageModel)))) {
                    navigateToSecKill(baseView, tagFlashSaleModel);
                } else {
                    AdJumpHelper.jump(baseView, adImageModel);
                }
            } else {
                AdJumpHelper.jump(baseView, adImageModel);
            }
        } else {
            navigateToSecKill(baseView, tagFlashSaleModel);
        }
    }

    /**
     * Returns false for an empty URL or one BusinessDeepLinkUri cannot parse. Otherwise it
     * requires the authority to equal "superdeals" exactly, case-sensitive.
     */
    private boolean isSuperDealsUri(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        Uri uri = BusinessDeepLinkUri.createUri(url);
        if (uri == null) {
            return false;
        }

        String authority = uri.getAuthority();
        return authority != null && authority.equals("superdeals");
    }

    /**
     * When no goods model is given, the goods id keeps its default in SecKillViewParams.
     */
    private void navigateToSecKill(IBaseView baseView, EdtionNewSeckillGoodsModel flashSaleModel) {
        SecKillViewParams params = new SecKillViewParams();
        if (flashSaleModel != null) {
            params.setGoodsId(flashSaleModel.getGoodsId());
        }
        baseView.getNavi().go("/app/ui/sale/seckill/ActivitySecKill", params);
    }

}
