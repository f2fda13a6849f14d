/*
 * Holds one movie's details together with the flag that picks its favourites tab. Only the id is
 * private and read through getId; every other field is public and not final, so it can be changed
 * after construction.
 */
package flc.ast.bean;

import java.util.List;

/**
 * A movie opened from a list or saved as a favourite (JSON list under "HOME_COLL").
 */
public class MyHomeCollBean {
    private int id;
    public String name;
    public String desc;
    public String thumbUrl;
    public String url;
    public String releaseDate;
    public List<String> tagNameList;
    public int scoreTotal;
    /**
     * scoreTotal and scoreCount are kept as two separate ints, and nothing in this class combines
     * them.
     */
    public int scoreCount;
    /**
     * true: favourites tab 2, false: tab 1.
     */
    public boolean showInSecondTab;

    public MyHomeCollBean(int id, String name, String desc, String thumbUrl, String url, String releaseDate,
                          List<String> tagNameList, int scoreTotal, int scoreCount, boolean showInSecondTab) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.thumbUrl = thumbUrl;
        this.url = url;
        this.releaseDate = releaseDate;
        this.tagNameList = tagNameList;
        this.scoreTotal = scoreTotal;
        this.scoreCount = scoreCount;
        this.showInSecondTab = showInSecondTab;
    }

    public int getId() {
        return id;
    }
}
