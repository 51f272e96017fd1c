/*
 * A process-wide publish bus: send pushes any object into one PublishProcessor, and toFlowable
 * filters that stream by class. Subscribers get only the items sent after they subscribe.
 */
package com.garrolin.rb.jd_core.http.rx;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/** A bus over RxJava: send posts an object, toFlowable hands out those of one type. */
public class RxBus {
    private static volatile RxBus instance;
    /**
     * toSerialized lets send be called from several threads while items are still delivered one at
     * a time.
     */
    private final FlowableProcessor<Object> bus = PublishProcessor.create().toSerialized();

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void send(Object o) {
        bus.onNext(o);
    }

    public <T> Flowable<T> toFlowable(Class<T> type) {
        // ofType also passes instances of subclasses of the given type.
        return bus.ofType(type);
    }
}
