package com.cz.warehouse.net.retorfit;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that hands the body to onSuccess, and HTTP or network failures to onError as
 * a readable message. Both run on the main thread.
 */
public abstract class NetCallback<T> implements Callback<T> {
    private static final String TAG = "NetCallback";
    private final Handler handler = new Handler(Looper.getMainLooper());

    public abstract void onSuccess(T t);

    public void onError(String errorStr) {
        Log.w(TAG, errorStr);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        final T body = response.body();
        if (response.isSuccessful() && body != null) {
            handler.post(() -> onSuccess(body));
        } else {
            final String msg = "请求失败: " + response.code() + " " + response.message();
            handler.post(() -> onError(msg));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        final String msg = "网络错误: " + t.getMessage();
        handler.post(() -> onError(msg));
    }
}
