/*
 * Supplies the home screen's network data as RxJava Observables, one method per call. Each method
 * gets an API interface through api(...) and hands it to create. The lambda given to create
 * receives a value `it` and passes it to the API method. When a request object is built first, it
 * goes to create along with the lambda. No state is kept between calls, so a new request and API
 * lookup happen on every invocation.
 */
package app.home.data

import com.garrolin.apphome.server.HomeApi
import com.garrolin.apphome.ui.contract.HomeContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.LoginActive
import com.garrolin.libservice.server.entity.common.GlobalResult
import com.garrolin.libservice.server.request.ValueParamRequest
import com.garrolin.libservice.server.entity.common.ValueParams
import com.garrolin.libservice.server.entity.common.result.PopAdResult
import com.garrolin.libservice.server.entity.common.result.UpdateResult
import com.garrolin.libservice.server.entity.read.result.BiliResult
import com.garrolin.libservice.server.entity.user.result.ThirdResult
import com.garrolin.libservice.server.entity.wife.FloatingBag
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.request.GlobalRequest
import com.garrolin.libservice.server.request.PopRequest
import io.reactivex.rxjava3.core.Observable

class HomeModel : HomeContract.IModel {

    override fun getGlobal(): Observable<GlobalResult> {
        val tabRequest = GlobalRequest.getTabRequest()
        val serviceApi = api(ServiceApi::class.java)
        return create(tabRequest) { serviceApi.getParams(it) }
    }

    override fun getPop(): Observable<PopAdResult> {
        // The constant 2 is the only input to the pop request; callers cannot vary it.
        val request = PopRequest(2)
        val serviceApi = api(ServiceApi::class.java)
        return create(request) { serviceApi.getPop(it) }
    }

    override fun loginActive(): Observable<LoginActive> {
        val serviceApi = api(ServiceApi::class.java)
        // This overload of create takes no request object, so the API method gets whatever value
        // create supplies as `it`.
        return create { serviceApi.loginActive(it) }
    }

    override fun getUpdate(): Observable<UpdateResult> {
        val serviceApi = api(ServiceApi::class.java)
        return create { serviceApi.getUpdate(it) }
    }

    override fun getThirdInfo(): Observable<ThirdResult> {
        val serviceApi = api(ServiceApi::class.java)
        return create { serviceApi.getThirdInfo(it) }
    }

    override fun biliLink(): Observable<BiliResult> {
        val serviceApi = api(ServiceApi::class.java)
        return create { serviceApi.biliLink(it) }
    }

    /**
     * Unlike the other methods, the return type here is nullable, so callers must handle null.
     */
    override fun paramPay(): Observable<ValueParams>? {
        // Asks for one named parameter value by key, "pay_default_channel", rather than a set of
        // values.
        val request = ValueParamRequest("pay_default_channel")
        val serviceApi = api(ServiceApi::class.java)
        return create(request) { serviceApi.valueParams(it) }
    }

    override fun getNoticeBag(): Observable<ListResult<FloatingBag>> {
        // Bags come from the home module's own HomeApi rather than the shared ServiceApi.
        val homeApi = api(HomeApi::class.java)
        return create { homeApi.getAllBags(it) }
    }
}
