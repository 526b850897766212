package com.brabevel.yychosesdk.models.album.entity;

/** Stand-in for the album picker's photo entry. */
public class Photo {
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
