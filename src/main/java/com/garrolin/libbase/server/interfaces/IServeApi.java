/*
 * The constructor fetches the service through ServerManager, so ServerManager.init must already
 * have run. createApi runs before subclass fields are initialised.
 */
package com.garrolin.libbase.server.interfaces;

import com.garrolin.libbase.server.ServerManager;

/**
 * Base of the API wrappers: holds the Retrofit proxy of the interface that createApi names.
 */
public abstract class IServeApi<API> {

    protected API mApi;

    protected IServeApi() {
        mApi = ServerManager.get().getRetrofit().create(createApi());
    }

    protected abstract Class<API> createApi();
}
