/*
 * A plain bean pairing a file path with a version string. It is either built empty and filled
 * through setters or given both values by the two-argument constructor; fields left unset stay
 * null.
 */
package com.selritix.jollychic.common.service.resource.model;


/**
 * The un zip file the app works with.
 */
public class UnZipFileModel {

    private String filePath;
    private String verStr;

    public UnZipFileModel() {
    }

    public UnZipFileModel(String filePath, String verStr) {
        this.filePath = filePath;
        this.verStr = verStr;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getVerStr() {
        return verStr;
    }

    public void setVerStr(String verStr) {
        this.verStr = verStr;
    }
}
