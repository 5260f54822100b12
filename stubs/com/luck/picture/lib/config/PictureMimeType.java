// Stand-in for PictureSelector v2's PictureMimeType (not served by any registry here): what the gallery offers.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    /** The MIME type of the pick intent for a value of ofAll() or ofImage(). */
    public static String intentType(int mimeType) {
        return mimeType == ofImage() ? "image/*" : "*/*";
    }
}
