// Stand-in for RxJava 1's Observable under its obfuscated name (d.*), handing on to io.reactivex:rxjava 1.3.8:
// b(scheduler) = subscribeOn, a(scheduler) = observeOn, a(onNext, onError) = subscribe.
package d;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;

public class e<T> {
    private final Observable<T> observable;

    public e(Observable<T> observable) {
        this.observable = observable;
    }

    public e<T> b(Scheduler scheduler) {
        return new e<>(observable.subscribeOn(scheduler));
    }

    public e<T> a(Scheduler scheduler) {
        return new e<>(observable.observeOn(scheduler));
    }

    public Subscription a(final d.c.b_2<? super T> onNext, final d.c.b_2<Throwable> onError) {
        return observable.subscribe(onNext::call, onError::call);
    }
}
