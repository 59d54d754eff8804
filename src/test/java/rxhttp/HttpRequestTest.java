/*
 * Robolectric tests for the HTTP layer, run against a MockWebServer. Each test starts the server,
 * points the rxhttp.baseUrl system property at its /m/ path and runs RxHttpInitializer.init. The
 * relative paths given to HttpRequest.get are then expected to reach the mock server. The tests
 * cover headers and logging, body and URL building, error delivery, the file cookie jar, and
 * reading the cache after the server has shut down.
 */
package rxhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import rxhttp.body.RequestBodies;
import rxhttp.core.cache.CacheStrategy;
import rxhttp.core.cookie.FileCookieJar;
import rxhttp.core.entity.HttpError;
import rxhttp.core.entity.KeyValue;
import rxhttp.request.HttpRequest;
import rxhttp.request.ParamFactory;
import tai.mengzhu.circle.data.RxHttpInitializer;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("rxhttp.baseUrl", server.url("/m/").toString());
        RxHttpInitializer.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Stores a response by fetching first, stops the server, then fetches second. The stored body
     * comes back only if both URLs give the same cache key; otherwise the network error is thrown.
     */
    private String getTwiceWithServerDown(String first, String second) throws Exception {
        // Each call uses a new temporary folder, so getDiskCache reopens the cache there and no
        // entry carries over between tests.
        RxHttp.initCache(tmp.newFolder(), 1 << 20, CacheStrategy.REQUEST_NETWORK_FAILED_READ_CACHE);
        server.enqueue(new MockResponse().setBody("kept"));
        assertEquals("kept", HttpRequest.get(first).<String>observe(null).blockingFirst());
        server.shutdown();
        return HttpRequest.get(second).<String>observe(null).blockingFirst();
    }

    @Test
    public void getSendsHeaderAndHandsOnBody() throws Exception {
        server.enqueue(new MockResponse().setBody("hello"));
        List<String> received = new ArrayList<>();
        // The format string with 7 gives info/7; both the callback list and blockingFirst receive
        // the body.
        assertEquals("hello", HttpRequest.get("info/%d", 7).addHeader("X-A", "1").<String>observe(received::add).blockingFirst());
        assertEquals(Collections.singletonList("hello"), received);
        assertEquals("1", server.takeRequest().getHeader("X-A"));
        String line = "GET " + server.url("/m/info/7") + " -> 200";
        // ShadowLog captures Log.d, so this passes only when debug logging is on and the request
        // carries a DebugTag.
        assertTrue(ShadowLog.getLogsForTag("RxHttp").stream().anyMatch(log -> log.msg.equals(line)));
    }

    @Test
    public void requestBodiesBuildFormMultipartUrlAndRequest() throws Exception {
        List<KeyValue> pairs = Arrays.asList(new KeyValue("q", "a b"), new KeyValue("e", "%20", true));
        Buffer form = new Buffer();
        RequestBodies.toFormBody(pairs).writeTo(form);
        // The plain value is encoded, a b becoming a%20b, while the already encoded value stays
        // %20.
        assertEquals("q=a%20b&e=%20", form.readUtf8());
        // Two pairs plus one file part give three parts.
        assertEquals(3, ((MultipartBody) RequestBodies.toMultipartBody(pairs, Collections.singletonList(MultipartBody.Part.createFormData("f", "x")))).size());
        // The pairs come after the existing query x=1, in their given order.
        assertEquals("http://h.test/p?x=1&q=a%20b&e=%20", RequestBodies.buildUrl("http://h.test/p?x=1", pairs).toString());
        Request request = ParamFactory.create("http://h.test/p").addHeader("X-B", 2).build();
        assertEquals("GET http://h.test/p 2", request.method() + " " + request.url() + " " + request.header("X-B"));
    }

    @Test
    public void errorStatusEndsInHttpErrorOrGoesToHandler() {
        server.enqueue(new MockResponse().setResponseCode(500));
        // With no handler, the 500 arrives as an HttpError error event.
        HttpRequest.get("boom").observe(null).test().awaitDone(9, TimeUnit.SECONDS).assertError(e -> ((HttpError) e).getCode() == 500);
        server.enqueue(new MockResponse().setResponseCode(404));
        List<HttpError> errors = new ArrayList<>();
        // With a handler, the 404 is expected to go into errors while the stream completes instead
        // of failing.
        HttpRequest.get("boom").toObservable(null, null, errors::add).test().awaitDone(9, TimeUnit.SECONDS).assertComplete();
        assertEquals(404, errors.get(0).getCode());
    }

    @Test
    public void cookiesComeBackFromANewJarOnTheFile() {
        File file = new File(tmp.getRoot(), "cookies");
        HttpUrl url = HttpUrl.get("http://example.com/a");
        // Each step uses a new jar on the same file, so sid=2 must replace sid=1 through the file,
        // not through memory.
        new FileCookieJar(file).saveFromResponse(url, Collections.singletonList(Cookie.parse(url, "sid=1; Path=/")));
        new FileCookieJar(file).saveFromResponse(url, Collections.singletonList(Cookie.parse(url, "sid=2; Path=/")));
        List<Cookie> loaded = new FileCookieJar(file).loadForRequest(url);
        assertEquals("sid=2", loaded.get(0).name() + "=" + loaded.get(0).value());
        assertEquals(1, loaded.size());
    }

    @Test
    public void keptResponseServedWhenNetworkFails() throws Exception {
        assertEquals("kept", getTwiceWithServerDown("list", "list"));
    }

    @Test
    public void cacheKeyLeavesOutTimeParameter() throws Exception {
        // The different time values must share one entry. This holds only if time is the parameter
        // named as the cache key, since cacheKey strips it before hashing.
        assertEquals("kept", getTwiceWithServerDown("feed?time=1", "feed?time=2"));
    }
}
