// Stand-in for the maker's SDK resource requests: a GET over HttpURLConnection on an io thread, the JSON answer
// {code, msg, data} parsed with Gson (each item's extraData as the given class), the result delivered on the main thread.
package stark.common.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import request.ResultCallback;
import stark.common.bean.StkResBeanExtraData;
import stark.common.bean.StkResSetBeanExtraData;

public class StkResApiUtil {

    /** Items of a tag; result: List of StkResBeanExtraData of extra. */
    public static <T> void getTagResourceList(Object owner, String url, Map<String, ?> params, boolean flag,
            Class<T> extra, ResultCallback cb) {
        Type item = TypeToken.getParameterized(StkResBeanExtraData.class, extra).getType();
        request(url, params, TypeToken.getParameterized(List.class, item).getType(), cb);
    }

    /** Items of a tag whose name or tags hold keyword; result: StkResSetBeanExtraData of extra. */
    public static <T> void getTagResourceSetsList(Object owner, String url, String keyword, Map<String, ?> params,
            boolean flag, Class<T> extra, ResultCallback cb) {
        Map<String, Object> all = new TreeMap<>(params);
        all.put("keyword", keyword);
        request(url, all, TypeToken.getParameterized(StkResSetBeanExtraData.class, extra).getType(), cb);
    }

    private static void request(String url, Map<String, ?> params, Type type, ResultCallback cb) {
        Observable.fromCallable(() -> get(url, params, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> cb.onResult(true, "success", data), e -> cb.onResult(false, String.valueOf(e.getMessage()), null));
    }

    private static Object get(String url, Map<String, ?> params, Type type) throws IOException {
        StringBuilder sb = new StringBuilder(StkApi.resolve(url));
        char sep = sb.indexOf("?") < 0 ? '?' : '&';
        for (Map.Entry<String, ?> e : new TreeMap<>(params).entrySet()) {
            sb.append(sep).append(e.getKey()).append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            sep = '&';
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(sb.toString()).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            try (Reader reader = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
                if (root.get("code").getAsInt() != 0) {
                    throw new IOException(root.get("msg").getAsString());
                }
                return new Gson().fromJson(root.get("data"), type);
            }
        } finally {
            conn.disconnect();
        }
    }
}
