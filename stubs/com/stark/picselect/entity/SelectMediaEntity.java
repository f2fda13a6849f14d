// Stand-in for the maker's media-picker entity com.stark.picselect.entity.SelectMediaEntity: one media row.
package com.stark.picselect.entity;

public class SelectMediaEntity {

    private final String path;
    private final String uri;
    private final String mediaName;
    private final long duration;
    private final long size;

    public SelectMediaEntity(String path, String uri, String mediaName, long duration, long size) {
        this.path = path;
        this.uri = uri;
        this.mediaName = mediaName;
        this.duration = duration;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public String getUri() {
        return uri;
    }

    public String getMediaName() {
        return mediaName;
    }

    public long getDuration() {
        return duration;
    }

    public long getSize() {
        return size;
    }
}
