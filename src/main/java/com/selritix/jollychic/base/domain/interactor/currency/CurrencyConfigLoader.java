/*
 * Loads currency formats from the asset currency/currency_config.xml into CurrencyConfigManager. A
 * pull parser walks the document. Default-setting tags fill one default model, and each item
 * element builds one currency model, which is added to the list when its end tag appears. When
 * parsing finishes, the list and the default model are handed to the manager, with built-in
 * defaults used for an empty list or a missing default. Any exception replaces both with the
 * built-in defaults, so the manager always gets a list and a default model.
 */
package com.selritix.jollychic.base.domain.interactor.currency;

import android.util.Xml;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.usecase.IntResultUseCase;
import com.selritix.jollychic.base.logic.entity.currency.CurrencyConfigModel;
import com.selritix.jollychic.base.manager.currency.CurrencyConfigManager;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.ll.lib.log.LogFacade;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Description:货币配置文件加载，初始化货币汇率格式
 */
public class CurrencyConfigLoader extends IntResultUseCase {

    /**
     * The request values are passed along but not read; the integer result is always 0.
     */
    @Override
    protected Object executeUseCase(AbsUseCase.RequestValues requestValues) {
        return loadCurrencyConfig(requestValues);
    }

    protected Integer loadCurrencyConfig(AbsUseCase.RequestValues requestValues) {
        parseCurrencyConfig();

        // A constant 0; the loader reports failures through the logs and the fallback defaults,
        // not through this value.
        return 0;
    }


