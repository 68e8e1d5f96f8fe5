// 替身: com.luck.picture.lib.config.PictureMimeType（PictureSelector 2.x 的媒体类型）
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
