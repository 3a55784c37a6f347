/*
 * Two static starters fill the same extras, "images", "position" and, for the picker, "preview",
 * and onCreate reads them to choose which controls show. showPosition is the one place that keeps
 * the counter, the select icon, the save button's enabled state and the adapter's current page in
 * step with the pager; both the page listener and the select button go through it. Saving first
 * goes through the storage permission helper, whose result comes back through
 * onRequestPermissionsResult. It ends in a download that is then handed to the media scanner.
 */
package com.galvirex.imagegallery.library.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.gallery.image.picker.event.FinishEvent;
import app.gallery.image.picker.event.PhotoSelectEvent;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.galvirex.imagegallery.library.entity.Photo;
import com.galvirex.imagegallery.library.util.download.DownloadUtils;
import com.galvirex.imagegallery.library.util.download.NoOpDownloadListener;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import permissions.dispatcher.PermissionRequest;

/**
 * Full-screen pager over pictures, opened at a position. Opened with URLs (a post's pictures), a tap
 * closes it and the loaded picture can be saved to the device's Pictures folder. Opened by the
 * picker (preview), a photo can be unselected there and the selection finished, both told to the
 * picker through EventBus.
 */
public class FullScreenImageGalleryActivity extends AppCompatActivity {

  public Button saveButton;

  /**
   * Passed to the adapter and changed in place by the select button, so the selected flag shown
   * here matches the events posted.
   */
  private ArrayList<Photo> photos;
  private ViewPager viewPager;
  private FullScreenPagerAdapter adapter;
  private TextView numberTextView;
  private ImageView selectImageView;

  /**
   * Wraps each URL in a Photo whose id is its index, so [u0, u1] gives ids 0 and 1. No preview
   * extra is set, so the screen opens in save mode.
   */
  public static void a(Context context, List<String> urls, int position) {
    ArrayList<Photo> photos = new ArrayList<>();
    for (int i = 0; i < urls.size(); i++) {
      photos.add(new Photo(i, urls.get(i)));
    }
    Intent intent = new Intent(context, FullScreenImageGalleryActivity.class);
    intent.putParcelableArrayListExtra("images", photos);
    intent.putExtra("position", position);
    // Starting an activity from a context that is not an activity needs FLAG_ACTIVITY_NEW_TASK on
    // Android.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  public static void start(Activity activity, ArrayList<Photo> photos, int position) {
    Intent intent = new Intent(activity, FullScreenImageGalleryActivity.class);
    intent.putParcelableArrayListExtra("images", photos);
    intent.putExtra("position", position);
    // The caller's photos travel as parcels, so selection changes made here reach the picker only
    // through the posted events.
    intent.putExtra("preview", true);
    activity.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activity_full_screen_image_gallery);
    photos = getIntent().getParcelableArrayListExtra("images");
    // A missing or empty list closes the screen before any view is set up, since showPosition
    // would otherwise index an empty list.
    if (photos == null || photos.isEmpty()) {
      finish();
      return;
    }
    boolean preview = getIntent().getBooleanExtra("preview", false);
    viewPager = (ViewPager) findViewById(ViewIds.viewPager);
    saveButton = (Button) findViewById(ViewIds.saveBtn);
    numberTextView = (TextView) findViewById(ViewIds.numTitleTv);
    selectImageView = (ImageView) findViewById(ViewIds.selectIv);
    View finishButton = findViewById(ViewIds.finishBtn);
    // Save applies only to URL mode; select and finish apply only to preview.
    saveButton.setVisibility(preview ? View.GONE : View.VISIBLE);
    selectImageView.setVisibility(preview ? View.VISIBLE : View.GONE);
    finishButton.setVisibility(preview ? View.VISIBLE : View.GONE);

    findViewById(ViewIds.backLayout).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    saveButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        FullScreenStoragePermissions.requestStoragePermissions(FullScreenImageGalleryActivity.this);
      }
    });
    selectImageView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Flips the flag of the shown photo and posts the new state with its path, then reruns
        // showPosition to swap the select icon.
        Photo photo = photos.get(viewPager.getCurrentItem());
        photo.setSelected(!photo.isSelected());
        EventBus.getDefault().post(new PhotoSelectEvent(photo.getPath(), photo.isSelected()));
        showPosition(viewPager.getCurrentItem());
      }
    });
    finishButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        EventBus.getDefault().post(new FinishEvent());
        finish();
      }
    });

    // The third argument is true only in URL mode.
    adapter = new FullScreenPagerAdapter(this, photos, !preview);
    viewPager.setAdapter(adapter);
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override public void onPageSelected(int position) {
        showPosition(position);
      }
    });
    // showPosition runs by hand because the pager reports no page change when the start position
    // is already its current item, such as 0.
    int position = getIntent().getIntExtra("position", 0);
    showPosition(position);
    viewPager.setCurrentItem(position, false);
  }

  /**
   * The counter is 1-based ("2 / 5"); the save button follows whether that page's picture loaded.
   */
  private void showPosition(int position) {
    adapter.setCurrentPosition(position);
    numberTextView.setText(String.format(Locale.CHINA, "%d / %d", position + 1, photos.size()));
    selectImageView.setImageResource(photos.get(position).isSelected() ? DrawableIds.icon_insert_photo_selected : DrawableIds.icon_insert_photo_normal);
    // Save stays disabled on a page whose picture has not loaded; the load state comes from the
    // adapter.
    saveButton.setEnabled(adapter.isLoaded(position));
  }

  /**
   * Downloads the current picture into the device's Pictures folder under its own name and tells
   * the media scanner.
   */
  void saveImage() {
    File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    dir.mkdirs();
    // Reads the current page at call time, so a swipe during the download does not change which
    // picture is saved.
    DownloadUtils.download(photos.get(viewPager.getCurrentItem()).getPath(), this, dir, new NoOpDownloadListener() {
      @Override
      public void onSuccess(String path) {
        // The scan broadcast makes the new file visible to media apps, which do not list files
        // written straight to storage until they are scanned.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        Toast.makeText(FullScreenImageGalleryActivity.this, "保存图片成功", Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onError(Exception e) {
        Toast.makeText(FullScreenImageGalleryActivity.this, "保存图片失败", Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * The rationale dialog cannot be dismissed except by its two buttons, so the pending request is
   * always either proceeded or cancelled.
   */
  void requestStoragePermission(final PermissionRequest request) {
    new AlertDialog.Builder(this)
        .setMessage("使用此功能需要打开写SD卡的权限")
        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            request.proceed();
          }
        })
        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            request.cancel();
          }
        })
        .setCancelable(false)
        .show();
  }

  void showPermissionDeniedToast() {
    Toast.makeText(this, "你拒绝了权限，该功能不可用", Toast.LENGTH_SHORT).show();
  }

  void showNeverAskAgainToast() {
    Toast.makeText(this, "不再允许询问该权限，该功能不可用", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Passes the outcome to the storage helper that the save button started the request through.
    FullScreenStoragePermissions.onStoragePermissionResult(this, requestCode, grantResults);
  }
}