    /**
     * 开始解析currency_config.xml配置文件，该文件主要指定一些不同货币对应的格式。
     * <br>- <em><font color="#8C35A7">目前采用assets文件夹下面放置xml文件的方式</font></em>
     * <br>- <em><font color="#8C35A7">通过XmlPullParser方式解析xml文件</font></em>
     *
     * @see Xml#newPullParser()
     * @see XmlPullParser#setInput(InputStream, String)
     * @see XmlPullParser#getEventType() 解析的过程中标签所处的状态，开始，结束，文本
     * @see #readDefaultSetting(String, XmlPullParser, CurrencyConfigModel) 存放一些基本的配置
     * @see #createDefaultConfigModelList() 当XML解析出现异常或没有货币项的时候，添加本地默认的一些配置
     * @see #createDefaultConfigModel() 当XML解析异常或没有默认配置的时候，添加默认的货币格式
     */
    private void parseCurrencyConfig() {
        //1.实例化XmlPullParser
        XmlPullParser parser = Xml.newPullParser();

        // Opening the asset and every parse step share this try, so a missing file or malformed
        // XML falls into the defaults branch.
        try {
            //2.通过AssetManager获取XML文件的输入流
            InputStream inputStream = ToolAppExt.getAppContext().getAssets().open("currency/currency_config.xml");
            //3.解析过程中货币模型列表
            List<CurrencyConfigModel> configModelList = new ArrayList<>();
            //4.默认配置模型
            CurrencyConfigModel defaultConfigModel = null;
            //5.货币配置模型
            CurrencyConfigModel currencyConfigModel = null;
            //6.指定解析XML文件输入流的编码格式
            parser.setInput(inputStream, "utf-8");
            //7.获取开始解析"事件类型" 有START_DOCUMENT,END_DOCUMENT,START_TAG,TEXT,END_TAG等类型。
            int eventType = parser.getEventType();

            /*
             * 初始为START_DOCUMENT,遇到<tag>为START_TAG,如果将<tag>...</tag>看着一个整体则遇到</tag>为END_TAG，这2个
             * 标签中间的内容为TEXT类型，当到达xml文档末尾为END_DOCUMENT，<tag/>则是START_TAG随即就是END_TAG
             *
             * XmlPullParser#next() 返回state的前面提到的几种类型，
             * XmlPullParser#nextToken() 返回则比next多了几种类型，
             * 如COMMENT,DOCDECL(文档定义,也就是DTD,位于xml开头最前面)等类型
             * next是nextToken的一个子集。
             */
            boolean isDone = false;
            // Stops at document end or when isDone is set; nothing is sent to the manager until
            // the loop finishes.
            while (eventType != XmlPullParser.END_DOCUMENT && !isDone) {

                switch (eventType) {
                    // The default model is created here, so after a normal parse it is never null.
                    case XmlPullParser.START_DOCUMENT:
                        //开始解析XML配置
                        defaultConfigModel = new CurrencyConfigModel();
                        break;
                    // Default-setting tags are checked on every start tag, inside or outside
                    // items. Their reads use nextText, which moves the parser to the matching end
                    // tag before parser.next() runs.
                    case XmlPullParser.START_TAG:
                        //开始解析某个节点
                        String tagName = parser.getName();
                        //解析某一个配置节点，<default_rate>与<default_format>
                        readDefaultSetting(tagName, parser, defaultConfigModel);
                        //<item>货币信息节点属性</item>
                        if (tagName.equalsIgnoreCase("item")) {
                            // Each item start creates a fresh model; earlier models are already in
                            // the list.
                            currencyConfigModel = new CurrencyConfigModel();
                        } else if (currencyConfigModel != null) {
                            //<currency>、<precise_digits>、<format>、<replace>
                            readCurrencyItem(tagName, parser, currencyConfigModel);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        //完成解析某个节点
                        String tagName1 = parser.getName();

                        // Adds the model at the end tag, so an item with no child tags still
                        // enters the list with default values.
                        if (tagName1.equalsIgnoreCase("item") && currencyConfigModel != null) {
                            //item标签结束，此时将该item节点模型加入列表
                            configModelList.add(currencyConfigModel);
                        } else if (tagName1.equalsIgnoreCase("item")) {
                            // An item end tag seen while no item model exists stops the loop
                            // early.
                            isDone = true;
                        }
                        break;
                }
                //解析到下个结点。
                eventType = parser.next();
            }
            //更新货币格式集合
            CurrencyConfigManager.getInstance().updateConfigModelList(
                    CollectionUtil.isEmpty(configModelList) ? createDefaultConfigModelList() : configModelList);

            // Falls back to the built-in default model only if no default model was created during
            // parsing.
            CurrencyConfigManager.getInstance().setDefaultConfigModel(defaultConfigModel == null ? createDefaultConfigModel() : defaultConfigModel);
        } catch (Exception e){
            // On any failure, both the parsed list and the parsed default are discarded, and the
            // built-in defaults are applied instead.
            LogUtil.logException(CurrencyConfigLoader.class, e);
            CurrencyConfigManager.getInstance().updateConfigModelList(createDefaultConfigModelList());
            CurrencyConfigManager.getInstance().setDefaultConfigModel(createDefaultConfigModel());
            LogFacade.logError("ParserCurrencyConfig --> 解析货币XML配置文件失败");
        }
    }

    /**
     * 默认的一些配置
     *
     * @param tagName      标签名，<default_rate>或<default_format>
     * @param parser       parser
     * @param configModel  货币格式配置模型
     * @throws IOException            读取失败
     * @throws XmlPullParserException 解析失败
     */
    private void readDefaultSetting(String tagName, XmlPullParser parser, CurrencyConfigModel configModel) throws IOException, XmlPullParserException {
        if (tagName.equalsIgnoreCase("default_rate")) {
            // The default_rate text goes into the precise digits field, and the default_format
            // text goes into the format string.
            configModel.setPreciseDigits(ConvertUtils.toDouble(parser.nextText()));
        } else if (tagName.equalsIgnoreCase("default_format")) {
            configModel.setFormatStr(parser.nextText());
        }

    }

    private void readCurrencyItem(String tagName, XmlPullParser parser, CurrencyConfigModel configModel) throws IOException, XmlPullParserException {
        // The caller already checks for null; this check repeats it, so a null model is skipped
        // either way.
        if (configModel != null) {
            if (tagName.equalsIgnoreCase("currency")) {
                configModel.setCurrency(parser.nextText());
            } else if (tagName.equalsIgnoreCase("precise_digits")) {
                configModel.setPreciseDigits(ConvertUtils.toDouble(parser.nextText()));
            } else if (tagName.equalsIgnoreCase("format")) {
                configModel.setFormatStr(parser.nextText());
            } else if (tagName.equalsIgnoreCase("replace")) {
                // The replace text is stored as given; how it is applied is left to
                // CurrencyConfigModel and its users.
                configModel.setReplaceStr(parser.nextText());
            }
        }
    }

    /**
     * 默认货币格式
     * @return 默认货币格式模型
     */
    @NonNull
    private CurrencyConfigModel createDefaultConfigModel() {
        CurrencyConfigModel currencyConfigModel = new CurrencyConfigModel();
        // The fallback default uses the format ".##" with a precise digits value of 0.01.
        currencyConfigModel.setFormatStr(".##");
        currencyConfigModel.setPreciseDigits(0.01);
        return currencyConfigModel;
    }

    /**
     * 当XML解析出现异常的时候，添加本地默认的一些配置
     * @return 默认货币格式列表
     */
    @NonNull
    private List<CurrencyConfigModel> createDefaultConfigModelList() {
        // Six fallback models are built in a fixed order. None of them sets a currency, and only
        // three set a replace string.
        List<CurrencyConfigModel> currencyConfigModels = new ArrayList<>();
        CurrencyConfigModel configModel = new CurrencyConfigModel();
        configModel.setPreciseDigits(1000.0);
        configModel.setFormatStr(",###");
        configModel.setReplaceStr(".");
        currencyConfigModels.add(configModel);

        configModel = new CurrencyConfigModel();
        configModel.setPreciseDigits(1000.0);
        configModel.setFormatStr("#############.##");
        currencyConfigModels.add(configModel);

        configModel = new CurrencyConfigModel();
        configModel.setPreciseDigits(10000.0);
        configModel.setFormatStr("#############.##");
        currencyConfigModels.add(configModel);

        configModel = new CurrencyConfigModel();
        configModel.setPreciseDigits(1.0);
        configModel.setFormatStr(",###");
        currencyConfigModels.add(configModel);

        configModel = new CurrencyConfigModel();
        configModel.setPreciseDigits(1.0);
        configModel.setFormatStr(",###");
        configModel.setReplaceStr(" ");
        currencyConfigModels.add(configModel);

        configModel = new CurrencyConfigModel();
        configModel.setPreciseDigits(1.0);
        configModel.setFormatStr(",###");
        configModel.setReplaceStr(".");
        currencyConfigModels.add(configModel);

        return currencyConfigModels;
    }


}
