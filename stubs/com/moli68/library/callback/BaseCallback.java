// Stand-in for the maker's com.moli68.library (BaseCallback): the answer of one HttpUtils request.
package com.moli68.library.callback;

import okhttp3.Request;
import okhttp3.Response;

/**
 * HttpUtils calls onRequestBefore first, then one of the other three, all on the main thread.
 */
public abstract class BaseCallback<T> {
    public abstract void onRequestBefore();

    public abstract void onFailure(Request request, Exception e);

    public abstract void onSuccess(Response response, T t);

    public abstract void onError(Response response, int code, Exception e);
}
