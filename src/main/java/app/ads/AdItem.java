/*
 * Immutable record of one ad entry with its name, link, show flag, count and app id. The count
 * decides the entry's rank in the ad grid, and the app id is appended to a store page link when
 * the entry is tapped.
 */
package app.ads;

import app.text.TextFormat;

public final class AdItem {
    public final String name;
    public final String url;
    public final boolean show;
    public final long count;
    public final String appId;

    public AdItem(String name, String url, boolean show, long count, String appId) {
        this.name = name;
        this.url = url;
        this.show = show;
        this.count = count;
        this.appId = appId;
    }

    @Override
    public String toString() {
        return TextFormat.format(new StringBuilder("ItemAds(name=").append(name)
                .append(", url=").append(url)
                .append(", show=").append(show)
                .append(", count=").append(count)
                .append(", appid='"), appId, "')");
    }
}
