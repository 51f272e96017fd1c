/*
 * Holds one volume of a book menu: its name, an integer sort position and the list of
 * BookMenuItemInfo chapter entries under it, all read and written only through plain getters and
 * setters.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.read.model.standard.BookMenuItemInfo;

import java.util.List;

public class BookMenuVolumeItemBean {
    private String volumeName;
    private int volumeSortNum;
    /**
     * The list is stored and returned by reference and stays null until setListChapter is called.
     */
    private List<BookMenuItemInfo> listChapter;

    public String getVolumeName() {
        return volumeName;
    }

    public void setVolumeName(String volumeName) {
        this.volumeName = volumeName;
    }

    public int getVolumeSortNum() {
        return volumeSortNum;
    }

    public void setVolumeSortNum(int volumeSortNum) {
        this.volumeSortNum = volumeSortNum;
    }

    public List<BookMenuItemInfo> getListChapter() {
        return listChapter;
    }

    public void setListChapter(List<BookMenuItemInfo> listChapter) {
        this.listChapter = listChapter;
    }
}
