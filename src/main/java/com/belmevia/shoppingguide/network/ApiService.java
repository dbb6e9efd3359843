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

import d.e;

/**
 * One method a route; the route itself is the param "r" of the signed map.
 */
public interface ApiService {
    e<ResponseEveryRush> requestEveryRush(Map<String, String> params);              // ddq/every

    e<ResponseEveryRushIntentData> requestEveryRushIntent(Map<String, String> params); // ddq/miu

    e<BaseResponse<DdqListData>> requestDdqList(Map<String, String> params);        // ddq/list

    e<BaseResponse<HomeData>> requestHome(Map<String, String> params);              // index/home

    e<BaseResponse<TodayNewData>> requestTodayNew(Map<String, String> params);      // index/new

    e<BaseResponse<CategoryData>> requestCategory(Map<String, String> params);      // goods/category

    e<BaseResponse<List<GoodsNormalBean>>> requestNineNine(Map<String, String> params); // goods/nine

    e<BaseResponse<UrlData>> requestAppLink(Map<String, String> params);            // app/link

    e<BaseResponse<ShareData>> requestShare(Map<String, String> params);            // app/share

    e<BaseResponse<VersionData>> requestVersion(Map<String, String> params);        // app/version

    e<BaseResponse<SearchWords>> requestSearchWords(Map<String, String> params);    // search/words

    e<BaseResponse<List<String>>> requestSearchRelate(Map<String, String> params);  // search/relate

    e<BaseResponse<UrlData>> requestSearchUrl(Map<String, String> params);          // search/url
}
