/*
 * Converts prices between US dollars and the currency of the current exchange rate, rounding
 * results to two decimals, and formats amounts with a currency symbol. Each call fetches rate
 * models from the ExchangeRateManager singleton, so nothing is cached here. The current rate comes
 * from getExchangeRateOrCreateIfNull. Conversions multiply a dollar amount by the rate, or divide
 * for the reverse direction. Symbol formatting looks up the model for the symbol to choose symbol
 * position, spacing and direction marks.
 */
package com.selritix.jollychic.common.manager.currency;

import androidx.annotation.NonNull;

import com.selritix.jollychic.common.tool.ToolsMath;
import com.selritix.jollychic.presentation.model.parce.ExchangeRateModel;

/**
 * 价格转换管理器，目前提供美元转换为当前汇率对应货币
 */
public class PriceManager {

	/**
	 * Decimal places kept after every conversion.
	 */
	private static final byte DECIMAL_POINT_SCALE = 2;
	/**
	 * Value of the model's blank field that requests a space between price and symbol.
	 */
	private static final String BLANK_FLAG = "1";

	private static PriceManager mInstance;

	private PriceManager(){
		super();
	}

	/**
	 * Lazily creates the single instance; synchronized so concurrent first calls cannot create
	 * two.
	 */
	public static synchronized PriceManager getInstance(){
		if (mInstance == null){
			mInstance = new PriceManager();
		}
		return mInstance;
	}









	/**当前货币转换为美元*/
	public double getUsdPriceUp(double currencyPrice){
		//获取当前汇率
		ExchangeRateModel exchangeRateModel = getCurrentExchangeRate();
		// Divides only when the rate is positive; otherwise the input comes back unchanged,
		// avoiding division by zero. Example: 37.5 at rate 3.75 gives 10.0.
		if (ToolsMath.greatThan(exchangeRateModel.getRate(), 0.0)){
			currencyPrice = ToolsMath.doubleDiv(currencyPrice, exchangeRateModel.getRate(), DECIMAL_POINT_SCALE);
		}
		return currencyPrice;
	}

	/**美元转换为货币*/
	public double getPriceUp(double usdPrice){
		return getCurrencyPriceUpBase(getCurrentExchangeRate(), usdPrice);
	}

	/**美元转换为货币（带货币符号）*/
	public String getPriceUpWithSymbol(double usdPrice){
		ExchangeRateModel exchangeRateModel = getCurrentExchangeRate();
		//计算本地货币价格
		usdPrice = getCurrencyPriceUpBase(exchangeRateModel, usdPrice);
		return getPriceWithSymbol(
				exchangeRateModel.getSymbol(), usdPrice);
	}

	/**美元转换为货币（向下取整）*/
	public double getPriceDown(double usdPrice){
		// Uses doubleRoundDown where getPriceUp uses doubleRound, and has no positive-rate check.
		usdPrice = ToolsMath.doubleMul(usdPrice, getCurrentExchangeRate().getRate());
		return ToolsMath.doubleRoundDown(usdPrice, DECIMAL_POINT_SCALE);
	}

	/**价格带货币符号*/
	public String getPriceWithSymbol(String symbol, double price){
		// The symbol's own model supplies the formatting flags; an unknown symbol falls back to
		// the current rate's flags.
		ExchangeRateModel exchangeRateModel = getExchangeRateManager().getExchangeRateModelBySymbol(symbol);
		if (exchangeRateModel == null){
			exchangeRateModel = getExchangeRateManager().getExchangeRateOrCreateIfNull();
		}
		//组合货币带货币符号字符串
		String priceSymbolStr;
		String blank = BLANK_FLAG.equals(exchangeRateModel.getBlank()) ? " " : "";
		String symbolAfterHtml;
		String symbolBeforeHtml;
		// Price goes first, e.g. 12.5 with blank "1" and symbol "X" gives "12.5 X"; the double is
		// concatenated directly, so 12 prints as "12.0".
		if (exchangeRateModel.getPosition() == 0 && exchangeRateModel.getName() != null){
			priceSymbolStr = price + blank + symbol;
		}else if (getExchangeRateManager().isArabCurrency(exchangeRateModel)){
			// U+202D (left-to-right override) keeps the digits left-to-right, U+202E
			// (right-to-left override) sets the symbol right-to-left, and U+202C pops each
			// override.
			symbolAfterHtml = "\u202d" + price + "\u202c";
			symbolBeforeHtml = "\u202e" + symbol + "\u202c";
			priceSymbolStr = symbolAfterHtml + blank + symbolBeforeHtml;
		}else {
			// Every other currency puts the symbol first.
			priceSymbolStr = symbol + blank + price;
		}
		return priceSymbolStr;
	}

	/**获取当前货币汇率的价格和货币符号*/
	public String getPriceUpWithSymbolByCurrency(double usdPrice, String currency){
		// An unknown currency falls back to the current rate via getPriceUpWithSymbol.
		ExchangeRateModel exchangeRateModel = getExchangeRateManager().getExchangeRateByCurrency(currency);
		//汇率为null时，取默认汇率
		if (exchangeRateModel == null){
			return getPriceUpWithSymbol(usdPrice);
		}
		//计算本地货币价格
		usdPrice = getCurrencyPriceUpBase(exchangeRateModel, usdPrice);

		return getPriceWithSymbol(exchangeRateModel.getSymbol(), usdPrice);
	}

	/**当前汇率转换为货币的基础方法，返回值只有价格*/
	public double getCurrencyPriceUpBase(double usdPrice){
		return getCurrencyPriceUpBase(getCurrentExchangeRate(), usdPrice);
	}

	/**汇率转换为货币的基础方法，返回值只有价格*/
	private double getCurrencyPriceUpBase(@NonNull ExchangeRateModel exchangeRateModel, double usdPrice){
		// Multiply, then round to two decimals, e.g. 10 × 3.75 = 37.5.
		usdPrice = ToolsMath.doubleMul(usdPrice, exchangeRateModel.getRate());
		return ToolsMath.doubleRound(usdPrice, DECIMAL_POINT_SCALE);
	}


	@NonNull
	private ExchangeRateModel getCurrentExchangeRate(){
		return getExchangeRateManager().getExchangeRateOrCreateIfNull();
	}

	@NonNull
	private ExchangeRateManager getExchangeRateManager(){
		return ExchangeRateManager.getInstance();
	}



}
