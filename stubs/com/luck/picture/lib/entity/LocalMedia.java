// Stand-in for PictureSelector v2's LocalMedia (not served by any registry here): one picked file.
// Nothing is compressed here, so the compressed path is the file's own path.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String pictureType;

    public LocalMedia() {
    }

    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return path;
    }

    /** The MIME type, for example "image/jpeg" or "video/mp4". */
    public String getPictureType() {
        return pictureType;
    }
}
