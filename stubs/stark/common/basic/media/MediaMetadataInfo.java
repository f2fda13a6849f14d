// Stand-in for the maker's SDK class MediaMetadataInfo: facts read from a media file.
package stark.common.basic.media;

public class MediaMetadataInfo {

    private final int bitrate;

    public MediaMetadataInfo(int bitrate) {
        this.bitrate = bitrate;
    }

    /** Overall bit rate in bit/s. */
    public int getBitrate() {
        return bitrate;
    }
}
