/*
 * Background task that loads a Bitmap from the first Uri given to execute and passes it to
 * ImageUtils.writeBitmapToternerFile with 100 as the last argument. The path that call returns is
 * delivered to the callback on the UI thread. An optional ProgressBar is shown in onPreExecute and
 * hidden in onPostExecute. onPostExecute calls the callback without a null check, so with the
 * ProgressBar constructor, setCallback must be called before the task finishes.
 */
package com.lanvalio.wszjt.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ProgressBar;

import java.io.IOException;

public class SaveBitmapAsy extends AsyncTask<Uri, Void, String> {
    private Context context;
    private ProgressBar progressBar;
    private SavaBitAsyCallback callback;
    private String picturePath;

    public void setCallback(SavaBitAsyCallback callback) {
        this.callback = callback;
    }

    @Override
    protected String doInBackground(Uri... uris) {
        // A task cancelled before it starts returns null at once; AsyncTask then runs onCancelled
        // instead of onPostExecute.
        if (isCancelled()) {
            return null;
        }
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uris[0]);
            // If the load or the write throws IOException, picturePath keeps its earlier value,
            // which is null on a first run, and that value is returned.
            picturePath = ImageUtils.writeBitmapToternerFile(context, bitmap, 100);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return picturePath;
    }

    public SaveBitmapAsy(Context context, ProgressBar progressBar) {
        this.context = context;
        this.progressBar = progressBar;
    }

    public SaveBitmapAsy(Context context, SavaBitAsyCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPostExecute(String path) {
        super.onPostExecute(path);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // path is null when loading failed on a first run.
        callback.CallBack(path);
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
        if (isCancelled()) {
            return;
        }
    }

    @Override
    protected void onCancelled(String s) {
        super.onCancelled(s);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }


    public interface SavaBitAsyCallback {

        public void CallBack(String path);

    }

}
