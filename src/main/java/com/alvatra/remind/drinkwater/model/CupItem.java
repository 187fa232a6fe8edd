/*
 * Display model for one choice in the cup picker. It holds selected and gray image and background
 * ids, a label, a volume and flags for selected, custom and the "other" entry. compareTo orders
 * items by ascending volume, which CupSelectPresenter relies on when sorting.
 */
package com.alvatra.remind.drinkwater.model;

public class CupItem implements Comparable<CupItem> {
    int image; //杯子图片id(选中)
    int grayImage; //杯子图片id(灰色)
    String label; //杯子容量label
    /**
     * For normal cups this is a drawable id, but for the "other" entry CupSelectPresenter stores a
     * resolved color int here.
     */
    int background; //背景色
    int backgroundGray; //背景色(灰色)
    int volume; //杯子容量
    boolean selected = false; //是否选中
    boolean custom = false; //是否自定义
    boolean other = false; //是否其他

    public int getBackground() {
        return background;
    }

    @Override
    public int compareTo(CupItem o) {
        // Subtraction gives the order: 200 against 500 yields -300, so the 200 cup sorts first. A
        // null argument throws NullPointerException, which is caught and printed, and the method
        // then returns 0.
        try {
            return this.volume - o.getVolume();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOther(boolean other) {
        this.other = other;
    }

    public int getBackgroundGray() {
        return backgroundGray;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public void setBackgroundGray(int backgroundGray) {
        this.backgroundGray = backgroundGray;
    }

    public String getLabel() {
        return label;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getVolume() {
        return volume;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }

    public void setGrayImage(int grayImage) {
        this.grayImage = grayImage;
    }

    public int getGrayImage() {
        return grayImage;
    }

    public boolean isOther() {
        return other;
    }

    public boolean isCustom() {
        return custom;
    }

    public boolean isSelected() {
        return selected;
    }
}
