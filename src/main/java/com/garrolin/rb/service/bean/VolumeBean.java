/*
 * Holds a volume's name, id and volumeShortNum; equality and hashing use only volumeId, so in a
 * HashSet or as a HashMap key two beans with the same id count as one.
 */
package com.garrolin.rb.service.bean;

import java.util.Objects;

public class VolumeBean {
    private String volumeName;
    private int volumeId;
    private int volumeShortNum;

    public String getVolumeName() {
        return volumeName;
    }

    public void setVolumeName(String volumeName) {
        this.volumeName = volumeName;
    }

    public int getVolumeId() {
        return volumeId;
    }

    public void setVolumeId(int volumeId) {
        this.volumeId = volumeId;
    }

    public int getVolumeShortNum() {
        return volumeShortNum;
    }

    public void setVolumeShortNum(int volumeShortNum) {
        this.volumeShortNum = volumeShortNum;
    }

    /**
     * Compares the decimal strings of both ids, which for int values gives the same result as
     * comparing the ints directly; volumeName and volumeShortNum play no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VolumeBean that = (VolumeBean) o;
        return Objects.equals(String.valueOf(volumeId), String.valueOf(that.volumeId));
    }

    /**
     * String.valueOf of an int is never null, so this is always the string's hash, which keeps it
     * consistent with equals; for example, id 7 gives "7".hashCode() = 55.
     */
    @Override
    public int hashCode() {
        return String.valueOf(volumeId) != null ? String.valueOf(volumeId).hashCode() : 0;
    }

    /**
     * Prints volumeId and volumeShortNum only; volumeName is left out.
     */
    @Override
    public String toString() {
        return "VolumeBean{" +
                "volumeId=" + volumeId +
                ", volumeShortNum=" + volumeShortNum +
                '}';
    }
}
