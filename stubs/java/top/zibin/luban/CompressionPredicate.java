package top.zibin.luban;

/**
 * Stand-in for Luban (top.zibin:Luban, not served here): whether the image at a path is compressed at all;
 * images it refuses are handed back unchanged.
 */
public interface CompressionPredicate {
    boolean apply(String path);
}
