/*
 * Serializable data holder pairing an integer check file type with a results string; both are
 * plain get/set values with no validation, defaulting to 0 and null.
 */
package com.cydabex.luping.mode_shortvideo.entity;

import java.io.Serializable;

public class CheckShortVideoResEntity implements Serializable {
    private int checkFileType;
    private String results;

    public int getCheckFileType() {
        return checkFileType;
    }

    public void setCheckFileType(int checkFileType) {
        this.checkFileType = checkFileType;
    }

    public String getResults() {
        return results;
    }

    public void setResults(String results) {
        this.results = results;
    }
}
