// Stand-in for Matisse (com.zhihu.matisse.MimeType): the image types a pick may return.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * Only image types exist here; Matisse's enum also lists video types.
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/bmp"),
    WEBP("image/webp");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.allOf(MimeType.class);
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
