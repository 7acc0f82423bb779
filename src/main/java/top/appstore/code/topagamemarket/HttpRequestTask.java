/*
 * Performs one GET on a background thread and hands the body to a ResultListener. onResponse runs
 * on the worker thread, and its boolean becomes the task result. onPostExecute then calls
 * onSuccess or onFailure on the main thread. Any IOException counts as failure, and onResponse is
 * not called.
 */
package top.appstore.code.topagamemarket;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequestTask extends AsyncTask<Void, Void, Boolean> {
    public interface ResultListener
    {
        public boolean onResponse(String response);
        public void onSuccess();
        public void onFailure();
    }

    ResultListener listener;
    String url;
    public HttpRequestTask(String url, ResultListener listener){
        this.url = url;
        this.listener = listener;
        Utils.logDebug("HttpRequest Url: "+url);
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
    @Override
    protected Boolean doInBackground(Void... params) {
        // Lines are appended without their line breaks, so the listener gets the body as a single
        // line.
        StringBuffer response = new StringBuffer("");
        HttpURLConnection conn = null;
        try {
            URL url = new URL(this.url);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestProperty("User-Agent", "");
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.connect();
            // HttpURLConnection throws here for 4xx and 5xx statuses, so those reach the catch and
            // end as failure.
            InputStream stream = conn.getInputStream();
            // No charset is given, so the body is decoded with the platform default.
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            String inputLine;
            while ((inputLine = reader.readLine()) != null) {
                response.append(inputLine);
            }
            String jsonStr = response.toString();
            stream.close();
            reader.close();

            boolean success = true;
            // Without a listener, any response that could be read counts as success.
            if(listener != null)
                success = listener.onResponse(jsonStr);
            return  success;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Disconnecting also releases the stream and socket that a failed read left open.
            if (conn != null)
                conn.disconnect();
        }

        return false;
    }
    /**
     * cancel(true) may interrupt the worker. A cancelled AsyncTask skips onPostExecute, so neither
     * onSuccess nor onFailure runs.
     */
    public void cancelRequest()
    {
        if(!this.isCancelled()){
            this.cancel(true);
        }
    }
    @Override
    protected void onPostExecute(Boolean result) {
        if(listener != null) {
            // doInBackground only returns true or false, so unboxing here never sees null.
            if (result) {
                Utils.logDebug("HttpRequest Success");
                listener.onSuccess();
            } else {
                Utils.logMessage("HttpRequest Error", true);
                listener.onFailure();
            }
        }
    }
}
