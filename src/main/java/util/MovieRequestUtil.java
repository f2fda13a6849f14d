package util;

import java.util.Map;

import flc.ast.utils.MyStkResMovieExtra;
import request.ResultCallback;
import stark.common.api.StkResApiUtil;

/**
 * Movie list requests: the items' extra data is MyStkResMovieExtra.
 */
public class MovieRequestUtil {

    public static void requestResourceList(String url, Map<String, ?> params, boolean flag, ResultCallback callback) {
        // DispatchListener casts each item's extra data to MyStkResMovieExtra, so the class passed
        // here must match.
        StkResApiUtil.getTagResourceList(null, url, params, flag, MyStkResMovieExtra.class, callback);
    }
}
