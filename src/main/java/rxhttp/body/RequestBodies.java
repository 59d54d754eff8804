/*
 * Turns key/value lists into OkHttp request pieces: a URL-encoded form body, a multipart form
 * body, a URL with extra query parameters, and a Request built from a RequestData's url, method,
 * body and headers. Each value is turned into text with toString before it is passed to the OkHttp
 * builders.
 */
package rxhttp.body;

import rxhttp.core.entity.KeyValue;
import rxhttp.core.request.RequestData;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 生成RequestBody、Request及HttpUrl
 */
public class RequestBodies {

    /**
     * A null list gives an empty form body. Entries marked encoded go in through addEncoded so
     * they are not encoded a second time; the rest go in through add.
     */
    public static RequestBody toFormBody(List<KeyValue> keyValues) {
        FormBody.Builder builder = new FormBody.Builder();
        if (keyValues != null) {
            for (KeyValue keyValue : keyValues) {
                if (keyValue.isEncoded()) {
                    builder.addEncoded(keyValue.getKey(), keyValue.getValue().toString());
                } else {
                    builder.add(keyValue.getKey(), keyValue.getValue().toString());
                }
            }
        }
        return builder.build();
    }

    /**
     * Plain parameters are added as form-data parts before the given parts, so they come first in
     * the body. Either list may be null.
     */
    public static RequestBody toMultipartBody(List<KeyValue> keyValues, List<MultipartBody.Part> partList) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if (keyValues != null) {//add param
            for (KeyValue keyValue : keyValues) {
                builder.addFormDataPart(keyValue.getKey(), keyValue.getValue().toString());
            }
        }
        if (partList != null) {//add part
            for (MultipartBody.Part part : partList) {
                builder.addPart(part);
            }
        }
        return builder.build();
    }

    /**
     * Non-null headers from requestData replace whatever headers the builder already holds; null
     * headers leave the builder's own headers in place.
     */
    public static Request buildRequest(RequestData requestData, Request.Builder builder) {
        builder.url(requestData.getUrl())
                .method(requestData.getMethod().name(), requestData.getBody());
        Headers headers = requestData.getHeaders();
        if (headers != null) {
            builder.headers(headers);
        }
        return builder.build();
    }

    /**
     * A null or empty list returns the parsed URL unchanged. Otherwise each pair is appended as a
     * query parameter, so duplicate keys repeat: a=1 then a=2 gives ?a=1&a=2.
     */
    public static HttpUrl buildUrl(String url, List<KeyValue> keyValues) {
        HttpUrl httpUrl = HttpUrl.get(url);
        if (keyValues != null && keyValues.size() != 0) {
            HttpUrl.Builder builder = httpUrl.newBuilder();
            for (KeyValue keyValue : keyValues) {
                if (keyValue.isEncoded()) {
                    builder.addEncodedQueryParameter(keyValue.getKey(), keyValue.getValue().toString());
                } else {
                    builder.addQueryParameter(keyValue.getKey(), keyValue.getValue().toString());
                }
            }
            httpUrl = builder.build();
        }
        return httpUrl;
    }
}
