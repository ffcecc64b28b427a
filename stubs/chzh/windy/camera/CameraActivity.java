/*
 * Small working replacement for the ID-photo camera library (chzh.windy.camera): a camera screen
 * for photographing a card. It shows the preview with a card-shaped frame (unless hideBounds), an
 * optional picture in the frame ("bg", a drawable resource) and a hint. The photo is turned
 * upright, cut to the frame, scaled down to at most maxPicturePixels pixels and saved as JPEG to
 * the path in "file"; the screen then ends with RESULT_OK (RESULT_CANCELED when left without a
 * photo). Views are built in code.
 */
package chzh.windy.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The screen reads its settings from the intent extras in onCreate and sets RESULT_CANCELED at
 * once, so leaving without a saved photo reports a cancel. The camera opens only when the preview
 * surface is created, which also takes displayOrientation from camera 0's info, and is released
 * when the surface is destroyed. A tap on the take button disables it; the picture callback then
 * either saves and finishes with RESULT_OK, or shows a toast, re-enables the button and restarts
 * the preview. FrameView's frame rectangle places the overlay image, draws the shade and, scaled
 * to the picture, sets the crop.
 */
@SuppressWarnings("deprecation")
public class CameraActivity extends Activity implements SurfaceHolder.Callback {
    private static final String TAG = "CameraActivity";
    /** Card width / height (ID card 85.6 mm x 54 mm). */
    private static final float CARD_RATIO = 85.6f / 54f;

    private String filePath;
    private boolean hideBounds;
    private int maxPicturePixels;
    private Camera camera;
    private int displayOrientation = 90;
    private FrameView frameView;
    private ImageView frameImage;
    private SurfaceView surfaceView;
    private Button takeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filePath = getIntent().getStringExtra("file");
        hideBounds = getIntent().getBooleanExtra("hideBounds", false);
        maxPicturePixels = getIntent().getIntExtra("maxPicturePixels", 3840 * 2160);
        String hint = getIntent().getStringExtra("hint");
        int bg = getIntent().getIntExtra("bg", 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(this);
        surfaceView.getHolder().addCallback(this);
        root.addView(surfaceView, match());

        frameView = new FrameView(this);
        root.addView(frameView, match());
        frameImage = new ImageView(this);
        frameImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        frameImage.setAlpha(0.5f);
        if (bg != 0) {
            frameImage.setImageResource(bg);
        }
        root.addView(frameImage, new FrameLayout.LayoutParams(0, 0));

        TextView hintView = new TextView(this);
        hintView.setTextColor(Color.WHITE);
        hintView.setGravity(Gravity.CENTER);
        hintView.setPadding(32, 48, 32, 0);
        hintView.setText(hint);
        root.addView(hintView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER);
        bar.setPadding(24, 24, 24, 48);
        Button cancelButton = new Button(this);
        cancelButton.setText("取消");
        takeButton = new Button(this);
        takeButton.setText("拍照");
        bar.addView(cancelButton);
        bar.addView(takeButton);
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);

        frameView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                RectF frame = frameView.frame();
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) frame.width(), (int) frame.height());
                params.leftMargin = (int) frame.left;
                params.topMargin = (int) frame.top;
                frameImage.setLayoutParams(params);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        takeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
        setResult(RESULT_CANCELED);
    }

    private static FrameLayout.LayoutParams match() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void takePicture() {
        if (camera == null || filePath == null) {
            Toast.makeText(this, "相机不可用", Toast.LENGTH_SHORT).show();
            return;
        }
        takeButton.setEnabled(false);
        try {
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera cam) {
                    if (savePicture(data)) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Toast.makeText(CameraActivity.this, "照片保存失败", Toast.LENGTH_SHORT).show();
                        takeButton.setEnabled(true);
                        restartPreview();
                    }
                }
            });
        } catch (RuntimeException e) {
            Log.e(TAG, "takePicture failed", e);
            takeButton.setEnabled(true);
        }
    }

    /** Turns, cuts and scales the JPEG and writes it to filePath. */
    private boolean savePicture(byte[] data) {
        if (data == null || data.length == 0) {
            return false;
        }
        Bitmap picture = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (picture == null) {
            return false;
        }
        if (displayOrientation != 0) {
            Matrix rotate = new Matrix();
            rotate.postRotate(displayOrientation);
            picture = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), rotate, true);
        }
        if (!hideBounds && surfaceView.getWidth() > 0 && surfaceView.getHeight() > 0) {
            RectF frame = frameView.frame();
            float sx = (float) picture.getWidth() / surfaceView.getWidth();
            float sy = (float) picture.getHeight() / surfaceView.getHeight();
            Rect crop = new Rect((int) (frame.left * sx), (int) (frame.top * sy), (int) (frame.right * sx), (int) (frame.bottom * sy));
            if (crop.intersect(0, 0, picture.getWidth(), picture.getHeight()) && crop.width() > 0 && crop.height() > 0) {
                picture = Bitmap.createBitmap(picture, crop.left, crop.top, crop.width(), crop.height());
            }
        }
        long pixels = (long) picture.getWidth() * picture.getHeight();
        if (maxPicturePixels > 0 && pixels > maxPicturePixels) {
            double scale = Math.sqrt((double) maxPicturePixels / pixels);
            picture = Bitmap.createScaledBitmap(picture, (int) (picture.getWidth() * scale), (int) (picture.getHeight() * scale), true);
        }
        File file = new File(filePath);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + filePath, e);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void restartPreview() {
        if (camera != null) {
            try {
                camera.startPreview();
            } catch (RuntimeException ignored) {
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            if (camera == null) {
                Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
                return;
            }
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(0, info);
            displayOrientation = info.orientation;
            camera.setDisplayOrientation(displayOrientation);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "cannot open camera", e);
            releaseCamera();
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void releaseCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            camera.release();
            camera = null;
        }
    }

    /** Darkens everything outside a centred card-shaped frame and draws the frame's border. */
    private class FrameView extends View {
        private final Paint shade = new Paint();
        private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);

        FrameView(android.content.Context context) {
            super(context);
            shade.setColor(Color.argb(128, 0, 0, 0));
            border.setColor(Color.WHITE);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(4);
        }

        RectF frame() {
            float width = getWidth() * 0.85f;
            float height = width / CARD_RATIO;
            float left = (getWidth() - width) / 2f;
            float top = (getHeight() - height) / 2f;
            return new RectF(left, top, left + width, top + height);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (hideBounds) {
                return;
            }
            RectF frame = frame();
            canvas.drawRect(0, 0, getWidth(), frame.top, shade);
            canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shade);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, shade);
            canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shade);
            canvas.drawRect(frame, border);
        }
    }
}
