// Stand-in for RxAndroid's AndroidSchedulers (served only as an AAR): a scheduler that posts to the main Looper.
package rx.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class AndroidSchedulers {
    public static Scheduler mainThread() {
        return Schedulers.from(task -> new Handler(Looper.getMainLooper()).post(task));
    }
}
