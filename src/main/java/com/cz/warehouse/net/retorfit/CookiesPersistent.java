/*
 * A single shared OkHttp cookie store. saveFromResponse keeps the newest cookie per name, domain
 * and path. loadForRequest returns the matching cookies and drops expired ones from storage as it
 * goes. Both methods lock the instance.
 */
package com.cz.warehouse.net.retorfit;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the cookies the server sets (in memory) and sends back the matching, unexpired ones.
 */
public class CookiesPersistent implements CookieJar {
    private static final CookiesPersistent instance = new CookiesPersistent();
    /**
     * Lives only as long as the process.
     */
    private final List<Cookie> cookies = new ArrayList<>();

    private CookiesPersistent() {
    }

    public static CookiesPersistent getInstance() {
        return instance;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        for (Cookie cookie : list) {
            // A new cookie replaces the one with the same name, domain and path.
            for (int i = cookies.size() - 1; i >= 0; i--) {
                Cookie old = cookies.get(i);
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    // Walking backwards means a removal does not shift the indexes still to visit.
                    cookies.remove(i);
                }
            }
            cookies.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (int i = cookies.size() - 1; i >= 0; i--) {
            Cookie cookie = cookies.get(i);
            // Expired cookies are removed for good, not just skipped for this request.
            if (cookie.expiresAt() < now) {
                cookies.remove(i);
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }
}
