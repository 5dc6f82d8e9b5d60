// Stand-in for the maker's SDK resource API (not served): a real HTTP GET of a tag's resource list.
// The system property BASE_URL_PROPERTY, when set, replaces the URL's scheme and host.
package stark.common.api;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import callback.ResultCallback;
import stark.common.bean.StkResBean;

public class StkResApi {
    public static final String BASE_URL_PROPERTY = "stk.res.baseUrl";

    public static Map<String, String> createParamMap(int page, int pageSize) {
        return Map.of("page", String.valueOf(page), "pageSize", String.valueOf(pageSize));
    }

    /** Calls back on the main thread, unless the owner is gone by then. */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> paramMap,
                                          ResultCallback<List<StkResBean>> callback) {
        Uri source = Uri.parse(url);
        String base = System.getProperty(BASE_URL_PROPERTY);
        Uri.Builder request = (base == null ? source : Uri.parse(base + source.getPath())).buildUpon().clearQuery();
        for (String name : source.getQueryParameterNames()) {
            if (!paramMap.containsKey(name)) request.appendQueryParameter(name, source.getQueryParameter(name));
        }
        for (Map.Entry<String, String> param : paramMap.entrySet()) request.appendQueryParameter(param.getKey(), param.getValue());
        new Thread(() -> {
            Runnable result;
            try (InputStream in = new URL(request.build().toString()).openStream()) {
                JSONObject body = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                String msg = body.getString("msg");
                JSONArray list = body.getJSONArray("data");
                List<StkResBean> data = new ArrayList<>();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    data.add(new StkResBean(item.getString("name"), item.getString("desc"), item.getString("thumbUrl"), item.getString("url")));
                }
                result = () -> callback.onResult(true, msg, data);
            } catch (Exception e) {
                result = () -> callback.onResult(false, e.getMessage(), null);
            }
            Runnable deliver = result;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) deliver.run();
            });
        }).start();
    }
}
