package com.renrui.libraries.model.baseObject;

/** Stand-in for the renrui library's request model: a request's public fields plus the URL it goes to. */
public abstract class BaseHttpModel {

    public abstract String getUrl();
}
