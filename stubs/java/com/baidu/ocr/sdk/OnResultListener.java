// 替身: com.baidu.ocr.sdk.OnResultListener（百度文字识别回调）
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
