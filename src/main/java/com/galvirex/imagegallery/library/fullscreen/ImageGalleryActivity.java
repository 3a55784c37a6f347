/*
 * Lets the user pick photos from device albums in a grid, or take a new one with the camera, and
 * returns them to the caller. The operation extra picks the mode: 1 is multi-select up to
 * maxInsert, while 2 hides the extra panel, drops the limit and sends a tapped photo through
 * processImage for editing or cropping. Selection lives in selectedPhotos, which the click
 * listeners, EventBus PhotoSelectEvent and loadFolders keep in step with the photos' flags.
 * finishSelection returns the list as an activity result when GalleryOptions were supplied, and
 * otherwise posts it on EventBus. A camera shot flows through openCamera, onActivityResult and
 * addCapturedPhoto, with imagePath carried across recreation in the saved state.
 */
package com.galvirex.imagegallery.library.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.imagepicker.adapter.PhotoAdapter;
import app.gallery.image.picker.event.EditPhotoEvent;
import app.gallery.image.picker.event.FinishEvent;
import app.gallery.image.picker.event.PhotoSelectEvent;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.galvirex.imagegallery.library.entity.Photo;
import com.galvirex.imagegallery.library.entity.PhotoAlbum;
import com.galvirex.imagegallery.library.util.CropOptions;
import com.galvirex.imagegallery.library.util.DisplayUtils;
import com.galvirex.imagegallery.library.util.FolderLoader;
import com.galvirex.imagegallery.library.util.FolderPopupWindow;
import com.galvirex.imagegallery.library.util.GalleryOptions;
import com.galvirex.imagegallery.library.view.GridSpacingItemDecoration;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * PhotoPicker选择图片
 */
public class ImageGalleryActivity extends AppCompatActivity implements PhotoAdapter.PhotoSelectionListener {

  /**
   * Absolute path of the file the camera writes to; createImageFile sets it and addCapturedPhoto
   * clears it once used.
   */
  private String imagePath;
  /**
   * Selection limit from the maxInsert extra (default 5), or -1 in operation 2.
   */
  private int maxCount;
  /**
   * Mode from the operation extra, 1 by default; 2 turns on per-photo editing.
   */
  private int operation;
  private PhotoAdapter photoAdapter;

  private RecyclerView recyclerView;
  private GridSpacingItemDecoration gridDecoration;
  private TextView titleTextView;
  private ImageView arrowImageView;
  private GalleryOptions galleryOptions;
  private FolderPopupWindow folderPopup;

  private Button finishButton;
  private List<PhotoAlbum> folders = new ArrayList<>();
  /**
   * Final list shared with the adapter; folder switches and loads replace its contents in place,
   * so the adapter keeps seeing the same list.
   */
  private final ArrayList<Photo> photos = new ArrayList<Photo>();
  private ArrayList<Photo> selectedPhotos = new ArrayList<Photo>();

  /**
   * Paths to preselect on the first folder load; cleared after use.
   */
  private List<String> oldPaths; //预览原先选中的图片
  private View moreFunctionLayout;

