/*
 * Static image helpers: decode Base64 text to a Bitmap, start the image-selector library's camera
 * screen for a result, check whether an ImageView holds a drawable, and show a URL full-screen in
 * a dialog loaded through MyGlide.
 */
package com.test.liushi.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.yuyh.library.imgsel.ui.ISCameraActivity;

/**
 * 图片工具
 */
public class MyImageUtil {

    /**
     * Base64 文本（可带 "data:image/...;base64," 前缀）转图片，无法解码返回 null
     */
    public static Bitmap base64ToBitmap(String base64) {
        if (StringUtil.isEmpty(base64)) return null;
        try {
            // Everything up to the first comma is dropped, so "data:image/png;base64,AAAA" decodes
            // as "AAAA"; text without a comma is decoded whole.
            String data = base64.contains(",") ? base64.substring(base64.indexOf(",") + 1) : base64;
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not an image, so a null result can
            // come from this path as well as from the catch.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            // Base64.decode throws IllegalArgumentException on malformed input, which ends here.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 拍照，结果以 RESULT_OK 和 String extra "result"（图片路径）返回到 onActivityResult
     */
    public static void cameraPhoto(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ISCameraActivity.class), requestCode);
    }

    /**
     * 还没有加载过图片（没有 drawable）
     */
    public static boolean isImageEmpty(ImageView imageView) {
        return imageView.getDrawable() == null;
    }

    /**
     * 全屏查看大图，点击关闭
     */
    public static void lookBigPhoto(Activity activity, String url) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView);
        Window window = dialog.getWindow();
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        // The dialog is shown before the load starts. The image fills in when Glide finishes, and
        // tapping it dismisses the dialog.
        dialog.show();
        MyGlide.loadImage(activity, url, imageView);
    }
}
