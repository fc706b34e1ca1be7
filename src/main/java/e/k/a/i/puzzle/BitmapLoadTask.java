/*
 * Downloads one image with an HTTP GET on a background thread and hands the decoded Bitmap to a
 * Callback on the main thread. Only the first URL passed to execute is used.
 */
package e.k.a.i.puzzle;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class BitmapLoadTask extends AsyncTask<String, Integer, Bitmap> {
    private Callback callback;

    public BitmapLoadTask(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {

        void onBitmapLoaded(Bitmap bm);
    }

    @Override
    public Bitmap doInBackground(String... urls) {
        Bitmap bitmap = null;
        InputStream inputStream = null;
        HttpURLConnection httpConn = null;
        try {
            URL url = new URL(urls[0]);
            httpConn = (HttpURLConnection) url.openConnection();
            httpConn.setRequestMethod("GET");
            // Any status other than 200, a malformed URL or an IO error leaves bitmap null, and
            // the callback still receives that null; decodeStream can also return null for data it
            // cannot decode.
            if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = httpConn.getInputStream();
                bitmap = BitmapFactory.decodeStream(inputStream);

            }
        } catch (MalformedURLException mue) {
            mue.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            // The stream is closed before disconnecting, and both are null-checked because a
            // failure can happen before either is assigned.
            try {
                if (null != inputStream) {
                    inputStream.close();
                }
                if (null != httpConn) {
                    httpConn.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    @Override
    public void onPostExecute(Bitmap bm) {
        super.onPostExecute(bm);
        this.callback.onBitmapLoaded(bm);
    }

}
