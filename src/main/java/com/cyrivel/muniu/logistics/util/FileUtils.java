/*
 * Creates files for new camera images and turns image URIs into files or paths. getPathFromUri is
 * the null-guarded entry point. It calls getFileFromUri, which reads the MediaStore data column
 * for content URIs, falls back to getPathFromContentUri for URIs under this app's FileProvider
 * authority, and takes the path directly from file URIs. Both resolvers compare authorities
 * against the string built from the package name.
 */
package com.cyrivel.muniu.logistics.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {

    public static File createImageFile() throws IOException {

        // Stays null when external storage is not mounted, so callers get null rather than an
        // exception in that case. The IOException comes only from createTempFile.
        File imageFile = null;
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File imageDir = new File(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "muniu");
            // The result of mkdirs is ignored. An existing folder is fine, and createTempFile
            // throws if the folder could not be made.
            imageDir.mkdirs();
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "IMG_" + timeStamp + "_";
            // createTempFile puts random digits between prefix and suffix, giving
            // IMG_<timestamp>_<digits>.jpg, so two calls in the same second still get distinct
            // names.
            imageFile = File.createTempFile(imageFileName, ".jpg", imageDir);
        }
        return imageFile;
    }

    public static String getFileProviderAuthority(Context context) {
        // For package a.b this gives a.b.fileprovider.
        return context.getPackageName() + ".fileprovider";
    }

    public static File getFileFromUri(Uri uri, Context context) {
        File file = null;
        String filePath = null;
        String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(proj[0]);
            // A negative index means the provider has no data column. Only URIs under this app's
            // own authority are then resolved, and any other URI leaves filePath null.
            if (columnIndex >= 0) {
                filePath = cursor.getString(columnIndex);
            } else {
                if (TextUtils.equals(uri.getAuthority(), getFileProviderAuthority(context))) {
                    filePath = getPathFromContentUri(context, uri);
                }
            }
            cursor.close();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            filePath = uri.getPath();
        }
        // A null or empty path yields a null File instead of a File for the current directory.
        if (!TextUtils.isEmpty(filePath)) {
            file = new File(filePath);
        }
        return file;
    }

    public static String getPathFromUri(Context context, final Uri uri) {
        if (uri == null) {
            return null;
        }
        final File file = getFileFromUri(uri, context);
        return file != null ? file.getPath() : null;
    }

    /**
     * Gets the corresponding path to a file from the given content provider URI
     *
     * @return the file path as a string
     */
    public static String getPathFromContentUri(Context context, Uri contentUri) {
        if (contentUri == null) {
            return null;
        }

        String filePath;
        if (TextUtils.equals(contentUri.getAuthority(), getFileProviderAuthority(context))) {
            //for camera_photo path
            String cameraRoot = "camera_photos/";
            // replace removes every camera_photos/ segment. For example, /camera_photos/x.jpg
            // becomes /x.jpg, which is already absolute, so getAbsolutePath leaves it unchanged.
            String path = contentUri.getPath().replace(cameraRoot, "");
            File file = new File(path);
            filePath = file.getAbsolutePath();
        } else {
            filePath = contentUri.getPath();
        }

        return filePath;
    }

}
