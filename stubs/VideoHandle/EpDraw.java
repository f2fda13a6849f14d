// Stand-in for the EpMedia library's VideoHandle.EpDraw: a picture laid over the video at x,y, scaled to w,h.
package VideoHandle;

public class EpDraw {
    final String picPath;
    final int x;
    final int y;
    final float w;
    final float h;
    double rotate;

    public EpDraw(String picPath, int x, int y, float w, float h, boolean isAnimation) {
        this.picPath = picPath;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public void setRotate(double rotate) {
        this.rotate = rotate;
    }
}
