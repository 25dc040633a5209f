package com.danikula.videocache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

/**
 * Small replacement for AndroidVideoCache (not served): caches a video in the app's cache folder.
 * The first request for a url starts the download in the background and returns the url itself;
 * once the file is complete, the local file's url is returned instead.
 */
public class HttpProxyCacheServer {

    private final File cacheDir;
    private final Set<String> downloading = new HashSet<>();

    public HttpProxyCacheServer(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
    }

    public String getProxyUrl(String url) {
        File file = cacheFile(url);
        if (file.exists()) {
            return file.toURI().toString();
        }
        startCaching(url, file);
        return url;
    }

    private File cacheFile(String url) {
        return new File(cacheDir, Integer.toHexString(url.hashCode()) + "_" + url.length());
    }

    private synchronized void startCaching(final String url, final File file) {
        if (url == null || !url.startsWith("http") || !downloading.add(url)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                File part = new File(file.getPath() + ".download");
                try {
                    cacheDir.mkdirs();
                    try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    part.renameTo(file);
                } catch (Exception e) {
                    part.delete();
                } finally {
                    synchronized (HttpProxyCacheServer.this) {
                        downloading.remove(url);
                    }
                }
            }
        }, "video-cache").start();
    }
}
