/*
 * Decodes the whole response body as GBK text, regardless of any charset the response headers
 * declare.
 */
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Response;

//GBK编码
public abstract class StringGBKCallback extends Callback<String>
{
    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException
    {

        String str = new String(response.body().bytes(), "GBK");
        return str;
    }
}
