// Stand-in for the maker's common library com.viterbi.common (not served by any registry): saving pictures into the gallery folder.
package com.viterbi.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public class VtbFileUtil {
    /** The folder dir under the shared Pictures folder, made if missing. */
    public static String getBaseFilePath(Context context, String dir) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dir);
        folder.mkdirs();
        return folder.getAbsolutePath();
    }

    /**
     * Writes the bitmap as a JPEG named name into the gallery folder dir and returns its path, or ""
     * when it could not be written; with scan, the gallery is told of the new file.
     */
    public static String saveImageToGalleryJPG(Context context, Bitmap bitmap, String dir, String name, boolean scan) {
        File file = new File(getBaseFilePath(context, dir), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return "";
            }
        } catch (Exception e) {
            VtbLogUtil.e("VtbFileUtil", e.getMessage());
            return "";
        }
        if (scan) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        }
        return file.getAbsolutePath();
    }
}
