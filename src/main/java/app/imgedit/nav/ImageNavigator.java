package app.imgedit.nav;

import history.ImageHistory;

import android.graphics.Bitmap;
import android.view.View;

import com.stark.imgedit.ImgEditActivity;

import java.util.LinkedList;

/**
 * Steps through ImageHistory with the previous and next buttons. Only prevButton2 is handled in
 * onClick; prevButton is not.
 */
public final class ImageNavigator implements View.OnClickListener
{
    public View prevButton;
    public View prevButton2;
    public View nextButton;
    public ImgEditActivity activity;
    public ImageHistory history;
    public NavigatorHolder holder;

    // Shows a button only when the history has an entry in its direction.
    public final void updateNavButtons()
    {
        ImageHistory imageHistory = this.history;
        int n = imageHistory.index - 1;
        // 0 is View.VISIBLE and 8 is View.GONE. For example, with index 0 the previous slot is -1,
        // so that button is hidden.
        int n2 = n >= 0 && n < ((LinkedList)imageHistory.entries).size() ? 0 : 8;
        this.prevButton2.setVisibility(n2);
        int n3 = imageHistory.index + 1;
        int n4 = n3 >= 0 && n3 < ((LinkedList)imageHistory.entries).size() ? 0 : 8;
        this.nextButton.setVisibility(n4);
    }

    @Override
    public final void onClick(View view)
    {
        Bitmap bitmap;
        if (view == this.prevButton2)
        {
            ImageHistory imageHistory = this.history;
            // The index change, bitmap read and notify all run under the history's lock, so they
            // see the same index.
            synchronized (imageHistory)
            {
                imageHistory.index--;
                bitmap = imageHistory.getCurrentBitmap();
                imageHistory.notifyChanged();
            }
            // The main bitmap is replaced only when the bitmap is non-null and not recycled.
            // Otherwise the image on screen stays as it was.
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
