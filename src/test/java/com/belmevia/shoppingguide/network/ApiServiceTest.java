/*
 * Calls the API service and checks its answers against data.json on the test class path. Each
 * request is signed through RequestParamBuilder, run on an IO thread with results posted to the
 * main looper, and awaited with waitFor, which keeps idling that looper. It covers the rush round
 * running now, refusal of a request changed after signing, and image loading through PicLoader.
 */
package com.belmevia.shoppingguide.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belmevia.shoppingguide.AppTestSupport;
import com.belmevia.shoppingguide.model.EveryRushGoodsBean;
import com.belmevia.shoppingguide.model.response.ResponseEveryRush;
import com.belmevia.shoppingguide.util.picload.PicLoader;
import com.belmevia.shoppingguide.util.time.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest extends AppTestSupport {
    private final ApiService service = ApiServiceFactory.create("http://mapi.shopping-api.example/");

    /**
     * Takes alternating keys and values, encodes each value and signs the whole map; an odd count
     * throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static Map<String, String> signed(String... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], RequestParamBuilder.encodeParam(keysAndValues[i + 1]));
        }
        return RequestParamBuilder.signParams(map, RuntimeEnvironment.getApplication());
    }

    /**
     * Returns the first value emitted; an error is only printed, so a failed request ends in the
     * waitFor timeout rather than in the error itself.
     */
    private static <T> T answer(Observable<T> request) {
        AtomicReference<T> answer = new AtomicReference<>();
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(answer::set, Throwable::printStackTrace);
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void everyRushAnswersTheRoundRushingNow() {
        ResponseEveryRush rush = answer(service.requestEveryRush(signed("r", "ddq/every", "rob", "1", "type", "1")));

        assertEquals(0, rush.getStatus());
        EveryRushGoodsBean first = rush.getData().get(0);
        long start = TimeUtils.parseMillis(first.getStart_time());
        // The server time must lie inside the round, from its start up to start plus qiang_sort
        // seconds: with a 10:00 start and qiang_sort 7200, any server time before 12:00 passes.
        assertTrue(start <= first.getServer_time() && first.getServer_time() < start + first.getQiang_sort());
        // The server clock must be within a minute of this machine's clock.
        assertTrue(Math.abs(first.getServer_time() - Instant.now().getEpochSecond()) < 60);
        List<String> ids = new ArrayList<>();
        for (EveryRushGoodsBean goods : rush.getData()) {
            assertEquals(first.getStart_time(), goods.getStart_time());
            ids.add(goods.getId());
        }
        JsonObject data = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/data.json"))).getAsJsonObject();
        String roundGoods = null;
        for (JsonElement round : data.getAsJsonArray("rounds")) {
            // Characters 11 and 12 of a yyyy-MM-dd HH:mm:ss start time are its hour, which picks
            // the file's round to compare with; a 10:00:00 start picks the round with hour 10.
            if (round.getAsJsonObject().get("hour").getAsInt() == Integer.parseInt(first.getStart_time().substring(11, 13))) {
                roundGoods = round.getAsJsonObject().get("goods").toString();
            }
        }
        // Compares compact JSON text, so the file's goods for that round must be a string array in
        // the same order as the answer's ids.
        assertEquals(roundGoods, new Gson().toJson(ids));
    }

    @Test
    public void aTamperedRequestIsRefused() {
        Map<String, String> params = signed("r", "ddq/miu", "id", "101");
        // Replacing id after signing, even with a properly encoded value, must make the server
        // answer status 1.
        params.put("id", RequestParamBuilder.encodeParam("102"));

        assertEquals(1, answer(service.requestEveryRushIntent(params)).getStatus());
    }

    @Test
    public void picLoaderShowsAnImageOfTheServer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        // The view is attached at a fixed 32 by 32 size before loading, and the test expects a
        // drawable 32 pixels wide.
        activity.setContentView(view, new ViewGroup.LayoutParams(32, 32));

        PicLoader.loadImage(activity, System.getProperty("api.base.url") + "img/43a047.png", view);

        waitFor(() -> view.getDrawable() != null);
        assertEquals(32, view.getDrawable().getIntrinsicWidth());
    }
}
