package com.ixvirel.kalazan.mobile.common;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Parser behind {@code asClassNoData(Class)}, for writes whose success carries no payload: errors as
 * {@link NeedLoginParser}; on success it emits the data as T when there is data that fits T, else
 * what {@link #withoutData} gives (the msg for String/Object), so callers always get a non-null value.
 */
public class NoDataParser<T> extends NeedLoginParser<T> {

    public NoDataParser(Class<T> type) {
        super(type);
    }

    @Override
    protected T onSuccess(JsonObject envelope, String msg) {
        JsonElement data = envelope.get("data");
        if (data != null && !data.isJsonNull()) {
            try {
                return convert(data);
            } catch (RuntimeException e) {
                // data of another shape than T: treated as no data
            }
        }
        return withoutData(envelope, msg);
    }
}
