// Stand-in for the maker's SDK video-handle singleton holder.
package videoeditor;

public class VideoCompressorHolder {
    public static final VideoCompressor INSTANCE = new VideoCompressor();
}
