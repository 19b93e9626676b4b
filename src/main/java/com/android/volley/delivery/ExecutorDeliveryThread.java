/*
 * Moves each request's result onto a chosen thread: both post methods wrap the request and a
 * Response in a DeliveryRunnable and pass it to one Executor. With the Handler constructor, that
 * Executor only posts to the Handler's looper. There the runnable checks for cancellation, calls
 * deliverResponse or deliverError, and then finishes the request.
 */
package com.android.volley.delivery;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.error.base.VolleyError;
import com.android.volley.request.base.Request;

import java.util.concurrent.Executor;

/**
 * Delivers on the given executor, or on the given Handler's thread (the main looper for the
 * default queue). A request cancelled before its turn gets nothing.
 */
public class ExecutorDeliveryThread implements ResponseDelivery {

    private final Executor mResponsePoster;

    public ExecutorDeliveryThread(Executor executor) {
        mResponsePoster = executor;
    }

    public ExecutorDeliveryThread(final Handler handler) {
        mResponsePoster = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }

    @Override
    public void postResponse(Request<?> request, Response<?> response) {
        mResponsePoster.execute(new DeliveryRunnable(request, response));
    }

    @Override
    public void postError(Request<?> request, VolleyError error) {
        // Errors travel as an error Response, so one runnable type serves both calls, and run()
        // tells them apart with isSuccess().
        mResponsePoster.execute(new DeliveryRunnable(request, Response.error(error)));
    }

    private static class DeliveryRunnable implements Runnable {
        private final Request<Object> mRequest;
        private final Response<Object> mResponse;

        @SuppressWarnings("unchecked")
        DeliveryRunnable(Request<?> request, Response<?> response) {
            mRequest = (Request<Object>) request;
            mResponse = (Response<Object>) response;
        }

        @Override
        public void run() {
            // Checked when the runnable runs, not when it is posted, so a cancel made in between
            // still stops the listener calls.
            if (mRequest.isCanceled()) {
                mRequest.finish("canceled-at-delivery");
                return;
            }
            if (mResponse.isSuccess()) {
                mRequest.deliverResponse(mResponse);
            } else {
                mRequest.deliverError(mResponse.error);
            }
            // Finishing after the listener call keeps the request in its queue's current set until
            // delivery ends.
            mRequest.finish("done");
        }
    }
}
