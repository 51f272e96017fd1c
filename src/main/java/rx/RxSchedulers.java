/*
 * Transformers for compose: each moves subscription to the io pool and picks the thread downstream
 * observers run on.
 */
package rx;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Thread switching for request streams.
 */
public class RxSchedulers {

    /** Work on io, results on the main thread. */
    public static <T> ObservableTransformer<T, T> ioMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // The same transformer as ioMain under another name.
        return ioMain();
    }

    /** Work and results on io. */
    public static <T> ObservableTransformer<T, T> io() {
        // observeOn hands results to an io thread, so observers here run off the main thread and
        // must not touch views.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }
}
