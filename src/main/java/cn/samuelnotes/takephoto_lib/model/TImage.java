package cn.samuelnotes.takephoto_lib.model;

/**
 * One taken or picked picture: the file as taken or picked, and the file to upload (a smaller
 * copy when compression was asked for, otherwise the same file).
 */
public class TImage {
    private String originalPath;
    private String compressPath;

    public TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    @Override
    public String toString() {
        return "TImage{" +
                "originalPath='" + originalPath + '\'' +
                ", compressPath='" + compressPath + '\'' +
                '}';
    }
}
