package brinoria.resume.maker.cvmaker.crop_image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import brinoria.resume.maker.cvmaker.R;

/**
 * The cropper's screen. Without a source Uri it first lets the user pick an image. Crop writes the
 * chosen part as a JPEG into the app folder and returns the file's Uri as the result's data; back
 * or a failed read returns RESULT_CANCELED.
 */
public class CropImageActivity extends Activity implements View.OnClickListener {
    static final String GUIDELINES = "guidelines";
    static final int PICK_REQUEST = 1;
    /** Longest side an image is decoded at, to keep large photos within memory. */
    static final int MAX_SIDE = 1600;
    /** Keeps the loaded image's Uri when the screen is made again, e.g. on rotation. */
    static final String SOURCE = "source";
    CropImageView cropView;
    Uri source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        cropView = findViewById(R.id.crop_view);
        cropView.setGuidelines((CropImageView.Guidelines) getIntent().getSerializableExtra(GUIDELINES));
        findViewById(R.id.crop_done).setOnClickListener(this);
        // Made again with no image yet, the picker is still open: its result comes to this screen.
        Uri image = savedInstanceState == null ? getIntent().getData() : savedInstanceState.getParcelable(SOURCE);
        if (image != null) {
            load(image);
        } else if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, PICK_REQUEST);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(SOURCE, source);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            load(data.getData());
        } else {
            finish();
        }
    }

    void load(Uri uri) {
        source = uri;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(uri, options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / MAX_SIDE);
            Bitmap bitmap = decode(uri, options);
            if (bitmap == null) {
                finish();
            } else {
                cropView.setImageBitmap(bitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
            finish();
        }
    }

    Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /** Crop: writes the chosen part and returns its Uri. */
    @Override
    public void onClick(View view) {
        // The photo and signature listeners made the app folder before starting the crop.
        File file = new File(Environment.getExternalStorageDirectory() + "/Vendor/ResumeBrazil/", "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropView.getCroppedImage().compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } catch (IOException e) {
            e.printStackTrace();
        }
        finish();
    }
}
