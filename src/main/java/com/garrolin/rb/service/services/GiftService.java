/*
 * Declares one argument-free gift list query returning a Response-wrapped bean.
 */
package com.garrolin.rb.service.services;

import com.garrolin.rb.service.bean.FindGiftListBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface GiftService {

    Observable<Response<FindGiftListBean>> FindGiftList();

}
