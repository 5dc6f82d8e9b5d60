// Stand-in for the maker's SDK MIME helper (not served): judges a path by its file name.
package stark.common.basic.utils;

import java.net.URLConnection;

public class MimeUtils {
    public static boolean isImgMimeType(String path) {
        String type = URLConnection.guessContentTypeFromName(path);
        return type != null && type.startsWith("image/");
    }
}
