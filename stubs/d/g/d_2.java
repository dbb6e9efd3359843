// Stand-in for RxJava 1's Schedulers under its obfuscated name (d.*), handing on to io.reactivex:rxjava 1.3.8.
package d.g;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class d_2 {
    public static Scheduler c() {
        return Schedulers.io();
    }
}
