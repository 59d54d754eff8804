package rxhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import rxhttp.body.RequestBodies;
import rxhttp.core.cache.CacheStrategy;
import rxhttp.core.callback.Callback;
import rxhttp.core.cookie.FileCookieJar;
import rxhttp.core.entity.HttpError;
import rxhttp.core.entity.KeyValue;
import rxhttp.request.DefaultParam;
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

    private static String get(String url) {
        return HttpRequest.get(url).<String>observe(null).timeout(10, TimeUnit.SECONDS).blockingFirst();
    }

    private static String text(RequestBody body) throws Exception {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }

    @Test
    public void getSendsPathAndHeaderAndDeliversBody() throws Exception {
        server.enqueue(new MockResponse().setBody("hello").setHeader("Content-Type", "text/plain"));
        List<String> received = new CopyOnWriteArrayList<>();
        Callback<String> callback = received::add;
        String body = HttpRequest.get("info/%d", 7).addHeader("X-A", "1").observe(callback).blockingLast();

        assertEquals("hello", body);
        assertEquals(Collections.singletonList("hello"), received);
        RecordedRequest recorded = server.takeRequest();
        assertEquals("/m/info/7", recorded.getPath());
        assertEquals("1", recorded.getHeader("X-A"));
        String line = "GET " + server.url("/m/info/7") + " -> 200";
        assertTrue(ShadowLog.getLogsForTag("RxHttp").stream().anyMatch(l -> l.msg.equals(line)));
    }

    @Test
    public void requestBodiesBuildFormMultipartUrlAndRequest() throws Exception {
        RequestBody form = RequestBodies.toFormBody(Arrays.asList(
                new KeyValue("a", "1&2"), new KeyValue("c", "%41", true)));
        assertEquals("a=1%262&c=%41", text(form));

        RequestBody file = RequestBody.create(MediaType.parse("text/plain"), "data");
        MultipartBody multipart = (MultipartBody) RequestBodies.toMultipartBody(
                Collections.singletonList(new KeyValue("name", "v")),
                Collections.singletonList(MultipartBody.Part.createFormData("f", "x.txt", file)));
        assertEquals(MultipartBody.FORM, multipart.type());
        assertEquals(2, multipart.size());
        String content = text(multipart);
        assertTrue(content.contains("name=\"name\"") && content.contains("\r\n\r\nv\r\n"));
        assertTrue(content.contains("name=\"f\"; filename=\"x.txt\"") && content.contains("\r\n\r\ndata\r\n"));

        HttpUrl url = RequestBodies.buildUrl("http://h.test/p?x=1", Arrays.asList(
                new KeyValue("q", "a b"), new KeyValue("e", "%20", true)));
        assertEquals("http://h.test/p?x=1&q=a%20b&e=%20", url.toString());

        DefaultParam param = ParamFactory.create("http://h.test/p");
        param.addHeader("X-B", 2).tag(String.class, "t");
        Request request = param.build();
        assertEquals("GET", request.method());
        assertEquals("http://h.test/p", request.url().toString());
        assertEquals("2", request.header("X-B"));
        assertEquals("t", request.tag(String.class));
        assertNull(request.body());
    }

    @Test
    public void serverErrorEndsInHttpError() {
        server.enqueue(new MockResponse().setResponseCode(500));
        HttpRequest.get("boom").<String>observe(null).test().awaitDone(10, TimeUnit.SECONDS)
                .assertError(e -> e instanceof HttpError && ((HttpError) e).getCode() == 500);

        server.enqueue(new MockResponse().setResponseCode(500));
        List<HttpError> errors = new ArrayList<>();
        HttpRequest.get("boom").<String>toObservable(null, null, errors::add)
                .test().awaitDone(10, TimeUnit.SECONDS).assertNoErrors().assertNoValues().assertComplete();
        assertEquals(1, errors.size());
        assertEquals(500, errors.get(0).getCode());
    }

    @Test
    public void fileCookieJarReloadsSavedCookies() {
        File file = new File(tmp.getRoot(), "jar/cookies");
        HttpUrl url = HttpUrl.get("http://example.com/a");
        FileCookieJar jar = new FileCookieJar(file);
        jar.saveFromResponse(url, Collections.singletonList(Cookie.parse(url, "sid=1; Path=/")));
        jar.saveFromResponse(url, Arrays.asList(Cookie.parse(url, "sid=2; Path=/; Max-Age=3600"),
                Cookie.parse(url, "lang=zh; Domain=example.com; Path=/")));

        List<Cookie> loaded = new FileCookieJar(file).loadForRequest(url);
        assertEquals(2, loaded.size());
        assertEquals("sid=2", loaded.get(0).name() + "=" + loaded.get(0).value());
        assertEquals("lang", loaded.get(1).name());
        assertEquals(1, new FileCookieJar(file).loadForRequest(HttpUrl.get("http://www.example.com/")).size());
    }

    @Test
    public void cachedResponseServedWhenNetworkFails() throws Exception {
        RxHttp.initCache(tmp.newFolder(), 1024 * 1024, CacheStrategy.REQUEST_NETWORK_FAILED_READ_CACHE);
        server.enqueue(new MockResponse().setBody("cached"));
        assertEquals("cached", get("list"));
        server.shutdown();
        assertEquals("cached", get("list"));
    }

    @Test
    public void cacheKeyIgnoresConfiguredQueryParameter() throws Exception {
        RxHttp.initCache(tmp.newFolder(), 1024 * 1024, CacheStrategy.REQUEST_NETWORK_FAILED_READ_CACHE);
        RxHttp.setCacheKey("time");
        server.enqueue(new MockResponse().setBody("feed"));
        assertEquals("feed", get("feed?time=1"));
        server.shutdown();
        assertEquals("feed", get("feed?time=2"));
    }
}
