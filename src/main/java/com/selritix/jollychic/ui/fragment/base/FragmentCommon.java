/*
 * Routes Volley results and view clicks for fragments. onServerSuccess and onServerError first
 * drop results for fragments that are detached or whose activity is finishing. They then record
 * requests slower than eight seconds, cast the fragment to VolleyCommCallback4OldVersion, and pass
 * it a parsed response, a parse error or an error message. Successful bodies go by parser type
 * either to a FastJson path, which uses an object parsed earlier, or to an org.json path, which
 * parses the raw string here. createExposureMap builds analytics parameters, and onClick filters
 * out fast repeated clicks before forwarding them.
 */
package com.selritix.jollychic.ui.fragment.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.utils.VolleyErrorHelper;
import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyErrorEntity;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;
import com.selritix.jollychic.presentation.bi.SlowRequestRecorder;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.ui.base.IBaseView;
import com.selritix.jollychic.ui.callback.VolleyCommCallback4OldVersion;
import com.selritix.jollychic.ui.fragment.FragmentGoodsDetailHome;
import com.selritix.jollychic.ui.helper.FastClickEventManager;
import com.selritix.jollychic.ui.widget.CustomToast;
import com.ll.lib.log.ToolLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentCommon {

    /**
     * Threshold in milliseconds: 8 * 1000 = 8000 still fits in a short, whose maximum is 32767. It
     * is passed to SlowRequestRecorder on both the success and the error path.
     */
    private static final short RECORD_REQUEST_LOWEST_TIME = 8 * 1000; //超过8秒的请求记录为慢请求

    /**
     * The map always holds sid. uri and pvid are added only for a non-null fragment, and pvid is
     * left out for FragmentGoodsDetailHome, so the map holds one to three entries.
     */
    @NonNull
    public static Map<String, String> createExposureMap(@Nullable BaseFragment fragment){
        Map<String, String> exposureMap = new HashMap<>(3);
        exposureMap.put("sid", LittleCubeEvt.getSessionId());

        if(fragment != null){
            exposureMap.put("uri", fragment.getTagGAScreenName());
            if(!(fragment instanceof FragmentGoodsDetailHome)){
                exposureMap.put("pvid", fragment.getBiPvId(false));
            }
        }

        return exposureMap;
    }

    /**
     * True when a result can no longer be shown: the fragment is null or not attached, or its
     * activity is missing or finishing. Both server handlers return early on true, so no callback
     * reaches a detached fragment.
     */
    public static <T extends Fragment> boolean isFragmentDeprecated(T fragment){
        return fragment == null || !fragment.isAdded()
            || fragment.getActivity() == null || fragment.getActivity().isFinishing();
    }

    /**
     * A null entity or an empty response is dropped without any callback. The fragment must
     * implement VolleyCommCallback4OldVersion, otherwise the cast throws ClassCastException.
     */
    public static <T extends Fragment> void onServerSuccess(T fragment, ResponseVolleyOkEntity<String> entity){
        if(isFragmentDeprecated(fragment) || entity == null || TextUtils.isEmpty(entity.getResponse())){
            return;
        }

        ToolLog.v2Console("Volley", "[请求返回], url:" + entity.getUrl()
                + " \r\n, response:" + entity.getResponse());
        SlowRequestRecorder.recordSlowRequest(entity.getUrl(),
                entity.getRequestBirthTime(), "onServerSuccess", RECORD_REQUEST_LOWEST_TIME);

        VolleyCommCallback4OldVersion callback = (VolleyCommCallback4OldVersion) fragment;

        // Parser type 3 means the body was already parsed with FastJson, and 2 means plain JSON
        // parsed below. Any other value is reported and no callback runs.
        if(entity.getContentParserType() == 3){  //FastJson
            onServerSuccess4FastJson(callback, entity);
        }else if(entity.getContentParserType() == 2){  //Json
            onServerSuccess4Json(callback, entity);
        }else{
            ToolException.throwIllegalAccessError(callback.getClass().getSimpleName(),
                    "FragmentCommon onServerSuccess() -> ParserType:" + entity.getContentParserType()
                            + ", 暂未定义解析类型！");
        }
    }

    private static void onServerSuccess4FastJson(VolleyCommCallback4OldVersion callback,
                                                 @NonNull ResponseVolleyOkEntity<String> entity){
        // fastJsonObj carries either the parsed ServerResponseEntity or the Throwable caught while
        // parsing. A Throwable reaches the callback as a parse error with code -1 and the raw
        // response.
        if(entity.getFastJsonObj() instanceof ServerResponseEntity){  //解析成功

            ServerResponseEntity responseEntity = (ServerResponseEntity) entity.getFastJsonObj();
            callback.onServerOkResponseFastJson(responseEntity, entity.getUrl(), entity.getSeqNum());

        }else if(entity.getFastJsonObj() instanceof Throwable){  //fastJson处理时发生异常

            ToolException.printStackTrace(callback.getClass().getSimpleName(), (Throwable)entity.getFastJsonObj());
            callback.onServerJsonParseErr(-1, entity.getUrl(), entity.getResponse(), entity.getSeqNum());

        }else{  //fastJsonObj为null
            ToolException.throwIllegalAccessError(callback.getClass().getSimpleName(),
                    "FragmentCommon onServerSuccess4FastJson() -> fastJsonObj==null!!! 这种情况理论上是不存在的！ url:"
                            + entity.getUrl() + ", response:"+ entity.getResponse());
        }
    }

    private static void onServerSuccess4Json(VolleyCommCallback4OldVersion callback,
                                             @NonNull ResponseVolleyOkEntity<String> entity){
        // These defaults reach the callback when fields are absent: a body without result gives
        // code -1, and one without message gives null.
        int rtnCode = -1;
        String message = null;
        try{
            JSONObject rtnJsonObj = JSONObjectInstrumentation.init(entity.getResponse());

            if(rtnJsonObj.has("result")){
                rtnCode = rtnJsonObj.getInt("result");
            }
            if(rtnJsonObj.has("message")){
                message = rtnJsonObj.getString("message");
                // A non-zero code is logged only when a message field is also present.
                if(rtnCode != 0) ToolLog.e(callback.getClass().getSimpleName(),
                        "onServerSuccess4Json() -> Server Code Error! rtnCode:" + rtnCode
                                + ", Url:" + entity.getUrl() + ", ServerResponse:" + entity.getResponse());
            }

            callback.onServerOkResponse(rtnCode, entity.getUrl(), message,
                    rtnJsonObj, entity.getSeqNum());
        }catch(JSONException e){
            // The callback receives whatever was read before the exception, e.g. -1 and null when
            // the body is not a JSON object at all. The toast uses the application context, so it
            // does not depend on the fragment.
            callback.onServerJsonParseErr(rtnCode, entity.getUrl(), message, entity.getSeqNum());
            ToolException.printStackTrace(callback.getClass().getSimpleName(),
                    "onServerSuccess4Json() -> JSONException, Url:" + entity.getUrl()
                            + ", \r\n ServerResponse:" + entity.getResponse(), e);

            CustomToast.showToast(ApplicationMain.instance, R.string.tip_error_parse_data);
        }
    }

    public static <T extends Fragment> void onServerError(T fragment, ResponseVolleyErrorEntity entity){
        if(isFragmentDeprecated(fragment)) return;

        SlowRequestRecorder.recordSlowRequest(entity.getUrl(),
                entity.getRequestBirthTime(), "onServerError", RECORD_REQUEST_LOWEST_TIME);

        VolleyCommCallback4OldVersion callback = (VolleyCommCallback4OldVersion) fragment;
        // The error is turned into display text with the application context before the callback
        // runs, and the error log is saved after it.
        String errMsg = VolleyErrorHelper.getMessage(entity.getError(), ApplicationMain.instance);
        callback.onServerErrResponse(errMsg, entity.getError(), entity.getUrl(), entity.getSeqNum());
        ToolException.saveVolleyErrorLog(callback.getClass().getSimpleName(), entity.getUrl(), entity.getError());
    }

    public static boolean onClick(IBaseView baseView, View v) {
        // Repeated clicks are judged per view class and view id. A fast click returns false
        // without calling onViewClick; a handled click returns true.
        boolean isFastClick = FastClickEventManager.getInstance()
                .isFastClick(baseView.getClass(), v.getId());

        if(isFastClick){
            return false;
        }else{
            baseView.onViewClick(v);
            return true;
        }
    }

}
