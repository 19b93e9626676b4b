/*
 * Builds a form-type multipart request body from files grouped by key, plus the plain fields
 * inherited from Request. Chainable add methods collect file lists into a map that is created on
 * first use. getBody then writes the file parts first and the form fields after them.
 */
package com.selritix.jollychic.base.net.http.request;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.net.http.ToolHttp;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 文件上传的Request
 */
public class MultiRequest<T> extends Request<T> {

    /**
     * Stays null until a non-empty list or map is added, so getBody passes null to ToolHttp when
     * no file was added.
     */
    private Map<String, List<File>> uploadFiles;

    public MultiRequest(@NonNull String url) {
        super(url);
    }

    public MultiRequest(@NonNull String url, Class<T> dataClass) {
        super(url, dataClass);
    }

    public MultiRequest(@NonNull String url, Object flag, Class<T> dataClass) {
        super(url, flag, dataClass);
    }

    @NonNull
    @Override
    public Object getBody() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        ToolHttp.addFilePart(builder, uploadFiles);
        ToolHttp.addFormFields(builder, getFields());
        return builder.build();
    }

    @NonNull
    public MultiRequest<T> addFile(@NonNull String key, @NonNull File file) {
        // Wraps the single file in a list, so it replaces any files already stored under this key.
        addFiles(key, Collections.singletonList(file));
        return this;
    }

    @NonNull
    public MultiRequest<T> addFiles(@NonNull String key, @NonNull File... files) {
        addFiles(key, Arrays.asList(files));
        return this;
    }

    @NonNull
    public MultiRequest<T> addFiles(@NonNull String key, @NonNull List<File> list) {
        if (CollectionUtil.isNotEmpty(list)) {
            // put replaces rather than appends: addFiles("a", x) followed by addFiles("a", y)
            // leaves only y. An empty list is ignored and keeps the earlier entry.
            initFiles().put(key, list);
        }
        return this;
    }

    @NonNull
    public MultiRequest<T> addFiles(@NonNull Map<String, List<File>> files) {
        if (files.size() > 0) {
            // putAll overwrites entries whose keys match existing ones.
            initFiles().putAll(files);
        }
        return this;
    }

    @NonNull
    private Map<String, List<File>> initFiles() {
        // Creates the map on first call and reuses it afterwards.
        uploadFiles = (uploadFiles == null) ? new HashMap<>(2) : uploadFiles;
        return uploadFiles;
    }
}
