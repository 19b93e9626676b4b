/*
 * Chooses the currency a payment is charged in and formats prices to match. The supported-currency
 * lists for the two payment routes are parsed from JSON held by SettingsManager and cached in one
 * SupportCurrencyModel field after the first successful parse. Each list is compared
 * case-insensitively with the currency of the current exchange rate. When the current currency is
 * not in the list, the USD currency or symbol from ExchangeRateManager is used instead.
 */
package com.selritix.jollychic.presentation.helper;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.di.GlobalInjection;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.common.manager.currency.PriceManager;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.presentation.model.parce.ExchangeRateModel;
import com.selritix.jollychic.presentation.model.parce.SupportCurrencyModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <ul>
 * <li>Description: 订单价格Presenter帮助类</li>
 * </ul>
 */

public class OrderPricePHelper {

    /**
     * Parsed lazily and reused afterwards; while the stored setting is empty or unparseable it
     * stays null and each call tries again.
     */
    private SupportCurrencyModel mSupportCurrencyModel;

    /**
     * 支持的货币类型
     *
     * @param isPaypalPay 是否为paypal支付
     */
    public String getCurrency4PayUrl(boolean isPaypalPay) {
        // isPaypalPay selects the paypal list, otherwise the QianHui list. For example, a current
        // currency "sar" checked against ["USD","SAR"] returns "sar" from the current rate, while
        // against ["USD"] it returns the USD code.
        List<String> supportCurrencyList;
        if (isPaypalPay) {
            supportCurrencyList = getPaySupportCurrencyPaypalList();
        } else {
            supportCurrencyList = getPaySupportCurrencyQianHuiList();
        }
        return isServerSupportCurrency(supportCurrencyList)
                ? getCurrentExchangeRate().getCurrency()
                : ExchangeRateManager.getInstance().getUSDCurrency();
    }

    /**
     * 带货币符号的价格，签汇不支持当前货币时使用美元
     *
     * @param usdPrice 价格
     */
    public @NonNull String getPriceWithSymbol4QianHuiSupportCurrency(double usdPrice) {
        // If QianHui supports the current currency, the USD amount is converted with
        // getCurrencyPriceUpBase and shown with the current symbol; otherwise the unconverted USD
        // amount is shown with the USD symbol.
        String priceWithSymbol;
        if (isServerSupportCurrency4QianHui()) {
            String symbol = getCurrentExchangeRate().getSymbol();
            double priceResult = PriceManager.getInstance().getCurrencyPriceUpBase(usdPrice);
            priceWithSymbol = PriceManager.getInstance().getPriceWithSymbol(symbol, priceResult);
        } else {
            String symbol = ExchangeRateManager.getInstance().getUSDSymbol();
            priceWithSymbol = PriceManager.getInstance().getPriceWithSymbol(symbol, usdPrice);
        }
        return priceWithSymbol;
    }

    public boolean isServerSupportCurrency4QianHui() {
        return isServerSupportCurrency(getPaySupportCurrencyQianHuiList());
    }

    public boolean isServerSupportCurrency4Paypal() {
        return isServerSupportCurrency(getPaySupportCurrencyPaypalList());
    }

    /**
     * A linear scan; an empty list or a null current currency gives false.
     */
    private boolean isServerSupportCurrency(List<String> payCenterSupportCurrencyList) {
        int length = ToolList.getSize(payCenterSupportCurrencyList);
        ExchangeRateModel rateModel = getCurrentExchangeRate();
        String currentCurrency = rateModel.getCurrency();
        for (int i = 0; i < length; i++) {
            if ((currentCurrency != null) && currentCurrency.equalsIgnoreCase(payCenterSupportCurrencyList.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 当前用的签汇支持货币的列表。
     *
     * @return 货币字符串列表
     */
    private List<String> getPaySupportCurrencyQianHuiList() {
        SupportCurrencyModel supportCurrencyModel = getSupportCurrencyModelOrCreateIfNull();
        // A missing model or an empty list falls back to a list holding only USD.
        // The model keeps each list as its JSON text, e.g. ["USD","SAR"].
        List<String> masterCardList = supportCurrencyModel == null ? null
                : JSON.parseArray(supportCurrencyModel.getMasterCard(), String.class);
        return ToolList.isNotEmpty(masterCardList)
                ? masterCardList
                : createDefaultSupportCurrencyList();
    }

    /**
     * 当前用的paypal支持货币的列表。
     *
     * @return 货币字符串列表
     */
    private @NonNull List<String> getPaySupportCurrencyPaypalList() {
        // Same fallback as the QianHui list, but it reads the model's paypal field instead of its
        // master-card field.
        SupportCurrencyModel supportCurrencyModel = getSupportCurrencyModelOrCreateIfNull();
        List<String> paypalList = supportCurrencyModel == null ? null
                : JSON.parseArray(supportCurrencyModel.getPaypal(), String.class);
        return ToolList.isNotEmpty(paypalList)
                ? paypalList
                : createDefaultSupportCurrencyList();
    }

    /**
     * synchronized so that concurrent first calls do not both parse and assign the cache. A parse
     * failure resets the stored setting to an empty string and returns null, so later calls skip
     * parsing the bad JSON.
     */
    private synchronized @Nullable SupportCurrencyModel getSupportCurrencyModelOrCreateIfNull() {
        if (mSupportCurrencyModel == null) {
            Context ctx = GlobalInjection.getApplicationContext();
            String supportCurrency = SettingsManager.getSettingsManager(ctx).getPaySupportCurrency();
            if (!TextUtils.isEmpty(supportCurrency)) {
                try {
                    mSupportCurrencyModel = JSONObject.parseObject(supportCurrency, SupportCurrencyModel.class);
                } catch (Exception e) {
                    SettingsManager.getSettingsManager(ctx).setPaySupportCurrency("", true);
                    ToolException.printStackTrace(OrderPricePHelper.class.getSimpleName(),
                            "getSupportCurrencyModelOrCreateIfNull() -> JSONObject error!!", e);
                }
            }
        }
        return mSupportCurrencyModel;
    }

    /**
     * A new single-element list is built on each call, holding only the USD code.
     */
    private @NonNull List<String> createDefaultSupportCurrencyList() {
        List<String> defaultSupportCurrencyList = new ArrayList<>(1);
        defaultSupportCurrencyList.add(ExchangeRateManager.getInstance().getUSDCurrency());
        return defaultSupportCurrencyList;
    }

    private @NonNull ExchangeRateModel getCurrentExchangeRate() {
        return ExchangeRateManager.getInstance().getExchangeRateOrCreateIfNull();
    }
}
