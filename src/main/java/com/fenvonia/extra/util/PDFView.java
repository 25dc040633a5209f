/*
 * Shows a PDF as a vertical column of page images: loadOnlinePDF clears the view, then a
 * background thread downloads the file into the cache, renders each page to a bitmap as wide as
 * the screen and posts the finished list to the main thread. The url field records the latest
 * request so results of an older load are dropped; errors end in a toast and no pages.
 */
package com.fenvonia.extra.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 在线 PDF 查看：下载到缓存目录后逐页渲染，上下滚动查看
 */
public class PDFView extends ScrollView {

    /**
     * One client serves all views, so they share its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final LinearLayout pages;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String url;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 下载并显示 url 指向的 PDF
     */
    public void loadOnlinePDF(final String url) {
        this.url = url;
        pages.removeAllViews();
        // Read on the calling thread; pages are sized to the display width, not to this view's
        // width.
        final int width = getResources().getDisplayMetrics().widthPixels;
        new Thread(() -> {
            List<Bitmap> bitmaps = new ArrayList<>();
            try {
                File file = download(url);
                try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                     PdfRenderer renderer = new PdfRenderer(fd)) {
                    for (int i = 0; i < renderer.getPageCount(); i++) {
                        try (PdfRenderer.Page page = renderer.openPage(i)) {
                            // Height keeps the page ratio: a 612x792 page at width 1080 gives
                            // 1080*792/612 = 1397; long math avoids overflow and max(1) avoids
                            // dividing by zero.
                            int height = (int) ((long) width * page.getHeight() / Math.max(1, page.getWidth()));
                            Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
                            // Filled white first because rendering only draws the page content
                            // onto the bitmap.
                            bitmap.eraseColor(Color.WHITE);
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            // All pages stay in memory until the whole file is rendered; nothing
                            // shows before that.
                            bitmaps.add(bitmap);
                        }
                    }
                }
            } catch (IOException | RuntimeException e) {
                mainHandler.post(() -> ToastUtil.showShortToast("PDF文件加载失败"));
                return;
            }
            mainHandler.post(() -> {
                // 加载期间换了文件时丢弃旧结果
                if (!url.equals(PDFView.this.url)) {
                    return;
                }
                for (Bitmap bitmap : bitmaps) {
                    ImageView imageView = new ImageView(getContext());
                    imageView.setAdjustViewBounds(true);
                    imageView.setImageBitmap(bitmap);
                    pages.addView(imageView, new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            });
        }).start();
    }

    private File download(String url) throws IOException {
        File file = new File(getContext().getCacheDir(), "pdf_" + Integer.toHexString(url.hashCode()) + ".pdf");
        // A cached file is reused without asking the server again; its name comes from the url's
        // hash code.
        if (file.exists()) {
            return file;
        }
        // Writing to .part and renaming afterwards means a failed download never leaves a file
        // that the exists check would take as complete.
        File part = new File(file.getPath() + ".part");
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            }
        }
        if (!part.renameTo(file)) {
            throw new IOException("cannot save " + file);
        }
        return file;
    }
}
