// Stand-in for the maker's SDK work-folder helper (not served): where a new video is recorded.
package stark.common.basic.utils;

public class WorkPathUtil {
    public static String generateVideoFilePath(String name) {
        return name == null ? FileUtil.generateFilePath("/work", ".mp4") : FileUtil.generateFilePath("/work", "") + name;
    }
}
