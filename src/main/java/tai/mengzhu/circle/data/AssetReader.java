/*
 * Reads a named asset as text, line by line, and returns it as one string.
 */
package tai.mengzhu.circle.data;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import tai.mengzhu.circle.App;

public class AssetReader {
    public static String readAsset(String name) {
        StringBuffer buffer = new StringBuffer();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(App.getInstance().getAssets().open(name)))) {
            String line;
            // readLine drops line breaks and none are added back, so lines run together. On any
            // failure the text read so far, possibly empty, is returned.
            while ((line = br.readLine()) != null) {//逐行读取并追加到buffer中
                buffer.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }
}
