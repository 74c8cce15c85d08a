package cn.samuelnotes.takephoto_lib.model;

import java.util.ArrayList;

/**
 * The pictures of one take or pick, in the order they were returned.
 */
public class TResult {
    private final ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images == null ? new ArrayList<TImage>() : images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    /**
     * The first picture, or null when there is none.
     */
    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }

    @Override
    public String toString() {
        return "TResult{images=" + images + '}';
    }
}
