/*
 * Moves a shared ImageHistory position one step back or forward when one of two buttons is
 * clicked, and shows the bitmap found at the new position in ImgEditActivity. updateNavButtons
 * hides each button whose neighbor slot falls outside the history's entry list. The history object
 * is locked while its index moves, so the change, the bitmap read and the change notice happen
 * together.
 */
package app.imgedit.nav;

import history.ImageHistory;

import android.graphics.Bitmap;
import android.view.View;

import com.stark.imgedit.ImgEditActivity;

/**
 * Steps through ImageHistory with the previous and next buttons.
 */
public final class ImageNavigator implements View.OnClickListener
{
    public View prevButton;
    public View nextButton;
    public ImgEditActivity activity;
    public ImageHistory history;
    public NavigatorHolder holder;

    // Shows a button only when the history has an entry in its direction.
    public final void updateNavButtons()
    {
        // history.index is the entry now shown; a button stays visible only while its neighbor
        // slot is a valid position in entries.
        int prevIndex = history.index - 1;
        // For example, with index 0 the previous slot is -1,
        // so that button is hidden.
        this.prevButton.setVisibility(prevIndex >= 0 && prevIndex < history.entries.size() ? View.VISIBLE : View.GONE);
        // Mirrors the previous check: at index = size - 1 the next slot equals size, so the next
        // button is hidden.
        int nextIndex = history.index + 1;
        this.nextButton.setVisibility(nextIndex >= 0 && nextIndex < history.entries.size() ? View.VISIBLE : View.GONE);
    }

    /**
     * Clicks from any view other than the two buttons change nothing.
     */
    @Override
    public final void onClick(View view)
    {
        Bitmap bitmap;
        if (view == this.prevButton)
        {
            ImageHistory imageHistory = this.history;
            // Locking the history ties the index step, the bitmap read and notifyChanged together
            // for any other code that synchronizes on the same object.
            synchronized (imageHistory)
            {
                imageHistory.index--;
                bitmap = imageHistory.getCurrentBitmap();
                imageHistory.notifyChanged();
            }
            // A null or recycled bitmap leaves the main image unchanged, even though the index has
            // already moved and listeners were notified.
            if (bitmap != null && !bitmap.isRecycled())
            {
                this.activity.changeMainBitmap(bitmap, false);
            }
        }
        else
        {
            if (view == this.nextButton)
            {
                ImageHistory imageHistory = this.history;
                synchronized (imageHistory)
                {
                    imageHistory.index++;
                    bitmap = imageHistory.getCurrentBitmap();
                    imageHistory.notifyChanged();
                }
                // Same guard as the previous branch: the index has moved, but the main image
                // changes only for a live bitmap.
                if (bitmap == null || bitmap.isRecycled())
                {
                    return;
                }

                {
                    this.activity.changeMainBitmap(bitmap, false);
                }
            }
            return;
        }
    }
}
