/*
 * Holds one filter choice: a private filter string reached through getFilter, a fixed display name
 * and a mutable selected flag.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyFilterBean {

    @Keep
    private String filter;

    public final String name;

    public boolean selected;

    public MyFilterBean(String filter, String name, boolean selected) {
        this.filter = filter;
        this.name = name;
        this.selected = selected;
    }

    public final String getFilter() {
        return filter;
    }
}
