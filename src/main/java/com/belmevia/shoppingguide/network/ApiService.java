/*
 * Declares each server call as a method that takes the finished, signed form params and returns an
 * rx Observable of the parsed body. ApiServiceFactory implements it with a proxy that reads each
 * method's Observable type argument as the Gson target. The return type is therefore all that ties
 * a method to its JSON shape, and the method name carries no meaning. Most calls wrap their
 * payload in BaseResponse, while ddq/every and ddq/miu use their own flat response classes.
 */
package com.belmevia.shoppingguide.network;

import com.belmevia.shoppingguide.model.GoodsNormalBean;
import com.belmevia.shoppingguide.model.response.BaseResponse;
import com.belmevia.shoppingguide.model.response.CategoryData;
import com.belmevia.shoppingguide.model.response.DdqListData;
import com.belmevia.shoppingguide.model.response.HomeData;
import com.belmevia.shoppingguide.model.response.ResponseEveryRush;
import com.belmevia.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.belmevia.shoppingguide.model.response.SearchWords;
import com.belmevia.shoppingguide.model.response.ShareData;
import com.belmevia.shoppingguide.model.response.TodayNewData;
import com.belmevia.shoppingguide.model.response.UrlData;
import com.belmevia.shoppingguide.model.response.VersionData;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * One method a route; the route itself is the param "r" of the signed map.
 */
public interface ApiService {
    /**
     * The map must already hold r, timestamp and sign, because the proxy only form-encodes what it
     * is given. The trailing comment names the route that r must carry.
     */
    Observable<ResponseEveryRush> requestEveryRush(Map<String, String> params);              // ddq/every

    Observable<ResponseEveryRushIntentData> requestEveryRushIntent(Map<String, String> params); // ddq/miu

    Observable<BaseResponse<DdqListData>> requestDdqList(Map<String, String> params);        // ddq/list

    Observable<BaseResponse<HomeData>> requestHome(Map<String, String> params);              // index/home

    Observable<BaseResponse<TodayNewData>> requestTodayNew(Map<String, String> params);      // index/new

    Observable<BaseResponse<CategoryData>> requestCategory(Map<String, String> params);      // goods/category

    /**
     * The payload is a bare goods list, parsed through the nested type
     * BaseResponse<List<GoodsNormalBean>>.
     */
    Observable<BaseResponse<List<GoodsNormalBean>>> requestNineNine(Map<String, String> params); // goods/nine

    Observable<BaseResponse<UrlData>> requestAppLink(Map<String, String> params);            // app/link

    Observable<BaseResponse<ShareData>> requestShare(Map<String, String> params);            // app/share

    Observable<BaseResponse<VersionData>> requestVersion(Map<String, String> params);        // app/version

    Observable<BaseResponse<SearchWords>> requestSearchWords(Map<String, String> params);    // search/words

    /**
     * Related words come back as a plain string list in data.
     */
    Observable<BaseResponse<List<String>>> requestSearchRelate(Map<String, String> params);  // search/relate

    Observable<BaseResponse<UrlData>> requestSearchUrl(Map<String, String> params);          // search/url
}
