/*
 * Opens local files or HTTP(S) links in whichever installed app handles the file's MIME type.
 * openFile sends local paths straight to openFileWithType; remote ones are cached in a download
 * folder under the app's external files directory, named by EncryptUtils.MD5.digest of the URL
 * plus the original extension, and fetched through OkHttp only when that file is missing.
 * getMimeType supplies the type from a shared map loaded lazily from a raw resource.
 */
package com.mycompany.classroom.library.utils;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.mycompany.classroom.library.BaseApplication;
import com.mycompany.classroom.library.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileUtils {
    private static final String TAG = FileUtils.class.getSimpleName();
    /**
     * Built on the first getMimeType call and only touched inside that synchronized method.
     */
    private static Map<String, String> mMimeTypeMap;

    // 使用文件的mimeType打开文件
    private static void openFileWithType(final String pathname, final String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Needed because the activity is started from the application context, not from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(BaseApplication.mApplication, BaseApplication.mApplication.getPackageName() + ".fileProvider", new File(pathname));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(new File(pathname));
        }
        intent.setDataAndType(uri, mimeType);
        try {
            BaseApplication.mApplication.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Utils.showToast(R.string.file_open_failed);
        }
    }

    // 获取文件的mimeType
    public static synchronized String getMimeType(final String fileExt) {
        // If the resource can't be read, the map stays empty but non-null, so it is never reloaded
        // and every lookup returns null.
        if (mMimeTypeMap == null) {
            mMimeTypeMap = new HashMap<>();
            // Each pair of quoted strings joined by a comma and one space becomes an entry: the
            // text "pdf", "application/pdf" maps pdf to application/pdf; later duplicates
            // overwrite earlier ones, and lookups are exact and case-sensitive.
            Pattern pattern = Pattern.compile("\"([^\"]+)\", \"([^\"]+)\"");
            String mimeTypes = StringUtils.inputToString(BaseApplication.mApplication.getResources().openRawResource(R.raw.mime_types));
            if (mimeTypes != null) {
                Matcher matcher = pattern.matcher(mimeTypes);
                while (matcher.find()) {
                    mMimeTypeMap.put(matcher.group(1), matcher.group(2));
                }
            }
        }
        return mMimeTypeMap.get(fileExt);
    }

    public static void openFile(final Context context, final String pathname) {
        if (!TextUtils.isEmpty(pathname)) {
            final String fileExt = getFileExtension(pathname);
            if (pathname.startsWith("http")) {
                String fileName = EncryptUtils.MD5.digest(pathname);
                // The digest of the whole URL gives each link a fixed file name, so the existence
                // check below works as a cache that skips the network.
                final File downloadFile = new File(context.getExternalFilesDir(null), "/download/" + fileName + "." + fileExt);
                downloadFile.getParentFile().mkdirs();
                if (downloadFile.exists()) {
                    openFileWithType(downloadFile.getPath(), getMimeType(fileExt));
                } else {
                    // The body goes to a separate .tmp file that is renamed only after a full
                    // copy, so a partial download never passes the existence check.
                    final File localDownloadFile = new File(context.getExternalFilesDir(null), "/download/" + fileName + ".tmp");
                    try {
                        if (!localDownloadFile.exists()) {
                            localDownloadFile.createNewFile();
                        }
                        final OkHttpClient okHttpClient = new OkHttpClient();
                        final Call call = okHttpClient.newCall(new Request.Builder().url(pathname).build());
                        final ProgressDialog progressDialog = new ProgressDialog(context);
                        progressDialog.setMessage(context.getText(R.string.hint_file_download));
                        // Cancelling an unfinished call makes OkHttp report it through onFailure,
                        // which removes the temporary file.
                        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                            @Override
                            public void onCancel(final DialogInterface dialogInterface) {
                                call.cancel();
                            }
                        });
                        progressDialog.show();
                        call.enqueue(new Callback() {

                            @Override
                            public void onFailure(final Call call, final IOException e) {
                                LogUtils.w(TAG, e);
                                progressDialog.dismiss();
                                localDownloadFile.delete();
                                Utils.showToast(R.string.file_download_failed);
                            }

                            @Override
                            public void onResponse(final Call call, final Response response) throws IOException {
                                try {
                                    // A non-2xx status becomes an IOException so it takes the same
                                    // cleanup path as a network error.
                                    if (!response.isSuccessful()) {
                                        response.close();
                                        throw new IOException("HTTP " + response.code());
                                    }
                                    IOUtils.copy(response.body().byteStream(), new FileOutputStream(localDownloadFile));
                                } catch (IOException e) {
                                    onFailure(call, e);
                                    return;
                                }
                                progressDialog.dismiss();
                                if (localDownloadFile.renameTo(downloadFile)) {
                                    openFileWithType(downloadFile.getPath(), getMimeType(fileExt));
                                } else {
                                    Utils.showToast(R.string.file_download_failed);
                                }
                            }
                        });
                    } catch (IOException e) {
                        LogUtils.w(TAG, e);
                        localDownloadFile.delete();
                        Utils.showToast(R.string.file_download_failed);
                    }
                }
            } else {
                openFileWithType(pathname, getMimeType(fileExt));
            }
        }
    }

    /**
     * Returns the text after the last dot: "doc/a.tar.gz" gives "gz"; null, empty or dotless paths
     * give "".
     */
    public static String getFileExtension(final String path) {
        String fileExt = "";
        if (!TextUtils.isEmpty(path)) {
            int i = path.lastIndexOf(".");
            if (i != -1) {
                fileExt = path.substring(i + 1);
            }
        }
        return fileExt;
    }
}
