// Stand-in for RxAndroid's AndroidSchedulers under its obfuscated name (d.*): a scheduler that posts to the main Looper.
package d.a.b;

import android.os.Handler;
import android.os.Looper;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class a_2 {
    public static Scheduler a() {
        return Schedulers.from(task -> new Handler(Looper.getMainLooper()).post(task));
    }
}
