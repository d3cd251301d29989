/*
 * Has the same two outcome methods as ResultCallback, with the result named value.
 */
package net.pelvevik.androidcolocator.pellatro;

public interface ValueCallback<T> {

    void onSuccess(T value);

    void onError(Throwable e);

}
