/*
 * Static helpers with no state for the QR code screens. saveViewAsImage draws a view into a bitmap
 * at most 500 pixels wide, writes it as a PNG under Download/<package> on external storage and
 * registers it with the gallery. showBase64Image and decodeBase64 turn Base64 text into an image,
 * and parseQueryParams with toUrl split a link's query into a map for QrCodeUrlParser.
 */
package com.misavan.android.kkbuluo.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.library.util.Logger;
import com.misavan.android.lib.commonbusiness.media.GalleryUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class QrCodeUtils {

    /**
     * 把View绘制成Bitmap, 超过指定宽度时按比例缩小
     * @param width 最大宽度
     */
    private static Bitmap captureScaledBitmap(ViewGroup view, int width) {
        // The view must already be laid out, since a zero width or height makes
        // Bitmap.createBitmap throw; RGB_565 has no alpha channel. Example: a 1000x800 view with
        // width 500 gives scale 0.5 and a 500x400 result, while a view 500 or narrower comes back
        // at full size.
        int viewWidth  = view.getWidth();
        Bitmap bitmap = Bitmap.createBitmap(viewWidth, view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        if (viewWidth > width) {
            float scaleWidth = ((float) width) / viewWidth;
            // 创建操作图片用的matrix
            Matrix matrix = new Matrix();
            // 缩放图片动作
            float scaleHeight = scaleWidth;
            matrix.postScale(scaleWidth, scaleHeight);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        return bitmap;
    }

    /**
     * Returns null when storage is not mounted, has no free space, the download folder is not
     * writable, or a check throws; saveViewAsImage then reports failure without drawing.
     */
    private synchronized static String getSaveDirectory(Context context) {
        String saveDir = null;
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) &&  isExternalStorageUsable()) {
                saveDir = getDownloadDirectory(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return saveDir;
    }


    /**
     * Returns the PNG's absolute path on success and an empty string otherwise; after an exception
     * the partly written file is deleted, and the stream is closed in every case.
     */
    private static String saveBitmap(Bitmap bitmap, String saveDir, String filename) {
        String result = "";
        File dirFile = new File(saveDir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File file = new File(saveDir, filename + ".png");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            if (null != bitmap && bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                fos.flush();
                result = file.getAbsolutePath();
            }
        } catch (FileNotFoundException e) {
            file.delete();
            e.printStackTrace();
        } catch (IOException e) {
            file.delete();
            e.printStackTrace();
        } finally {
            try {
                if (null != fos) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Files are named after the current time in milliseconds plus .png. The bitmap is recycled
     * right after writing, and only a non-empty path is added to the gallery. The result is a
     * user-facing status text, not the path.
     */
    public static String saveViewAsImage(ViewGroup view) {
        Context context = view.getContext();
        String result ;
        String saveDir = getSaveDirectory(context);
        if(saveDir != null) {
            Bitmap bitmap = captureScaledBitmap(view, 500);
            result = saveBitmap(bitmap, saveDir, String.valueOf(System.currentTimeMillis()));
            bitmap.recycle();
            if(!TextUtils.isEmpty(result)) {
                GalleryUtils.addToGallery(context, new File(result));
                return "保存成功";
            }
        }
        return "保存失败";
    }

    /**
     * 将二维码显示在ImageView上
     * @param base64String 二维码 base64字符串
     * @param imageView
     */
    public static void showBase64Image(String base64String, ImageView imageView) {
        try {
            // A null string raises IOException and malformed Base64 raises
            // IllegalArgumentException, both caught, leaving the ImageView unchanged; bytes that
            // are no image make decodeByteArray return null, which clears it.
            byte[] decodedBytes = decodeBase64(base64String);

            Bitmap decodedBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
            imageView.setImageBitmap(decodedBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The block size is cast to long before multiplying so the product cannot overflow int:
     * 4096-byte blocks times 1,000,000 free blocks is 4,096,000,000, above the int maximum.
     */
    private static boolean isExternalStorageUsable() {
        File path = Environment.getExternalStorageDirectory();
        if (path.exists() && path.canWrite() && path.canRead()) {
            StatFs stat = new StatFs(path.getAbsolutePath());
            long space = ((long) stat.getBlockSize()) * stat.getAvailableBlocks();
            Logger.e("space : " + space);
            return (space > 0);
        }
        Logger.e("file is not exists");
        return false;
    }

    /**
     * Throws IOException for null rather than returning null, so callers need not null-check the
     * result.
     */
    public static byte[] decodeBase64(String encodeStr) throws IOException {
        byte[] b = null;
        if (encodeStr != null) {
            b = Base64.decode(encodeStr.getBytes(), Base64.DEFAULT);
        } else {
            throw new IOException("encodeStr is null");
        }
        return b;
    }

    /**
     * Builds <external storage>/Download/<package name>, creating missing folders, and returns its
     * path only when that folder is writable; otherwise null.
     */
    private static String getDownloadDirectory(Context context) {
        StringBuilder builder = new StringBuilder();
        File sd = Environment.getExternalStorageDirectory();
        String result = null;

        if (sd != null && sd.canWrite()) {
            builder.append(sd.getAbsolutePath()).append(File.separator);
            builder.append("Download");
            builder.append(File.separator);
            builder.append(context.getPackageName());
            File file = new File(builder.toString());
            if (!file.exists()) {
                file.mkdirs();
            }
            if (file.canWrite()) {
                result = file.getAbsolutePath();
            }
        }
        return result;
    }

    /**
     * 把URL路径上的参数解析出来，放入map
     * 如果有url参数, 会把它解码后的值放入map. key= url
     * @param urlString url
     */
    public static Map<String, String> parseQueryParams(String urlString) {
        // LinkedHashMap keeps query order and a repeated key keeps its last value; if decoding
        // throws midway, the entries added so far are still returned.
        Map<String, String> parameters = new LinkedHashMap<>();
        URL url = toUrl(urlString);
        if (url == null) {
            return parameters;
        }
        try {
            String query = url.getQuery();					 // 取得查询串
            if (query == null) {
                return parameters;							// 如果无查询串则返回空map
            }
            if (query.contains("url=")) {					 // 是否有url参数
                int index = query.indexOf("url=");
                String param = query.substring(index + 4);
                param = URLDecoder.decode(param, "UTF-8");   // 解码url参数
                parameters.put("url", param);				// 把url参数放入map!!
                query = query.substring(0, index); 		   // 并且从查询串去掉url参数
            }
            if (query.length() > 0) {						 // 是否有其它参数
                String[] params = query.split("&");		   // 按&分隔开参数们
                for (String param : params) {				 // 循环每个参数
                    int index = param.indexOf("=");		   // 找到等号位置
                    // Skips pieces with no '=' (index -1), an empty name such as =b (index 0), or
                    // an empty value such as a= (index at the end).
                    if (index <= 0 || index >= param.length()-1) {
                        continue;							// 等号在头或尾都是无效的参数
                    }
                    String key = param.substring(0, index);
                    String value = param.substring(index + 1);
                    key = URLDecoder.decode(key, "UTF-8");   // 解码参数名
                    value = URLDecoder.decode(value, "UTF-8");// 解码参数值
                    parameters.put(key, value);		   // 放入map
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parameters;
    }

    /**
     * 转换指定url成java.net.URL对象
     * @param urlString url
     */
    private static URL toUrl(String urlString) {
        // Returns null for null, empty or malformed input such as text without a known protocol;
        // parseQueryParams then returns an empty map.
        if (urlString == null || urlString.length() == 0) {
            return null;
        }
        try {
            return new URL(urlString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
