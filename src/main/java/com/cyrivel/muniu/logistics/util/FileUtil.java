/*
 * Turns file and content URIs into local file paths, copies streams into files, encodes bitmaps as
 * PNG bytes and creates timestamped photo files. getUriPath delegates to getFileWithUri, which
 * asks the content resolver for the media data column. When that column is absent and the URI's
 * authority is this app's file provider, it falls back to parseOwnUri. The helpers keep no state
 * between calls.
 */
package com.cyrivel.muniu.logistics.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtil {
    private static final String JPEG_FILE_PREFIX = "IMG_";
    private static final String JPEG_FILE_SUFFIX = ".jpg";

    /**
     * Makes any missing parent directories, replaces an existing file, then copies the stream in
     * 128 KiB chunks (131072 = 128 × 1024). Both streams are closed when the copy ends or fails.
     */
    public static void writeFile(InputStream is, File file) throws IOException {
        // Parents are created before the stream opens because FileOutputStream fails when the
        // directory does not exist.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if (file != null && file.exists()) {
            file.delete();
        }
        try (InputStream in = is; FileOutputStream fos = new FileOutputStream(file)) {
            byte[] buf = new byte[131072];
            int size;
            while ((size = in.read(buf)) != -1) {
                fos.write(buf, 0, size);
            }
            fos.flush();
        }
    }

    /**
     * Returns null for a null uri or when getFileWithUri finds no path; otherwise returns that
     * File's path string.
     */
    public static String getUriPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String path = null;
        File file = getFileWithUri(uri, context);
        if (file != null) {
            path = file.getPath();
        }
        return path;
    }

    /**
     * Content URIs read the first row's media DATA column, and file URIs use their own path. Any
     * other scheme, or an empty path, gives null rather than a File.
     */
    public static File getFileWithUri(Uri uri, Context context) {
        String path = null;
        String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri,
                    filePathColumn, null, null, null);
            cursor.moveToFirst();
            // getColumnIndex returns -1 when the provider has no such column, which sends control
            // to the file-provider fallback.
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            if (columnIndex >= 0) {
                path = cursor.getString(columnIndex);
            } else if (TextUtils.equals(uri.getAuthority(), getFileProviderName(context))) {
                path = parseOwnUri(context, uri);
            }
            // The cursor is closed on both branches once the path string has been copied out.
            cursor.close();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        }
        File file = null;
        if (!TextUtils.isEmpty(path)) {
            file = new File(path);
        }
        return file;
    }

    /**
     * Builds the authority from the package name, so "com.example" gives
     * "com.example.fileprovider". Both getFileWithUri and parseOwnUri compare against this value.
     */
    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

    public static String parseOwnUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String path;
        if (TextUtils.equals(uri.getAuthority(), getFileProviderName(context))) {
            // Removes every "camera_photos/" segment from the URI path, so
            // "/camera_photos/storage/x.jpg" becomes "/storage/x.jpg".
            path = new File(uri.getPath().replace("camera_photos/", "")).getAbsolutePath();
        } else {
            path = uri.getPath();
        }
        return path;
    }

    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling comes after compress because compress still needs the pixels. Callers passing
        // true must not touch the bitmap afterwards.
        if (needRecycle) {
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 创建照片保存文件
     *
     * @return 文件对象
     * @throws IOException
     */
    public static File createImageFile() throws IOException {
        File image = null;
        // Returns null when external storage is not mounted, so callers must check for null before
        // using the file.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "muniu");
            storageDir.mkdirs();
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = JPEG_FILE_PREFIX + timeStamp + "_";
            // createTempFile puts a generated string between prefix and suffix, giving
            // IMG_yyyyMMdd_HHmmss_<generated>.jpg. Two calls within the same second therefore
            // still get distinct files.
            image = File.createTempFile(imageFileName, JPEG_FILE_SUFFIX, storageDir);
        }
        return image;
    }
}
