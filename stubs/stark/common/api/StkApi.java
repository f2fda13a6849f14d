// Stand-in for the maker's SDK API base: the page parameters of a request and the server the resource URLs go to.
package stark.common.api;

import java.util.HashMap;
import java.util.Map;

public class StkApi {
    /** The origin the app's URLs name; requests go to the base set in the system property "stk.api.base". */
    public static final String ORIGIN = "http://media.example";

    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        return map;
    }

    public static String resolve(String url) {
        String base = System.getProperty("stk.api.base", "http://127.0.0.1:8765");
        return url.startsWith(ORIGIN) ? base + url.substring(ORIGIN.length()) : url;
    }
}
