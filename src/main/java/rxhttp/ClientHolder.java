/*
 * Keeps one OkHttpClient shared by the whole process, created on the first get. Both methods lock
 * the class, so the check and the set never interleave.
 */
package rxhttp;

import okhttp3.OkHttpClient;

/**
 * 持有全局默认的OkHttpClient
 */
public class ClientHolder {

    private static OkHttpClient client;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static synchronized void setClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }
}
