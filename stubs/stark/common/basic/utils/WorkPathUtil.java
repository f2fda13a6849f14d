// Stand-in for the maker's SDK class WorkPathUtil: a fresh .mp4 path in the app's work folder for a tool's output.
package stark.common.basic.utils;

public class WorkPathUtil {

    public static String generateVideoFilePath(String srcPath) {
        return FileUtil.generateFilePath("/work", ".mp4");
    }
}
