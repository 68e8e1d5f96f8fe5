/*
 * Decodes the whole response body as GB2312 text, regardless of any charset the response headers
 * declare.
 */
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Response;

//GB2312编码
public abstract class StringCallback2 extends Callback<String>
{
    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException
    {

        String str = new String(response.body().bytes(), "GB2312");
        return str;
    }
}
