// Stand-in for ExoPlayer's RTSP message lines (an immutable list of the lines of one message).
package block;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class LineBlock extends AbstractList<String> {
    private final List<String> lines;

    private LineBlock(List<String> lines) {
        this.lines = lines;
    }

    /** Takes a copy: the caller clears its list right after. */
    public static LineBlock fromLines(List<String> lines) {
        return new LineBlock(new ArrayList<>(lines));
    }

    @Override
    public String get(int index) {
        return lines.get(index);
    }

    @Override
    public int size() {
        return lines.size();
    }
}
