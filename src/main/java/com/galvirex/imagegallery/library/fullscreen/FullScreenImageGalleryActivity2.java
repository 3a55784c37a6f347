/*
 * Shows a list of photos full screen as a horizontal pager that moves one page at a time, and lets
 * the user save the visible photo to the device gallery. onCreate reads the photos and the start
 * index from the intent. initRecyclerView then wires a snap helper and a scroll listener, and both
 * feed showPosition, which keeps currentPosition, the "n / total" counter and the selection icon
 * in step. The save button goes through StoragePermissionHelper, which calls back into saveImage,
 * requestStoragePermission or the toast methods. Shared-element transitions come from
 * YcShareElement, which asks getShareElements for the current page's view.
 */
package com.galvirex.imagegallery.library.fullscreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.PagerSnapHelper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;
import com.hw.ycshareelement.YcShareElement;

import com.android.library.tools.ImageLoader.scale.ScaleImageLoader;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.galvirex.imagegallery.library.entity.Photo;
import com.galvirex.imagegallery.library.util.download.DownloadUtils;
import com.galvirex.imagegallery.library.util.download.NoOpDownloadListener;
import com.hw.ycshareelement.transition.ShareElementInfo;
import com.hw.ycshareelement.transition.IShareElements;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FullScreenImageGalleryActivity2 extends AppCompatActivity  implements IShareElements {

  /**
   * Index requested by the caller; initRecyclerView scrolls here once at start.
   */
  public int initialPosition;
  /**
   * Page currently shown; showPosition and the snap helper update it, and saveImage and
   * getShareElements read it.
   */
  public int currentPosition;

  public Button saveButton;

  private List<Photo> photos = new ArrayList<>();

  private ImageView backImageView;
  private Button finishButton;
  private TextView numberTextView;
  private ImageView selectImageView;

  private RecyclerView recyclerView;
  private FullScreenRecyclerAdapter adapter;

  /**
   * Looks up views in the inflated layout, so it must run after setContentView and before anything
   * uses these fields.
   */
  private void initViews() {
    this.recyclerView = (RecyclerView) super.findViewById(ViewIds.recyclerView);
    this.finishButton = (Button) super.findViewById(ViewIds.finishBtn);
    this.numberTextView = (TextView) super.findViewById(ViewIds.numTitleTv);
    this.selectImageView = (ImageView) super.findViewById(ViewIds.selectIv);
    this.backImageView = (ImageView) super.findViewById(ViewIds.backLayout);
    this.saveButton = (Button) super.findViewById(ViewIds.saveBtn);
    backImageView.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        FullScreenImageGalleryActivity2.this.onBackPressed();
      }
    });
    this.saveButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        StoragePermissionHelper.saveWithPermission(FullScreenImageGalleryActivity2.this);
      }
    });
  }

  private void initRecyclerView() {
    this.adapter = new FullScreenRecyclerAdapter(this, photos);
    // Orientation 0 is horizontal, which gives a left-to-right pager.
    this.recyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
    this.adapter.bindToRecyclerView(recyclerView);
    final PagerSnapHelper snapHelper = new PagerSnapHelper() {
      // Runs when a fling picks the page to land on, so the counter and save button change before
      // the scroll settles.
      public int findTargetSnapPosition(RecyclerView.LayoutManager lm, int l, int l1) {
        currentPosition = super.findTargetSnapPosition(lm, l, l1);
        FullScreenImageGalleryActivity2.this.showPosition(FullScreenImageGalleryActivity2.this.currentPosition);
        // Saving is offered only once the adapter reports that page's image as loaded.
        FullScreenImageGalleryActivity2.this.saveButton.setEnabled(FullScreenImageGalleryActivity2.this.adapter.isLoaded(FullScreenImageGalleryActivity2.this.currentPosition));
        return currentPosition;
      }
    };
    snapHelper.attachToRecyclerView(this.recyclerView);
    // Slow drags that end without a fling never reach findTargetSnapPosition, so the idle state
    // reads the snapped view and refreshes the same UI.
    this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView rv, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          View snapView = snapHelper.findSnapView(rv.getLayoutManager());
          if (snapView != null) {
            int pos = rv.getLayoutManager().getPosition(snapView);
            if (pos != RecyclerView.NO_POSITION) {
              showPosition(pos);
              saveButton.setEnabled(adapter.isLoaded(pos));
            }
          }
        }
      }
    });
    // Fills the counter before the first scroll; onCreate calls showPosition again after this.
    showPosition(currentPosition);
    this.recyclerView.scrollToPosition(this.initialPosition);
  }

  /**
   * Shows a dialog that can't be dismissed by tapping outside; the positive button proceeds with
   * the permission request and the negative button cancels it, and the request object decides what
   * follows.
   */
  private void showPermissionRationale(String texts, final permissions.dispatcher.PermissionRequest request) {
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
    dialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int whichButton) {
        request.proceed();
      }
    });
    dialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int whichButton) {
        request.cancel();
      }
    });
    dialogBuilder.setCancelable(false);
    dialogBuilder.setMessage(texts);
    dialogBuilder.show();
  }

  /**
   * Writes a 1-based counter, e.g. index 2 of 5 photos shows "3 / 5"; the fixed locale keeps the
   * number format independent of the device setting. It indexes photos directly, so the position
   * must lie within the list.
   */
  private void showPosition(int itemPosition) {
    int total = this.photos.size();
    if (this.numberTextView != null) {
      this.numberTextView.setText(String.format(Locale.CHINA, "%d / %d", itemPosition + 1, total));
    }
    // The selection icon is updated even though onCreate hides it.
    if (photos.get(itemPosition).isSelected()) {
      this.selectImageView.setImageResource(DrawableIds.icon_insert_photo_selected);
    } else {
      this.selectImageView.setImageResource(DrawableIds.icon_insert_photo_normal);
    }
    this.currentPosition = itemPosition;
  }

  /**
   * Returns the current page's image view paired with its photo, or an empty array rather than
   * null when the adapter has no item there.
   */
  @Override
  public ShareElementInfo[] getShareElements() {
    final Photo item = adapter.getItem(currentPosition);
    ShareElementInfo[] elementsList = null;
    if (item != null) {
      View view = adapter.getViewByPosition(currentPosition, ViewIds.iv);
      elementsList = new ShareElementInfo[]{new ShareElementInfo<Photo>(view, item)};
    }
    if (elementsList == null) {
      elementsList = new ShareElementInfo[]{};
    }
    return elementsList;
  }

  void showPermissionDeniedToast() {
    Toast.makeText(this, "你拒绝了权限，该功能不可用", Toast.LENGTH_SHORT).show();
  }

  void showNeverAskAgainToast() {
    Toast.makeText(this, "不再允许询问该权限，该功能不可用", Toast.LENGTH_SHORT).show();
  }

  /**
   * Shows the progress bar inside the current page's item view and downloads the photo's path. On
   * success it registers the file with MediaStore, hides the bar and reloads the view from the
   * local file. Toasts use the application context, which stays valid after the activity ends.
   */
  @SuppressLint("StaticFieldLeak")
  void saveImage() {
    final Context context = getApplicationContext();
    final View itemView = recyclerView.getLayoutManager().findViewByPosition(currentPosition);
    View progressLayout = itemView.findViewById(ViewIds.progressBar);
    progressLayout.setVisibility(View.VISIBLE);
    DownloadUtils.download(photos.get(currentPosition).getPath(), FullScreenImageGalleryActivity2.this, new NoOpDownloadListener() {
      @Override
      public void onError(Exception e) {
        Toast.makeText(context, "保存图片失败", Toast.LENGTH_SHORT).show();
      }
      @Override
      public void onSuccess(String path) {
        try {
          final File file = new File(path);
          MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
          Toast.makeText(context, "保存图片成功", Toast.LENGTH_SHORT).show();
          itemView.findViewById(ViewIds.progressBar).setVisibility(View.GONE);
          ScaleImageLoader.load((SubsamplingScaleImageView) itemView.findViewById(ViewIds.iv), file);
        } catch (FileNotFoundException e) {
          // If MediaStore can't find the file, the success toast, the bar hide and the reload are
          // all skipped.
          e.printStackTrace();
        }
      }
    });
  }

  /**
   * Called by StoragePermissionHelper when a rationale should be shown before asking again.
   */
  void requestStoragePermission(permissions.dispatcher.PermissionRequest request) {
    showPermissionRationale("使用此功能需要打开写SD卡的权限", request);
  }

  /**
   * Lets YcShareElement set up the return transition before the framework starts it.
   */
  @Override
  public void finishAfterTransition() {
    YcShareElement.finishAfterTransition(this, this);
    super.finishAfterTransition();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Transitions have to be configured before super.onCreate.
    YcShareElement.setEnterTransitions(this, this);
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activity_full_screen_image_gallery2);
    initViews();
    Intent intent = getIntent();
    saveButton.setVisibility(View.VISIBLE);
    // The intent's list replaces the empty default before the adapter is built, so the adapter
    // works on these photos.
    photos = intent.getParcelableArrayListExtra("images");
    currentPosition = intent.getIntExtra("position", 0);
    initialPosition = currentPosition;
    // A missing or empty list closes the screen before initRecyclerView, because showPosition
    // would index into it.
    if (photos == null || photos.size() == 0) {
      finish();
      return;
    }
    finishButton.setVisibility(View.GONE);
    selectImageView.setVisibility(View.GONE);
    initRecyclerView();
    showPosition(currentPosition);
    // Starts the postponed enter transition now that the pager has content.
    YcShareElement.postStartTransition(this);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Hands the result to the helper, which reacts only to request code 1.
    StoragePermissionHelper.onPermissionResult(this, requestCode, grantResults);
  }
}
