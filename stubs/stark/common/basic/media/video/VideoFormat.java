// Stand-in for the maker's SDK enum VideoFormat: the video containers the format screen offers, each with its
// file suffix (dot included, as FileUtil.generateFilePath takes it).
package stark.common.basic.media.video;

public enum VideoFormat {
    MP4(".mp4"), AVI(".avi"), MKV(".mkv"), THREE_GP(".3gp"), MOV(".mov");

    private final String suffix;

    VideoFormat(String suffix) {
        this.suffix = suffix;
    }

    public String getSuffix() {
        return suffix;
    }
}
