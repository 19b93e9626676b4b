/*
 * Type and length come from the wrapped body, while reads go through a counting ForwardingSource
 * that keeps a running total and reports each new percentage with the request.
 */
package com.selritix.jollychic.base.net.download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.jollychic.base.net.http.request.RequestBase;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * A download's body that tells the listener how far it has got (percent of the length, when
 * the length is known) as it is read.
 */
public class ProgressResponseBody extends ResponseBody {

    @NonNull
    private final RequestBase request;
    @NonNull
    private final ResponseBody body;
    @Nullable
    private final DownloadFileListener listener;
    /**
     * Made on the first source() call and then reused, so the count never restarts and the wrapped
     * source is not wrapped twice.
     */
    private BufferedSource source;

    public ProgressResponseBody(@NonNull RequestBase request, @NonNull ResponseBody body, @Nullable DownloadFileListener listener) {
        this.request = request;
        this.body = body;
        this.listener = listener;
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @NonNull
    @Override
    public BufferedSource source() {
        if (source == null) {
            source = Okio.buffer(counting(body.source()));
        }
        return source;
    }

    private Source counting(Source delegate) {
        return new ForwardingSource(delegate) {
            private long read;
            // Starts at -1 so the first percentage, even 0, is reported.
            private int lastProgress = -1;

            @Override
            public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                long n = super.read(sink, byteCount);
                // At end of stream n is -1, which must not lower the total.
                read += n > 0 ? n : 0;
                long length = contentLength();
                // A length of -1 (unknown) or 0 skips the report, which also avoids dividing by
                // zero.
                if (listener != null && length > 0) {
                    // Integer division truncates: 512000 of 2048000 bytes gives 51200000 / 2048000
                    // = 25.
                    int progress = (int) (read * 100 / length);
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        // Called on whichever thread is reading the body.
                        listener.onProgress(request, progress);
                    }
                }
                return n;
            }
        };
    }
}
