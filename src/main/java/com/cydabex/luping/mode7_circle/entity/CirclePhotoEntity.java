/*
 * Serializable holder for a single photo file string, read and written through a plain getter and
 * setter with no checks.
 */
package com.cydabex.luping.mode7_circle.entity;

import java.io.Serializable;

public class CirclePhotoEntity implements Serializable {

    String photoFile;

    public CirclePhotoEntity() {
    }

    public String getPhotoFile() {
        return photoFile;
    }

    public void setPhotoFile(String photoFile) {
        this.photoFile = photoFile;
    }
}
