/*
 * A named group of images; its count is the current size of its image list.
 */
package model;

import java.util.ArrayList;

public final class Category {
    private String name;
    private ArrayList<Image> images = new ArrayList<>();

    public String getName() {
        return name;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public int getCount() {
        return images.size();
    }
}
