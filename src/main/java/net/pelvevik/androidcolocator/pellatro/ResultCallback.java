package net.pelvevik.androidcolocator.pellatro;

/**
 * Asynchronous outcome of a PellatroApi call: the value or the failure cause.
 */
public interface ResultCallback<T> {

    void onSuccess(T result);

    void onError(Throwable e);

}
