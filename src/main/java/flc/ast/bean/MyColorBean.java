package flc.ast.bean;

/**
 * A text colour entry ("#RRGGBB") with a selection flag that starts false.
 */
public class MyColorBean {

    private final String color;

    /**
     * This is the only mutable state; the colour string is fixed once constructed.
     */
    public boolean selected;

    public MyColorBean(String color) {
        this.color = color;
    }

    public final String getColor() {
        return color;
    }
}
