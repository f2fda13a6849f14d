/*
 * Holds one music entry: an int img value, a title and a duration, with a selected flag that
 * starts false.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyMusicBean {

    @Keep
    private int img;

    public final String title;

    public final int duration;

    public boolean selected;

    public MyMusicBean(int img, String title, int duration) {
        this.img = img;
        this.title = title;
        this.duration = duration;
        selected = false;
    }

    public final int getImg() {
        return img;
    }
}
