/*
 * Formats price amounts for a currency using a DecimalFormat pattern kept on per-currency config
 * models, falling back to a default model when no usable entry exists. Each lookup builds the
 * model's DecimalFormat lazily with US symbols and stores it on the model.
 * getPriceStrForNoScientific caches the last resolved model and resolves again only when the
 * currency changes or the cached model has no format. updateConfigModelList copies the first
 * non-empty list it receives, and later calls append unseen currencies and overwrite matching
 * entries in place, except for a fixed set of currencies whose entries are kept as they are.
 */
package com.selritix.jollychic.base.manager.currency;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.base.logic.entity.currency.CurrencyConfigModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class CurrencyConfigManager {

    private static CurrencyConfigManager mInstance;
    /**
     * Copy-on-write, so the for-each in getConfigModelByCurrency walks a snapshot while
     * updateConfigModelList appends entries.
     */
    private CopyOnWriteArrayList<CurrencyConfigModel> mConfigModelList;
    /**
     * Last resolved model, reused across calls while its currency matches and it has a
     * DecimalFormat.
     */
    private CurrencyConfigModel mCurrentConfigModel;
    private CurrencyConfigModel mDefaultConfigModel;

    private CurrencyConfigManager() {
        mDefaultConfigModel = new CurrencyConfigModel();
    }

    public static synchronized CurrencyConfigManager getInstance() {
        if (mInstance == null) {
            mInstance = new CurrencyConfigManager();
        }
        return mInstance;
    }

    @NonNull
    public String getPriceStrForNoScientific(@NonNull String currency, double price) {
        // Zero returns "0.00" whatever the currency's pattern is, even for currencies that
        // isNoDecimal reports as having no decimals.
        if (DoubleUtil.isEqual(price, 0.0)) {
            return "0.00";
        }

        // The model is looked up again when nothing is cached, when the currency differs (compared
        // case-insensitively), or when the cached model has no format yet.
        if (mCurrentConfigModel == null
            || !currency.equalsIgnoreCase(mCurrentConfigModel.getCurrency())
            || mCurrentConfigModel.getDecimalFormat() == null) {
            mCurrentConfigModel = getConfigModelByCurrency(currency);
        }

        // Without a pattern, String.valueOf can give scientific notation, for example 1.0E7 for
        // ten million.
        String priceStrTemp = mCurrentConfigModel.getDecimalFormat() == null
            ? String.valueOf(price)
            : mCurrentConfigModel.getDecimalFormat().format(price);

        // Locale.US symbols always use ',' for grouping, so this swaps every grouping comma:
        // pattern "#,##0" and replace string "." turn 1234 into "1.234".
        if (!TextUtils.isEmpty(mCurrentConfigModel.getReplaceStr())) {
            priceStrTemp = priceStrTemp
                .replaceAll(",", mCurrentConfigModel.getReplaceStr());
        }
        return priceStrTemp;
    }

    public boolean isNoDecimal(String currency) {
        CurrencyConfigModel modelTemp = getConfigModelByCurrency(currency);
        // True when the precise digits are below 1, for example 0.
        return DoubleUtil.isLessThan(modelTemp.getPreciseDigits(), 1.0);
    }

    @NonNull
    private CurrencyConfigModel getConfigModelByCurrency(String currency) {
        if (CollectionUtil.isEmpty(mConfigModelList)) {
            createModelFormat(mDefaultConfigModel);
            return mDefaultConfigModel;
        }

        for (CurrencyConfigModel configModelTemp : mConfigModelList) {
            if (configModelTemp.getCurrency().equalsIgnoreCase(currency)
                && StringUtils.isNotEmpty(configModelTemp.getFormatStr())) {
                createModelFormat(configModelTemp);
                return configModelTemp;
            }
        }
        createModelFormat(mDefaultConfigModel);
        return mDefaultConfigModel;
    }

    private void createModelFormat(@NonNull CurrencyConfigModel configModel) {
        // A DecimalFormat is built only once per model; later changes to the format string are not
        // picked up while one is already set.
        if (!TextUtils.isEmpty(configModel.getFormatStr()) && configModel.getDecimalFormat() == null) {
            configModel.setDecimalFormat( new DecimalFormat(configModel.getFormatStr(), new DecimalFormatSymbols(Locale.US)));
        }
    }

    /**
     * Does not clear mCurrentConfigModel, so a cached model stays in use until it is resolved
     * again.
     */
    public void setDefaultConfigModel(@NonNull CurrencyConfigModel defaultConfigModel) {
        this.mDefaultConfigModel = defaultConfigModel;
    }

    public void updateConfigModelList(@NonNull List<CurrencyConfigModel> configModelList) {
        synchronized (this) {
            // The first non-empty input is copied whole, duplicates included, with no merging.
            if (CollectionUtil.isEmpty(mConfigModelList)) {
                mConfigModelList = new CopyOnWriteArrayList<>();
                mConfigModelList.addAll(configModelList);
                return;
            }

            // Example: stored [USD, JPY] with input [jpy, EUR] leaves the JPY entry untouched,
            // since JPY is in the fixed set, and appends EUR. A second EUR later in the same input
            // would match the EUR just appended and overwrite it.
            for (CurrencyConfigModel configModelInput : configModelList) {
                boolean needAddToList = true;
                for (CurrencyConfigModel configModelTemp : mConfigModelList) {
                    if (configModelInput.getCurrency().equalsIgnoreCase(configModelTemp.getCurrency())) {
                        needAddToList = false;
                        if (!isLocalConfigCurrency(configModelInput.getCurrency())) {
                            cloneModel(configModelTemp, configModelInput);
                        }
                    }
                }
                if (needAddToList) {
                    mConfigModelList.add(configModelInput);
                }
            }
        }
    }

    /**
     * Writes every field of the second argument into the first, so the list entry keeps its
     * identity but takes the incoming values, including a null DecimalFormat, which is rebuilt on
     * the next lookup if a format string is set.
     */
    private void cloneModel(@NonNull CurrencyConfigModel modelSource,
                            @NonNull CurrencyConfigModel modelTarget) {
        modelSource.setFormatStr(modelTarget.getFormatStr());
        modelSource.setPreciseDigits(modelTarget.getPreciseDigits());
        modelSource.setCurrency(modelTarget.getCurrency());
        modelSource.setDecimalFormat(modelTarget.getDecimalFormat());
        modelSource.setReplaceStr(modelTarget.getReplaceStr());
    }

    /**
     * Existing entries for these six codes are never overwritten by updates, though they are still
     * appended when absent.
     */
    private boolean isLocalConfigCurrency(String currency) {
        return "IDR".equalsIgnoreCase(currency)
            || "JPY".equalsIgnoreCase(currency)
            || "RUB".equalsIgnoreCase(currency)
            || "VND".equalsIgnoreCase(currency)
            || "IRT".equalsIgnoreCase(currency)
            || "IRR".equalsIgnoreCase(currency);
    }

}
