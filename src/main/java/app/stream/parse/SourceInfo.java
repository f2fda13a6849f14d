/*
 * Holds a source's url, length and mime type. The one-argument constructor sets only mime with
 * kind 0, leaving url null and length 0. toString prints the fields only for kind 1 objects made
 * by the three-argument constructor.
 */
package app.stream.parse;

public final class SourceInfo {

    public final int kind;

    public SourceInfo(String mime) {
        this.kind = 0;
        this.mime = mime;
    }

    /**
     * 源文件url
     */
    public String url;
    /**
     * 源文件长度
     */
    public long length;
    /**
     * mime 类型
     */
    public final String mime;

    @Override
    public String toString() {
        return switch (kind) {
            case 1 -> new StringBuilder("SourceInfo{url='").append(url).append("', length=").append(length)
                    .append(", mime='").append(mime).append("'}").toString();
            default -> super.toString();
        };
    }

    public SourceInfo(String url, long length, String mime) {
        this.kind = 1;
        this.url = url;
        this.length = length;
        this.mime = mime;
    }
}
