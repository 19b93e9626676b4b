/*
 * Helpers for the network layer, kept as static methods on an interface: timing reports to
 * analytics, plus building multipart bodies from file and field maps with a guessed MIME type for
 * each file.
 */
package com.selritix.jollychic.base.net.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.base.R;
import com.selritix.jollychic.base.common.analytics.ga.HitSender;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.base.widget.CustomToast;
import com.ll.lib.log.LogFacade;

import java.io.File;
import java.net.FileNameMap;
import java.net.URI;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 网络工具类
 */
public interface ToolHttp {

    /**
     * 网络耗时监控
     */
    static void watchTime(String url, long timeInterval, boolean isSuccess) {
        // Non-empty URLs are reported. Absolute ones starting with "http" are cut to their path,
        // so a full URL and its path produce the same timing label, and a URL that URI.create
        // cannot parse is reported with an "Ex_" prefix. Empty URLs are only logged, and only in
        // debug builds.
        if (StringUtils.isNotEmpty(url)) {
            try {
                if (url.startsWith("http")) {
                    url = URI.create(url).getPath();
                }
            } catch (Exception e) {
                url = "Ex_" + url;
            }

            HitSender.sendTiming("JollyChic_NetTimeWatch", timeInterval, url, isSuccess ? "success" : "error");
        } else if (ToolAppExt.getEnvHome().isDebug()) {
            LogFacade.logVerbose("TimeWatchInterceptor", "timeInterval[" + timeInterval + "] -> url:" + url);
        }
    }

    /**
     * 添加文件上传参数
     */
    static void addFilePart(@NonNull MultipartBody.Builder builder, @Nullable Map<String, List<File>> fileMap) {
        if (fileMap == null) {
            return;
        }

        // Each existing file is added as its own part under the same field name. Null lists and
        // null or missing files are skipped, and a part the builder rejects shows a toast while
        // the loop continues.
        for (String name: fileMap.keySet()) {
            List<File> fileList = fileMap.get(name);
            if (fileList == null) {
                continue;
            }

            for (int i = 0; i < fileList.size(); i++) {
                File file = fileList.get(i);

                if (file != null && file.exists()) {
                    RequestBody body = RequestBody.create(guessMimeType(file.getPath()), file);
                    try {
                        builder.addFormDataPart(name, file.getName(), body);
                    } catch (IllegalArgumentException e) {
                        CustomToast.showToast(R.string.m_base_upload_error);
                    }
                }
            }
        }
    }

    /**
     * 添加普通参数
     */
    static void addFormFields(@NonNull MultipartBody.Builder builder, @Nullable Map<String, Object> paramsMap) {
        if (paramsMap == null) {
            return;
        }

        for (String name : paramsMap.keySet()) {
            Object value = paramsMap.get(name);

            // Entries with an empty name or a null value are dropped; names are trimmed and values
            // are sent as toString().
            if (StringUtils.isNotEmpty(name) && value != null) {
                builder.addFormDataPart(name.trim(), value.toString());
            }
        }
    }

    /**
     * 获取类型
     */
    static MediaType guessMimeType(@NonNull String filePath) {
        // '#' characters are removed before lookup; a path the platform map cannot type falls back
        // to application/octet-stream.
        String formatPath = filePath.replace("#", "");
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String mimeType = fileNameMap.getContentTypeFor(formatPath);

        if (mimeType == null){
            mimeType = "application/octet-stream";
        }

        return MediaType.parse(mimeType);
    }
}
