// Stand-in for PictureSelector v2's PictureSelector (not served by any registry here).
// The result is read from the picker's result intent in one plain way: its ClipData Uris when it has any, else
// its data Uri. A file: Uri gives the file's path, any other Uri its string form; the MIME type is the intent's
// type when set, else guessed from the name ("" when unknown).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        ClipData clip = data.getClipData();
        if (clip != null && clip.getItemCount() > 0) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                add(list, clip.getItemAt(i).getUri(), data.getType());
            }
        } else {
            add(list, data.getData(), data.getType());
        }
        return list;
    }

    private static void add(List<LocalMedia> list, Uri uri, String type) {
        if (uri == null) {
            return;
        }
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        if (type == null || type.endsWith("*")) {
            type = URLConnection.guessContentTypeFromName(path);
        }
        list.add(new LocalMedia(path, type == null ? "" : type));
    }
}
