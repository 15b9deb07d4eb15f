/* Stand-in for RxHttp (not served by any registry): the request class that RxHttp's annotation processor
 * generates in the app, written from this app's calls. Builds an OkHttp request, runs it on Schedulers.io()
 * and hands the answer to Gson / the app's parsers as an RxJava 2 Observable. */
package rxhttp;

import com.google.gson.JsonObject;
import com.ixvirel.kalazan.mobile.common.NeedLoginParser;
import com.ixvirel.kalazan.mobile.common.NoDataParser;
import com.ixvirel.kalazan.mobile.common.ServiceConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.utils.GsonUtil;

public class RxHttp {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /** How the added params travel. */
    private enum Encoding { QUERY, FORM, JSON, BODY }

    private final String method;
    private final Encoding encoding;
    private final String url;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();
    private Object body;
    private boolean assemblyEnabled = true;

    private RxHttp(String method, Encoding encoding, String url) {
        this.method = method;
        this.encoding = encoding;
        this.url = url;
    }

    /** For the old name rxhttp.wrapper.param.RxHttp, which shares these entries. */
    protected RxHttp() {
        this(null, null, null);
    }

    public static RxHttp get(String url) {
        return new RxHttp("GET", Encoding.QUERY, url);
    }

    public static RxHttp postForm(String url) {
        return new RxHttp("POST", Encoding.FORM, url);
    }

    public static RxHttp postJson(String url) {
        return new RxHttp("POST", Encoding.JSON, url);
    }

    public static RxHttp postBody(String url) {
        return new RxHttp("POST", Encoding.BODY, url);
    }

    public static RxHttp patchJson(String url) {
        return new RxHttp("PATCH", Encoding.JSON, url);
    }

    public static RxHttp patchBody(String url) {
        return new RxHttp("PATCH", Encoding.BODY, url);
    }

    public static RxHttp deleteJson(String url) {
        return new RxHttp("DELETE", Encoding.JSON, url);
    }

    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public RxHttp addAll(Map<String, ?> map) {
        params.putAll(map);
        return this;
    }

    public RxHttp addFile(String key, File file) {
        files.put(key, file);
        return this;
    }

    public RxHttp addHeader(String name, String value) {
        headers.add(name, value);
        return this;
    }

    public RxHttp setBody(Object body) {
        this.body = body;
        return this;
    }

    /** false: the hook of RxHttpPlugins.setOnParamAssembly is not run for this request. */
    public RxHttp setAssemblyEnabled(boolean enabled) {
        this.assemblyEnabled = enabled;
        return this;
    }

    /** The whole answer parsed by Gson into the class. */
    public <T> Observable<T> asClass(Class<T> type) {
        return asParser(response -> {
            T result = GsonUtil.fromJson(response.body().string(), type);
            if (result == null) throw new IOException("empty response");
            return result;
        });
    }

    /** The app's parser com.ixvirel.kalazan.mobile.common.NeedLoginParser. */
    public <T> Observable<T> asClassNeedLogin(Class<T> type) {
        return asParser(new NeedLoginParser<>(type));
    }

    /** The app's parser com.ixvirel.kalazan.mobile.common.NoDataParser. */
    public <T> Observable<T> asClassNoData(Class<T> type) {
        return asParser(new NoDataParser<>(type));
    }

    public <T> Observable<T> asParser(Parser<T> parser) {
        return Observable.fromCallable(() -> {
            try (Response response = execute()) {
                return parser.onParse(response);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Saves the answer to destPath and emits destPath; progress goes to the consumer on the given
     * scheduler each time the percentage changes.
     */
    public Observable<String> asDownload(String destPath, Scheduler scheduler, Consumer<Progress> progressConsumer) {
        return Observable.fromCallable(() -> {
            try (Response response = execute()) {
                ResponseBody responseBody = response.body();
                long total = responseBody.contentLength();
                File file = new File(destPath);
                if (file.getParentFile() != null) file.getParentFile().mkdirs();
                try (InputStream in = responseBody.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long current = 0;
                    int last = -1;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        current += n;
                        int percent = total > 0 ? (int) (current * 100 / total) : 0;
                        if (percent != last) {
                            last = percent;
                            Progress progress = new Progress(percent, current, total);
                            scheduler.scheduleDirect(() -> {
                                try {
                                    progressConsumer.accept(progress);
                                } catch (Exception e) {
                                    throw Exceptions.propagate(e);
                                }
                            });
                        }
                    }
                }
                return destPath;
            }
        }).subscribeOn(Schedulers.io());
    }

    /** Runs the request; an HTTP status outside 2xx is an error. */
    private Response execute() throws Exception {
        if (assemblyEnabled && RxHttpPlugins.onParamAssembly != null) {
            RxHttpPlugins.onParamAssembly.accept(this);
        }
        Response response = CLIENT.newCall(buildRequest()).execute();
        // An answer outside 2xx ends the Observable with a plain IOException holding the status
        // line in this stub. RxHttp raises its own HttpStatusCodeException for such answers.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        return response;
    }

    private Request buildRequest() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(resolveUrl()).newBuilder();
        RequestBody requestBody = null;
        switch (encoding) {
            case QUERY:
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    if (e.getValue() != null) urlBuilder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
                break;
            case FORM:
                requestBody = formBody();
                break;
            case JSON:
                JsonObject object = new JsonObject();
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    object.add(e.getKey(), GsonUtil.toJsonTree(e.getValue()));
                }
                requestBody = RequestBody.create(object.toString(), JSON);
                break;
            case BODY:
                requestBody = RequestBody.create(GsonUtil.toJson(body), JSON);
                break;
        }
        return new Request.Builder()
                .url(urlBuilder.build())
                .headers(headers.build())
                .method(method, requestBody)
                .build();
    }

    private RequestBody formBody() {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() != null) form.add(e.getKey(), String.valueOf(e.getValue()));
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() != null) multipart.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
        }
        for (Map.Entry<String, File> e : files.entrySet()) {
            File file = e.getValue();
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.get(type != null ? type : "application/octet-stream");
            multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(file, mediaType));
        }
        return multipart.build();
    }

    /** Relative paths go against ServiceConfig.baseUrl (read now, so a later change applies). */
    private String resolveUrl() {
        if (url.startsWith("http://") || url.startsWith("https://")) return url;
        return ServiceConfig.baseUrl + (url.startsWith("/") ? "" : "/") + url;
    }
}
