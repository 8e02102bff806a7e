/*
 * Loads the home page data: it builds a HomeApiService through RetrofitFactory.create2, maps the
 * getHomeData response with the ResultTransformer's mapper, and passes the mapped stream and the
 * caller's observer to bind.
 */
package com.nornevel.component_home.network;

import com.nornevel.component_home.bean.HomeDataBean;
import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.net.RetrofitFactory;
import com.prinelio.base_code.common.ResultTransformer;

import io.reactivex.Observer;
import io.reactivex.Observable;

/**
 * 首页数据加载器
 */
public class HomeDataLoader {
    
    /**
     * 加载首页数据
     */
    public static void loadHomeData(Observer observer) {
        ResultTransformer loader = new ResultTransformer<>();
        HomeApiService apiService = RetrofitFactory.create2(HomeApiService.class);
        Observable<HttpResult<HomeDataBean>> upstream = apiService.getHomeData();
        loader.bind(upstream.map(loader.mapper), observer);
    }
}
