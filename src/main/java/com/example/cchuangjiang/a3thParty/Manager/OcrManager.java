/*
 * Starts the Baidu OCR SDK's asynchronous access-token initialization with the given context. Both
 * the result and the error are only logged under the "AOCRManager" tag.
 */
package com.example.cchuangjiang.a3thParty.Manager;

import android.content.Context;
import android.util.Log;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

public class OcrManager {
    static public String logTag = "AOCRManager";
    static public void initOCR (Context application){

        //初始化
        OCR.getInstance(application).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                // The token string is read but not kept, and the caller gets no signal on either
                // success or failure.
                accessToken.getAccessToken();
                Log.d(logTag,"initOCR onResult");

            }

            @Override
            public void onError(OCRError error) {
                Log.d(logTag,"initOCR ocrError " + error.toString());

            }


        }, application);
    }
}
