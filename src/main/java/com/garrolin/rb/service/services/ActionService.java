/*
 * Declares a pop-up lookup by page type, returning a Retrofit Response so status and headers stay
 * readable.
 */
package com.garrolin.rb.service.services;

import com.garrolin.rb.service.bean.GetPopByPageTypeBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface ActionService {


    Observable<Response<GetPopByPageTypeBean>>
    getPopByPageType(
            String pageType);

}
