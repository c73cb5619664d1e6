// Stand-in for AppUpdater 1.x (com.king.app.updater), written from the app's calls.
package com.king.app.updater.http;

import android.os.Handler;
import android.os.Looper;

import com.king.app.updater.callback.AppUpdateCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Downloads files with OkHttp. */
public class OkHttpManager {

    private static volatile OkHttpManager instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static OkHttpManager getInstance() {
        if (instance == null) {
            synchronized (OkHttpManager.class) {
                if (instance == null) instance = new OkHttpManager();
            }
        }
        return instance;
    }

    /** Streams url into file in the background; callback methods run on the main thread. */
    public void download(String url, final File file, final AppUpdateCallback callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                file.delete();
                mainHandler.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
                    long total = body.contentLength();
                    long done = 0;
                    int lastPercent = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            int percent = total > 0 ? (int) (done * 100 / total) : -1;
                            final boolean changed = percent != lastPercent;
                            lastPercent = percent;
                            final long progress = done;
                            mainHandler.post(() -> callback.onProgress(progress, total, changed));
                        }
                    }
                    mainHandler.post(() -> callback.onFinish(file));
                } catch (IOException e) {
                    file.delete();
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }
}
