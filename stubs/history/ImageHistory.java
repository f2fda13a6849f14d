// Stand-in for the image-edit library's EditCache: the edited bitmaps, newest first, and the current index.
package history;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.imgedit.nav.NavigatorHolder;

public final class ImageHistory {
    public static final int MAX = 10;
    public int index = -1;
    public final LinkedList<Bitmap> entries = new LinkedList<>();
    private final List<NavigatorHolder> observers = new ArrayList<>();

    public synchronized Bitmap getCurrentBitmap() {
        return index >= 0 && index < entries.size() ? entries.get(index) : null;
    }

    /** A new edit drops the entries undone before it and becomes the current one. */
    public synchronized void push(Bitmap bitmap) {
        while (index > 0) {
            entries.removeFirst();
            index--;
        }
        entries.addFirst(bitmap);
        index = 0;
        while (entries.size() > MAX) {
            entries.removeLast();
        }
        notifyChanged();
    }

    public void addObserver(NavigatorHolder holder) {
        observers.add(holder);
    }

    public void notifyChanged() {
        for (NavigatorHolder holder : observers) {
            holder.navigator.updateNavButtons();
        }
    }
}
