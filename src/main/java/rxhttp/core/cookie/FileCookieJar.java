/*
 * Keeps OkHttp cookies in memory and mirrors them to a text file, one line per cookie. The
 * constructor reads the file once. Each saveFromResponse replaces matching cookies and rewrites
 * the whole file. loadForRequest drops expired cookies and returns the ones that match the URL.
 * Both public methods lock the jar, so the list and the file change under one thread at a time.
 */
package rxhttp.core.cookie;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 把Cookie保存在文件中的CookieJar，每行：domain\tcookie
 */
public class FileCookieJar implements CookieJar {

    private final File file;
    private final List<Cookie> cookies = new ArrayList<>();

    public FileCookieJar(File file) {
        this.file = file;
        load();
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        for (Cookie cookie : list) {
            // A cookie replaces an earlier one only when name, domain and path are all equal. For
            // example, sid=1 then sid=2 on the same host and path leaves only sid=2.
            cookies.removeIf(old -> old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                    && old.path().equals(cookie.path()));
            cookies.add(cookie);
        }
        save();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        long now = System.currentTimeMillis();
        // Expired cookies leave memory here but stay in the file until the next save.
        cookies.removeIf(cookie -> cookie.expiresAt() < now);
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (cookie.matches(url)) result.add(cookie);
        }
        return result;
    }

    private void load() {
        if (!file.isFile()) return;
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int tab = line.indexOf('\t');
                if (tab <= 0) continue;
                // Only the stored domain becomes a URL, so Cookie.parse checks the cookie's domain
                // against it; a line it rejects is skipped.
                HttpUrl url = HttpUrl.parse("https://" + line.substring(0, tab) + "/");
                Cookie cookie = url == null ? null : Cookie.parse(url, line.substring(tab + 1));
                if (cookie != null) cookies.add(cookie);
            }
        } catch (IOException ignored) {
            //读取失败时当作没有Cookie
        }
    }

    private void save() {
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        try (Writer writer = new FileWriter(file)) {
            for (Cookie cookie : cookies) {
                writer.write(cookie.domain() + "\t" + cookie + "\n");
            }
        } catch (IOException ignored) {
            //保存失败时仅保留内存中的Cookie
        }
    }
}
