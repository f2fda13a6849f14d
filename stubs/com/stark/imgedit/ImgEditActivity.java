// Stand-in for the maker's image-edit SDK class ImgEditActivity: shows the main bitmap, keeps the edit history and
// the undo/redo buttons (ImageNavigator) over it.
package com.stark.imgedit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.imgedit.nav.ImageNavigator;
import app.imgedit.nav.NavigatorHolder;
import history.ImageHistory;

public class ImgEditActivity extends Activity {
    public final ImageHistory history = new ImageHistory();
    public final ImageNavigator navigator = new ImageNavigator();
    public Bitmap mainBitmap;
    public ImageView mainImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mainImage = new ImageView(this);
        navigator.activity = this;
        navigator.history = history;
        navigator.prevButton = navButton(root, "Redo");
        navigator.nextButton = navButton(root, "Undo");
        navigator.holder = new NavigatorHolder(navigator);
        history.addObserver(navigator.holder);
        root.addView(mainImage);
        setContentView(root);
        navigator.updateNavButtons();
    }

    private Button navButton(LinearLayout root, String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(navigator);
        root.addView(button);
        return button;
    }

    public void changeMainBitmap(Bitmap bitmap, boolean pushToHistory) {
        if (bitmap == null || bitmap == mainBitmap) {
            return;
        }
        if (pushToHistory) {
            history.push(bitmap);
        }
        mainBitmap = bitmap;
        mainImage.setImageBitmap(bitmap);
    }
}
