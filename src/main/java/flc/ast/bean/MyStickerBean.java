/*
 * Holds one sticker as an int img value plus a selected flag that starts false.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyStickerBean {

    @Keep
    private int img;

    public boolean selected;

    public MyStickerBean(int img) {
        this.img = img;
        selected = false;
    }

    public final int getImg() {
        return img;
    }
}
