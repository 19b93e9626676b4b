/*
 * Downloads the image at a URL into the "cache" root directory and returns the written file. It
 * returns null when the URL is empty or an IOException occurs. It has no existence check, and
 * FileOutputStream truncates an existing file, so a file of the same name is always rewritten.
 * executeUseCase casts the request to the nested ImageDownloadRequest.
 */
package com.selritix.jollychic.domain.cache;

import android.text.TextUtils;

import com.selritix.android.libs.common.tool.ToolStream;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.HeavyTrackedUseCase;
import com.selritix.jollychic.base.tool.ToolSdCardFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Description: Downloads an image into the cache directory
 */

public class ImageDownloadUseCase extends HeavyTrackedUseCase<AbsUseCase.RequestValues, File> {

    public ImageDownloadUseCase(UseCaseBundle bundle) {
        super(bundle);
    }

    @Override
    protected File executeUseCase(AbsUseCase.RequestValues requestValues) {
        return downloadImage((ImageDownloadRequest) requestValues);
    }

    protected File downloadImage(ImageDownloadRequest request) {
        String url = request.getUrl();

        // TextUtils.isEmpty is true for both null and "", so neither case opens a connection.
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // The last path segment becomes the file name, so "img/x.png" yields "x.png". A URL
        // without a slash is used whole.
        String imageName = url.substring(url.lastIndexOf("/") + 1);
        File imageFile = new File(ToolSdCardFile.createRootFile("cache"), imageName);

        try {
            InputStream is = new URL(url).openStream();
            FileOutputStream fos = new FileOutputStream(imageFile);
            // ToolStream.copy moves the data from the connection into the file. The output stream
            // is closed before the input stream, and the file is returned only after both closes
            // succeed.
            ToolStream.copy(is, fos);
            fos.close();
            is.close();
            return imageFile;
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached only after an IOException, which is printed rather than rethrown.
        return null;
    }

    @UseCase
    @Override
    protected short getTag() {
        // A fixed tag returned to the base class and marked with @UseCase.
        return 150;
    }

    public static class ImageDownloadRequest implements AbsUseCase.RequestValues {

        public ImageDownloadRequest(String url) {
            this.url = url;
        }

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
