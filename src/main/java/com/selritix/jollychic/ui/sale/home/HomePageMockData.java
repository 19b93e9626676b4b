package com.selritix.jollychic.ui.sale.home;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The home page shown while neither a cached nor a fresh page is at hand (first start without
 * network): a native edition container with a greeting text module and a split line, in English
 * or in Arabic.
 */
public class HomePageMockData {

    @NonNull
    public String provideEnglishHomeJson() {
        return buildContainer("Welcome! Pull down to load the latest offers.");
    }

    @NonNull
    public String provideArabicHomeJson() {
        return buildContainer("\u0623\u0647\u0644\u0627\u064b \u0628\u0643! \u0627\u0633\u062d\u0628 \u0644\u0644\u0623\u0633\u0641\u0644 \u0644\u062a\u062d\u0645\u064a\u0644 \u0623\u062d\u062f\u062b \u0627\u0644\u0639\u0631\u0648\u0636.");
    }

    private String buildContainer(String greeting) {
        JSONObject text = new JSONObject(true);
        text.put("code", "text");
        text.put("moduleId", 1);
        text.put("textContent", greeting);
        text.put("fontSize", 28);
        text.put("fontColor", "#333333");
        text.put("bgColor", "#FFFFFF");

        JSONObject split = new JSONObject(true);
        split.put("code", "splitLine");
        split.put("moduleId", 2);
        split.put("height", 8);
        split.put("bgColor", "#F2F2F2");

        JSONArray modules = new JSONArray();
        // The container's modules are JSON strings, one per module.
        modules.add(text.toJSONString());
        modules.add(split.toJSONString());

        JSONObject baseInfo = new JSONObject(true);
        baseInfo.put("edtionId", 0);
        baseInfo.put("bgColor", "#FFFFFF");

        JSONObject container = new JSONObject(true);
        container.put("baseInfo", baseInfo);
        container.put("modules", modules);
        return container.toJSONString();
    }
}
