// 替身: io.github.lizhangqu.coreprogress.ProgressUIListener（CoreProgress 的主线程进度回调）
package io.github.lizhangqu.coreprogress;

public abstract class ProgressUIListener {

    /**
     * @param numBytes   已写出的字节数
     * @param totalBytes 总字节数，大于 0
     * @param percent    0~1
     * @param speed      字节/秒
     */
    public abstract void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed);
}
