// 替身: io.github.lizhangqu.coreprogress.ProgressHelper（CoreProgress）：包装 okhttp3 RequestBody，
// 统计写出的字节数并在主线程报告进度
package io.github.lizhangqu.coreprogress;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ProgressHelper {

    private static final long REFRESH_INTERVAL = 100; // 毫秒

    public static RequestBody withProgress(final RequestBody body, final ProgressUIListener listener) {
        return new RequestBody() {
            private final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                final long start = SystemClock.elapsedRealtime();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    private long written = 0;
                    private long lastReport = 0;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        long now = SystemClock.elapsedRealtime();
                        // 长度未知时不报告，避免总数为 0
                        if (total > 0 && (now - lastReport >= REFRESH_INTERVAL || written == total)) {
                            lastReport = now;
                            report(written, total, Math.max(1, now - start));
                        }
                    }
                });
                body.writeTo(counting);
                counting.flush();
            }

            private void report(final long numBytes, final long totalBytes, final long elapsed) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onUIProgressChanged(numBytes, totalBytes, numBytes * 1f / totalBytes, numBytes * 1000f / elapsed);
                    }
                });
            }
        };
    }
}
