package com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model;

import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

/**
 * One photo of an after-sale application on its way to the server: the goods row it belongs to
 * (itemIndex), the time it was picked (fileBirthTime, also the upload's file tag), where it came
 * from (imageUri, or a camera file), the compressed local file with its size, and the server path
 * once uploaded (basePath, empty until then). The older refund page also keeps the photo's
 * thumbnail view (showView) on it.
 */
public class RefundUploadFileModel {

    private int itemIndex;
    private long fileBirthTime;
    private Uri imageUri;
    private File file;
    private long size;
    private String basePath;
    private ImageView showView;

    public int getItemIndex() {
        return itemIndex;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    public long getFileBirthTime() {
        return fileBirthTime;
    }

    public void setFileBirthTime(long fileBirthTime) {
        this.fileBirthTime = fileBirthTime;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getBasePath() {
        return basePath;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public ImageView getShowView() {
        return showView;
    }

    public void setShowView(ImageView showView) {
        this.showView = showView;
    }
}