  /**
   * Wires the title, arrow, preview, cancel and finish controls; the arrow turns up when the
   * folder popup opens and back down on dismiss.
   */
  private void initViews() {
    moreFunctionLayout = findViewById(ViewIds.moreFunctionLayout);
    this.finishButton = (Button) super.findViewById(ViewIds.finishBtn);
    this.recyclerView = (RecyclerView) super.findViewById(ViewIds.rv);
    this.titleTextView = (TextView) super.findViewById(ViewIds.titleTv);
    this.arrowImageView = (ImageView) super.findViewById(ViewIds.arrowDownIv);
    arrowImageView.setVisibility(View.VISIBLE);
    //文件夹选择
    View anchor = super.findViewById(ViewIds.titleLayout);
    folderPopup = new FolderPopupWindow(this, folders, anchor, folderClickListener);
    folderPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        arrowImageView.setImageResource(DrawableIds.icon_arrow_down);
      }
    });
    arrowImageView.setOnClickListener(arrowClickListener);
    titleTextView.setOnClickListener(arrowClickListener);

    // 仅拦截点击，不做处理
    moreFunctionLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) { }
    });
    ((TextView) super.findViewById(ViewIds.previewTv)).setOnClickListener(previewClickListener);
    ((TextView) super.findViewById(ViewIds.cancelTv)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    finishButton.setOnClickListener(finishClickListener);
  }

  /**
   * Clears the selection list and refreshes the finish button; the photos' own selected flags are
   * not touched here.
   */
  private void resetSelection() {
    this.selectedPhotos.clear();
    updateFinishButton();
  }

  /**
   * Creates a uniquely named JPEG in the app's external Pictures directory; createTempFile adds
   * random characters after the timestamped prefix, which looks like JPEG_yyyyMMdd_HHmmss_. The
   * path is kept in imagePath for addCapturedPhoto.
   */
  private File createImageFile() throws IOException {
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    String fileName = "JPEG_" + timeStamp + '_';
    File file = File.createTempFile(fileName, ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    imagePath = file.getAbsolutePath();
    return file;
  }

  private void finishSelection() {
    // True when cropping is on but no crop options were given; in that case the count limit is not
    // applied.
    boolean cropIsNecessary = galleryOptions != null && galleryOptions.cropEnabled && galleryOptions.cropOptions == null;
    // With maxCount 5, six selected photos show a toast and leave the picker open.
    if (selectedPhotos.size() > maxCount && !cropIsNecessary) {
      Toast.makeText(this, "最多只能插入" + maxCount + "张", Toast.LENGTH_SHORT).show();
      return;
    }

    // A caller that passed GalleryOptions gets the list through the activity result; otherwise
    // subscribers receive it on the default EventBus.
    if (galleryOptions != null) {
      Intent intent = new Intent();
      // Passes the live selectedPhotos list itself, not a copy.
      intent.putParcelableArrayListExtra("RET_SELECTED_PHOTO_LIST", getSelectedPhotos());
      setResult(RESULT_OK, intent);
    } else {
      EventBus.getDefault().post(getSelectedPhotos());
    }
    finish();
  }

  /**
   * Asks the media scanner to index the captured file so it shows up in the device's media store.
   */
  private void notifyMediaScanner() {
    File file = new File(imagePath);
    Uri contentUri = Uri.fromFile(file);
    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
    mediaScanIntent.setData(contentUri);
    sendBroadcast(mediaScanIntent);
  }

  private ArrayList<Photo> getSelectedPhotos() {
    return this.selectedPhotos;
  }

  /**
   * Turns the camera output into a selected photo at the top of the grid. In operation 2 it goes
   * on to processImage, unless cropping is on without options, in which case the selection ends;
   * other modes end the selection at once. imagePath is cleared afterwards, so a repeat call adds
   * nothing.
   */
  private void addCapturedPhoto() {
    if (imagePath != null) {
      Photo photo = new Photo();
      photo.setPath(imagePath);
      photo.setSelected(true);
      notifyMediaScanner();
      selectedPhotos.add(photo);
      photos.add(0, photo);
      photoAdapter.notifyDataSetChanged();
      if (operation == 2) {
        if (galleryOptions == null || !galleryOptions.cropEnabled || galleryOptions.cropOptions != null) {
          processImage(imagePath);
        } else {
          finishSelection();
        }
      } else {
        finishSelection();
      }
      imagePath = null;
    }
  }

  /**
   * Shows the count on the button, e.g. three selected gives "完成(3)", and disables the button when
   * nothing is selected.
   */
  private void updateFinishButton() {
    finishButton.setText(String.format("完成(%d)", selectedPhotos.size()));
    finishButton.setEnabled(selectedPhotos.size() > 0);
  }

  /**
   * Called from onCreate and on every configuration change, with four columns in landscape and
   * three in portrait. The old spacing decoration is removed first so spacing doesn't pile up, and
   * the adapter is created only once so the selection state survives rotation.
   */
  private void setupGrid() {
    final int spanCount = DisplayUtils.isLandscape(this) ? 4 : 3;
    recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
    if (gridDecoration != null) {
      recyclerView.removeItemDecoration(gridDecoration);
    }
    gridDecoration = new GridSpacingItemDecoration(DisplayUtils.dpToPx(this, 2), spanCount);
    recyclerView.addItemDecoration(gridDecoration);

    if (photoAdapter == null) {
      photoAdapter = new PhotoAdapter(photos, maxCount, this);
    }
    photoAdapter.setDisplayMode(operation);
    // Only in operation 2 does a photo tap reach onPhotoSelected.
    if (operation == 2) {
      photoAdapter.setSelectionListener(this);
    }
    photoAdapter.setTakePhotoListener(cameraClickListener);
    photoAdapter.setItemClickListener(photoSelectListener);
    recyclerView.setAdapter(photoAdapter);
  }

  /**
   * 启动器
   *
   * @param activity
   */
  public static void launch(Activity activity, int maxInsert) {
    Intent intent = new Intent();
    intent.setClass(activity, ImageGalleryActivity.class);
    // onCreate reads these two extras; mode 1 applies the maxInsert limit.
    intent.putExtra("maxInsert", maxInsert);
    intent.putExtra("operation", 1);
    activity.startActivity(intent);
  }

  /**
   * True when at least one activity handles the action with the default category.
   */
  public static boolean isIntentAvailable(Context context, String action) {
    Intent intent = new Intent(action);
    final PackageManager packageManager = context.getPackageManager();
    int flags = PackageManager.MATCH_DEFAULT_ONLY;
    List<ResolveInfo> list = packageManager.queryIntentActivities(intent, flags);
    return list.size() > 0;
  }

  /**
   * With cropping on and options present, opens EditPhotoActivity for result code 755; with
   * cropping on but no options, ends the selection. With cropping off, it opens the editor without
   * a result, and only in operation 2; in other modes it does nothing.
   */
  private void processImage(String path) {
    if (galleryOptions != null && galleryOptions.cropEnabled) {
      CropOptions cropOptions = galleryOptions.cropOptions;
      if (cropOptions != null) {
        Intent intent = EditPhotoActivity.createIntent(path, cropOptions);
        startActivityForResult(intent, 755);
      } else {
        finishSelection();
      }
    } else {
      if (operation == 2) {
        EditPhotoActivity.start(this, path);
      }
    }
  }

  /**
   * The clicked view's tag holds the folder index. Old photos are unselected first so their flags
   * don't carry over, then the list contents are swapped and the selection is reset.
   */
  private View.OnClickListener folderClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      int folderIndex = (int) v.getTag();
      for (Photo photo : photos) {
        photo.setSelected(false);
      }
      photos.clear();
      photos.addAll(folders.get(folderIndex).getPhotos());
      photoAdapter.notifyDataSetChanged();
      titleTextView.setText(folders.get(folderIndex).getFolder());
      folderPopup.dismiss();
      resetSelection();
    }
  };

  private View.OnClickListener cameraClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      // Outside operation 2 the camera is blocked once the limit is reached, e.g. with 5 of 5
      // selected.
      if (selectedPhotos.size() >= maxCount && operation != 2) {
        Toast.makeText(ImageGalleryActivity.this, "您最多只能选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
        return;
      }
      if (isIntentAvailable(ImageGalleryActivity.this, MediaStore.ACTION_IMAGE_CAPTURE)) {
        // Request code 1 matches openCamera and the case 1 branch of onActivityResult.
        ImageGalleryPermissions.requestCameraPermission(ImageGalleryActivity.this, 1);
      } else {
        Toast.makeText(ImageGalleryActivity.this, "当前系统不可以拍照", Toast.LENGTH_SHORT).show();
      }
    }
  };

  /**
   * 预览已经选择的图片
   */
  private View.OnClickListener previewClickListener = new View.OnClickListener() {
    // An empty selection shows a toast; otherwise the full-screen viewer opens at the first
    // selected photo.
    @Override public void onClick(View v) {
      if (selectedPhotos.size() == 0) {
        Toast.makeText(ImageGalleryActivity.this, "当前没有选择的图片", Toast.LENGTH_SHORT).show();
      } else {
        FullScreenImageGalleryActivity.start(ImageGalleryActivity.this, getSelectedPhotos(), 0);
      }
    }
  };

  private View.OnClickListener photoSelectListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // The tag holds the grid position; the photo's current selected flag decides whether it is
      // added to or removed from selectedPhotos.
      int position = (int) v.getTag();
      if (photos.get(position).isSelected()) {
        selectedPhotos.add(photos.get(position));
      } else {
        selectedPhotos.remove(photos.get(position));
      }
      updateFinishButton();
    }
  };

  private View.OnClickListener finishClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      finishSelection();
    }
  };

  private View.OnClickListener arrowClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      arrowImageView.setImageResource(DrawableIds.icon_arrow_up);
      folderPopup.show();
    }
  };

  /**
   * Loads albums only while folders is empty. The callback ignores a null or empty result.
   * Otherwise it shows the first album, preselects photos whose path matches oldPaths, refreshes
   * the button and grid, and destroys loader 0.
   */
  void loadFolders() {
    if (folders.size() > 0) {
      return;
    }
    FolderLoader.load(this, new Bundle(), new FolderLoader.Callback() {
      @Override
      public void onFoldersLoaded(List<PhotoAlbum> photoAlbum) {
        if (photoAlbum == null || photoAlbum.size() == 0) {
          return;
        }
        ImageGalleryActivity.this.folders.clear();
        ImageGalleryActivity.this.folders.addAll(photoAlbum);
        ImageGalleryActivity.this.folders.get(0).setLoading(true);
        ImageGalleryActivity.this.photos.clear();
        ImageGalleryActivity.this.photos.addAll(folders.get(0).getPhotos());

        if (oldPaths != null && oldPaths.size() > 0) {
          for (Photo photo : photos) {
            for (String path : oldPaths) {
              if (photo.getPath().equals(path)) {
                photo.setSelected(true);
                selectedPhotos.add(photo);
              }
            }
          }
          // Cleared so the preselection runs only once.
          oldPaths.clear();
        }
        updateFinishButton();
        photoAdapter.notifyDataSetChanged();
        getSupportLoaderManager().destroyLoader(0);
      }
    });
  }

  /**
   * Forwards the tapped photo's path to processImage; the listener is registered only in operation
   * 2.
   */
  @Override
  public void onPhotoSelected(int position) {
    processImage(photos.get(position).getPath());
  }

  /**
   * Only request code 1 launches the camera. It returns quietly if no camera app resolves or the
   * output file can't be created. The file is shared through a FileProvider whose authority is the
   * package name plus ".fileprovider", which must match the provider declared in the manifest.
   */
  void openCamera(int requestCode) {
    if (requestCode == 1) {
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      if (intent.resolveActivity(getPackageManager()) == null) {
        return;
      }
      File photoFile = null;
      try {
        photoFile = createImageFile();
      } catch (IOException ignored) {
      }
      if (photoFile == null) {
        return;
      }

      intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile));
      startActivityForResult(intent, requestCode);
    }
  }

  /**
   * Code 1 is the camera and 755 the crop editor; results other than OK leave the picker open.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case 1:
        if (resultCode == RESULT_OK) {
          addCapturedPhoto();
        }
        break;
      case 755:
        if (resultCode == RESULT_OK) {
          String resultPath = EditPhotoActivity.getResultPath(data);
          // An empty edited path sets a cancelled result; otherwise the result holds one photo
          // with that path. The picker closes either way.
          if (TextUtils.isEmpty(resultPath)) {
            setResult(RESULT_CANCELED);
          } else {
            Photo photo = new Photo();
            photo.setPath(resultPath);
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("RET_SELECTED_PHOTO_LIST", new ArrayList<>(Collections.singletonList(photo)));
            setResult(RESULT_OK, intent);
          }
          finish();
        }
        break;
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    setupGrid();
  }

  /**
   * The options, preselect paths and mode are read after the views exist, so the mode can hide the
   * extra panel. The grid is then built and the activity is registered on EventBus, which
   * onDestroy undoes.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activity_image_gallery);
    initViews();
    galleryOptions = getIntent().getParcelableExtra("GALLERY_OPTIONS");
    oldPaths = getIntent().getStringArrayListExtra("oldList");
    operation = getIntent().getIntExtra("operation", 1);
    if (operation == 2) {
      moreFunctionLayout.setVisibility(View.GONE);
      maxCount = -1;
    } else {
      maxCount = getIntent().getIntExtra("maxInsert", 5);
    }
    titleTextView.setText("所有图片");
    ImageGalleryPermissions.requestReadStoragePermission(this);
    setupGrid();
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Applies a selection change made elsewhere, matching by path and stopping at the first match,
   * then refreshes the button and grid.
   */
  @Subscribe
  public void onEvent(PhotoSelectEvent event) {
    for (Photo photo : photos) {
      if (photo.getPath().equals(event.getPath())) {
        photo.setSelected(event.isSelected());
        if (event.isSelected()) {
          selectedPhotos.add(photo);
        } else {
          selectedPhotos.remove(photo);
        }
        break;
      }
    }
    updateFinishButton();
    photoAdapter.notifyDataSetChanged();
  }

  @Subscribe
  public void onEvent(FinishEvent event) {
    finishSelection();
  }

  /**
   * The maximum priority lets this subscriber receive the event before lower-priority ones.
   */
  @Subscribe(priority = Integer.MAX_VALUE)
  public void onEventEditPhoto(EditPhotoEvent event) {
    finish();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    ImageGalleryPermissions.onPermissionsResult(this, requestCode, grantResults);
  }

  /**
   * Restores the pending camera file path, so a capture that returns after recreation can still be
   * added.
   */
  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      imagePath = savedInstanceState.getString("path");
    }
    super.onRestoreInstanceState(savedInstanceState);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    if (outState != null) {
      outState.putString("path", imagePath);
    }
    super.onSaveInstanceState(outState);
  }
}
