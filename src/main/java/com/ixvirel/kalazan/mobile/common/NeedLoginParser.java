package com.ixvirel.kalazan.mobile.common;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvirel.kalazan.mobile.ui.login.bean.Logout;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Response;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.utils.GsonUtil;

/**
 * Parser behind {@code asClassNeedLogin(Class)}: reads the {code, msg, data} envelope and emits
 * {@code data} as T. Any code other than 200 is an error whose message is the server's msg; 401 (not
 * logged in) also posts the sticky {@link Logout} event so the app returns to the signed-out state.
 */
public class NeedLoginParser<T> implements Parser<T> {

    protected final Class<T> type;

    public NeedLoginParser(Class<T> type) {
        this.type = type;
    }

    @Override
    public T onParse(Response response) throws IOException {
        JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
        int code = envelope.has("code") ? envelope.get("code").getAsInt() : -1;
        String msg = envelope.has("msg") && !envelope.get("msg").isJsonNull() ? envelope.get("msg").getAsString() : null;
        if (code != 200) {
            if (code == 401) {
                EventBus.getDefault().postSticky(new Logout());
            }
            throw new IOException(msg != null ? msg : "code " + code);
        }
        return onSuccess(envelope, msg);
    }

    /** Success answer: data as T (see {@link #withoutData} when there is none). */
    protected T onSuccess(JsonObject envelope, String msg) {
        JsonElement data = envelope.get("data");
        if (data == null || data.isJsonNull()) {
            return withoutData(envelope, msg);
        }
        return convert(data);
    }

    /** data as T; String.class gives the string itself (or the JSON text of an object). */
    protected T convert(JsonElement data) {
        if (type == String.class) {
            return type.cast(data.isJsonPrimitive() ? data.getAsString() : data.toString());
        }
        return GsonUtil.fromJson(data.toString(), type);
    }

    /**
     * No data in a success answer: the msg for String/Object, else the envelope read as T (an empty
     * instance when it does not fit), so a value is always emitted.
     */
    protected T withoutData(JsonObject envelope, String msg) {
        if (type == String.class || type == Object.class) {
            return type.cast(msg != null ? msg : "");
        }
        try {
            return GsonUtil.fromJson(envelope.toString(), type);
        } catch (RuntimeException e) {
            return GsonUtil.fromJson("{}", type);
        }
    }
}
