/*
 * Sends a map of fields as a UTF-8 form-encoded POST to a given URL and returns the response body
 * as text with carriage returns and line feeds removed. Each call builds and shuts down its own
 * client, so calls share no connection state. Exceptions are printed rather than thrown, and the
 * caller gets whatever body text had been read, or an empty string.
 */
package talrinor.app.server.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;

public class HttpUtil {
    private static final String charSet = "UTF-8";

    public static String executePostToChinaBank(String url, Map<String, String> data) {
        // Starts empty so that a failed request, or a response with no entity, returns "" rather
        // than null.
        String s = "";
        InputStream fis = null;
        DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost();
        try {
            HttpParams params = defaultHttpClient.getParams();
            // Both the connect timeout and the socket read timeout are 60000 ms, that is 60
            // seconds.
            params.setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 60000);
            params.setIntParameter(CoreConnectionPNames.SO_TIMEOUT, 60000);
            List<BasicNameValuePair> pairsList = new ArrayList<BasicNameValuePair>();
            BasicNameValuePair basicNameValuePair;
            // Each map entry becomes one form field, and the map's iteration order sets the field
            // order in the body.
            for (Map.Entry<String, String> entry : data.entrySet()) {
                basicNameValuePair = new BasicNameValuePair(entry.getKey(), entry.getValue());
                pairsList.add(basicNameValuePair);
            }
            UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(pairsList, charSet);
            httpPost.setEntity(formEntity);
            URI uri = new URI(url);
            httpPost.setURI(uri);
            HttpResponse response = defaultHttpClient.execute(httpPost);
            HttpEntity he = response.getEntity();
            if (he != null) {
                InputStream is = he.getContent();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                int ch;
                // Collects the whole body up to end of stream (-1) before decoding, so multi-byte
                // UTF-8 characters are not split.
                while ((ch = is.read()) != -1) {
                    bos.write(ch);
                }
                byte[] msgbytes = bos.toByteArray();
                s = new String(msgbytes, charSet);
                // Strips \r and \n, so a body of "OK\r\n" comes back as "OK".
                s = StringUtil.stringBlank(s);
            }
            // The status is checked after the body is read, so a non-200 reply throws, is caught
            // below, and the method still returns the body already held in s.
            if (response.getStatusLine().getStatusCode() == 200) {
            } else {
                throw new Exception("网络异常");
            }
        } catch (final ClientProtocolException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                // Releases the connection, then shuts down this call's connection manager.
                httpPost.releaseConnection();
                defaultHttpClient.getConnectionManager().shutdown();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return s;
    }
}
