/*
 * Pairs a list of NovelSearch entries in esBookList with one separate NovelSearch in recom; both
 * fields are plain references, null until their setters run, with no link enforced between them.
 */
package com.garrolin.apphome.server.entity.result;

import com.garrolin.apphome.server.entity.NovelSearch;

import java.util.ArrayList;

public class SearchResult {
    private ArrayList<NovelSearch> esBookList;
    private NovelSearch recom;

    public ArrayList<NovelSearch> getEsBookList() {
        return esBookList;
    }

    public NovelSearch getRecom() {
        return recom;
    }

    public void setEsBookList(ArrayList<NovelSearch> esBookList) {
        this.esBookList = esBookList;
    }

    public void setRecom(NovelSearch recom) {
        this.recom = recom;
    }
}
