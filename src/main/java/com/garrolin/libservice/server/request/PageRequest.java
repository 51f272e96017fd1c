package com.garrolin.libservice.server.request;

import com.garrolin.libbase.server.ServerContants;

/**
 * One page of a list: the page number and the default page size.
 */
public class PageRequest {
    private String pageNo;
    private String pageSize;

    public PageRequest(int pageNo) {
        this.pageNo = String.valueOf(pageNo);
        this.pageSize = String.valueOf(ServerContants.PAGE_SIZE);
    }
}
