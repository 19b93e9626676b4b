/*
 * Lets Retrofit service methods return LiveData. get() inspects the declared return type and
 * returns one of two adapters, each wrapping a Call in a LiveData that starts the request when it
 * is built and cancels it when the LiveData goes inactive. LiveData<Foo> emits the body or null,
 * while LiveData<Response<Foo>> emits the whole Response, or null on failure.
 */
package com.velsavik.pay.cashier.flow;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 把Retrofit的Call适配成LiveData。
 * 创建LiveData时就会call.enqueue()，LiveData变为inactive时则会call.cancel()。
 */
public final class LiveDataCallAdapterFactory extends CallAdapter.Factory {
  private LiveDataCallAdapterFactory() {}

  public static LiveDataCallAdapterFactory create() {
    return new LiveDataCallAdapterFactory();
  }


  @Override
  public CallAdapter<?, ?> get(Type returnType,
                               Annotation[] annotations,
                               Retrofit retrofit) {

    //返回类型不是LiveData时返回null, 交给其他factory处理
    if (getRawType(returnType) != LiveData.class) {
      return null;
    }
    if (!(returnType instanceof ParameterizedType)) {
      throw new IllegalStateException("LiveData return type must be parameterized "
              + "as LiveData<Foo> or LiveData<? extends Foo>");
    }
    Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);

    Class<?> rawObservableType = getRawType(observableType);     // get return 数据类型.

    // For example, LiveData<User> gives observable type User and a BodyLiveDataCallAdapter.
    // LiveData<Response<User>> gives Response<User>, and its inner User becomes the response type
    // of a ResponseLiveDataCallAdapter.
    if (rawObservableType != Response.class) {
      // LiveData<Bar>
      return new BodyLiveDataCallAdapter<>(observableType);
    }

    if (!(observableType instanceof ParameterizedType)) {
      throw new IllegalStateException("Response must be parameterized"
              + " as Response<Foo> or Response<? extends Foo>");
    }

    Type responseType = getParameterUpperBound(0, (ParameterizedType) observableType);//得到Response<T>的T
    return new ResponseLiveDataCallAdapter<>(responseType);
  }




  static final class BodyLiveDataCallAdapter<R> implements CallAdapter {
    private final Type type;

    BodyLiveDataCallAdapter(Type type) {
      this.type = type;
    }

    @Override public Type responseType() {
      return type;
    }

    @Override public Object adapt(final Call call) {
      return enqueueBody(call);
    }

    public LiveData<R> enqueueBody(final Call<R> call) {
      return new LiveData<R>() {
        {
          call.enqueue(new Callback<R>() {
            @Override public void onResponse(Call<R> call, Response<R> response) {
              if (response.isSuccessful()) {
                // postValue works from any thread. A non-2xx status and a network failure both
                // post null, so the value alone does not tell them apart.
                postValue(response.body());
              } else {
                postValue(null); //表示有返回，只是服务器状态错误
              }
            }

            @Override public void onFailure(Call<R> call, Throwable t) {
              postValue(null);//表示没有返回
            }
          });
        }

        @Override
        protected void onInactive() {
          call.cancel();
        }
      };
    }

  }


  static final class ResponseLiveDataCallAdapter<R> implements CallAdapter {
    private final Type type;

    ResponseLiveDataCallAdapter(Type type) {
      this.type = type;
    }

    @Override public Type responseType() {
      return type;
    }

    @Override public Object adapt(final Call call) {
      return enqueueResponse(call);
    }

    public LiveData<Response<R>> enqueueResponse(final Call<R> call) {
      return new LiveData<Response<R>>() {
        {
          call.enqueue(new Callback<R>() {
            @Override public void onResponse(Call<R> call, Response<R> response) {
              // setValue must run on the main thread, so this relies on Retrofit delivering
              // callbacks there, as it does by default on Android. Non-2xx responses still arrive
              // as a Response; only a failure gives null.
              setValue(response);
            }

            @Override public void onFailure(Call<R> call, Throwable throwable) {
              setValue(null);
            }
          });
        }

        @Override
        protected void onInactive() {
          call.cancel();
        }
      };
    }
  }



}
