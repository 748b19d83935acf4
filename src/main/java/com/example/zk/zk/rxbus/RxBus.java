package com.example.zk.zk.rxbus;

import android.app.Activity;

import java.lang.ref.WeakReference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus. An event is posted with a code; a subscriber gets the events of its code
 * whose object has the asked type, on the main thread. Code 0 with a String is the WeChat payment
 * success that PayActivity waits for.
 */
public class RxBus {
    private static volatile RxBus instance;
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private RxBus() {
    }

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

    /**
     * 发送事件
     */
    public void post(int code, Object o) {
        bus.onNext(new Message(code, o));
    }

    /**
     * 订阅 code 对应的事件。The subscription ends by itself once the owner, when it is an activity,
     * has finished; the owner is held weakly.
     */
    public <T> Disposable tObservable(Object owner, final int code, final Class<T> eventType, final Consumer<T> onEvent) {
        final WeakReference<Object> ownerRef = new WeakReference<>(owner);
        final Disposable[] holder = new Disposable[1];
        holder[0] = bus.ofType(Message.class)
                .filter(new Predicate<Message>() {
                    @Override
                    public boolean test(Message message) {
                        return message.code == code && eventType.isInstance(message.object);
                    }
                })
                .map(new Function<Message, T>() {
                    @Override
                    public T apply(Message message) {
                        return eventType.cast(message.object);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        Object o = ownerRef.get();
                        if (o == null || (o instanceof Activity && ((Activity) o).isFinishing())) {
                            holder[0].dispose();
                            return;
                        }
                        onEvent.accept(t);
                    }
                });
        return holder[0];
    }

    private static class Message {
        final int code;
        final Object object;

        Message(int code, Object object) {
            this.code = code;
            this.object = object;
        }
    }
}
