// Stand-in for the maker's common library com.viterbi.common (not served by any registry): reading a bundled asset as text.
package com.viterbi.common.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class VTBStringBaseUtils {
    /** The asset's text (UTF-8), or "" when it can't be read. */
    public static String getJson(String fileName, Context context) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            VtbLogUtil.e("VTBStringBaseUtils", e.getMessage());
            return "";
        }
    }
}
