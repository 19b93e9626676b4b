package com.selritix.jollychic.data.entity.remote;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * The server's answer to a file upload: where the file now lives (basePath, and the path to send
 * back with a form, uploadPath) and the tag the upload was sent with.
 */
public class UploadFileResultBean extends BaseRemoteBean {

    private String basePath;
    private String uploadPath;
    private long fileTag;

    public String getBasePath() {
        return basePath;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public String getUploadPath() {
        return uploadPath;
    }

    public void setUploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }

    public long getFileTag() {
        return fileTag;
    }

    public void setFileTag(long fileTag) {
        this.fileTag = fileTag;
    }
}
