package flc.ast.bean;

/**
 * A compression preset: title, resolution label and target video bitrate in bits per second.
 */
public class MyCompressBean {

    public final String title;

    public final String label;

    /**
     * Bits per second held in an int: 2,000,000 is 2 Mbps, and the ceiling is 2,147,483,647.
     */
    public final int bitrate;

    public boolean selected;

    public MyCompressBean(String title, String label, int bitrate) {
        this.title = title;
        this.label = label;
        this.bitrate = bitrate;
    }
}
