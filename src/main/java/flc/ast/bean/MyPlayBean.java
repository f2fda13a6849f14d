package flc.ast.bean;

/**
 * A local video entry: file path, duration in ms, size in bytes, MediaStore uri ("" for the app's
 * own folders), display name, and the playlist highlight flag.
 */
public class MyPlayBean {

    private final String path;

    /**
     * Milliseconds: 90,000 is one and a half minutes.
     */
    public final long duration;

    /**
     * Bytes, held as a long because a file past 2,147,483,647 bytes would overflow an int.
     */
    public final long size;

    public final String uri;

    public final String name;

    /**
     * The only mutable field; everything else is fixed at construction.
     */
    public boolean selected;

    public MyPlayBean(String path, long duration, long size, String uri, String name) {
        this.path = path;
        this.duration = duration;
        this.size = size;
        this.uri = uri;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getDuration() {
        return duration;
    }

    public long getSize() {
        return size;
    }

    public String getUri() {
        return uri;
    }
}
