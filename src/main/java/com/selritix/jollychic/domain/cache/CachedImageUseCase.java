/*
 * Returns a local file for an image URL. It reuses a file of the same name in the "cache" root
 * directory when one exists, and otherwise downloads, decodes and saves the image. executeUseCase
 * casts the request to the nested CachedImageRequest and hands it to loadCachedImage. A null
 * result means the download or the decode produced no bitmap.
 */
package com.selritix.jollychic.domain.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.HeavyTrackedUseCase;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Description: Returns the cached image file for a URL, downloading and saving it when missing
 */

public class CachedImageUseCase extends HeavyTrackedUseCase<AbsUseCase.RequestValues, File> {

    public CachedImageUseCase(UseCaseBundle bundle) {
        super(bundle);
    }

    @Override
    protected File executeUseCase(AbsUseCase.RequestValues requestValues) {
        return loadCachedImage((CachedImageRequest) requestValues);
    }

    protected File loadCachedImage(CachedImageRequest request) {
        String url = request.getUrl();
        // The file name is everything after the last slash, so "img/shop/a.jpg" gives "a.jpg". A
        // URL with no slash gives lastIndexOf -1, and then the whole string becomes the name.
        String imageName = url.substring(url.lastIndexOf("/") + 1);
        File drawable = new File(ToolSdCardFile.createRootFile("cache"), imageName);
        // A cache hit is decided by file name alone, so two URLs that end in the same name share
        // one file.
        if (drawable.exists()) {
            return drawable;
        }

        Bitmap bitmap = null;
        // An IOException from opening or reading the stream is printed and leaves bitmap null.
        // BitmapFactory.decodeStream also returns null for data it cannot decode.
        try {
            InputStream is = new URL(url).openStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (bitmap != null) {
            // Saving goes through GoodsDetailNavigator under the same name, and its returned file
            // is passed back unchanged.
            return GoodsDetailNavigator.saveBitmapToFile(bitmap, imageName);
        }

        return null;
    }

    @UseCase
    @Override
    protected short getTag() {
        return 150;
    }

    public static class CachedImageRequest implements AbsUseCase.RequestValues {

        public CachedImageRequest(String url) {
            this.url = url;
        }

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
