/*
 * Turns a PublishBuilder into its request and sends it through the community publish endpoint,
 * returning the server's post result as an Observable.
 */
package app.community.model

import com.garrolin.appcommunity.server.CommunityApi
import com.garrolin.appcommunity.server.entity.PublishBuilder
import com.garrolin.appcommunity.server.result.PostResult
import com.garrolin.appcommunity.ui.contract.PublishContract
import io.reactivex.rxjava3.core.Observable

/**
 * Publishes a post: the builder turns text, uploaded images and tags into the request.
 */
class PublishModel : PublishContract.IModel {
    /**
     * The !! throws on a null builder before any call is made.
     */
    override fun publish(publishBuilder: PublishBuilder?): Observable<PostResult> =
        publishBuilder!!.build().create(
            api(CommunityApi::class.java)::publish
        )
}
