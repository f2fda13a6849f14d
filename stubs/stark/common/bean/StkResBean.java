// Stand-in for the maker's SDK resource bean: one catalogue item as the resource API sends it (parsed by Gson).
package stark.common.bean;

import java.util.ArrayList;
import java.util.List;

public class StkResBean {
    private int id;
    private String name;
    private String desc;
    private String thumbUrl;
    private String url;
    private List<String> tagNameList = new ArrayList<>();
    private int score_total;
    private int score_count;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getTagNameList() {
        return tagNameList;
    }

    public int getScore_total() {
        return score_total;
    }

    public int getScore_count() {
        return score_count;
    }
}
