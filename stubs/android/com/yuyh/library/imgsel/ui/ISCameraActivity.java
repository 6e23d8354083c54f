// Stand-in for ImageSelector's ISCameraActivity (com.yuyh.library.imgsel.ui): takes one picture with the device's camera app.
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 打开相机拍照，RESULT_OK 时以 String extra "result" 返回照片路径
 */
public class ISCameraActivity extends Activity {
    private static final int REQUEST_CAMERA = 1;
    private static final String KEY_PATH = "path";
    private File file;

    /**
     * Reads no extras from the starting intent, so there is no crop step; the library's activity
     * takes an ISCameraConfig and can crop the picture before answering.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // 相机打开期间被系统重建，等待结果即可
            file = new File(savedInstanceState.getString(KEY_PATH));
            return;
        }
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        try {
            startCamera(intent);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void startCamera(Intent intent) {
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            throw e;
        } catch (RuntimeException e) {
            // 没有 FileProvider，file:// 输出地址不被接受（FileUriExposedException，或转成媒体库地址失败）：
            // 不带输出地址再试，相机只回传缩略图
            intent.removeExtra(MediaStore.EXTRA_OUTPUT);
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_PATH, file.getAbsolutePath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) return;
        if (resultCode == RESULT_OK && file.length() == 0 && data != null) {
            saveThumbnail(data.getParcelableExtra("data"));
        }
        if (resultCode == RESULT_OK && file.length() > 0) {
            setResult(RESULT_OK, new Intent().putExtra("result", file.getAbsolutePath()));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private void saveThumbnail(Bitmap bitmap) {
        if (bitmap == null) return;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            file.delete();
        }
    }
}
